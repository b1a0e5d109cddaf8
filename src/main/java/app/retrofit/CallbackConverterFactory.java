/*
 * Supplies Retrofit converters. Request bodies are serialized with the shared Gson from JsonUtils.
 * Every response body is read as text and passed to the stored callback, and the callback's result
 * becomes the converted value whatever type was requested.
 */
package app.retrofit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.ui2.JsonUtils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class CallbackConverterFactory<T> extends Converter.Factory {
    /**
     * Receives the full response text. Returning null makes the converter return the ResponseBody
     * itself.
     */
    public final Function1<String, T> callback;

    public CallbackConverterFactory(Function1<? super String, ? extends T> callback) {
        super();
        // The cast only widens the wildcard bounds so that invoke can be called with a String and
        // return T.
        this.callback = (Function1<String, T>) callback;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Gson gson = JsonUtils.getGson();
        return new GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
        Type type,
        Annotation[] annotations,
        Retrofit retrofit
    ) {
        // type and annotations are ignored, so this factory handles every response type Retrofit
        // asks for.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                Object result = CallbackConverterFactory.this.callback.invoke(body.string());
                if (result == null) {
                    // body.string() has already consumed the stream, so the returned ResponseBody
                    // cannot be read again.
                    result = body;
                }
                return result;
            }
        };
    }
}
