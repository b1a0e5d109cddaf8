/*
 * Returns its ResultBody argument as is, so the callback sees the raw response; the single
 * INSTANCE holds no state and can be shared.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class PassThroughMapper3 extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
    public static final PassThroughMapper3 INSTANCE = new PassThroughMapper3();

    @Override
    public final ResultBody<Object> invoke(ResultBody<Object> it) {
        return it;
    }

    public PassThroughMapper3() {
        super(1);
    }
}
