/*
 * Identity function over ResultBody: no fields are read or changed and the same object comes back,
 * through a shared, stateless INSTANCE.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ResultBody;

public final class PassThroughMapper4 extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
    public static final PassThroughMapper4 INSTANCE = new PassThroughMapper4();

    @Override
    public final ResultBody<Object> invoke(ResultBody<Object> it) {
        return it;
    }

    public PassThroughMapper4() {
        super(1);
    }
}
