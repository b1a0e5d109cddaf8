/*
 * Wraps a Kotlin one-argument function as a LiveData Observer that forwards each changed value to
 * it, and exposes that function as its delegate.
 */
package app.request;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;


    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }


    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any observer that is also a FunctionAdapter with the same delegate counts as equal;
        // hashCode uses the delegate's hash, so equal wrappers hash alike.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        } else {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    public ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
}
