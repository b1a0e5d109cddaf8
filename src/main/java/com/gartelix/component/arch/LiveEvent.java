/*
 * LiveData that gives each set value to each observer at most once. Every observer is wrapped in
 * an ObserverWrapper, setValue marks all wrappers pending before dispatch, and a wrapper forwards
 * only while pending. A new wrapper starts not pending, so the value held at registration is not
 * replayed to it.
 */
package com.gartelix.component.arch;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;

public class LiveEvent<T> extends MediatorLiveData<T> {

    /**
     * One wrapper per distinct observer; the caller's observer is never registered with the parent
     * directly.
     */
    public final ArraySet<ObserverWrapper<? super T>> observers = new ArraySet<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        for (ObserverWrapper<? super T> wrapper : observers) {
            // Identity check: registering the same observer again, even with another owner, is
            // ignored.
            if (wrapper.observer == observer) return;
        }
        ObserverWrapper<? super T> wrapper = new ObserverWrapper<>(observer);
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        for (ObserverWrapper<? super T> wrapper : observers) {
            if (wrapper.observer == observer) return;
        }
        ObserverWrapper<? super T> wrapper = new ObserverWrapper<>(observer);
        observers.add(wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Takes either a wrapper, which LiveData itself passes when a bound owner is destroyed, or
        // the caller's original observer, found by identity.
        if (observer instanceof ObserverWrapper && observers.remove(observer)) {
            super.removeObserver(observer);
        } else {
            Iterator<ObserverWrapper<? super T>> iterator = observers.iterator();
            while (iterator.hasNext()) {
                ObserverWrapper<? super T> wrapper = iterator.next();
                if (wrapper.observer == observer) {
                    iterator.remove();
                    super.removeObserver(wrapper);
                    break;
                }
            }
        }
    }

    @Override
    public void setValue(T t) {
        for (ObserverWrapper<? super T> wrapper : observers) {
            // An observer inactive now stays pending and gets the latest value when it becomes
            // active.
            wrapper.markPending();
        }
        super.setValue(t);
    }
}
