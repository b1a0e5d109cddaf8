/*
 * Turns a raw response string into a ResultBody by calling ApiClient.parseResponse.
 * RetrofitConfigurer hands it to CallbackConverterFactory, and any exception parseResponse throws
 * passes straight through.
 */
package net.ellazo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseParser extends Lambda<ResultBody<String>> implements Function1<String, ResultBody<String>> {

    public static final ResponseParser INSTANCE = new ResponseParser();

    @Override
    public final ResultBody<String> invoke(String it) {
        return ApiClient.parseBody(ApiClient.instance, it);
    }

    public ResponseParser() {
        super(1);
    }
}
