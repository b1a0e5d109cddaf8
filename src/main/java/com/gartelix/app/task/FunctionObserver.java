/*
 * Wraps a Kotlin one-argument function as an Observer that passes each changed value to that
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.gartelix.app.task;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {

    public final Function1<T, Unit> function;

    public FunctionObserver(Function1<T, Unit> function) {
        this.function = function;
    }

    @Override
    public final void onChanged(T t) {
        function.invoke(t);
    }

    @NonNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter matches when its delegate
        // equals this one's, with null delegates handled by Intrinsics.areEqual.
        return other instanceof Observer && other instanceof FunctionAdapter && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate, so the hash agrees with equals.
        return getFunctionDelegate().hashCode();
    }
}
