/*
 * Adapts a Kotlin one-argument function into a LiveData Observer and passes each changed value
 * straight to that function. Equality and hashing both go through the wrapped function, so two
 * wrappers around the same function count as the same observer.
 */
package com.gartelix.app.user;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
   public final Function1<? super T, Unit> function;

   public FunctionObserver(Function1<? super T, Unit> function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Another object is equal only if it is both an Observer and a FunctionAdapter with an equal
      // delegate, so a plain Observer never matches.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(T value) {
      this.function.invoke(value);
   }
}
