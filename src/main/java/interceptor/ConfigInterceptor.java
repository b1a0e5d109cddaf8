package interceptor;

import java.io.IOException;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes the server time of each response (its Date header, in milliseconds) to the setter
 * (TimestampSetter / TimestampSaver), which syncs it into TimestampHelper.
 */
public final class ConfigInterceptor implements Interceptor {

    public final Function1<? super Long, Unit> timestampSetter;

    public ConfigInterceptor(Function1<? super Long, Unit> timestampSetter) {
        this.timestampSetter = timestampSetter;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // getDate gives null when the header is missing or unparsable; then the setter is not
        // called. HTTP dates have whole seconds, so the milliseconds end in 000.
        Date serverDate = response.headers().getDate("Date");
        if (serverDate != null) {
            timestampSetter.invoke(serverDate.getTime());
        }
        return response;
    }
}
