/*
 * Subscribes a Kotlin callback to a ResultLiveData, tied to the given owner. The callback is
 * wrapped twice: first in a local lambda that casts each value to Resource and checks that it is
 * not null, then in ObserverWrapper so it can be passed to observe as an Observer.
 */
package app.request;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.network.request.ResultLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResourceObserver {

    public static final <T> void observe(ResultLiveData<T> resultLiveData, LifecycleOwner owner, final Function1<? super Resource<T>, Unit> observer) {
        Intrinsics.checkNotNullParameter(resultLiveData, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        final class ResultObserverLambda extends Lambda implements Function1 {

            public ResultObserverLambda(Function1<? super Resource<T>, Unit> observer) {
                super(1);
                this.observer = ((Function1<Resource<T>, Unit>) observer);
            }

            @Override
            public Object invoke(Object o) {
                // The generic Function1 entry casts the value, forwards it, and returns Unit as
                // Kotlin callers expect.
                invoke((Resource<T>) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Resource<T> it) {
                Function1 delegate = this.observer;
                // A null value throws here instead of reaching the callback.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                delegate.invoke((Resource<T>) it);
            }

            public final Function1<Resource<T>, Unit> observer;
        }

        resultLiveData.observe(owner, new ObserverWrapper( new ResultObserverLambda(observer)));
    }
}
