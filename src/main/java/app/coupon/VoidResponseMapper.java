/*
 * An identity mapper with the same behavior as ObjectResponseMapper.
 * GameRepository.observeGameStatus uses it to hand the unchanged ResultBody to its callback, and
 * the shared INSTANCE holds no state.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.ellazo.ResultBody;

public final class VoidResponseMapper extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
    public static final VoidResponseMapper INSTANCE = new VoidResponseMapper();

    public VoidResponseMapper() {
        super(1);
    }

    @Override
    public final ResultBody<Object> invoke(ResultBody<Object> resultBody) {
        Intrinsics.checkNotNullParameter(resultBody, "it");
        return resultBody;
    }
}
