/*
 * Wraps a coupon detail in a one-argument Kotlin function that writes it into a Bundle under the
 * "coupon_detail" key. CouponCenterDetailDialog reads that key back.
 */
package com.gartelix.app.coupon;

import android.os.Bundle;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Lambda;

import com.gartelix.platform.data.model.CouponCenterDetail;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ArgsBuilder extends Lambda<Unit> implements Function1<Bundle, Unit> {
    private final CouponCenterDetail data;

    public ArgsBuilder(CouponCenterDetail data) {
        super(1);
        this.data = data;
    }

    @Override
    public Unit invoke(@NonNull Bundle bundle) {
        // A null detail leaves the bundle without the key, so the dialog's fields stay unfilled.
        if (data != null) {
            bundle.putParcelable("coupon_detail", data);
        }
        return Unit.INSTANCE;
    }
}
