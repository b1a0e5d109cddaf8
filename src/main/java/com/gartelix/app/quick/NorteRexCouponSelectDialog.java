/*
 * initData reads a NorteRexCouponBody from the arguments, takes the usable coupon already flagged
 * selected, and renders the list. selectedCoupon is the single record of the pick: each tap goes
 * through onCouponClick, which changes it and rebuilds the whole Epoxy list, and renderCoupons
 * writes the selected flag back onto every usable coupon. The close icon dismisses without
 * reporting, while confirm reports first and then dismisses.
 */
package com.gartelix.app.quick;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModel;
import com.gartelix.app.databinding.DialogNorteRexCouponSelectBinding;
import com.gartelix.component.base.BaseBottomSheetDialog;
import com.gartelix.platform.data.model.NorteRexCoupon;
import com.gartelix.platform.data.model.NorteRexCouponBody;
import com.yhjy.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import norterex.epoxy.NorteRexCouponChildViewModel;
import norterex.epoxy.NorteRexCouponTitleViewModel;

/**
 * Bottom sheet listing the coupons for the entered account and amount: usable ones can be picked
 * (at most one, a second tap on the picked one drops it), unusable ones are shown greyed. The
 * confirm button reports the pick, or null for none, to the selected listener.
 */
public final class NorteRexCouponSelectDialog extends BaseBottomSheetDialog<DialogNorteRexCouponSelectBinding> {

    /**
     * Read only when confirm is tapped; if it was never set, confirm just dismisses.
     */
    public Function1<? super NorteRexCoupon, Unit> couponSelectedListener;

    /**
     * The default instance is used when the arguments carry no body.
     */
    public NorteRexCouponBody couponBody = new NorteRexCouponBody();

    /**
     * Null means no coupon is picked; it is matched to list items by id, not by identity.
     */
    public NorteRexCoupon selectedCoupon;

    /**
     * May be set after show(); the listener is read only when the confirm button is clicked.
     */
    public final NorteRexCouponSelectDialog setOnCouponSelected(@NonNull Function1<? super NorteRexCoupon, Unit> listener) {
        couponSelectedListener = listener;
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_quick_recharge_coupon_select;
    }

    @Override
    public void initView() {
        getBinding().closeIcon.setOnClickListener(view -> dismissAllowingStateLoss());
        getBinding().confirmButton.setOnClickListener(view -> {
            if (couponSelectedListener != null) {
                // The listener runs before dismissal and receives null when nothing is selected.
                couponSelectedListener.invoke(selectedCoupon);
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        NorteRexCouponBody body;
        // API 33 added the typed getParcelable overload; older versions use the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            body = arguments.getParcelable("quick_recharge_coupon_body", NorteRexCouponBody.class);
        } else {
            body = arguments.getParcelable("quick_recharge_coupon_body");
        }
        if (body != null) {
            couponBody = body;
        }
        // The coupon the view model picked (or the user picked before) starts selected.
        for (NorteRexCoupon coupon : couponBody.getCanUsedCoupons()) {
            if (coupon.isSelected()) {
                selectedCoupon = coupon;
                break;
            }
        }
        renderCoupons();
    }

    /**
     * Rebuilds the whole list; the selection flag of every usable coupon follows selectedCoupon.
     */
    public final void renderCoupons() {
        List<NorteRexCoupon> canUsed = couponBody.getCanUsedCoupons();
        List<NorteRexCoupon> unavailable = couponBody.getUnavailableCoupons();
        // The empty view shows only when both lists are empty.
        getBinding().emptyView.setVisibility(canUsed.isEmpty() && unavailable.isEmpty() ? View.VISIBLE : View.GONE);

        List<EpoxyModel<?>> models = new ArrayList<>();
        if (!canUsed.isEmpty()) {
            // Section titles carry their counts: three usable coupons give 可用优惠券(3).
            models.add(new NorteRexCouponTitleViewModel()
                    .id("can_used_title")
                    .title(String.format("可用优惠券(%s)", canUsed.size())));
        }
        for (NorteRexCoupon coupon : canUsed) {
            // Matching by id picks the selected coupon among the current objects: with id 7
            // selected, coupon 7 gets true and every other usable coupon gets false.
            boolean selected = selectedCoupon != null && selectedCoupon.getId() == coupon.getId();
            coupon.setSelected(selected);
            // Ids are prefixed by section, so a coupon id that appears in both lists still gives
            // distinct Epoxy model ids.
            models.add(new NorteRexCouponChildViewModel()
                    .id("can_used", coupon.getId())
                    .data(coupon)
                    .style(true)
                    .couponSelected(selected)
                    .onSelectedClickListener(clicked -> {
                        onCouponClick(clicked);
                        return Unit.INSTANCE;
                    }));
        }
        if (!unavailable.isEmpty()) {
            models.add(new NorteRexCouponTitleViewModel()
                    .id("unavailable_title")
                    .title(String.format("不可用优惠券(%s)", unavailable.size())));
        }
        for (NorteRexCoupon coupon : unavailable) {
            // Unusable coupons get no click listener and are never marked selected, so they cannot
            // be picked.
            models.add(new NorteRexCouponChildViewModel()
                    .id("unavailable", coupon.getId())
                    .data(coupon)
                    .style(false)
                    .couponSelected(false));
        }
        getBinding().couponList.setModels(models);
    }

    public final void onCouponClick(NorteRexCoupon coupon) {
        // A tap on the picked coupon clears the pick, and any other tap replaces it, so at most
        // one coupon is selected.
        if (selectedCoupon != null && selectedCoupon.getId() == coupon.getId()) {
            selectedCoupon = null;
        } else {
            selectedCoupon = coupon;
        }
        renderCoupons();
    }
}
