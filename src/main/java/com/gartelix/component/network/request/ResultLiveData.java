/*
 * MutableLiveData that holds a Resource and also serves as a Kotlin Function1. It can therefore be
 * passed directly as a callback, and each result it receives is published to observers.
 */
package com.gartelix.component.network.request;

import app.request.Resource;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ResultLiveData<T> extends MutableLiveData<Resource<T>> implements Function1 {
    public void setResult(Resource<T> body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // The not-null check rejects null before setValue, which must be called on the main
        // thread.
        super.setValue(body);
    }

    @Override // k8.Function1
    public Object invoke(Object obj) {
        // A non-Resource argument fails the cast with ClassCastException.
        setResult((Resource) obj);
        return Unit.INSTANCE;
    }
}
