/*
 * Response check given to the shared ResponseInterceptor. Any HTTP status other than exactly 200
 * is logged with URL, code and message and rethrown as ErrorMapper.networkError, so even other 2xx
 * codes such as 204 fail. A 200 response is returned unchanged.
 */
package net.ellazo;

import app.errors.ErrorMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logger.LogUtils;

import okhttp3.Response;

/**
 * <b>响应代码检查</b>
 */
public final class ResponseCodeChecker extends Lambda<Response> implements Function1<Response, Response> {

    public static final ResponseCodeChecker INSTANCE = new ResponseCodeChecker();

    @Override
    public final Response invoke(Response response) {
        if (response.code() != 200) {
            LogUtils.debug("url:" + response.request().url() + " code:" + response.code() + " msg:" + response.message());
            throw sneakyThrow(ErrorMapper.networkError);
        }
        return response;
    }

    public ResponseCodeChecker() {
        super(1);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
