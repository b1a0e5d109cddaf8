/*
 * Decodes the response data of the single-order request made by
 * NorteRexRepository.loadRechargeInfo into one NorteRex object.
 */
package app.coupon;

import app.home.NorteRex;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import net.ellazo.ResultBody;

/**
 * Parses the order info object, falling back to an all-default NorteRex when the payload is
 * blank or JSON null.
 */
public final class ParseRechargeInfo extends Lambda<NorteRex> implements Function1<ResultBody<NorteRex>, NorteRex> {
    /**
     * Holds no state, so loadRechargeInfo reuses this one instance.
     */
    public static final ParseRechargeInfo INSTANCE = new ParseRechargeInfo();

    @Override
    public final NorteRex invoke(ResultBody<NorteRex> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The whole data text is the object itself, not a field within it, unlike the list parsers
        // that read a nested data key.
        String json = it.getData();
        NorteRex norteRex = null;
        if (!TextHelper.isBlank(json)) {
            // No exception is caught around this decode, unlike the JsonIOException fallback of
            // the list parsers.
            norteRex = (NorteRex) JsonUtils.getGson().fromJson(json, NorteRex.class);
        }

        if (norteRex == null) {
            norteRex = new NorteRex(0, null, 0, 0, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, 524287, null);
        }

        return norteRex;
    }

    public ParseRechargeInfo() {
        super(1);
    }
}
