/*
 * Wraps one named SharedPreferences file and adds string reads, buffered writes and a commit that
 * stamps the time. Changes go into a single editor that is created lazily and kept after commit.
 * The "t" key is reserved for the commit timestamp, so callers cannot write or remove it.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import android.text.TextUtils;

public class PrefsStore {

    public boolean skipTimestamp;
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public Context context;
    public String name;

    public PrefsStore(Context context, String environment, String name, boolean checkEditable, boolean skipTimestamp) {
        this.skipTimestamp = skipTimestamp;
        this.name = name;
        this.context = context;
        // Mode 0 is MODE_PRIVATE. With a null context, prefs stays null, reads return "" and
        // writes are dropped.
        if (context != null)
            prefs = context.getSharedPreferences(name, 0);
    }

    /**
     * @return the stored value, or an empty string
     */
    public String getString(String key) {
        String returned = "";
        if (prefs != null) {
            returned = prefs.getString(key, "");
            // Null and empty stored values both come back as "".
            if (TextUtils.isEmpty(returned))
                returned = "";
        }
        return returned;
    }

    /**
     * Stores a value; empty keys and the timestamp key are ignored.
     */
    public void putString(String key, String value) {
        if (TextUtils.isEmpty(key) || key.equals("t"))
            return;
        ensureEditor();
        if (editor != null)
            editor.putString(key, value);
    }

    /**
     * @return boolean: success
     */
    public boolean commit() {
        long timestamp = System.currentTimeMillis();
        boolean success = true;
        if (editor != null) {
            // Stores the commit time in milliseconds under "t" unless skipTimestamp was set.
            if (!skipTimestamp && prefs != null)
                editor.putLong("t", timestamp);
            if (!editor.commit())
                success = false;
        }
        // Fetches the preferences object again after the commit.
        if (prefs != null && context != null)
            prefs = context.getSharedPreferences(name, 0);
        return success;
    }

    public final void ensureEditor() {
        if (editor == null && prefs != null)
            editor = prefs.edit();
    }

    /**
     * Removes a value; empty keys and the timestamp key are ignored.
     */
    public void remove(String key) {
        if (TextUtils.isEmpty(key) || key.equals("t"))
            return;
        ensureEditor();
        if (editor != null)
            editor.remove(key);
    }
}
