/*
 * ViewModel base that keeps the LifecycleOwner it was built with and asks for a garbage collection
 * when cleared.
 */
package com.gartelix.component.arch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    private final LifecycleOwner lifecycleOwner;

    public BaseViewModel(LifecycleOwner lifecycleOwner) {
        super();
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only a request; the runtime may ignore it.
        System.gc();
    }

    public final LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}
