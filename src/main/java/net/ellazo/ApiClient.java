/*
 * Builds the Retrofit services for the API and holds the shared pieces their OkHttp client is
 * wired from: the hostname verifier, the interceptors and the request and response transforms. On
 * the way out, buildFormBody rewrites each body into a UTF-8 form whose fields are packed as JSON,
 * AES-encrypted, into one params field, with the stored mobile value appended as token. On the way
 * back, parseResponse reads the JSON envelope and decrypts data on success. Any other code becomes
 * a thrown ApiException, after a login-changed broadcast or a cleared user database for some
 * codes.
 */
package net.ellazo;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gartelix.platform.data.db.UserDatabase;

import interceptor.CommonInterceptor;
import interceptor.ResponseInterceptor;

import app.errors.ApiException;
import app.errors.ErrorMapper;

import app.ui2.BundleUtil;
import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import app.AppHolder;

import app.request.RequestTransformer;

import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import logger.LogUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public final class ApiClient {

    public static final ApiClient instance = new ApiClient();

    /**
     * Static fields initialise in textual order, so instance must stay declared above the fields
     * that call methods on it; otherwise those calls would run on a null reference.
     */
    public static final HostnameVerifier hostnameVerifier = instance.createHostnameVerifier();

    public static final CommonInterceptor cookieJar = new CommonInterceptor();

    public static final ResponseInterceptor responseChecker = instance.createResponseChecker();

    public static final HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    public final RequestBody buildFormBody(RequestBody from) {
        // A body with its own content type (JSON, multipart) is sent as given; an empty one, as
        // Retrofit makes for a call without fields, still gets the form with the token.
        if (from != null && !(from instanceof FormBody) && from.contentType() != null) {
            return from;
        }
        FormBody.Builder formBodyBuilder = new FormBody.Builder(StandardCharsets.UTF_8);
        if (from instanceof FormBody) {
            FormBody formBody = ((FormBody) from);
            // LinkedHashMap keeps the form's field order in the JSON. A repeated field name keeps
            // only its last value here, whereas the test branch adds every pair.
            Map<String, String> params = new LinkedHashMap();
            for (int index = 0; index < formBody.size(); index++) {
                String key = formBody.name(index);
                String value = formBody.value(index);
                if (isTestEnv()) {
                    formBodyBuilder.add(key, value);
                } else {
                    params.put(key, value);
                }
            }

            if (!isTestEnv()) {
                // 用params字段名装载加密后的参数
                String paramStr = JsonUtils.toJson(params);
                // For example, a=1&b=2 becomes one params field holding the Base64 ciphertext of
                // the JSON for {a=1, b=2}. If encryption fails, AesCipher returns an empty string
                // and the request still goes out with an empty params field.
                formBodyBuilder.add("params", AesCipher.instance.encrypt(paramStr, "AES_KEY_16_CHARS"));
            }
        }

        // The token is added after params. For a null or non-form body it is the only field, and
        // nothing is added when no mobile value is stored.
        String mobile = UserDatabase.Companion.getInstance().getMobile();
        if (TextHelper.isNotBlank(mobile)) {
            // The logged text is a fixed mask, not the token itself.
            LogUtils.debug("token：******");
            formBodyBuilder.add("token", mobile);
        }

        return formBodyBuilder.build();
    }

    /**
     * Each call asks the two configurers for a fresh Retrofit builder and OkHttpClient, then
     * creates the service interface from them.
     */
    public final <T> T createService(Class<T> service) {
        return createRetrofitBuilder().client(createOkHttpClient()).build().create(service);
    }

    /**
     * Returns null when TLS is unavailable or init fails, so callers must check;
     * HttpClientConfigurer does. The trust manager used defers to the platform's default trust
     * store.
     */
    public final SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new TrustAllCertificates()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        } catch (KeyManagementException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Only code 1 counts as success. optInt gives 0 when code is missing or not numeric, so that
     * is a failure too. For example, {"code":1,"msg":"ok","time":"t","data":"…"} yields
     * ResultBody(1, "ok", "t", decrypted data). A body that is not JSON raises JSONException,
     * which is rethrown as ErrorMapper.parseError.
     */
    public final ResultBody<String> parseResponse(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            String time = jsonObject.optString("time");
            if (code == 1) {
                String data = jsonObject.optString("data");
                if (!isTestEnv()) {
                    data = AesCipher.instance.decrypt(data, "AES_KEY_16_CHARS");
                }
                return ResultBody.Companion.create(code, msg, time, data);
            } else {
                Context context = AppHolder.contextHolder.getContext();
                // Code 203 broadcasts a login-changed intent carrying the code and msg, and 401
                // clears the stored user data. Both still fall through to the thrown ApiException.
                if (code == 203) {
                    Intent intent = new Intent("com.android.LOGIN_CHANGED_BROADCAST_ACTION");
                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
                    manager.sendBroadcast(intent.putExtras(BundleUtil.buildBundle(new LoginBundleBuilder(code, msg))));
                } else if (code == 401) {
                    UserDatabase.Companion.getInstance().clear(null);
                }
                // sneakyThrow throws the exception itself; the outer throw only lets the method
                // end without a return statement.
                throw sneakyThrow(ApiException.Companion.create(code, msg));
            }
        } catch (JSONException exception) {
            throw sneakyThrow(ErrorMapper.parseError);
        }
    }

    // Static entry points used by the lambda classes of this package
    public static final RequestBody encodeBody(ApiClient client, RequestBody body) {
        return client.buildFormBody(body);
    }

    public static final ResultBody parseBody(ApiClient client, String body) {
        return client.parseResponse(body);
    }

    public final HostnameVerifier createHostnameVerifier() {
        // Accepts a host equal to the literal, ignoring case in the default locale. Every other
        // host is decided by the platform's default verifier.
        return (ip, sslPeerUnverifiedException) -> {
            String _host = "https://www.sample.example".toLowerCase(Locale.getDefault());
            if (_host.equals(ip.toLowerCase(Locale.getDefault()))) {
                return true;
            } else {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(ip, sslPeerUnverifiedException);
            }
        };
    }

    public final ResponseInterceptor createResponseChecker() {
        return new ResponseInterceptor(ResponseCodeChecker.INSTANCE);
    }

    public final CommonInterceptor getCookieJar() {
        return cookieJar;
    }

    public final HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public final HttpLoggingInterceptor getLoggingInterceptor() {
        return loggingInterceptor;
    }

    public final ResponseInterceptor getResponseChecker() {
        return responseChecker;
    }

    /**
     * Tests two fixed literals, so the result never changes. With these literals it is false,
     * which makes buildFormBody encrypt the fields and parseResponse decrypt data.
     */
    public final boolean isTestEnv() {
        return kotlin.text.StringsKt.contains("https://www.sample.example", "ty.sample", false);
    }

    public final OkHttpClient createOkHttpClient() {
        return RequestTransformer.okHttpCreator(HttpClientConfigurer.INSTANCE);
    }

    public final Retrofit.Builder createRetrofitBuilder() {
        return RequestTransformer.retrofitCreator(RetrofitConfigurer.INSTANCE);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
