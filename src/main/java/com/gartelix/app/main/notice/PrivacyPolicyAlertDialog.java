/*
 * Shows a non-cancelable privacy consent dialog whose body text turns four bracketed document
 * titles into tappable links opened through CommonUtils.openUrl. Tapping the title text rejects:
 * it reports process termination, revokes the policy grant, releases the SDK helper and clears the
 * application context holder. Tapping the pill-shaped agree button stores a true flag in
 * PreferenceStore, initializes the SDKs, then invokes the optional agreeCallback and dismisses the
 * dialog.
 */
package com.gartelix.app.main.notice;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartelix.app.databinding.DialogPrivacyPolicyAlertBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

import app.sdk.SdkInitHelper;

import app.ui2.PreferenceStore;
import app.ui2.ThemeUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.gartelix.widget.autolink.AutoLinkMode;
import com.gartelix.widget.autolink.AutoLinkOnClickListener;

import com.gartelix.app.common.CommonUtils;

import app.AppHolder.AppContextHolder;

public final class PrivacyPolicyAlertDialog extends BaseDialogFragment<DialogPrivacyPolicyAlertBinding> {
    // 回调
    public Function0<Unit> agreeCallback;

    @Override
    public void initView() {
        // Back press and outside taps cannot close the dialog, so the reject and agree handlers
        // are the only ways out.
        setCancelable(false);
        getBinding().getRoot().setBackground(createBackground());
        // 文本
        getBinding().linkContentText.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        // Only these exact titles, brackets included, become links, and only where they occur in
        // the privacy_policy_alert text.
        getBinding().linkContentText.setCustomRegex("《用户服务协议》", "《隐私政策》", "《应用权限说明》", "《第三方共享个人信息清单》");
        int themeColorPrimary = ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent);
        getBinding().linkContentText.setCustomModeColor(themeColorPrimary);
        getBinding().linkContentText.setText(getString(R.string.privacy_policy_alert));
        getBinding().linkContentText.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkClick(@NonNull AutoLinkMode autoLinkMode, @Nullable String matchedText) {
                // matchedText is the tapped title itself, not a URL, so openUrl receives one of
                // the four strings above.
                CommonUtils.openUrl(requireContext(), matchedText);
            }
        });
        // 拒绝
        getBinding().titleText.setOnClickListener(PrivacyPolicyAlertDialog::onRejectClick);
        // 按钮
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL).build();
        getBinding().agreeButton.setShapeAppearanceModel(shapeAppearanceModel);
        getBinding().agreeButton.setOnClickListener(view -> {
            onAgreeClick(PrivacyPolicyAlertDialog.this, view);
        });
    }

    /**
     * 隐私政策弹窗背景
     */
    @NonNull
    public final MaterialShapeDrawable createBackground() {
        int drawableResId = R.dimen.x15;
        // Reads dimension x15 as whole pixels and uses it as the radius of all four corners.
        float drawableCornerRadius = getResources().getDimensionPixelSize(drawableResId);
        ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder()
                .setAllCornerSizes(drawableCornerRadius)
                .build();
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearance);
        // Tints the rounded shape white, giving the root view a white card with those corners.
        drawable.setTint(Color.WHITE);
        return drawable;
    }

    /**
     * 拒绝同意隐私政策
     */
    public static final void onRejectClick(View view) {
        // 上报进程终止
        SdkInitHelper.INSTANCE.reportProcessKill();
        // 关闭隐私权限
        SdkInitHelper.INSTANCE.revokePolicyGrant();
        // 释放初始任务
        SdkInitHelper.INSTANCE.release();
        // Runs last, after the SDK helper has reported, revoked and released; the dialog is not
        // dismissed here.
        AppContextHolder.INSTANCE.clear();
    }

    /**
     * 同意隐私政策，保存状态并且启动初始任务
     */
    public static final void onAgreeClick(PrivacyPolicyAlertDialog dialog, View view) {
        // The consent flag is written before any SDK starts, so it is already stored even if
        // initialization throws.
        PreferenceStore.getInstance().putBoolean("key_privacy_policy_alert_state", true);
        // 初始化第三方SDK
        SdkInitHelper.INSTANCE.initAll(dialog.requireContext());
        // 开始初始化任务
        SdkInitHelper.INSTANCE.init(dialog.requireContext());
        // 通知回调
        if (dialog.agreeCallback != null) {
            // Invoked only after both SDK initialization calls return, so the callback can rely on
            // them having run; dismissal follows it.
            dialog.agreeCallback.invoke();
        }
        // 关闭对话框
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_privacy_policy_alert;
    }

    /**
     * 同意协议回调
     */
    public final void setAgreeCallback(@NonNull Function0<Unit> listener) {
        agreeCallback = listener;
    }
}
