package app.ui2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * The app's shared Gson, and reading one field out of a JSON object.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /**
     * The field key of a JSON object, given as JSON text or as an object Gson can write: a
     * primitive as its text, an object or array as JSON; "" when json is no object, the field is
     * missing or null, or the text does not parse.
     */
    public static String getString(Object json, String key) {
        if (json == null || key == null) {
            return "";
        }
        try {
            // A String is parsed as JSON text rather than written as a JSON string; anything else
            // goes through Gson.
            JsonElement element = json instanceof String ? JsonParser.parseString((String) json) : GSON.toJsonTree(json);
            if (element == null || !element.isJsonObject()) {
                return "";
            }
            JsonElement value = element.getAsJsonObject().get(key);
            if (value == null || value.isJsonNull()) {
                return "";
            }
            // A primitive gives its raw text, for example a string without quotes and 12 as "12".
            // An object or array gives its JSON.
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (RuntimeException e) {
            // Malformed JSON or a Gson failure gives "" instead of throwing.
            return "";
        }
    }
}
