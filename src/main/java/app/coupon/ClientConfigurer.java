/*
 * Sets up the OkHttpClient.Builder that UserApi.buildRetrofit passes through
 * RequestTransformer.okHttpCreator. It installs a database-backed cookie jar, 30-second read,
 * write and connect timeouts, ApiClient's hostname verifier, three of ApiClient's interceptors,
 * and a ConfigInterceptor that reports timestamps to TimestampSaver. In the test environment the
 * builder also gets ApiClient's SSL socket factory.
 */
package app.coupon;

import com.gartelix.platform.data.api.cookie.DatabaseCookieJar;

import interceptor.ConfigInterceptor;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ApiClient;

import okhttp3.OkHttpClient;

public final class ClientConfigurer extends Lambda implements Function1 {
    public static final ClientConfigurer INSTANCE = new ClientConfigurer();

    @Override
    public Object invoke(Object o) {
        invoke((OkHttpClient.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(OkHttpClient.Builder builder) {
        // init cookie jar
        builder.cookieJar(new DatabaseCookieJar());

        // setup external interceptors
        ApiClient client = ApiClient.instance;

        builder.readTimeout(30L, TimeUnit.SECONDS);

        // write timeout
        builder.writeTimeout(30L, TimeUnit.SECONDS);

        // connect timeout
        builder.connectTimeout(30L, TimeUnit.SECONDS);

        // hostname verifier
        builder.hostnameVerifier(client.getHostnameVerifier());

        // cookie interceptor
        builder.addInterceptor(client.getCookieJar());

        // logging interceptor
        builder.addInterceptor(client.getLoggingInterceptor());

        // http response checker
        builder.addInterceptor(client.getResponseChecker());

        // OkHttp runs application interceptors in the order they were added, so this one runs
        // inside the three ApiClient interceptors added above.
        builder.addInterceptor(new ConfigInterceptor(TimestampSaver.INSTANCE));
        boolean testEnv = client.isTestEnv();
        if (!testEnv) {
            return;
        }

        // A null factory, like a non-test environment, leaves OkHttp's default SSL setup in place.
        SSLSocketFactory socketFactory = client.createSslSocketFactory();
        if (socketFactory == null) {
            return;
        }

        builder.sslSocketFactory(socketFactory, new net.ellazo.TrustAllCertificates());
    }

    public ClientConfigurer() {
        super(1);
    }
}
