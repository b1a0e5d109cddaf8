/*
 * Turns a payment reply into a Pair of the pay status given at construction and the pay_url text
 * from the response data.
 */
package app.coupon;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import net.ellazo.ResultBody;

import kotlin.Pair;

public final class ParsePayUrl extends Lambda<Pair<Integer, String>> implements Function1<ResultBody<Object>, Pair<Integer, String>> {
    /**
     * Copied into every result unchanged; the reply never influences it.
     */
    public final int payStatus;

    @Override
    public final Pair<Integer, String> invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        int status = payStatus;
        // A pay_url is read only for code 1 with non-blank data; e.g. code 0, or code 1 with empty
        // data, gives (payStatus, "").
        if (it.getCode() == 1 && TextHelper.isNotBlank(it.getData())) {
            return new Pair<>(status, JsonUtils.getString(it.getData(), "pay_url"));
        }
        // An empty string stands in the Pair whenever no URL was read.
        return new Pair<>(status, "");
    }

    public ParsePayUrl(int payStatus) {
        super(1);
        this.payStatus = payStatus;
    }
}
