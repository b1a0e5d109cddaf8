/*
 * Dialog that shows one gift passed in its arguments and runs a single action button for it.
 * initData reads the gift and closes the dialog when none is present. It fills the name,
 * description, instructions and optional count, then wires the button. A click needs a bound
 * mobile number; without one, the auth route is opened instead. Otherwise the button either copies
 * an already received gift's record content to the clipboard, or hands the gift to the receive
 * listener; in both cases the dialog is then closed. initView sets the rounded white background
 * and the pill-shaped button background.
 */
package com.gartelix.app.game;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.gartelix.app.databinding.DialogGameGiftDetailBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.GameGift;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

import app.snackbar.ToastUtil;

import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GameGiftDetailDialog extends BaseDialogFragment<DialogGameGiftDetailBinding> {

    /**
     * Called with the gift when the button takes the receive path. It may be null, in which case
     * the dialog only closes.
     */
    public Function1<? super GameGift, Unit> onReceiveClickListener;

    @Override
    public void initData() {
        // Bundle.EMPTY stands in for missing arguments, so the lookup below yields null and the
        // dialog closes.
        final Bundle bundle = getArguments() != null ? getArguments() : Bundle.EMPTY;
        Intrinsics.checkNotNullExpressionValue(bundle, "bundle");
        final GameGift giftDetail;
        // API 33 and later use the typed getParcelable; older versions use the untyped call plus
        // an instanceof check, so a value of another type counts as missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            giftDetail = bundle.getParcelable("extras_game_gift_detail", GameGift.class);
        } else {
            final Parcelable parcelable = bundle.getParcelable("extras_game_gift_detail");
            giftDetail = parcelable instanceof GameGift ? (GameGift) parcelable : null;
        }
        if (giftDetail == null) {
            // The allowing-state-loss variant lets the dismiss run even after the fragment's state
            // has been saved.
            dismissAllowingStateLoss();
            return;
        }
        getBinding().giftText7.setText(giftDetail.getGiftName());
        getBinding().giftText2.setText(giftDetail.getGiftDescribe());
        getBinding().giftText6.setText(giftDetail.getGiftInstructions());
        // The count label and its value are shown only for a positive gift count; zero or a
        // negative count hides both.
        if (giftDetail.getGiftNum() > 0) {
            getBinding().gameDetailGiftCount.setVisibility(View.VISIBLE);
            getBinding().gameDetailGiftCountText.setVisibility(View.VISIBLE);
            getBinding().gameDetailGiftCountText.setText(String.valueOf(giftDetail.getGiftNum()));
        } else {
            getBinding().gameDetailGiftCount.setVisibility(View.GONE);
            getBinding().gameDetailGiftCountText.setVisibility(View.GONE);
        }
        // An isReceive value of 0 gives the receive label; any other value gives the copy label.
        getBinding().gameDetailGiftReceive.setText(giftDetail.getIsReceive() == 0 ? "立即领取" : "复制");
        // click interval left at its default value
        ViewExtensionsKt.setDebouncedClickListener(getBinding().gameDetailGiftReceive, 0L, view -> {
            // No bound mobile number: open the auth route and stop, so neither copy nor receive
            // runs.
            if (!UserDatabase.Companion.getInstance().hasMobile()) {
                final RouteLauncher authLauncher = RouteHelper.Companion.getInstance()
                        .createAuthRouteFromFragment(this);
                // launch with its default argument
                RouteLauncher.launchDefaults(authLauncher, null, 1, null);
                return;
            }
            // Copy only when the gift is marked received and has non-blank record content. A
            // received gift with blank content falls through to the receive listener.
            if (giftDetail.getIsReceive() == 1 && TextHelper.isNotBlank(giftDetail.getGiftRecordContent())) {
                // The toast and the dismiss run in the copy callback, so the dialog stays open
                // until the copy step reports back.
                TextHelper.copyToClipboard(giftDetail.getGiftRecordContent(), () -> {
                    ToastUtil.show(this, "复制成功!");
                    dismissAllowingStateLoss();
                });
            } else {
                if (onReceiveClickListener != null) {
                    onReceiveClickListener.invoke(giftDetail);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initView() {
        getBinding().getRoot().setBackground(createBackgroundDrawable());
        getBinding().gameDetailGiftReceive.setBackground(createButtonDrawable());
    }

    public final MaterialShapeDrawable createBackgroundDrawable() {
        // The corner radius comes from a dimension resource, converted to whole pixels.
        float radius = getResources().getDimensionPixelSize(R.dimen.x15);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(radius)
                .build());
        // Opaque white tint, so the dialog surface is white whatever the theme background is.
        drawable.setTint(0xffffffff);
        return drawable;
    }

    public final MaterialShapeDrawable createButtonDrawable() {
        // The button color is resolved from the theme's colorAccent attribute, so it needs an
        // attached context.
        final int colorAccent = ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent);
        final MaterialShapeDrawable drawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build());
        drawable.setTint(colorAccent);
        return drawable;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_game_gift_detail;
    }

    public void setOnReceiveClickListener(Function1<? super GameGift, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onReceiveClickListener = listener;
    }
}
