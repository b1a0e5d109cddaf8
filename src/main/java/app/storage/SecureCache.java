/*
 * Reads and writes encrypted strings in a named PreferenceStore namespace. Both methods lock
 * SecureCache.class, so a read and a write never interleave. Writes encrypt with
 * CipherUtils.getKey(), and reads decrypt with the same key.
 */
package app.storage;

import android.content.Context;

import app.crypto.CipherUtils;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SecureCache {

    // 读
    public static String readValue(Context context, String spName, String key) {
        synchronized (SecureCache.class) {
            // Bad arguments return null, as do a missing entry and a decryption failure, so
            // callers cannot tell these cases apart.
            if (context == null || StringUtils.isEmpty(spName) || StringUtils.isEmpty(key)) {
                return null;
            }
            String decodeValue = null;
            try {
                // The empty default makes a missing key skip decryption and leave the result null.
                String cacheValue = PreferenceStore.getString(context, spName, key, "");
                if (!StringUtils.isEmpty(cacheValue)) {
                    decodeValue = CipherUtils.decrypt(CipherUtils.getKey(), cacheValue);
                }
            } catch (Throwable t) {
            }
            return decodeValue;
        }
    }

    // 写
    public static void writeValue(Context context, String spName, String key, String value) {
        synchronized (SecureCache.class) {
            // Bad arguments, and any error thrown below, return silently without telling the
            // caller.
            if (StringUtils.isEmpty(spName) || StringUtils.isEmpty(key) || context == null) {
                return;
            }
            try {
                String encodeValue = CipherUtils.encrypt(CipherUtils.getKey(), value);
                Map<String, String> cacheMap = new HashMap<>();
                cacheMap.put(key, encodeValue);
                PreferenceStore.putAll(context, spName, cacheMap);
            } catch (Throwable t) {
            }
        }
    }
}
