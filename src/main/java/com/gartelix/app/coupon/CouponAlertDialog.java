/*
 * Shows a confirmation dialog with a white rounded background and an orange-to-red gradient
 * button. Clicking the button runs the listener set through setOnConfirmListener, if one is set,
 * and then dismisses the dialog. CouponCenterActivity shows this dialog after a successful
 * exchange and sets the listener to open the coupon list.
 */
package com.gartelix.app.coupon;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

import app.ui2.ViewExtensionsKt;

import com.gartelix.app.databinding.DialogCouponAlertBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CouponAlertDialog extends BaseDialogFragment<DialogCouponAlertBinding> {
    /**
     * Stays null until setOnConfirmListener is called; onNextClick checks for null, so a dialog
     * without a listener still closes.
     */
    public Function0<Unit> onConfirmListener;

    public final void setOnConfirmListener(@NonNull Function0<Unit> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void initView() {
        getBinding().getRoot().setBackground(createBackgroundDrawable());
        postButtonGradient();
        MaterialTextView next = getBinding().couponAlertNext;
        ViewExtensionsKt.setDebouncedClickListener(next, 0L, v -> onNextClick());
    }

    public final MaterialShapeDrawable createBackgroundDrawable() {
        // Corner radius is the x15 dimension resource in pixels, with the same rounded treatment
        // on all four corners.
        int radius = getResources().getDimensionPixelSize(R.dimen.x15);
        final MaterialShapeDrawable drawable = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCorners(new RoundedCornerTreatment())
                        .setAllCornerSizes(radius)
                        .build()
        );
        drawable.setTint(Color.WHITE);
        return drawable;
    }


    private void onNextClick() {
        if (this.onConfirmListener != null) {
            this.onConfirmListener.invoke();
        }
        // State-loss dismissal lets a click still close the dialog if it arrives after the host
        // has saved its instance state.
        this.dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_alert;
    }

    public final void postButtonGradient() {
        // Posted so the gradient is built after layout, when the button has a measured height. A
        // half-height corner radius gives pill-shaped ends; for example, a 40 px tall button gets
        // 20 px corners.
        getBinding().couponAlertNext.post(() -> {
            final float radius = getBinding().couponAlertNext.getHeight() / 2f;
            final int start = Color.parseColor("#FF9A00");
            final int end = Color.parseColor("#FF2C00");

            final int[] colors = new int[]{start, end};

            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors
            );
            gradientDrawable.setCornerRadius(radius);
            getBinding().couponAlertNext.setBackground(gradientDrawable);
        });
    }
}
