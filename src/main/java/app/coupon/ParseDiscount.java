/*
 * Decodes the whole response data as one NorteRexDiscount. When nothing is decoded it substitutes
 * one built from null arguments, so the result is never null.
 */
package app.coupon;

import com.gartelix.platform.data.model.NorteRexDiscount;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class ParseDiscount extends Lambda<NorteRexDiscount> implements Function1<ResultBody<Object>, NorteRexDiscount> {
    public static final ParseDiscount INSTANCE = new ParseDiscount();

    @Override
    public final NorteRexDiscount invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String json = it.getData();
        NorteRexDiscount norteRexDiscount = null;
        if (!TextHelper.isBlank(json)) {
            norteRexDiscount = (NorteRexDiscount) JsonUtils.getGson().fromJson(json, NorteRexDiscount.class);
        }

        // Covers both blank data and Gson returning null, as it does for the text null.
        if (norteRexDiscount == null) {
            norteRexDiscount = new NorteRexDiscount(null, null, null, 7, null);
        }

        return norteRexDiscount;
    }

    public ParseDiscount() {
        super(1);
    }
}
