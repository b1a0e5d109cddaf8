package app.diskcache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import kotlin.Unit;

/**
 * A [Sink] that delegates to [delegate] but suppresses all the [IOExceptions] it throws. Instead
 * of throwing, it calls [onError].
 *
 * Once the first [IOException] is thrown, this sink will stop delegating. This sink can be
 * [closed][close] and [flushed][flush] but it will not accept further writes.
 */
public final class FaultHidingSink extends ForwardingSink {
    public boolean failed;
    public final Function1<IOException, Unit> onError;

    public FaultHidingSink(final Sink delegate, final Function1<? super IOException, Unit> onError) {
        super(delegate);
        // Unchecked cast only narrows the generic type; invoke is only ever passed an IOException.
        this.onError = (Function1<IOException, Unit>) onError;
    }

    @Override
    public void close() {
        // close and flush still reach the delegate even after an earlier failure.
        try {
            super.close();
        } catch (final IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            super.flush();
        } catch (final IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public void write(final Buffer source, final long byteCount) throws IOException {
        // After a failure, writes are dropped but still consume byteCount bytes from source, so
        // callers see them as written.
        if (this.failed) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (final IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
