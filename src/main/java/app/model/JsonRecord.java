/*
 * Mutable holder that pairs a JSONObject with a message string and an integer code.
 */
package app.model;

import org.json.JSONObject;

public class JsonRecord {
    public JSONObject json;
    public String message;
    public int code;

    public JsonRecord(JSONObject json, String message, int code) {
        this.json = json;
        this.message = message;
        this.code = code;
    }
}
