/*
 * Adapts a Kotlin one-argument function to an RxJava map function: apply passes each item to the
 * wrapped function and returns its result.
 */
package app.request;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MapFunction implements Function {

    @Override
    public final Object apply(Object o) {
        return this.function.invoke(o);
    }


    public final Function1 function;


    public MapFunction(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
}
