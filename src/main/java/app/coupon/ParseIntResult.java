/*
 * Turns a response whose data holds a number into an int via NumberParser; HomeRepository uses it
 * for the notice count.
 */
package app.coupon;

import app.ui2.NumberParser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

import kotlin.jvm.functions.Function1;

public final class ParseIntResult extends Lambda<Integer> implements Function1<ResultBody<Object>, Integer> {
    public static final ParseIntResult INSTANCE = new ParseIntResult();

    @Override
    public final Integer invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object count = it.getData();
        // The data must be a String, since it is cast before NumberParser receives it.
        return NumberParser.parseNumber((String) count).intValue();
    }

    public ParseIntResult() {
        super(1);
    }
}
