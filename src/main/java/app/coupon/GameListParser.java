/*
 * Turns a ResultBody whose data is itself a JSON array into a list of Game objects, and serves as
 * the shared singleton mapping function for SearchLoader.searchGames. Blank data gives an
 * immutable empty list, while a JsonIOException during reading gives a fresh empty ArrayList
 * instead.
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

public final class GameListParser extends Lambda<List<Game>> implements Function1<ResultBody<Object>, List<Game>> {
    public static final GameListParser INSTANCE = new GameListParser();

    public GameListParser() {
        super(1);
    }

    @Override
    public final List<Game> invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String json = it.getData();
        List<Game> games;
        if (TextHelper.isBlank(json)) {
            games = CollectionsKt.emptyList();
        } else {
            // Gson needs the full ArrayList<Game> type because the element type is erased at
            // runtime; without it the elements would not be built as Game objects.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, Game.class);

            try {
                Object value = JsonUtils.getGson().fromJson(json, type);
                Intrinsics.checkNotNullExpressionValue(value, "{\n            jsonConver…son(json, type)\n        }");
                games = (List) value;
            } catch (JsonIOException e) {
                games = new ArrayList<>();
            }
        }
        return games;
    }
}
