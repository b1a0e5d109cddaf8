package app.request;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KFunction;

public final class ObserverWrapper implements Observer, FunctionBase {
    public final Function1 function;


    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }


    @Override
    public final KFunction<?> getFunctionDelegate() {
        return function;
    }

    /**
     * Equality goes by the wrapped function, so a new wrapper around the same function equals an
     * earlier one.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionBase)) {
            return false;
        } else {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionBase) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        // hashCode follows the same delegate as equals to keep the two consistent.
        return this.getFunctionDelegate().hashCode();
    }

    public ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
}
