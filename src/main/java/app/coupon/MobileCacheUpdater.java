/*
 * Used by UserApi.loginBySms: when the response code is 1 it saves the submitted mobile number to
 * the local UserDatabase, then returns the response unchanged.
 */
package app.coupon;

import com.gartelix.platform.data.db.UserDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class MobileCacheUpdater extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
    public final String mobile;

    @Override
    public final ResultBody<Object> invoke(ResultBody<Object> resultBody) {
        // Other codes leave the stored mobile as it was.
        if (resultBody.getCode() == 1) {
            UserDatabase.Companion.getInstance().modifyMobile(mobile);
        }
        return resultBody;
    }

    public MobileCacheUpdater(String mobile) {
        super(1);
        this.mobile = mobile;
    }
}
