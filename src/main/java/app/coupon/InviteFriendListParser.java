/*
 * Maps an invite-friends response to a list of InviteFriendList entries for
 * InviteLoader.loadInviteFriends. Unlike GameListParser, the array is not the data string itself
 * but the value under the "data" key inside it, looked up with JsonUtils.getString.
 */
package app.coupon;

import com.gartelix.platform.data.model.InviteFriendList;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public final class InviteFriendListParser extends Lambda<List<InviteFriendList>> implements Function1<ResultBody<Object>, List<InviteFriendList>> {
    public static final InviteFriendListParser INSTANCE = new InviteFriendListParser();

    public InviteFriendListParser() {
        super(1);
    }

    @Override
    public final List<InviteFriendList> invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String str = JsonUtils.getString(it.getData(), "data");
        List<InviteFriendList> list;
        // A missing or blank "data" value yields an immutable empty list, so invoke never returns
        // null.
        if (TextHelper.isBlank(str)) {
            list = CollectionsKt.emptyList();
        } else {
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, InviteFriendList.class);

            try {
                Object value = JsonUtils.getGson().fromJson(str, type);
                Intrinsics.checkNotNullExpressionValue(value, "{\n            jsonConver…son(json, type)\n        }");
                list = (List) value;
            } catch (JsonIOException e) {
                // Read failures become an empty, mutable ArrayList rather than an error, so invoke
                // returns normally with no entries.
                list = new ArrayList<>();
            }
        }
        return list;
    }
}
