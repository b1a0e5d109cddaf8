/*
 * Decodes recent-recharge games from the data field nested in the response data into a list of
 * NorteRexGame. It follows the same steps as the other list parsers in this package: a blank
 * check, a typed Gson decode, and a fallback on JsonIOException.
 */
package app.coupon;

import com.gartelix.platform.data.model.NorteRexGame;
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

public final class ParseRechargeGames extends Lambda<List<NorteRexGame>> implements Function1<ResultBody<List<NorteRexGame>>, List<NorteRexGame>> {
    public static final ParseRechargeGames INSTANCE = new ParseRechargeGames();

    @Override
    public final List<NorteRexGame> invoke(ResultBody<List<NorteRexGame>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The ResultBody type parameter is not used; the list is read as JSON text one level below
        // the response data.
        String rawData = JsonUtils.getString(it.getData(), "data");
        List arrayList;
        // Blank text yields Kotlin's immutable emptyList().
        if (TextHelper.isBlank(rawData)) {
            arrayList = kotlin.collections.CollectionsKt.emptyList();
        } else {
            // The ArrayList<NorteRexGame> type gives Gson the element class; a raw List would not
            // produce NorteRexGame elements.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, NorteRexGame.class);

            try {
                arrayList = (List) JsonUtils.getGson().fromJson(rawData, type);
                // Throws if Gson returned null, as it does for the text null.
                Intrinsics.checkNotNullExpressionValue(arrayList, "{\n            jsonConver…son(json, type)\n        }");
            } catch (JsonIOException e) {
                // A JsonIOException yields a new mutable empty list instead.
                arrayList = new ArrayList();
            }
        }

        return arrayList;
    }

    public ParseRechargeGames() {
        super(1);
    }
}
