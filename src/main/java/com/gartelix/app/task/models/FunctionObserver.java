/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value delivered to onChanged
 * is passed straight to the wrapped function, and its result is discarded. Equality and hashing go
 * through the wrapped function, so two wrappers around the same function count as one observer.
 */
package com.gartelix.app.task.models;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    /**
     * Never null because the constructor rejects null, which hashCode relies on.
     */
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            Object functionDelegate = getFunctionDelegate();
            Object otherFunctionDelegate = ((FunctionAdapter) other).getFunctionDelegate();
            return Intrinsics.areEqual(functionDelegate, otherFunctionDelegate);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
