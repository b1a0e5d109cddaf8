/*
 * Builds the Epoxy models for the coupon center list from a CouponCenterBody. The first model is a
 * tips row with the user's game coin count, followed by a general-coupon section and a ten-off
 * section. Each section is added only when its list is non-empty. Clicks go to two callbacks set
 * by the host activity. Item taps carry true for the general section or false for ten-off, plus
 * the position and coupon. The general section's tips tap opens the description dialog.
 */
package com.gartelix.app.coupon;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.TypedEpoxyController;
import com.gartelix.app.coupon.models.CouponCenterListView;
import com.gartelix.app.coupon.models.CouponCenterListViewModel;
import com.gartelix.platform.data.model.CouponCenter;

import app.home.CouponCenterBody;

import coupon.CouponCenterTipsModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class CouponCenterItemController extends TypedEpoxyController<CouponCenterBody> {
    /**
     * Both listeners stay null until set. Every call site checks for null first, so clicks before
     * registration are dropped.
     */
    private Function3<? super Boolean, ? super Integer, ? super CouponCenter, Unit> onItemClickListener;
    private Function0<Unit> onShowDescribeClickListener;

    @Override
    public void buildModels(CouponCenterBody data) {
        // A null body still produces the tips row, showing a coin count of 0.
        final int coin = data != null ? data.getGameCoin() : 0;
        new CouponCenterTipsModel()
                .id("tips")
                .setCoin(String.valueOf(coin))
                .addTo(this);

        // A null list becomes an empty list, so the isEmpty test in addIf below cannot fail.
        List<CouponCenter> currency = data != null ? data.getPublicList() : null;
        if (currency == null) {
            currency = CollectionsKt.emptyList();
        }
        new CouponCenterListViewModel()
                .id("public_list")
                .setTitle("通用优惠券")
                .setShowDescribe(true)
                .setDataChanged(currency)
                .setOnItemClickListener(new CouponCenterListView.OnItemClickListener() {
                    @Override
                    public void onTipsClick() {
                        if (onShowDescribeClickListener != null) {
                            onShowDescribeClickListener.invoke();
                        }
                    }

                    @Override
                    public void onItemClick(int position, @NonNull CouponCenter item) {
                        if (onItemClickListener != null) {
                            onItemClickListener.invoke(true, position, item);
                        }
                    }
                })
                .addIf(!currency.isEmpty(), this);

        List<CouponCenter> ten = data != null ? data.getTenOffList() : null;
        if (ten == null) {
            ten = CollectionsKt.emptyList();
        }
        new CouponCenterListViewModel()
                .id("ten_off_list")
                .setTitle("十折优惠券")
                .setShowDescribe(false)
                .setDataChanged(ten)
                .setOnItemClickListener(new CouponCenterListView.OnItemClickListener() {
                    @Override
                    public void onTipsClick() {
                        // The ten-off section hides the describe icon and delegates tips clicks to
                        // the interface's default implementation.
                        CouponCenterListView.OnItemClickListener.OnItemClickListenerDefaults.onTipsClick(this);
                    }

                    @Override
                    public void onItemClick(int position, @NonNull CouponCenter item) {
                        if (onItemClickListener != null) {
                            onItemClickListener.invoke(false, position, item);
                        }
                    }
                })
                .addIf(!ten.isEmpty(), this);
    }


    public final void setOnShowDescribeClickListener(@NonNull Function0<Unit> onShowDescribeClickListener) {
        this.onShowDescribeClickListener = onShowDescribeClickListener;
    }

    public final void setOnItemClickListener(@NonNull Function3<? super Boolean, ? super Integer, ? super CouponCenter, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
