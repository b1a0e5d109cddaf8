/*
 * Turns a value into a JSON RequestBody. The TypeAdapter writes the value through a Gson
 * JsonWriter into an in-memory okio Buffer as UTF-8, and the buffered bytes become a body tagged
 * application/json. The Companion class is empty and holds no state.
 */
package app.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final GsonRequestBodyConverter.Companion Companion = new GsonRequestBodyConverter.Companion();
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final MediaType jsonMediaType = MediaType.Companion.get("application/json; charset=UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        super();
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its pending
        // characters into the buffer; skipping this before readByteString could drop trailing
        // bytes.
        jsonWriter.close();
        // readByteString drains the whole buffer into an immutable byte string.
        return RequestBody.Companion.create(buffer.readByteString(), jsonMediaType);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
