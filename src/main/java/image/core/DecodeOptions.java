/*
 * Immutable set of image decode settings: three cache switches, a sample size and a Coil
 * Precision. The second constructor follows Kotlin's default-argument convention, where each set
 * mask bit swaps the passed value for its default before delegating.
 */
package image.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import coil.size.Precision;

public final class DecodeOptions {

    public final boolean memoryCacheEnabled;
    public final boolean diskCacheEnabled;
    public final boolean networkCacheEnabled;
    public final int sampleSize;
    public final Precision precision;

    public DecodeOptions(boolean memoryCacheEnabled, boolean diskCacheEnabled,
                         boolean networkCacheEnabled, int sampleSize,
                         Precision precision) {
        this.memoryCacheEnabled = memoryCacheEnabled;
        this.diskCacheEnabled = diskCacheEnabled;
        this.networkCacheEnabled = networkCacheEnabled;
        this.sampleSize = sampleSize;
        this.precision = precision;
    }

    public DecodeOptions(boolean memoryCacheEnabled, boolean diskCacheEnabled, boolean networkCacheEnabled, int sampleSize, Precision precision,
                         int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 force the three cache flags to true, bit 8 forces sampleSize 4, and bit
        // 16 forces RESPECT_PERFORMANCE. For example, mask 9 (1 + 8) yields memory cache true and
        // sampleSize 4, with the other three values taken from the arguments. The marker is not
        // read.
        this((mask & 1) != 0 ? true : memoryCacheEnabled, (mask & 2) != 0 ? true : diskCacheEnabled,
                (mask & 4) != 0 ? true : networkCacheEnabled, (mask & 8) != 0 ? 4 : sampleSize,
                (mask & 16) != 0 ? Precision.RESPECT_PERFORMANCE : precision);
    }

    public final int getSampleSize() {
        return sampleSize;
    }

    public final Precision getPrecision() {
        return precision;
    }

    public final boolean getMemoryCacheEnabled() {
        return memoryCacheEnabled;
    }
    public final boolean getDiskCacheEnabled() {
        return diskCacheEnabled;
    }
    public final boolean getNetworkCacheEnabled() {
        return networkCacheEnabled;
    }
}
