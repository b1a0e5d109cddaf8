/*
 * Decodes one page of recharge orders from the data field nested in the response data into a list
 * of NorteRexOrder. A blank field yields an empty list, and a JsonIOException during decoding
 * yields a new empty list. Otherwise Gson builds the list from an ArrayList<NorteRexOrder> type.
 */
package app.coupon;

import com.gartelix.platform.data.model.NorteRexOrder;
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

public final class ParseRechargeOrders extends Lambda<List<NorteRexOrder>> implements Function1<ResultBody<List<NorteRexOrder>>, List<NorteRexOrder>> {
    public static final ParseRechargeOrders INSTANCE = new ParseRechargeOrders();

    @Override
    public final List<NorteRexOrder> invoke(ResultBody<List<NorteRexOrder>> it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // The ResultBody type parameter is not used; the orders are read as JSON text one level
        // below the response data.
        String contextRaw = JsonUtils.getString(it.getData(), "data");
        List arrayList;
        // Blank text yields Kotlin's immutable emptyList(), which callers cannot add to.
        if (TextHelper.isBlank(contextRaw)) {
            arrayList = kotlin.collections.CollectionsKt.emptyList();
        } else {
            // The parameterized type gives Gson the NorteRexOrder element class it could not
            // recover from a raw List.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, NorteRexOrder.class);

            try {
                arrayList = (List) JsonUtils.getGson().fromJson(contextRaw, type);
                // Throws if Gson returned null, as it does for the text null.
                Intrinsics.checkNotNullExpressionValue(arrayList, "{\n            jsonConver…son(json, type)\n        }");
            } catch (JsonIOException e) {
                // Only a JsonIOException is mapped to a new mutable empty list.
                arrayList = new ArrayList();
            }
        }

        // An empty result means a blank field or a JsonIOException, not necessarily a page without
        // orders.
        return arrayList;
    }

    public ParseRechargeOrders() {
        super(1);
    }
}
