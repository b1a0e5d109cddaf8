/*
 * Identity mapper that hands back the same ResultBody it receives, with no parsing or side
 * effects; INSTANCE is a shared, stateless singleton.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class PassThroughMapper2 extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
    public static final PassThroughMapper2 INSTANCE = new PassThroughMapper2();

    @Override
    public final ResultBody<Object> invoke(ResultBody<Object> it) {
        return it;
    }

    public PassThroughMapper2() {
        super(1);
    }
}
