/*
 * Decodes the favourite-games response for GameRepository.observeFavouriteGames. It reads the
 * body's data string and returns an empty list when that string is blank. Otherwise Gson parses
 * the string into an ArrayList<Game>. INSTANCE is the only instance in use and holds no state.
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

public final class FavouriteGameListParser extends Lambda<List<Game>> implements Function1<ResultBody<List<Game>>, List<Game>> {
    public static final FavouriteGameListParser INSTANCE = new FavouriteGameListParser();

    public FavouriteGameListParser() {
        // Declares a one-argument function to the Kotlin Lambda base.
        super(1);
    }


    @Override
    public final List<Game> invoke(ResultBody<List<Game>> resultBody) {
        Intrinsics.checkNotNullParameter(resultBody, "it");
        String data = resultBody.getData();
        if (TextHelper.isBlank(data)) {
            return CollectionsKt.emptyList();
        }
        // The explicit parameterized type keeps the element type Game when Gson decodes the list.
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, Game.class);
        try {
            Object fromJson = JsonUtils.getGson().fromJson(data, type);
            // A null result from Gson, for example when data is the literal null, fails here with
            // a NullPointerException.
            Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            jsonConver…son(json, type)\n        }");
            return (List) fromJson;
        }catch(JsonIOException ignored) {
            return new ArrayList<Game>();
        }
    }

}
