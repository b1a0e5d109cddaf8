/*
 * Gson adapter for Number fields. It writes values as they are and writes nulls as JSON null. When
 * reading, it turns JSON null, the strings "" and " ", and text that NumberParser rejects with
 * NumberFormatException into 0. Every other token is read as a string and parsed by
 * NumberParser.parseNumber.
 */
package com.gartelix.component.helper;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.ui2.NumberParser;

import kotlin.jvm.internal.Intrinsics;

public final class NumberEmptyAdapter extends TypeAdapter<Number> {
    public NumberEmptyAdapter() {
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Number number) throws IOException {
        // When the writer is null, both branches write nothing.
        if (number == null) {
            if (jsonWriter == null) {
                return;
            }
            jsonWriter.nullValue();
        } else if (jsonWriter == null) {
        } else {
            jsonWriter.value(number);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public Number read(JsonReader jsonReader) throws IOException {
        if ((jsonReader == null ? null : jsonReader.peek()) == JsonToken.NULL) {
            jsonReader.nextNull();
            // The null is consumed first so the reader moves past it. The literal 0 is boxed to an
            // Integer.
            return 0;
        }
        try {
            String str = jsonReader == null ? null : jsonReader.nextString();
            // Only an exact empty string or a single space counts as empty. A value such as "  "
            // goes to the parser.
            if (!Intrinsics.areEqual("", str) && !Intrinsics.areEqual(" ", str)) {
                Number format = NumberParser.parseNumber(str);
                Intrinsics.checkNotNullExpressionValue(format, "format(value)");
                return format;
            }
            return 0;
        } catch (NumberFormatException e) {
            // Unparseable text gives 0 instead of failing the whole document.
            return 0;
        }
    }
}
