/*
 * Merges the two invite-share responses into one Triple of user count, profit count text and
 * InviteFriends details. The first response's data is parsed whole as an InviteFriends object,
 * while the second supplies the "user_count" and "profit_count" fields.
 */
package app.coupon;

import io.reactivex.rxjava3.functions.BiFunction;

import app.home.InviteFriends;
import app.ui2.JsonUtils;
import app.ui2.NumberParser;
import app.ui2.TextHelper;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResultBody;

public final class InviteShareCombiner <T1, T2, R> implements BiFunction {
    public static final InviteShareCombiner INSTANCE = new InviteShareCombiner();

    public final Triple<Integer, String, InviteFriends> combine(ResultBody<Object> t1, ResultBody<Object> t2) {
        Intrinsics.checkNotNullParameter(t1, "t1");
        Intrinsics.checkNotNullParameter(t2, "t2");
        String json = t1.getData();
        InviteFriends obj = TextHelper.isBlank(json) ? null : JsonUtils.getGson().fromJson(json, InviteFriends.class);
        // Blank data, or a JSON null that Gson returns as null, falls back to a default-built
        // InviteFriends, so the third value of the Triple is never null.
        InviteFriends user = obj == null ? new InviteFriends(null, null, null, null, 15, null) : obj;
        int count = NumberParser.parseNumber(JsonUtils.getString(t2.getData(), "user_count")).intValue();
        String profitCount = JsonUtils.getString(t2.getData(), "profit_count");
        return new Triple<>(count, profitCount, user);
    }

    @Override
    public Object apply(Object first, Object second) {
        return combine((ResultBody) first, (ResultBody) second);
    }
}
