/*
 * Shows a new-user coupon dialog built from a CouponNotice passed in the arguments under
 * extras_new_user_coupon; a missing or wrongly typed argument dismisses it at once. The reduction
 * amount is reduced to its integer value and split into single digit strings plus a trailing unit,
 * which CouponAmountAdapter maps one by one to images in a horizontal list. Nothing is shown until
 * Coil loads the background image: success fills the adapter, sets the tilted threshold text and
 * reveals the close button, while failure dismisses the dialog. The receive button routes users
 * without a mobile number to the auth route, and each teardown of the view fires the optional
 * destroyCallback.
 */
package com.gartelix.app.main.notice;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.databinding.DialogSingleNewCouponBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.CouponNotice;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.yhjy.app.R;

import java.util.ArrayList;
import java.util.List;

import app.ui2.NumberParser;
import app.ui2.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;

import logger.LogUtils;

import coil.Coil;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class SingleNewUserCouponDialog extends BaseDialogFragment<DialogSingleNewCouponBinding> {
    // 回调
    public Function0<Unit> destroyCallback;
    // Adapter
    public final CouponAmountAdapter couponAdapter = new CouponAmountAdapter();

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Falls back to an empty bundle so the lookups below return null instead of failing,
            // and the null check then dismisses.
            bundle = Bundle.EMPTY;
        }
        CouponNotice couponNotice;
        // API 33 and above use the typed lookup; older versions use the untyped one, and the
        // instanceof check turns a value of another type into null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            couponNotice = bundle.getParcelable("extras_new_user_coupon", CouponNotice.class);
        } else {
            final Parcelable object = bundle.getParcelable("extras_new_user_coupon");
            couponNotice = object instanceof CouponNotice ? (CouponNotice) object : null;
        }
        // 检查参数
        if (couponNotice == null) {
            // Returns right after dismissing so no image request or adapter data is created for a
            // missing notice.
            dismissAllowingStateLoss();
            return;
        }
        // 转换金额
        final List<String> amountList = new ArrayList<>();
        // Example: a reduction whose parsed intValue is 30 gives amountText "30", which the loop
        // splits into "3" and "0"; any decimal part never reaches the list.
        String amountText = String.valueOf(NumberParser.parseNumber(couponNotice.getCouponReduction()).intValue());
        for (int i = 0; i < amountText.length(); i++) {
            final String amount = String.valueOf(amountText.charAt(i));
            amountList.add(amount);
        }
        // 添加“元”
        final List<String> newAmountList = CollectionsKt.toMutableList(amountList);
        // Appending the unit turns the example into ["3", "0", "元"], three image cells with the
        // unit drawn last.
        newAmountList.add("元");
        LogUtils.debug("优惠卷金额：" + newAmountList);
        // Image
        getBinding().singleNewCouponClose.setVisibility(View.GONE);
        Coil.imageLoader(getBinding().singleNewCoupon.getContext()).enqueue(
                new ImageRequest.Builder(getBinding().singleNewCoupon.getContext())
                        .data(R.mipmap.icon_single_new_user_coupon)
                        .target(getBinding().singleNewCoupon)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .allowHardware(true)
                        .listener(new ImageRequest.Listener() {
                            @Override
                            public void onSuccess(@NonNull ImageRequest request, @NonNull SuccessResult result) {
                                // Digits and threshold text are filled only here, so on success
                                // the image, amount and close button appear together.
                                couponAdapter.setDataChanged(newAmountList);
                                getBinding().tipsText.setText(buildCouponText(couponNotice.getCouponType(), couponNotice.getCouponFull()));
                                getBinding().singleNewCouponClose.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onStart(@NonNull ImageRequest request) {
                                // Nothing
                            }

                            @Override
                            public void onError(@NonNull ImageRequest request, @NonNull ErrorResult result) {
                                // A failed image load closes the dialog instead of showing coupon
                                // content over an empty background.
                                dismissAllowingStateLoss();
                            }

                            @Override
                            public void onCancel(@NonNull ImageRequest request) {
                                // Nothing
                            }
                        }).build()
        );
    }

    @Override
    public void initView() {
        // 显示优惠券金额
        getBinding().couponList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().couponList.setAdapter(couponAdapter);
        // Positive rotation tilts the threshold text 6 degrees clockwise.
        getBinding().tipsText.setRotation(6F);
        // 按钮
        ViewExtensionsKt.setDebouncedClickListener(getBinding().singleUserCouponReceive, 0L, view -> {
            onReceiveClick(SingleNewUserCouponDialog.this, view);
        });
        // 关闭按钮
        getBinding().singleNewCouponClose.setOnClickListener(view -> {
            onCloseClick(SingleNewUserCouponDialog.this, view);
        });
    }

    @Override
    public void onDestroyView() {
        // Runs whenever the view is destroyed, including after any dismissAllowingStateLoss in
        // this class, and before the superclass tears the view down.
        if (destroyCallback != null) {
            destroyCallback.invoke();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_single_new_coupon;
    }

    /**
     * 优惠券金额说明
     */
    @NonNull
    public final String buildCouponText(int couponType, @NonNull String couponFull) {
        // Example: couponType 1 with couponFull parsing to 100 gives the first prefix followed by
        // "100元可用"; any other type, 0 included, uses the second prefix.
        int fullAmount = NumberParser.parseNumber(couponFull).intValue();
        final String prefix;
        if (couponType == 1) {
            prefix = "全场游戏满";
        } else {
            prefix = "十折游戏满";
        }
        return prefix + fullAmount + "元可用";
    }

    public static final void onCloseClick(SingleNewUserCouponDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    /**
     * 点击接收优惠券
     */
    public static final void onReceiveClick(SingleNewUserCouponDialog dialog, View view) {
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
     * 优惠券金额
     */
    public final class CouponAmountAdapter extends RecyclerView.Adapter<CouponAmountAdapter.ViewHolder> {
        public final List<String> items = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            @SuppressLint("InflateParams")
            View itemView = inflater.inflate(R.layout.item_single_new_user_coupon, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * 刷新数据
         */
        public final void setDataChanged(@NonNull List<String> data) {
            // Clears and refills the list in place, so the adapter holds exactly the last data
            // passed.
            items.clear();
            items.addAll(data);
            notifyItemRangeChanged(0, data.size());
        }

        @DrawableRes
        public final int getAmountIcon(@NonNull String amount) {
            @DrawableRes final int amountIcon;
            // Each string maps to one digit image or the unit image; anything else, such as a
            // minus sign from a negative amount, gets 0.
            switch (amount) {
                case "0":
                    amountIcon = R.mipmap.icon_number_0;
                    break;
                case "1":
                    amountIcon = R.mipmap.icon_number_1;
                    break;
                case "2":
                    amountIcon = R.mipmap.icon_number_2;
                    break;
                case "3":
                    amountIcon = R.mipmap.icon_number_3;
                    break;
                case "4":
                    amountIcon = R.mipmap.icon_number_4;
                    break;
                case "5":
                    amountIcon = R.mipmap.icon_number_5;
                    break;
                case "6":
                    amountIcon = R.mipmap.icon_number_6;
                    break;
                case "7":
                    amountIcon = R.mipmap.icon_number_7;
                    break;
                case "8":
                    amountIcon = R.mipmap.icon_number_8;
                    break;
                case "9":
                    amountIcon = R.mipmap.icon_number_9;
                    break;
                case "元":
                    amountIcon = R.mipmap.icon_number_yuan;
                    break;
                default:
                    amountIcon = 0;
                    break;
            }
            return amountIcon;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String item = items.get(position);
            @DrawableRes
            final int amountIcon = getAmountIcon(item);
            // An icon of 0 leaves the cell without a drawable, so an unmapped character shows an
            // empty cell instead of failing.
            holder.getAmountImage().setImageResource(amountIcon);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * ViewHolder
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            // 优惠券金额
            public final AppCompatImageView amountImage;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Looks up the image once per holder so each bind reuses the reference.
                amountImage = itemView.findViewById(R.id.single_new_coupon_amount);
            }

            public final AppCompatImageView getAmountImage() {
                return amountImage;
            }
        }
    }
}
