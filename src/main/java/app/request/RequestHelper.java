/*
 * Runs an RxJava Single request, maps its response through a transform, and reports progress to a
 * callback as Resource values: loading first, then success or failure. Every public entry point
 * builds an AutoDispose scope provider and passes it to requestWithProvider. The scope comes from
 * a lifecycle event (ON_DESTROY by default) or is the unbound scope. Once the scope ends the
 * subscription is disposed, so no result or error reaches the callback after that. Errors that are
 * not ApiException are converted to an ApiException with code -101 before they reach the callback.
 */
package app.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import app.errors.ApiException;

import autodispose2.AutoDispose;
import autodispose2.ScopeProvider;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RequestHelper {


    /**
     * The callback may be null; the request still runs but nothing is reported. The subscription
     * lives until the owner's lifecycle reaches the given event.
     */
    public static final <ResponseType, ResultType> void requestWithEvent(final LifecycleOwner lifecycleOwner, Lifecycle.Event event, final Single<ResponseType> request, Function1<? super ResponseType, ? extends ResultType> transform, final Function1<? super Resource<ResultType>, Unit> callback) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(transform, "transform");
        // AndroidLifecycleScopeProvider ends the scope when the owner's lifecycle emits the given
        // event.
        final ScopeProvider provider = AndroidLifecycleScopeProvider.from(lifecycleOwner, event);
        Intrinsics.checkNotNullExpressionValue(provider, "provider");
        requestWithProvider(provider, request, transform, callback);
    }

    public static final <ResponseType, ResultType> void requestWithProvider(final ScopeProvider provider, final Single<ResponseType> single, final Function1<? super ResponseType, ? extends ResultType> transform, final Function1<? super Resource<ResultType>, Unit> callback) {

        // Loading is sent synchronously on the calling thread before the request is subscribed, so
        // the caller sees LOADING before any result or error.
        if (callback != null) {
            callback.invoke((Resource<ResultType>) Resource.Companion.loading());
        }

        // The request is subscribed on a new thread and the transform then runs on the IO
        // scheduler, so the transform must not touch views.
        Single<ResultType> mapped = single.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .map(new MapFunction(transform));
        // Results and errors are delivered on the Android main thread, which matches the
        // @MainThread factory methods of Resource.
        mapped.observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(provider)).subscribe(new Consumer<ResultType>() {
            @Override
            public final void accept(ResultType result) {
                Intrinsics.checkNotNullParameter(result, "result");
                if (callback != null) {
                    ((Function1) callback).invoke(Resource.Companion.succeed(result));
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // An ApiException thrown by the request or the transform reaches the callback
                // unchanged; any other throwable is rewrapped below.
                if (throwable instanceof ApiException) {
                    if (callback != null) {
                        ((Function1) callback).invoke(Resource.Companion.failed(
                                (ApiException) throwable));
                    }
                } else {
                    // 其他异常统一包装为网络异常
                    ApiException.ApiExceptionFactory factory = ApiException.Companion;
                    // Example: an exception with message "timeout" becomes an ApiException with
                    // code -101 and message "timeout". One with no message gets the default text,
                    // so create never receives null.
                    String message = throwable.getMessage();
                    ApiException apiException = factory.create(
                            -101, message != null ? message : "网络异常");

                    if (callback != null) {
                        ((Function1) callback).invoke(Resource.Companion.failed(
                              apiException));
                    }
                }
            }
        });
    }


    /**
     * Cancels the request when the owner is destroyed.
     */
    public static final <ResponseType, ResultType> void requestWithLifecycle(LifecycleOwner lifecycleOwner, Single<ResponseType> request, Function1<? super ResponseType, ? extends ResultType> transform, Function1<? super Resource<ResultType>, Unit> callback) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(transform, "transform");
        requestWithEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY, request, transform, callback);
    }


    public static final <ResponseType, ResultType> void requestUnbound(Single<ResponseType> request, Function1<? super ResponseType, ? extends ResultType> transform,
                                                                             Function1<? super Resource<ResultType>, Unit> callback) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(transform, "transform");
        // The unbound scope never ends, so the request is not cancelled by any lifecycle and the
        // callback can fire after the screen that started it is gone.
        ScopeProvider provider = ScopeProvider.UNBOUND;
        Intrinsics.checkNotNullExpressionValue(provider, "UNBOUND");
        requestWithProvider(provider, request, transform, callback);
    }
}
