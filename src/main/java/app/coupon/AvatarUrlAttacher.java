/*
 * Writes the full avatar URL into the result field of the avatar-update response, mutating that
 * same ResultBody instance and returning it.
 */
package app.coupon;

import io.reactivex.rxjava3.functions.Function;

import net.ellazo.ResultBody;

public final class AvatarUrlAttacher<T, R> implements Function<ResultBody<String>, ResultBody<String>> {
    public final String fullUrl;

    public AvatarUrlAttacher(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    @Override
    public ResultBody<String> apply(ResultBody<String> result) {
        result.setResult(fullUrl);
        return result;
    }
}
