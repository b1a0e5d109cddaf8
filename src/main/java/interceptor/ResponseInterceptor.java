package interceptor;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands every response to the checker (ResponseCodeChecker), which returns it or throws.
 */
public final class ResponseInterceptor implements Interceptor {

    public final Function1<Response, Response> checker;

    public ResponseInterceptor(Function1<Response, Response> checker) {
        this.checker = checker;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Whatever the checker returns reaches the caller, and anything it throws ends the call.
        return checker.invoke(chain.proceed(chain.request()));
    }
}
