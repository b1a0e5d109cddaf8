/*
 * An identity mapper: it returns the ResultBody it receives, so a request whose callback needs the
 * whole body, code and message included, can still take RequestHelper's mapper-based path.
 * GameRepository.observeCollectionAction uses it.
 */
package app.coupon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.ellazo.ResultBody;

public final class ObjectResponseMapper extends Lambda<ResultBody<Object>> implements Function1<ResultBody<Object>, ResultBody<Object>> {
    public static final ObjectResponseMapper INSTANCE = new ObjectResponseMapper();

    public ObjectResponseMapper() {
        super(1);
    }

    @Override
    public final ResultBody<Object> invoke(ResultBody<Object> resultBody) {
        // After the null check, the same object is returned.
        Intrinsics.checkNotNullParameter(resultBody, "it");
        return resultBody;
    }

}
