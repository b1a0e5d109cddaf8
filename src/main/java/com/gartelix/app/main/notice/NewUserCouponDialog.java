/*
 * Shows new-user coupons passed in the arguments under "extras_new_user_coupon", with a receive
 * button and a close button. initData reads the parcelable list and submits it to the adapter;
 * initView attaches the adapter and debounced click handlers. Receive dismisses at once for a user
 * with a mobile number and otherwise launches the auth route first. Whichever way the dialog
 * closes, onDestroyCallback runs when its view is destroyed.
 */
package com.gartelix.app.main.notice;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.databinding.DialogNewUserCouponBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.CouponNotice;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.ui2.NumberParser;
import app.ui2.ViewExtensionsKt;

public final class NewUserCouponDialog extends BaseDialogFragment<DialogNewUserCouponBinding> {
    /**
     * Optional hook set through setOnDestroyCallback; null means nothing runs.
     */
    public Function0<Unit> onDestroyCallback;
    public final NewUserCouponAdapter couponAdapter = new NewUserCouponAdapter();

    /**
     * Dismissal happens on both paths; only a user without a mobile number is routed to
     * authentication first.
     */
    public static final void onReceiveClick(NewUserCouponDialog dialog, View view) {
        if (UserDatabase.Companion.getInstance().hasMobile()) {
            dialog.dismissAllowingStateLoss();
            return;
        }
        // 1：第一个可选参数使用默认值
        RouteLauncher.launchDefaults(RouteHelper.Companion.getInstance().createAuthRouteFromFragment(dialog), null, 1, null);
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        List<CouponNotice> coupons;
        // API 33 and later use the typed overload; older versions use the untyped one.
        if (Build.VERSION.SDK_INT >= 33) {
            coupons = bundle.getParcelableArrayList("extras_new_user_coupon", CouponNotice.class);
        } else {
            coupons = bundle.getParcelableArrayList("extras_new_user_coupon");
        }
        // A missing list becomes an empty one, so the adapter shows no rows instead of failing.
        List<CouponNotice> list = coupons == null ? CollectionsKt.emptyList() : coupons;
        couponAdapter.setDataChanged(list);
    }

    @Override
    public void initView() {
        getBinding().newUserCouponList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().newUserCouponList.setAdapter(couponAdapter);
        View receiveView = getBinding().newUserCouponReceive;
        NewUserCouponDialog dialog = this;
        // 1：点击间隔使用默认值
        ViewExtensionsKt.setDebouncedClickListener(receiveView, 0L, view -> onReceiveClick(dialog, view));
        AppCompatImageView closeView = getBinding().newUserCouponClose;
        ViewExtensionsKt.setDebouncedClickListener(closeView, 0L, view -> onCloseClick(dialog, view));
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView and on every view destruction, so the owner is told
        // however the dialog went away.
        Function0<Unit> callback = this.onDestroyCallback;
        if (callback != null) {
            callback.invoke();
        }
        super.onDestroyView();
    }

    public static final void onCloseClick(NewUserCouponDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public int dialogStyle() {
        return R.style.AppTheme_ThemeOverlay_Notice;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_new_user_coupon;
    }

    public final void setOnDestroyCallback(Function0<Unit> callbacks) {
        onDestroyCallback = callbacks;
    }

    /**
     * Binds each CouponNotice to a type label, an amount and a spending threshold; list diffs use
     * CouponNotice.DIFF_CALLBACK.
     */
    public final class NewUserCouponAdapter extends ListAdapter<CouponNotice, NewUserCouponAdapter.ViewHolder> {
        /**
         * The amount is parsed and cut to an int, then formatted as the number followed by the
         * unit character; the digits keep full size and the unit is drawn at half size. Example: a
         * value parsing to 20.5 gives 20, text "20元", a 1.0 span over 0–2 and a 0.5 span over 2–3.
         */
        public final SpannableString buildAmountText(String value) {
            int amount = NumberParser.parseNumber(value).intValue();
            String formatted = String.format("%s元", amount);
            SpannableString spannable = new SpannableString(formatted);
            spannable.setSpan(new RelativeSizeSpan(1.0F), 0, String.valueOf(amount).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.5F), String.valueOf(amount).length(), formatted.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CouponNotice item = getItem(position);
            holder.getTypeView().setText(buildTypeLabel(item.getCouponType()));
            holder.getAmountView().setText(buildAmountText(item.getCouponReduction()));
            TextView limitView = holder.getLimitView();
            // The threshold is cut to an int the same way, so a value parsing to 100.0 shows as
            // 100 inside the label.
            limitView.setText("满" + formatThreshold(item.getCouponFull()) + "元可用");
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_new_user_coupon, parent, false);
            return new ViewHolder(itemView);
        }

        public NewUserCouponAdapter() {
            super(CouponNotice.DIFF_CALLBACK);
        }

        public final String formatThreshold(String value) {
            return String.valueOf(NumberParser.parseNumber(value).intValue());
        }

        /**
         * Only type 1 gets the first label; any other value, including unknown ones, gets the
         * second.
         */
        public final String buildTypeLabel(int couponType) {
            return couponType == 1 ? "全场\n通用" : "十折\n游戏";
        }

        /**
         * submitList diffs against the current list and updates only the rows that changed.
         */
        public final void setDataChanged(List<CouponNotice> data) {
            super.submitList(data);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final MaterialTextView typeView;
            public final MaterialTextView amountView;
            public final MaterialTextView limitView;

            /**
             * Views are looked up once per holder so binding does no repeated findViewById.
             */
            public ViewHolder(View itemView) {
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
