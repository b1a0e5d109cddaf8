/*
 * Decodes the response data as a JSON array of Game objects. Unlike the other list parsers here,
 * it reads the data text directly instead of a named field nested inside it.
 */
package app.coupon;

import com.gartelix.platform.data.model.Game;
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

public final class ParseGameList extends Lambda<List<Game>> implements Function1<ResultBody<List<Game>>, List<Game>> {
    public static final ParseGameList INSTANCE = new ParseGameList();

    @Override
    public final List<Game> invoke(ResultBody<List<Game>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String json = it.getData();
        List arrayList;
        // Blank data yields Kotlin's immutable emptyList().
        if (TextHelper.isBlank(json)) {
            arrayList = kotlin.collections.CollectionsKt.emptyList();
        } else {
            // The ArrayList<Game> type tells Gson the element class; with a raw List it could not
            // build Game elements.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, Game.class);

            try {
                arrayList = (List) JsonUtils.getGson().fromJson(json, type);
                // Throws if Gson returned null, as it does for the text null.
                Intrinsics.checkNotNullExpressionValue(arrayList, "{\n            jsonConver…son(json, type)\n        }");
            } catch (JsonIOException e) {
                // Only a JsonIOException is mapped to a new mutable empty list here.
                arrayList = new ArrayList();
            }
        }

        return arrayList;
    }

    public ParseGameList() {
        super(1);
    }
}
