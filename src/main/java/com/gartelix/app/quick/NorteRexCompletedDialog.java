package com.gartelix.app.quick;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.gartelix.app.databinding.DialogNorteRexCompletedBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shown once a quick recharge is paid; it can only be closed with its button, which then reports
 * to the completed listener.
 */
public final class NorteRexCompletedDialog extends BaseDialogFragment<DialogNorteRexCompletedBinding> {

    public Function0<Unit> completedListener;

    /**
     * May be set after show(); the listener is read only when the button is clicked.
     */
    public final NorteRexCompletedDialog setOnCompleted(@NonNull Function0<Unit> listener) {
        completedListener = listener;
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_quick_recharge_completed;
    }

    @Override
    public void initView() {
        // Back press and outside taps are disabled so the page is left through the button.
        setCancelable(false);
        getBinding().getRoot().setBackground(createBackground());
        getBinding().confirmButton.setOnClickListener(view -> {
            // Dismissed before the listener runs, so the listener acts with the dialog already
            // gone; allowing state loss keeps a click after state saving from throwing.
            dismissAllowingStateLoss();
            if (completedListener != null) {
                completedListener.invoke();
            }
        });
    }

    public final MaterialShapeDrawable createBackground() {
        // A whole pixel count from x15, applied to every corner.
        float corner = getResources().getDimensionPixelSize(R.dimen.x15);
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel
                .builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(corner)
                .build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        // Tinted white because this drawable replaces the root's background.
        shapeDrawable.setTint(Color.WHITE);
        return shapeDrawable;
    }
}
