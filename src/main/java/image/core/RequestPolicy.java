/*
 * Gate that decides whether image requests are allowed, both in general and for each request.
 */
package image.core;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import coil.request.ImageRequest;

/**
 * isAllowed is annotated for worker threads, and isAllowedFor for the main thread.
 */
public interface RequestPolicy {

    @WorkerThread
    boolean isAllowed();
    @MainThread
    boolean isAllowedFor(ImageRequest request);
}
