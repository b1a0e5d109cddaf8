/*
 * Decodes the gift list for GiftRepository.observeGiftList. Unlike the game-list parsers, it first
 * takes the value stored under a nested data key inside the body's data string and parses only
 * that. Blank nested text gives an empty list; otherwise Gson builds an ArrayList<GiftList>.
 */
package app.coupon;

import com.gartelix.platform.data.model.GiftList;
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

public final class GiftListParser extends Lambda<List<GiftList>> implements Function1<ResultBody<List<GiftList>>, List<GiftList>> {
    public static final GiftListParser INSTANCE = new GiftListParser();

    public GiftListParser() {
        super(1);
    }

    @Override
    public final List<GiftList> invoke(ResultBody<List<GiftList>> resultBody) {
        Intrinsics.checkNotNullParameter(resultBody, "it");

        // Reads one level deeper than the other parsers: this is the data key inside the
        // response's data text, not the body's data itself.
        String data = JsonUtils.getString(resultBody.getData(), "data");
        if (TextHelper.isBlank(data)) {
            return CollectionsKt.emptyList();
        }
        // Supplies GiftList as the element type, so Gson decodes each array entry as a GiftList.
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, GiftList.class);
        try {
            Object fromJson = JsonUtils.getGson().fromJson(data, type);
            Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            jsonConver…son(json, type)\n        }");
            return (List) fromJson;
        }catch(JsonIOException ignored) {
            return new ArrayList<GiftList>();
        }
    }
}
