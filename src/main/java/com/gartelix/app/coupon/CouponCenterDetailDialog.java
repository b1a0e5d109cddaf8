/*
 * Shows one coupon's details in a rounded dialog and hands a redeem tap back to the caller. The
 * nested launcher packs the detail into arguments through ArgsBuilder, removes any visible dialog
 * with the same tag and shows a new one. initData reads the parcelable back and fills the
 * threshold, platform, game, type, order range, coin cost and validity fields. It then wires the
 * debounced redeem button. The caller registers its redeem callback on the returned dialog; a
 * click runs that callback and then dismisses the dialog.
 */
package com.gartelix.app.coupon;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui2.BundleUtil;
import app.ui2.DateUtils;
import app.ui2.NumberParser;
import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import com.gartelix.app.databinding.DialogCouponCenterDetailBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.gartelix.platform.data.model.CouponCenterDetail;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CouponCenterDetailDialog extends BaseDialogFragment<DialogCouponCenterDetailBinding> {

    /**
     * Single shared launcher instance; it keeps no state between calls.
     */
    public static final DialogLauncher launcher = new DialogLauncher();

    public static final class DialogLauncher {
        public final CouponCenterDetailDialog show(final FragmentManager fm, CouponCenterDetail data) {
            final CouponCenterDetailDialog dialog = new CouponCenterDetailDialog();
            final String tag = CouponCenterDetailDialog.class.getSimpleName();
            // ArgsBuilder skips a null detail, so the bundle then lacks the coupon_detail key.
            final Bundle bundle = BundleUtil.buildBundle(new ArgsBuilder(data));
            try {
                Fragment previous = fm.findFragmentByTag(tag);
                if (previous != null && previous.isVisible()) {
                    fm.beginTransaction().remove(previous).commitAllowingStateLoss();
                }
                if (bundle != null) {
                    dialog.setArguments(bundle);
                }
                dialog.show(fm, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returned even when showing threw, so callers can chain setOnRedeemListener without a
            // null check.
            return dialog;
        }

        public DialogLauncher() {
        }
    }

    public Function0<Unit> onRedeemListener;

    public final CouponCenterDetailDialog setOnRedeemListener(@NonNull Function0<Unit> onRedeemListener) {
        this.onRedeemListener = onRedeemListener;
        return this;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Falls back to the shared empty bundle, so the lookups below return null instead of
            // failing when no arguments were set.
            bundle = Bundle.EMPTY;
        }
        final CouponCenterDetail detail;
        // API 33 and later use the typed getParcelable overload. Older versions use the untyped
        // call and keep the value only if it is a CouponCenterDetail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            detail = bundle.getParcelable("coupon_detail", CouponCenterDetail.class);
        } else {
            detail = bundle.getParcelable("coupon_detail") instanceof CouponCenterDetail ?
                    (CouponCenterDetail) bundle.getParcelable("coupon_detail") : null;
        }
        // Without a detail the labels keep their layout defaults, but the redeem button is still
        // wired below.
        if (detail != null) {
            getBinding().limit.setText(formatThreshold(detail.getCouponFull()));
            getBinding().platform.setText(detail.getCouponPlatformName());
            getBinding().game.setText(detail.getCouponGameName());
            getBinding().type.setText(detail.getCouponType());
            getBinding().range.setText(detail.getCouponOrderTypeName());
            getBinding().redeemTips.setText(formatCoinCost(detail.getCouponPrice()));
            getBinding().validity.setText(formatDateRange(detail.getCouponStartTime(), detail.getCouponEndTime()));
        }

        final MaterialTextView redeemNow = getBinding().couponCenterRedeemNow;
        ViewExtensionsKt.setDebouncedClickListener(redeemNow, 0L, view -> onRedeemClick());
    }

    @Override
    public void initView() {
        getBinding().getRoot().setBackground(createBackgroundDrawable());

        final MaterialTextView redeemNow = getBinding().couponCenterRedeemNow;
        postButtonGradient(redeemNow);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_center_detail;
    }


    public final MaterialShapeDrawable createBackgroundDrawable() {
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

    /**
     * Parses the threshold text and truncates it to an int. If it parses to 100.5, for example,
     * the label shows 100 in the placeholder.
     */
    public final String formatThreshold(@NonNull String full) {
        int value = NumberParser.parseNumber(full).intValue();
        return String.format("满%s元可用", value);
    }

    /**
     * Both timestamps use the same dotted year.month.day pattern and are joined by a hyphen into
     * one start-end label.
     */
    public final String formatDateRange(long start, long end) {
        final String f1 = DateUtils.formatTimestamp(start, "yyyy.MM.dd");
        final String f2 = DateUtils.formatTimestamp(end, "yyyy.MM.dd");
        return String.format("%s-%s", f1, f2);
    }

    /**
     * Builds the cost sentence and passes the coin number's own text as the match to color with
     * the theme's accent; for coin 50, the match is "50".
     */
    public final SpannableString formatCoinCost(int coin) {
        final int color = ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent);
        final String text = String.format("兑换优惠券需%s游戏币", coin);
        return TextHelper.highlightMatches(text, color, String.valueOf(coin));
    }

    public final void postButtonGradient(View view) {
        // Posted so the view's measured height exists; half of it as the corner radius gives
        // rounded pill ends.
        view.post(() -> {
            final float radius = view.getHeight() / 2f;
            final int start = Color.parseColor("#FF9A00");
            final int end = Color.parseColor("#FF2C00");

            final int[] colors = new int[]{start, end};

            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors
            );
            gradientDrawable.setCornerRadius(radius);
            view.setBackground(gradientDrawable);
        });
    }

    private void onRedeemClick() {
        if (this.onRedeemListener != null) {
            this.onRedeemListener.invoke();
        }
        // Dismisses after the callback even when no listener is set.
        this.dismissAllowingStateLoss();
    }
}
