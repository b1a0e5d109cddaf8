/*
 * ViewModel factory that passes its stored LifecycleOwner to view models with a public constructor
 * taking one. Other view models fall back to NewInstanceFactory's no-argument creation. It also
 * exposes a CreationExtras key for a LifecycleOwner, one static instance reachable through the
 * companion.
 */
package com.gartelix.component.arch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.Constructor;

import com.gartelix.component.arch.AndroidViewModelFactory.Companion.LifecycleOwnerKeyImpl;

public final class AndroidViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final LifecycleOwner lifecycleOwner;

    public static final Companion companion = new Companion();

    private static final CreationExtras.Key<LifecycleOwner> LIFECYCLE_OWNER_KEY = LifecycleOwnerKeyImpl.INSTANCE;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {

        T result;

        try {
            // getConstructor finds public constructors only, such as
            // BaseViewModel(LifecycleOwner).
            Constructor<T> constructor = modelClass.getConstructor(LifecycleOwner.class);
            Object object = constructor.newInstance(lifecycleOwner);
            result = (T) object;
        } catch (Exception e) {
            // Any failure, a missing constructor or an exception thrown inside it, falls back to
            // the no-argument constructor; extras are read in neither path.
            result = (T) super.create(modelClass);
        }

        return result;
    }

    public AndroidViewModelFactory(LifecycleOwner lifecycleOwner) {
        super();
        this.lifecycleOwner = lifecycleOwner;
    }

    public static final CreationExtras.Key<LifecycleOwner> getLIFECYCLE_OWNER_KEY() {
        return companion.getLifecycleOwnerKey();
    }

    public final LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public static final class Companion {
        public Companion() {
        }

        public final CreationExtras.Key<LifecycleOwner> getLifecycleOwnerKey() {
            return AndroidViewModelFactory.LIFECYCLE_OWNER_KEY;
        }

        /**
         * Extras are looked up by key, so the private constructor keeps INSTANCE the one key that
         * stores and reads a LifecycleOwner.
         */
        public static final class LifecycleOwnerKeyImpl implements CreationExtras.Key<LifecycleOwner> {
            public static final LifecycleOwnerKeyImpl INSTANCE = new LifecycleOwnerKeyImpl();

            private LifecycleOwnerKeyImpl() {
            }
        }
    }
}
