/*
 * Observer gate used by LiveEvent: each markPending lets one onChanged through, and further calls
 * are dropped until the next markPending.
 */
package com.gartelix.component.arch;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

public class ObserverWrapper<T> implements Observer<T> {
    public boolean pending = false;
    public final Observer<? super T> observer;

    public ObserverWrapper(@NonNull Observer<? super T> observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged(T t) {
        // Clearing before forwarding keeps any markPending made during the forwarded call for the
        // next dispatch.
        if (pending) {
            pending = false;
            observer.onChanged(t);
        }
    }

    public void markPending() {
        pending = true;
    }
}
