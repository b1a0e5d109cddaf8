/*
 * Supplies a single shared no-argument function that returns a fresh LoadingDialog each time it is
 * invoked, for use as a lazy initializer.
 */
package com.gartelix.app.user;

import com.gartelix.app.common.LoadingDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoadingDialogProvider extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
    public static final LoadingDialogProvider INSTANCE = new LoadingDialogProvider();

    public LoadingDialogProvider() {
        super(0);
    }

    @Override
    public final LoadingDialog invoke() {
        return new LoadingDialog();
    }
}
