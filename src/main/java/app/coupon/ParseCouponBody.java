/*
 * Splits a coupon reply into two lists of NorteRexCoupon, read from the can_used and unavailable
 * fields of the response data. Each field is decoded separately with Gson as an
 * ArrayList<NorteRexCoupon>. A blank field, or one that raises JsonIOException, leaves an empty
 * list without affecting the other field.
 */
package app.coupon;

import com.gartelix.platform.data.model.NorteRexCoupon;
import com.gartelix.platform.data.model.NorteRexCouponBody;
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

/**
 * Holds no state, so the shared INSTANCE can serve any number of requests.
 */
public final class ParseCouponBody extends Lambda<NorteRexCouponBody> implements Function1<ResultBody<NorteRexCouponBody>, NorteRexCouponBody> {
    public static final ParseCouponBody INSTANCE = new ParseCouponBody();

    @Override
    public final NorteRexCouponBody invoke(ResultBody<NorteRexCouponBody> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The declared NorteRexCouponBody type parameter plays no part in decoding; the data is
        // read as JSON text.
        String contextA = JsonUtils.getString(it.getData(), "can_used");
        List arrayList;
        if (TextHelper.isBlank(contextA)) {
            arrayList = kotlin.collections.CollectionsKt.emptyList();
        } else {
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, NorteRexCoupon.class);

            try {
                arrayList = (List) JsonUtils.getGson().fromJson(contextA, type);
                Intrinsics.checkNotNullExpressionValue(arrayList, "{\n            jsonConver…son(json, type)\n        }");
            } catch (JsonIOException e) {
                // A JsonIOException gives a new mutable empty list, while the blank case gives
                // Kotlin's immutable one, so callers cannot rely on either being modifiable.
                arrayList = new ArrayList();
            }
        }

        List arrayList2;
        String contextB = JsonUtils.getString(it.getData(), "unavailable");
        if (TextHelper.isBlank(contextB)) {
            arrayList2 = kotlin.collections.CollectionsKt.emptyList();
        } else {
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, NorteRexCoupon.class);

            try {
                arrayList2 = (List) JsonUtils.getGson().fromJson(contextB, type);
                Intrinsics.checkNotNullExpressionValue(arrayList2, "{\n            jsonConver…son(json, type)\n        }");
            } catch (JsonIOException e) {
                arrayList2 = new ArrayList();
            }
        }

        // Order matters: the can_used list is the first argument and the unavailable list the
        // second.
        return new NorteRexCouponBody(arrayList, arrayList2);
    }

    public ParseCouponBody() {
        super(1);
    }
}
