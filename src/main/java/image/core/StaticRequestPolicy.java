/*
 * Request policy that gives the same fixed answer, set in its constructor, to every question.
 */
package image.core;

import coil.request.ImageRequest;

public final class StaticRequestPolicy implements RequestPolicy {
    public final boolean enabled;

    public StaticRequestPolicy(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The flag is final, so this answer never changes for an instance.
     */
    @Override
    public boolean isAllowed() {
        return this.enabled;
    }

    @Override
    public boolean isAllowedFor(ImageRequest imageRequest) {
        return this.enabled;
    }
}
