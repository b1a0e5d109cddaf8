/*
 * Lazily builds a single Coil DiskCache in an "image_cache" folder under the app's cache
 * directory. Callers share it through INSTANCE.get.
 */
package image.core;

import android.content.Context;

import coil.disk.DiskCache;
import kotlin.io.FilesKt;

public final class ImageCacheProvider {
    public static final ImageCacheProvider INSTANCE = new ImageCacheProvider();
    public static DiskCache cache;

    /**
     * The method is synchronized, so concurrent first calls still build only one cache. The
     * context is used only on that first call.
     */
    public final synchronized DiskCache get(Context context) {
        DiskCache current = cache;
        if (current == null) {
            current = new DiskCache.Builder()
                    .directory(FilesKt.resolve(DrawableUtils.getCacheDir(context), "image_cache"))
                    .build();
            cache = current;
        }
        return current;
    }

}
