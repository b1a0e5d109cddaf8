/*
 * Shows a non-cancelable list of upgrade reward coupons read from the arguments under
 * extras_upgrade_reward_coupon, with a missing list treated as empty. UpgradeRewardCouponAdapter,
 * a ListAdapter diffed with CouponNotice.DIFF_CALLBACK, renders each coupon as a type label, an
 * amount whose unit is drawn at half size, and a minimum-spend line. Both the receive and close
 * buttons use debounced listeners and dismiss the dialog; receive first launches the auth route
 * when the user database has no mobile number. Each destruction of the view invokes the optional
 * destroyCallback before the superclass runs.
 */
package com.gartelix.app.main.notice;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.databinding.DialogUpgradeRewardBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.CouponNotice;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import app.ui2.NumberParser;
import app.ui2.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * 升级奖励优惠券弹窗
 */
public final class UpgradeRewardDialog extends BaseDialogFragment<DialogUpgradeRewardBinding> {
    // Adapter
    public final UpgradeRewardCouponAdapter rewardAdapter = new UpgradeRewardCouponAdapter();
    // 销毁回调
    public Function0<Unit> destroyCallback;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_upgrade_reward;
    }

    @Override
    public void initData() {
        // Back press and outside taps do not close the dialog; within this class only the receive
        // and close buttons dismiss it.
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        List<CouponNotice> couponNoticeList;
        // API 33 and above use the typed lookup; older versions use the untyped one, whose
        // elements are not type-checked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            couponNoticeList = bundle.getParcelableArrayList("extras_upgrade_reward_coupon", CouponNotice.class);
        } else {
            couponNoticeList = bundle.getParcelableArrayList("extras_upgrade_reward_coupon");
        }
        if (couponNoticeList == null) {
            // An absent list becomes an empty one so the adapter always receives a non-null list
            // and simply shows no rows.
            couponNoticeList = CollectionsKt.emptyList();
        }
        // 更新数据
        rewardAdapter.setDataChanged(couponNoticeList);
    }

    @Override
    public void initView() {
        // The default vertical orientation stacks one coupon per row.
        getBinding().couponList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().couponList.setAdapter(rewardAdapter);
        // 领取按钮
        ViewExtensionsKt.setDebouncedClickListener(getBinding().upgradeRewardCouponReceive, 0L, view -> {
            onReceiveClick(UpgradeRewardDialog.this, view);
        });
        // 关闭按钮
        ViewExtensionsKt.setDebouncedClickListener(getBinding().upgradeRewardCouponClose, 0L, view -> {
            onCloseClick(UpgradeRewardDialog.this, view);
        });
    }

    @Override
    public void onDestroyView() {
        // Runs whenever the view is destroyed, including after either button dismisses, and before
        // the superclass tears the view down.
        if (destroyCallback != null) {
            destroyCallback.invoke();
        }
        super.onDestroyView();
    }

    @StyleRes
    @Override
    public int dialogStyle() {
        // Returns the notice theme overlay as this dialog's style.
        return R.style.AppTheme_ThemeOverlay_Notice;
    }

    public static final void onCloseClick(UpgradeRewardDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    /**
     * 点击接收优惠券
     */
    public static final void onReceiveClick(UpgradeRewardDialog dialog, View view) {
        // 是否登录
        final UserDatabase userDb = UserDatabase.Companion.getInstance();
        // With a stored mobile number the dialog just closes; otherwise the auth route is launched
        // from this fragment first, and both branches dismiss.
        if (userDb.hasMobile()) {
            dialog.dismissAllowingStateLoss();
        } else {
            RouteLauncher.launchDefaults(RouteHelper.Companion.getInstance().createAuthRouteFromFragment(dialog), null, 1, null);
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 销毁回调
     */
    public final void setDestroyCallback(@NonNull Function0<Unit> callbacks) {
        destroyCallback = callbacks;
    }

    /**
     * 奖励优惠券
     */
    public final class UpgradeRewardCouponAdapter extends ListAdapter<CouponNotice, UpgradeRewardCouponAdapter.ViewHolder> {

        public UpgradeRewardCouponAdapter() {
            // DIFF_CALLBACK decides which rows submitList treats as unchanged, moved or updated.
            super(CouponNotice.DIFF_CALLBACK);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            @SuppressLint("InflateParams")
            View itemView = inflater.inflate(R.layout.item_new_user_coupon, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * 刷新数据
         */
        public final void setDataChanged(@NonNull List<CouponNotice> data) {
            // ListAdapter diffs a new list against the current one on a background thread, so rows
            // can update slightly after this call returns.
            submitList(data);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CouponNotice item = getItem(position);
            // Type 1 gets the first two-line label; every other value gets the second.
            holder.getTypeView().setText(formatTypeLabel(item.getCouponType()));
            holder.getAmountView().setText(formatAmountSpan(item.getCouponReduction()));
            // Example: couponFull parsing to 50 gives "满50元可用".
            holder.getLimitView().setText(new StringBuilder()
                    .append("满")
                    .append(formatThresholdAmount(item.getCouponFull()))
                    .append("元可用")
                    .toString());
        }

        @NonNull
        public final String formatTypeLabel(int couponType) {
            // The newline splits each label into two lines of two characters.
            return couponType == 1 ? "全场\n通用" : "十折\n游戏";
        }

        @NonNull
        public final String formatThresholdAmount(@NonNull String couponFull) {
            // String.valueOf of an int has no decimal part, so the threshold line never shows
            // decimals.
            return String.valueOf(NumberParser.parseNumber(couponFull).intValue());
        }

        @NonNull
        public final SpannableString formatAmountSpan(@NonNull String couponReduction) {
            final int amountValue = NumberParser.parseNumber(couponReduction).intValue();
            // Example: a reduction parsing to 20 gives "20元"; the digits at [0, 2) keep full size
            // and the unit at [2, 3) is drawn at half size.
            final String amountText = String.format("%s元", amountValue);
            final SpannableString amountSpan = new SpannableString(amountText);
            // 设置金额大小
            amountSpan.setSpan(new RelativeSizeSpan(1F), 0, String.valueOf(amountValue).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 按标签大小
            amountSpan.setSpan(new RelativeSizeSpan(0.5F), String.valueOf(amountValue).length(), amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both span bounds come from the same int as the text, so the split always falls right
            // before the unit character.
            return amountSpan;
        }

        /**
         * ViewHolder
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            // 优惠券类型
            public final MaterialTextView typeView;
            // 优惠券金额
            public final MaterialTextView amountView;
            // 优惠券限制
            public final MaterialTextView limitView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                typeView = itemView.findViewById(R.id.new_user_coupon_type);
                amountView = itemView.findViewById(R.id.new_user_coupon_amount);
                limitView = itemView.findViewById(R.id.new_user_coupon_limit);
            }

            public final MaterialTextView getAmountView() {
                return amountView;
            }

            public final MaterialTextView getLimitView() {
                return limitView;
            }

            public final MaterialTextView getTypeView() {
                return typeView;
            }
        }
    }
}
