/*
 * Splits one search response into a Pair of hot-key entries and games. It looks up the
 * "search_config" and "game_list" strings inside the response data and runs each through the same
 * blank check and Gson list read, so one part can be empty while the other is filled. A blank part
 * gives an immutable empty list, and a JsonIOException gives a fresh empty ArrayList for that part
 * only.
 */
package app.coupon;

import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.SearchHotKey;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public final class SearchResultParser extends Lambda<Pair<List<SearchHotKey>, List<Game>>>
        implements Function1<ResultBody<Object>, Pair<List<SearchHotKey>, List<Game>>> {
    public static final SearchResultParser INSTANCE = new SearchResultParser();

    public SearchResultParser() {
        super(1);
    }

    @Override
    public final Pair<List<SearchHotKey>, List<Game>> invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String string = JsonUtils.getString(it.getData(), "search_config");
        List<SearchHotKey> tabs;
        if (TextHelper.isBlank(string)) {
            tabs = CollectionsKt.emptyList();
        } else {
            // The parameterized ArrayList<SearchHotKey> type lets Gson build SearchHotKey elements
            // despite type erasure.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, SearchHotKey.class);

            try {
                Object value = JsonUtils.getGson().fromJson(string, type);
                Intrinsics.checkNotNullExpressionValue(value, "{\n            jsonConver…son(json, type)\n        }");
                tabs = (List) value;
            } catch (JsonIOException e) {
                tabs = new ArrayList<>();
            }
        }
        // The game list is read independently of the hot keys. For example, data with a
        // "game_list" array but no "search_config" yields an empty first list and the parsed games
        // second.
        String gameListJson = JsonUtils.getString(it.getData(), "game_list");
        List<Game> games;
        if (TextHelper.isBlank(gameListJson)) {
            games = CollectionsKt.emptyList();
        } else {
            ParameterizedType gameType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, Game.class);

            try {
                Object value = JsonUtils.getGson().fromJson(gameListJson, gameType);
                Intrinsics.checkNotNullExpressionValue(value, "{\n            jsonConver…son(json, type)\n        }");
                games = (List) value;
            } catch (JsonIOException e) {
                games = new ArrayList<>();
            }
        }
        return new Pair<>(tabs, games);
    }
}
