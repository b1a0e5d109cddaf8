/*
 * Gson adapter for String fields. When reading, it turns JSON null into "". When writing, it emits
 * null as JSON null, so a null field written and read back becomes "".
 */
package com.gartelix.component.helper;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StringNullAdapter extends TypeAdapter<String> {
    public StringNullAdapter() {
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, String str) throws IOException {
        if (str == null) {
            if (jsonWriter == null) {
                return;
            }
            jsonWriter.nullValue();
        } else if (jsonWriter == null) {
        } else {
            jsonWriter.value(str);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public String read(JsonReader jsonReader) throws IOException {
        String nextString;
        if ((jsonReader == null ? null : jsonReader.peek()) == JsonToken.NULL) {
            if (jsonReader != null) {
                // The null token must be consumed, or the reader stays stuck on it.
                jsonReader.nextNull();
            }
            return "";
        }
        // Gson's nextString also returns number tokens as text. A null reader gives "".
        return (jsonReader == null || (nextString = jsonReader.nextString()) == null) ? "" : nextString;
    }
}
