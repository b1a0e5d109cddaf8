/*
 * Parser that drops the response data and returns a new ResultBody. The new body keeps the
 * original code and message and carries the integer given at construction as its result.
 */
package app.coupon;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import net.ellazo.ResultBody;

public final class AttachPosition extends Lambda<ResultBody<Integer>> implements Function1<ResultBody<Object>, ResultBody<Integer>> {

    public final int position;

    public AttachPosition(int position) {
        super(1);
        this.position = position;
    }

    @Override
    public final ResultBody<Integer> invoke(ResultBody<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ResultBody resultBody = ResultBody.Companion.createDefault(ResultBody.Companion, it.getCode(), it.getMsg(), null, 4, null);
        // The caller's position replaces any server data, so the callback gets back the position
        // this parser was built with.
        resultBody.setResult(position);
        return resultBody;
    }
}
