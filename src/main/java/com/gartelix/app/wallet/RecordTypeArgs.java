/*
 * Lambda that writes a fixed record type into a Bundle under "record_type", the key
 * WalletRecordListFragment reads back in initData.
 */
package com.gartelix.app.wallet;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RecordTypeArgs extends Lambda implements Function1 {
    public final int $type;

    /**
     * Casts its argument to Bundle, so any other argument type throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Bundle) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.putInt("record_type", $type);
    }

    public RecordTypeArgs(int type) {
        super(1);
        $type = type;
    }
}
