/*
 * Request policy that depends on logger availability and allows only image requests above 100 px
 * in both dimensions.
 */
package image.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import coil.size.Dimension;
import coil.request.ImageRequest;

public final class LargeImagePolicy implements RequestPolicy {
    public static final Companion companion = new Companion(null);
    public final Logger logger;

    public LargeImagePolicy(Logger logger) {
        this.logger = logger;
    }

    @Override
    public boolean isAllowed() {
        // The answer comes from LoggerRegistry, which checks the logger passed to the constructor.
        return LoggerRegistry.INSTANCE.isAvailable(logger);
    }

    // Only requests larger than 100 px in both directions are allowed
    @Override
    public boolean isAllowedFor(ImageRequest imageRequest) {
        Dimension width = imageRequest.getWidth();
        boolean allowed = false;
        // A dimension that is not in pixels counts as Integer.MAX_VALUE, so it always passes. For
        // example, an undefined width with a 200 px height is allowed, but 150x80 is not.
        int widthPx = width instanceof Dimension.Pixels ? ((Dimension.Pixels) width).px : Integer.MAX_VALUE;
        if (widthPx > 100) {
            Dimension height = imageRequest.getHeight();
            if ((height instanceof Dimension.Pixels ? ((Dimension.Pixels) height).px : Integer.MAX_VALUE) > 100) {
                allowed = true;
            }
        }
        return allowed;
    }

    /**
     * Holds no state; it exists so the class has a companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
