package app.errors;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import h9.j_2;

import java.text.ParseException;

import l8.m_2;

import org.json.JSONException;

public final  class ErrorMapper {
    public static final ErrorMapper instance;

    public static final ApiException networkConnectionError;
    public static final ApiException timeoutError;
    public static final ApiException networkError;
    public static final ApiException parseError;
    public static final ApiException unknownError;

    /**
     * Exceptions of type j_2 keep their own code and message; parse failures, interruption and all
     * other cases map to the shared constant instances.
     */
    public static final ApiException fromException(Exception throwable) {
        m_2.f(throwable, "throwable");
        if (throwable instanceof j_2) {
            ApiException.Companion exception1 = ApiException.Companion;

            j_2 exception = (j_2)throwable;
            return exception1.create(exception.code(), exception.message());
        } else {
            if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException || throwable instanceof MalformedJsonException) {
                return parseError;
            } else if (throwable instanceof InterruptedException) {
                return timeoutError;
            } else  {
                return unknownError;
            }
        }
    }

    static {
        instance = new ErrorMapper();
        // Codes run from -101 to -105 in the order declared; the unknown error reuses the network
        // error's text but keeps its own code, -105.
        networkConnectionError = new ApiException(-101, "网络链接异常");
        timeoutError = new ApiException(-102, "请求超时");
        networkError = new ApiException(-103, "网络异常");
        parseError = new ApiException(-104, "解析异常");
        unknownError = new ApiException(-105, "网络异常");
    }
}
