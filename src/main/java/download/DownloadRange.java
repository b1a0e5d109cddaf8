/*
 * Describes one byte span of a download as a fixed start offset and length, plus an AtomicLong
 * that counts bytes done from that start. getPosition adds the two, and getEnd gives the last byte
 * offset inclusively.
 */
package download;

import androidx.annotation.IntRange;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 下载范围
 */
@SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
public class DownloadRange {
    @IntRange(from = 0)
    public final long offset;
    @IntRange(from = 0)
    public final long length;
    public final AtomicLong current; //当前位置的偏移值

    public DownloadRange(long offset, long length) {
        this(offset, length, 0);
    }

    public DownloadRange(long offset, long length, @IntRange(from = 0) long current) {
        // A length of -1 is the only negative value accepted. Any other negative length, or a
        // negative offset or current, throws IllegalArgumentException.
        if (offset < 0 || (length < 0 && length != -1) || current < 0)
            throw new IllegalArgumentException();
        this.offset = offset;
        this.length = length;
        this.current = new AtomicLong(current);
    }

    public DownloadRange copy() {
        // The new range gets its own AtomicLong holding the current value at the moment of the
        // call.
        return new DownloadRange(offset, length, current.get());
    }

    public long getLength() {
        return length;
    }

    public long getCurrent() {
        return current.get();
    }

    public long getPosition() {
        return offset + current.get();
    }

    public long getEnd() {
        // For offset 100 and length 50 the end is 149, the last byte inside the span.
        return offset + length - 1;
    }

    public long getStart() {
        return offset;
    }

    @Override
    public String toString() {
        return "[" + offset + ", " + getEnd() + ")-current:" + current;
    }

    public void advance(@IntRange(from = 1) long append) {
        // The add is atomic, so concurrent writers can advance the same range, but the total is
        // not checked against length.
        current.addAndGet(append);
    }

    public void reset() {
        current.set(0);
    }
}
