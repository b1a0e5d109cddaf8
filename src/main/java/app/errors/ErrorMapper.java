/*
 * Converts exceptions from network calls into ApiException values. HTTP errors keep their own
 * status code and message, while other failures map to preset shared instances with fixed negative
 * codes. The presets are built once, when the class is loaded.
 */
package app.errors;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import retrofit2.HttpException;

import java.text.ParseException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final  class ErrorMapper {
    public static final ErrorMapper instance;

    public static final ApiException networkConnectionError;
    public static final ApiException timeoutError;
    public static final ApiException networkError;
    public static final ApiException parseError;
    public static final ApiException unknownError;

    /**
     * Exceptions of type HttpException keep their own code and message; parse failures, interruption and all
     * other cases map to the shared constant instances.
     */
    public static final ApiException fromException(Exception throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (throwable instanceof HttpException) {
            ApiException.ApiExceptionFactory exception1 = ApiException.Companion;

            HttpException exception = (HttpException)throwable;
            return exception1.create(exception.code(), exception.message());
        } else {
            // Gson, org.json, java.text and malformed-JSON stream failures are all reported as the
            // same parse error, code -104.
            if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException || throwable instanceof MalformedJsonException) {
                return parseError;
            } else if (throwable instanceof InterruptedException) {
                // An interrupted call is reported as a timeout, code -102.
                return timeoutError;
            } else  {
                // Any other exception, including I/O failures that are not HttpException, becomes
                // code -105.
                return unknownError;
            }
        }
    }

    static {
        // Because each preset is a single shared instance, callers can compare results by
        // reference.
        instance = new ErrorMapper();
        networkConnectionError = new ApiException(-101, "网络链接异常");
        timeoutError = new ApiException(-102, "请求超时");
        networkError = new ApiException(-103, "网络异常");
        parseError = new ApiException(-104, "解析异常");
        // unknownError has the same message as networkError and differs only in its code, -105
        // versus -103.
        unknownError = new ApiException(-105, "网络异常");
    }
}
