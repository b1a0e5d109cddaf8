/*
 * Turns a response body whose data string holds JSON into a list of Game objects, and serves as
 * the mapper for observeCollectionGames in GameRepository. A blank data string gives an empty
 * list; otherwise Gson decodes the text against a runtime ArrayList<Game> type. The one shared
 * INSTANCE is enough because invoke keeps no state between calls.
 */
package app.coupon;

import com.gartelix.platform.data.model.Game;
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

public final class CollectionGameListParser extends Lambda<List<Game>> implements Function1<ResultBody<List<Game>>, List<Game>> {

    public static final CollectionGameListParser INSTANCE = new CollectionGameListParser();

    public CollectionGameListParser() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    @Override
    public final List<Game> invoke(ResultBody<List<Game>> resultBody) {
        Intrinsics.checkNotNullParameter(resultBody, "it");
        String data = resultBody.getData();
        if (TextHelper.isBlank(data)) {
            return CollectionsKt.emptyList();
        }
        // Builds ArrayList<Game> as a runtime type, so Gson creates Game elements rather than
        // generic maps.
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, Game.class);
        try {
            Object fromJson = JsonUtils.getGson().fromJson(data, type);
            // If Gson returns null, for example when data is the JSON literal null, this check
            // throws a NullPointerException.
            Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            jsonConver…son(json, type)\n        }");
            return (List) fromJson;
        }catch(JsonIOException ignored) {
            return new ArrayList<Game>();
        }
    }

}
