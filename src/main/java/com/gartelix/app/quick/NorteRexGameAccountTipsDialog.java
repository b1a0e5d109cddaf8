package com.gartelix.app.quick;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartelix.app.databinding.DialogNorteRexGameAccountTipsBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

/**
 * Tells the user which game account to fill in for a quick recharge; title and content come from
 * the game's recharge info, and the confirm button closes it.
 */
public final class NorteRexGameAccountTipsDialog extends BaseDialogFragment<DialogNorteRexGameAccountTipsBinding> {

    /**
     * Replaces a visible copy under the same tag first, so repeated calls never stack two tips;
     * failures from the fragment manager are printed and ignored.
     */
    public static NorteRexGameAccountTipsDialog show(FragmentManager fragmentManager, String title, String content) {
        NorteRexGameAccountTipsDialog dialog = new NorteRexGameAccountTipsDialog();
        String tag = NorteRexGameAccountTipsDialog.class.getSimpleName();
        Bundle args = new Bundle();
        args.putString("quick_recharge_tips_title", title);
        args.putString("quick_recharge_tips_content", content);
        try {
            Fragment oldDialog = fragmentManager.findFragmentByTag(tag);
            // An old copy that exists but isn't visible is left in place; the new one is still
            // added under the same tag.
            if (oldDialog != null && oldDialog.isVisible()) {
                fragmentManager.beginTransaction().remove(oldDialog).commitAllowingStateLoss();
            }
            // Arguments are set before show so initData finds them.
            dialog.setArguments(args);
            dialog.show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even when showing failed, in which case it is never attached.
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_quick_recharge_game_account_tips;
    }

    @Override
    public void initView() {
        getBinding().getRoot().setBackground(createBackground());
        getBinding().confirmButton.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        // A missing title or content shows as empty text.
        getBinding().titleText.setText(arguments.getString("quick_recharge_tips_title", ""));
        getBinding().contentText.setText(arguments.getString("quick_recharge_tips_content", ""));
    }

    /**
     * White background with all corners rounded by the x15 dimension, as the other recharge tips.
     */
    public final MaterialShapeDrawable createBackground() {
        float corner = getResources().getDimensionPixelSize(R.dimen.x15);
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel
                .builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(corner)
                .build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setTint(Color.WHITE);
        return shapeDrawable;
    }
}
