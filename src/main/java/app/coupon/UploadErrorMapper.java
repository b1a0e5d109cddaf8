/*
 * Error mapper plugged into onErrorReturn in UserApi.uploadAvatar; instead of returning a
 * replacement body, it always throws.
 */
package app.coupon;

import app.errors.ApiException;

import io.reactivex.rxjava3.functions.Function;

import net.ellazo.ResultBody;

public final class UploadErrorMapper<T, R> implements Function<Throwable, ResultBody<String>> {
    public static final UploadErrorMapper instance;

    // any failure of the upload request is turned into an ApiException
    public final ResultBody<String> mapUploadError(Throwable throwable) throws ApiException {
        // The incoming throwable is not inspected, so every upload failure gets the same code,
        // -209, and the same fixed message.
        throw ApiException.Companion.create(-209, "上传头像失败!");
    }

    @Override
    public ResultBody<String> apply(Throwable throwable) throws ApiException {
        return mapUploadError(throwable);
    }

    static {
        instance = new UploadErrorMapper();
    }
}
