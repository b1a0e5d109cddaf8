package com.gartelix.app.wallet;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin function as a LiveData observer. Equality and hash go through the wrapped
 * function, so two wrappers of the same function count as the same observer when removing.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
  public final Function1 function;

  public FunctionObserver(Function1 function1) {
    Intrinsics.checkNotNullParameter(function1, "function");
    this.function = function1;
  }

  @Override
  public final boolean equals(Object obj) {
    // Matches any Observer that is also a FunctionAdapter, not only this class.
    if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
      return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }
    return false;
  }

  @Override // kotlin.jvm.internal.FunctionAdapter
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    this.function.invoke(obj);
  }
}
