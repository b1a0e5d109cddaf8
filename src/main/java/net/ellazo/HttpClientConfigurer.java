/*
 * Configures the OkHttp builder handed in by RequestTransformer.okHttpCreator: a database-backed
 * cookie jar, 30-second read, write and connect timeouts, the shared hostname verifier and a chain
 * of application interceptors. Application interceptors see the request in the order they are
 * added. The body-rewriting one, added last, therefore runs after the cookie, logging,
 * response-code and config interceptors, and the logging interceptor sees each body before it is
 * rewritten.
 */
package net.ellazo;

import com.gartelix.platform.data.api.cookie.DatabaseCookieJar;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import interceptor.ConfigInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpClientConfigurer extends Lambda implements Function1 {

    public static final HttpClientConfigurer INSTANCE = new HttpClientConfigurer();

    /**
     * Generic Function1 entry; anything but an OkHttpClient.Builder fails the cast with
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((OkHttpClient.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(OkHttpClient.Builder creator) {
        creator.cookieJar(new DatabaseCookieJar());
        // 读取超时
        creator.readTimeout(30L, TimeUnit.SECONDS);
        // 写入超时
        creator.writeTimeout(30L, TimeUnit.SECONDS);
        // 建立连接超时
        creator.connectTimeout(30L, TimeUnit.SECONDS);
        // 配置host校验
        creator.hostnameVerifier(ApiClient.instance.getHostnameVerifier());
        // 配置网络拦截器
        creator.addInterceptor(ApiClient.instance.getCookieJar());
        creator.addInterceptor(ApiClient.instance.getLoggingInterceptor());
        creator.addInterceptor(ApiClient.instance.getResponseChecker());
        creator.addInterceptor(new ConfigInterceptor(TimestampSetter.INSTANCE));
        // 配置SSL
        if (ApiClient.instance.isTestEnv()) {
            SSLSocketFactory ssl = ApiClient.instance.createSslSocketFactory();
            if (ssl != null) {
                creator.sslSocketFactory(ssl, new TrustAllCertificates());
            }
        }
        // 添加请求拦截
        creator.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder builder = original.newBuilder();
            RequestBody requestBody = ApiClient.encodeBody(ApiClient.instance, original.body());
            return chain.proceed(builder.method(original.method(), requestBody).build());
        });
    }

    public HttpClientConfigurer() {
        super(1);
    }
}
