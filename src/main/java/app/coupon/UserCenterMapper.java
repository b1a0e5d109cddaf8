/*
 * Parses the personal-center response into a UserDetail. When parsing yields an object, it saves
 * that object to the local UserDatabase before returning it. UserApi.getUserCenter hands its
 * INSTANCE to the request helper.
 */
package app.coupon;

import com.gartelix.platform.data.db.UserDatabase;

import app.home.UserDetail;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logger.LogUtils;

import net.ellazo.ResultBody;

public final class UserCenterMapper extends Lambda<UserDetail> implements Function1<ResultBody<Object>, UserDetail> {
    public static final UserCenterMapper INSTANCE = new UserCenterMapper();

    @Override
    public final UserDetail invoke(ResultBody<Object> resultBody) {
        // The whole ResultBody is logged at debug level before parsing.
        LogUtils.debug("用户中心：" + resultBody);
        String json = resultBody.getData();
        UserDetail entity = TextHelper.isBlank(json) ? null :
                JsonUtils.getGson().fromJson(json, UserDetail.class);
        if (entity != null) {
            UserDatabase userDatabase = UserDatabase.Companion.getInstance();
            userDatabase.modifyUser(entity);
        }

        // A default UserDetail of zeros and nulls is returned when the data is blank or parses to
        // null; that default is never written to the database.
        if (entity == null) {
            entity = new UserDetail(
                    0, 0, null, null, null,
                    null, null, 0, null, null,
                    0, null, null, null, null,
                    null, 0, null, 0, null,
                    0, 0, 0, null, null,
                    null, 67108863, null);
        }

        return entity;
    }

    public UserCenterMapper() {
        super(1);
    }
}
