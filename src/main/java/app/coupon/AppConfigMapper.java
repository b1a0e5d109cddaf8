/*
 * Parses the response data string into a QuestionDetail with Gson, for UserApi.getAppConfig.
 */
package app.coupon;

import app.home.QuestionDetail;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class AppConfigMapper extends Lambda<QuestionDetail> implements Function1<ResultBody<QuestionDetail>, QuestionDetail> {
    public static final AppConfigMapper INSTANCE = new AppConfigMapper();

    @Override
    public final QuestionDetail invoke(ResultBody<QuestionDetail> resultBody) {
        String json = resultBody.getData();
        QuestionDetail entity = TextHelper.isBlank(json) ? null :
                JsonUtils.getGson().fromJson(json, QuestionDetail.class);
        // Blank data, or JSON that Gson reads as null, falls through to a default instance built
        // from zeros and nulls, so this mapper never returns null.
        if (entity == null) {
            entity = new QuestionDetail(0, 0L, 0L, 0L, null, 0, 0, null, 255, null);
        }
        return entity;
    }

    public AppConfigMapper() {
        super(1);
    }
}
