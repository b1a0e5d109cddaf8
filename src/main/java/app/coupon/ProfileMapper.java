/*
 * Parses the response data string into an AboutDetail with Gson, for UserApi.getProfile.
 */
package app.coupon;

import app.home.AboutDetail;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class ProfileMapper extends Lambda<AboutDetail> implements Function1<ResultBody<AboutDetail>, AboutDetail> {
    public static final ProfileMapper INSTANCE = new ProfileMapper();

    @Override
    public final AboutDetail invoke(ResultBody<AboutDetail> resultBody) {
        String json = resultBody.getData();
        AboutDetail entity = TextHelper.isBlank(json) ? null :
                JsonUtils.getGson().fromJson(json, AboutDetail.class);
        // Blank data, or JSON that Gson reads as null, is replaced with a default AboutDetail of
        // zeros and nulls, so callers never receive null.
        if (entity == null) {
            entity = new AboutDetail(0, null, null, null, null, 0L, 0L, 0L, 255, null);
        }
        return entity;
    }

    public ProfileMapper() {
        super(1);
    }
}
