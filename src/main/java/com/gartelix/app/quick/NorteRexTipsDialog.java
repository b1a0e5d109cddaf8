/*
 * Shows a dialog that cannot be cancelled, listing five fixed rules about keeping recharge
 * discounts private, on a white rounded card. The companion's show removes a visible dialog with
 * the same tag, shows a new one, and only prints any exception. initView styles the card and wires
 * the confirm button as the only way out, and initData fills in the rules text.
 */
package com.gartelix.app.quick;

import android.graphics.Color;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartelix.app.databinding.DialogGameRechargeTipsBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

public final class NorteRexTipsDialog extends BaseDialogFragment<DialogGameRechargeTipsBinding> {

    public static final class NorteRexTipsCompanion {
        public NorteRexTipsCompanion() {

        }

        public final void show(FragmentManager fragmentManager) {
            DialogFragment newFragment = new NorteRexTipsDialog();
            // The tag is the class's simple name, so a repeated call finds the earlier dialog
            // under the same tag.
            String tag = newFragment.getClass().getSimpleName();
            try {
                Fragment oldFragment = fragmentManager.findFragmentByTag(tag);
                // Only a visible instance is removed before the new one is shown.
                if ((oldFragment != null) && oldFragment.isVisible()) {
                    fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss();
                }
                newFragment.show(fragmentManager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final NorteRexTipsCompanion companion = new NorteRexTipsCompanion();

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_game_recharge_tips;
    }

    @Override
    public void initView() {
        // Back presses and outside touches do not dismiss the dialog, so the confirm button is the
        // only way to close it.
        setCancelable(false);

        getBinding().getRoot().setBackground(createBackground());
        getBinding().rechargeTipsConfirm.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    @Override
    public void initData() {
        getBinding().rechargeTipsContent.setText(buildTipsText());
    }

    /**
     * Returns the builder itself, which setText accepts as a CharSequence. The five numbered rules
     * are separated by newlines, with none after the last.
     */
    public final StringBuilder buildTipsText() {
        return new StringBuilder()
                .append("1、此页面优惠折扣严禁以任何形式外泄。\n")
                .append("2、严禁在游戏内，官方群，贴吧等社交平台宣传折扣，喊话拉人。\n")
                .append("3、如外泄折扣可能会导致游戏下架或账号被封。\n")
                .append("4、如果查到将第一时间取消折扣并有可能封闭充值账号。\n")
                .append("5、如需邀请好友来星乐盒，建议使用邀请功能。");
    }

    public final MaterialShapeDrawable createBackground() {
        // The corner radius comes from the x15 dimension. The tint is fixed to white rather than
        // taken from the theme.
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
