/*
 * Used by UserApi.updateNickname: stores the new nickname in the local UserDatabase only when the
 * response code is 1, and passes the response on unchanged.
 */
package app.coupon;

import com.gartelix.platform.data.db.UserDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class NicknameCacheUpdater extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
    public final String nickname;

    @Override
    public final ResultBody<Object> invoke(ResultBody<Object> resultBody) {
        if (resultBody.getCode() == 1) {
            UserDatabase database = UserDatabase.Companion.getInstance();
            database.modifyNickname(nickname);
        }
        return resultBody;
    }

    /**
     * super(1) gives the Kotlin Lambda base an arity of one.
     */
    public NicknameCacheUpdater(String nickname) {
        super(1);
        this.nickname = nickname;
    }
}
