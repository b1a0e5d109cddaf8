/*
 * Maps the platform-list response used by GameRepository.observeGamePlatforms to a
 * List<GamePlatform>. That request's errors are first turned into error ResultBody values, so this
 * parser can also receive such a body. A blank data string gives an empty list. Otherwise Gson
 * decodes the string as ArrayList<GamePlatform>.
 */
package app.coupon;

import com.gartelix.platform.data.model.GamePlatform;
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

public final class GamePlatformListParser extends Lambda<List<GamePlatform>> implements Function1<ResultBody<List<GamePlatform>>, List<GamePlatform>> {
    public static final GamePlatformListParser INSTANCE = new GamePlatformListParser();

    public GamePlatformListParser() {
        // Arity 1, matching the single ResultBody parameter of invoke.
        super(1);
    }

    @Override
    public final List<GamePlatform> invoke(ResultBody<List<GamePlatform>> resultBody) {
        Intrinsics.checkNotNullParameter(resultBody, "it");
        String data = resultBody.getData();
        if (TextHelper.isBlank(data)) {
            return CollectionsKt.emptyList();
        }
        // The runtime type ArrayList<GamePlatform> tells Gson to build GamePlatform objects for
        // every array element.
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, GamePlatform.class);
        try {
            Object fromJson = JsonUtils.getGson().fromJson(data, type);
            // Throws a NullPointerException if Gson produced null, which happens when the data is
            // the JSON literal null.
            Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            jsonConver…son(json, type)\n        }");
            return (List) fromJson;
        }catch(JsonIOException ignored) {
            return new ArrayList<GamePlatform>();
        }
    }

}
