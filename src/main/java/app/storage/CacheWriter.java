/*
 * Encrypts a value with the CipherUtils key and stores it under the given key in a PreferenceStore
 * namespace. It does nothing on an empty namespace, an empty key, a null context or any thrown
 * error.
 */
package app.storage;

import android.content.Context;

import app.crypto.CipherUtils;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class CacheWriter {

    /**
     * The lock is CacheWriter.class, not SecureCache.class, so writes here are not serialized
     * against SecureCache.
     */
    public static synchronized void saveValue(Context context, String namespace, String key, String value) {
        if (StringUtils.isEmpty(namespace) || StringUtils.isEmpty(key) || context == null) {
            return;
        }
        try {
            String encodedValue = CipherUtils.encrypt(CipherUtils.getKey(), value);
            Map<String, String> cacheMap = new HashMap<>();
            cacheMap.put(key, encodedValue);
            PreferenceStore.putAll(context, namespace, cacheMap);
        } catch (Throwable throwable) {
        }
    }

}
