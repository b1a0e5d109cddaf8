/*
 * Error half of the avatar-upload subscription in UserApi.modifyAvatar: turns any Throwable into a
 * failed Resource and passes it to the caller's callback.
 */
package app.coupon;

import app.request.Resource;

import app.errors.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ellazo.ResultBody;

public final class AvatarErrorConsumer<T> implements Consumer<Throwable> {
    public final Function1<Resource<ResultBody<String>>, Unit> callback;

    public AvatarErrorConsumer(Function1<? super Resource<ResultBody<String>>, Unit> callback) {
        this.callback = (Function1<Resource<ResultBody<String>>, Unit>) (Function1) callback;
    }

    @Override
    public void accept(Throwable throwable) {
        ApiException exception;
        if (throwable instanceof ApiException) {
            callback.invoke(Resource.Companion.failed((ApiException) throwable));

        } else {
            // Anything that is not already an ApiException is wrapped with code -101. The message
            // is the throwable's own message, or a fixed fallback text when that message is null.
            String message = throwable.getMessage();
            exception = ApiException.Companion.create(
                    -101,
                    message == null ? "网络异常" : message);
            callback.invoke(Resource.Companion.failed(exception));
        }
    }
}
