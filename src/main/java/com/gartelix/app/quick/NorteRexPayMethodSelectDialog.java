/*
 * Shows a bottom sheet with a recharge amount and a list of three payment methods, then reports
 * the chosen method's channel code through a callback. The companion's show stores the amount
 * under "recharge_amount", removes a visible sheet with the same tag and shows a new one. initView
 * sets up the list, and initData reads the amount back, fills the adapter and wires the confirm
 * button. The listener should be set through setMethodListener before confirm is tapped: if it is
 * null, the sheet still closes and the choice goes nowhere.
 */
package com.gartelix.app.quick;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartelix.app.common.PayMethodAdapter;
import com.gartelix.app.databinding.DialogNorteRexPayMethodSelectBinding;
import com.gartelix.component.base.BaseBottomSheetDialog;
import com.gartelix.component.recyclerview.LinearDividerDecoration;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.PayItemMethod;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

import app.snackbar.ToastUtil;

import app.home.PaymentType;

import app.ui2.NumberParser;
import app.ui2.BundleUtil;
import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NorteRexPayMethodSelectDialog extends BaseBottomSheetDialog<DialogNorteRexPayMethodSelectBinding> {

    public static final class NorteRexPayMethodSelectCompanion {
        public NorteRexPayMethodSelectCompanion() {

        }

        /**
         * Returns the new instance even when showing throws, because the exception is only
         * printed. That lets setMethodListener be chained onto the result.
         */
        public final NorteRexPayMethodSelectDialog show(FragmentManager fragmentManager, @NonNull String amount) {
            NorteRexPayMethodSelectDialog newFragmentInstance = new NorteRexPayMethodSelectDialog();
            String tag = NorteRexPayMethodSelectDialog.class.getSimpleName();
            Bundle args = BundleUtil.buildBundle((Function1<Bundle, Unit>) it -> {
                it.putString("recharge_amount", amount);
                return Unit.INSTANCE;
            });
            try {
                // Only a visible sheet with this tag is removed. A hidden one stays, and the new
                // sheet is added beside it under the same tag.
                Fragment oldDialog = fragmentManager.findFragmentByTag(tag);
                if ((oldDialog != null) && oldDialog.isVisible()) {
                    fragmentManager.beginTransaction().remove(oldDialog).commitAllowingStateLoss();
                }
                if (args != null) {
                    newFragmentInstance.setArguments(args);
                }
                newFragmentInstance.show(fragmentManager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newFragmentInstance;
        }
    }

    public static final NorteRexPayMethodSelectCompanion companion = new NorteRexPayMethodSelectCompanion();

    /**
     * Called with the selected channel code on confirm. If it is null, nobody is notified.
     */
    public Function1<? super Integer, Unit> methodListener;

    /**
     * Holds the method list and the current selection. The confirm handler reads that selection
     * back from here.
     */
    public final PayMethodAdapter payMethodAdapter = new PayMethodAdapter();

    public final NorteRexPayMethodSelectDialog setMethodListener(@NonNull Function1<? super Integer, Unit> listener) {
        methodListener = listener;
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_quick_recharge_pay_method_select;
    }

    @Override
    public void initView() {
        getBinding().norteRexClose.setOnClickListener(v -> dismissAllowingStateLoss());

        getBinding().norteRexList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().norteRexList.addItemDecoration(createDivider());
        getBinding().norteRexList.setBackground(createBackground());
        getBinding().norteRexList.setAdapter(payMethodAdapter);
    }

    /**
     * Divider lines are 3 px thick, inset on the left by the x104 dimension, and tinted with the
     * theme's colorButtonNormal.
     */
    public final LinearDividerDecoration createDivider() {
        int dividerColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.colorButtonNormal);
        LinearDividerDecoration f = LinearDividerDecoration.newBuilder(requireContext())
                .setLeftMargin(getResources().getDimensionPixelSize(R.dimen.x104))
                .setSize(3)
                .setColor(dividerColor)
                .setMode(1).build();
        return f;
    }

    public final MaterialShapeDrawable createBackground() {
        // The pixel size is an int widened to float, so the corner radius is always a whole number
        // of pixels.
        float corner = getResources().getDimensionPixelSize(R.dimen.x20);
        // Tinting with the theme's windowBackground makes the rounded list follow light or dark
        // themes.
        int backgroundColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.windowBackground);
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel
                .builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(corner)
                .build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setTint(backgroundColor);
        return shapeDrawable;
    }

    @Override
    public void initData() {
        BaseBundle arguments = getArguments();
        // Missing arguments fall back to Bundle.EMPTY, and a missing key falls back to "".
        // setAmountText then shows that as 0.00.
        String amount = (arguments == null ? Bundle.EMPTY : arguments).getString("recharge_amount", "");

        setAmountText(amount);

        // Only the wallet row uses this accent color, for its balance hint.
        int balanceTextColor = ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent);
        // Fields not given here take the values PayItemMethod() uses
        payMethodAdapter.submitMethods(
                new PayItemMethod(PaymentType.WECHAT, R.drawable.svg_wechat_logo, "微信支付", "推荐使用", -1, true, true),
                new PayItemMethod(PaymentType.ALIPAY, R.drawable.svg_alipay_logo, "支付宝支付", "", 0x666666, false, false),
                new PayItemMethod(PaymentType.WALLET, R.drawable.svg_wallet_logo, "钱包支付", buildBalanceText(), balanceTextColor, false, false)
        );

        // Uses the default debounce interval
        ViewExtensionsKt.setDebouncedClickListener(getBinding().norteRexNow, 0L, view -> {
            // A value of -1 means no method is selected. The sheet then stays open and shows a
            // toast instead of notifying the listener.
            int paymentType = payMethodAdapter.getSelectedChannelCode();
            if (paymentType != -1) {
                if (methodListener != null) {
                    methodListener.invoke(paymentType);
                }
                // Dismissal follows the callback, so the listener runs while the sheet is still
                // attached.
                dismissAllowingStateLoss();
            } else {
                ToastUtil.show(this, "请选择支付方式!");
            }
        });
    }

    public final String buildBalanceText() {
        // The stored game-coin balance is parsed and formatted with 2 and RoundingMode.DOWN, which
        // drops extra digits instead of rounding up. For example, 12.349 at two places shows as
        // 12.34, so a positive balance is never overstated.
        String balance = NumberParser.format(NumberParser.parseNumber(UserDatabase.Companion.getInstance().getGameCoinBalance()), 2, true, RoundingMode.DOWN);
        return String.format("(剩余余额%s)", balance);
    }

    public final void setAmountText(@NonNull String original) {
        String currencySymbol = NumberParser.getChineseCurrencySymbol();
        // A blank amount is shown as 0.00, and the currency symbol is always prefixed.
        String text = currencySymbol + (TextHelper.isBlank(original) ? "0.00" : original);
        TextView textView = getBinding().norteRexAmount;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        // The symbol is drawn at 60% size and the digits at full size. For example, with a
        // one-character symbol and "100", the spans cover [0,1) and [1,4).
        builder.setSpan(new RelativeSizeSpan(0.6f), 0, currencySymbol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1), currencySymbol.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(new SpannedString(builder));
    }

}
