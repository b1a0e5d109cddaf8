package image.core;

import android.content.Context;

import app.diskcache.Cache;
import files.FileUtils;

public final class ImageCacheProvider {
    public static final ImageCacheProvider INSTANCE = new ImageCacheProvider();
    public static Cache cache;

    /**
     * Synchronized so concurrent first calls build one cache under "image_cache"; later calls
     * return it.
     */
    public final synchronized Cache get(Context context) {
        Cache current = cache;
        if (current == null) {
            current = new Cache.Builder()
                    .directory(FileUtils.resolve(DrawableUtils.getCacheDir(context), "image_cache"))
                    .build();
            cache = current;
        }
        return current;
    }

}
