/*
 * Success half of the avatar-upload subscription in UserApi.modifyAvatar: wraps each emitted
 * ResultBody in a succeeded Resource and hands it to the same callback that AvatarErrorConsumer
 * uses for failures.
 */
package app.coupon;

import app.request.Resource;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ellazo.ResultBody;

public final class AvatarSuccessConsumer<T> implements Consumer<ResultBody<String>> {
    public final Function1<Resource<ResultBody<String>>, Unit> callback;

    public AvatarSuccessConsumer(Function1<? super Resource<ResultBody<String>>, Unit> callback) {
        this.callback = (Function1<Resource<ResultBody<String>>, Unit>) (Function1) callback;
    }

    @Override
    public void accept(ResultBody<String> resultBody) {
        callback.invoke(Resource.Companion.succeed(resultBody));
    }
}
