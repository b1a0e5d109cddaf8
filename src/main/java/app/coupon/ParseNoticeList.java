/*
 * Decodes notices from the data field nested in the response data into a list of NoticeList.
 * NoticeRepository replaces request errors with ResultBody values carrying null data before this
 * parser is used.
 */
package app.coupon;

import com.gartelix.platform.data.model.NoticeList;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

public final class ParseNoticeList extends Lambda<List<NoticeList>> implements Function1<ResultBody<Object>, List<NoticeList>> {
    public static final ParseNoticeList INSTANCE = new ParseNoticeList();

    @Override
    public final List<NoticeList> invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The list sits one level down, under a data key inside the response's own data.
        String context = JsonUtils.getString(it.getData(), "data");
        List arrayList;
        // Blank text gives Kotlin's immutable emptyList().
        if (TextHelper.isBlank(context)) {
            arrayList = kotlin.collections.CollectionsKt.emptyList();
        } else {
            // The ArrayList<NoticeList> type gives Gson the element class it needs to build
            // NoticeList objects.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, NoticeList.class);

            try {
                arrayList = (List) JsonUtils.getGson().fromJson(context, type);
                Intrinsics.checkNotNullExpressionValue(arrayList, "{\n            jsonConver…son(json, type)\n        }");
            } catch (JsonIOException e) {
                // A JsonIOException gives a new mutable empty list instead.
                arrayList = new ArrayList();
            }
        }

        return arrayList;
    }

    public ParseNoticeList() {
        super(1);
    }
}
