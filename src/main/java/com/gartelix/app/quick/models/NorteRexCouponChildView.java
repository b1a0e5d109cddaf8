/*
 * Renders one coupon row as an Epoxy model view. The constructor inflates the row layout and
 * caches its child views in public fields. setData fills those fields from a NorteRexCoupon
 * through the format helpers and installs a click handler that passes the coupon to
 * selectedClickListener. setStyle switches backgrounds and colours between the selected and
 * unselected looks. setCouponSelected only swaps the check icon's image; whether that icon is
 * visible at all is decided by setStyle.
 */
package com.gartelix.app.quick.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.platform.data.model.NorteRexCoupon;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.ui2.DateUtils;
import app.ui2.NumberParser;
import app.ui2.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ModelView(
	autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
	saveViewState = true
)
public final class NorteRexCouponChildView extends LinearLayout {
    /**
     * These references are filled once in the constructor and reused by every later bind, so they
     * must point into the layout inflated there.
     */
    public AppCompatImageView startView;
    public AppCompatImageView endView;
    public View lineView;
    public AppCompatImageView checkView;
    public MaterialTextView typeView;
    public MaterialTextView amountView;
    public MaterialTextView limitView;
    public MaterialTextView titleView;
    public MaterialTextView rangeView;
    public MaterialTextView validityView;
    /**
     * The listener is read when a click happens, not when data is bound, so it may be set before
     * or after setData.
     */
    public Function1<? super NorteRexCoupon, Unit> selectedClickListener;

    /**
     * Code-only construction delegates with null attributes, so both paths run the same setup.
     */
    public NorteRexCouponChildView(Context context) {
        this(context, null);
    }

    public NorteRexCouponChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        // Horizontal padding comes from the x20 dimension; top and bottom stay 0 so the row height
        // wraps the inflated content.
        int padding = getResources().getDimensionPixelSize(R.dimen.x20);
        setPadding(padding, 0, padding, 0);
        // inflate attaches the layout under this view; the findViewById calls below depend on that
        // and would return null if moved above it.
        inflate(context, R.layout.item_quick_recharge_coupon, this);
        startView = findViewById(R.id.quick_recharge_coupon_start);
        endView = findViewById(R.id.quick_recharge_coupon_end);
        lineView = findViewById(R.id.quick_recharge_coupon_line);
        checkView = findViewById(R.id.quick_recharge_coupon_check);
        typeView = findViewById(R.id.quick_recharge_coupon_type);
        amountView = findViewById(R.id.quick_recharge_coupon_amount);
        limitView = findViewById(R.id.quick_recharge_coupon_limit);
        titleView = findViewById(R.id.quick_recharge_coupon_title);
        rangeView = findViewById(R.id.quick_recharge_coupon_range);
        validityView = findViewById(R.id.quick_recharge_coupon_validity);
    }

    // Coupons whose type mentions "十折" keep that label, all others are shown as general coupons.
    public final String formatType(String value) {
        return value.contains("十折") ? "十折" : "通用";
    }

    /**
     * The parsed value is cut to an int with intValue, so a decimal such as "25.9" is shown as
     * "25".
     */
    public final String formatAmount(String value) {
        int amount = NumberParser.parseNumber(value).intValue();
        return String.valueOf(amount);
    }

    /**
     * This uses the same int conversion as formatAmount, then inserts the number into the fixed
     * minimum-spend template.
     */
    public final String formatCondition(String value) {
        int amount = NumberParser.parseNumber(value).intValue();
        return String.format("满%s元可用", amount);
    }

    public final String formatRange(String value) {
        return String.format("范围：%s", value);
    }

    /**
     * Both timestamps use yyyy.MM.dd and are joined with a hyphen into one start-end label.
     */
    public final String formatValidity(NorteRexCoupon coupon) {
        String start = DateUtils.formatTimestamp(coupon.getStartTime(), "yyyy.MM.dd");
        String end = DateUtils.formatTimestamp(coupon.getEndTime(), "yyyy.MM.dd");
        return String.format("%s-%s", start, end);
    }

    /**
     * PILL corner sizing rounds each corner to half the shape's height, which gives a capsule. A
     * new drawable is made on every call, so no tint is shared between views.
     */
    public final MaterialShapeDrawable createPillDrawable(int color) {
        ShapeAppearanceModel model = ShapeAppearanceModel
            .builder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .build();
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(model);
        drawable.setTint(color);
        return drawable;
    }

    /**
     * If no listener is set, the click is ignored. The coupon passed in is the one captured at
     * bind time.
     */
    public static final void notifySelected(NorteRexCouponChildView self, NorteRexCoupon coupon, View view) {
        Function1<? super NorteRexCoupon, Unit> listener = self.selectedClickListener;
        if (listener != null) {
            listener.invoke(coupon);
        }
    }

    @ModelProp
    public final void setData(NorteRexCoupon coupon) {
        // A null coupon returns before anything changes, so the texts and click handler from the
        // previous bind remain.
        if (coupon == null) return;
        typeView.setText(formatType(coupon.getCouponType()));
        amountView.setText(formatAmount(coupon.getCouponReduction()));
        limitView.setText(formatCondition(coupon.getCouponFull()));
        titleView.setText(coupon.getCouponName());
        rangeView.setText(formatRange(coupon.getCouponOrderType()));
        validityView.setText(formatValidity(coupon));
        // Each bind replaces the previous click handler, so a recycled row reports only its
        // current coupon.
        this.setOnClickListener(view -> notifySelected(
            NorteRexCouponChildView.this, coupon, view
        ));
    }

    @ModelProp
    public final void setStyle(boolean selected) {
        // The hint colour is resolved once and used by both branches for the limit, range and
        // validity texts.
        int tinted = ThemeUtils.resolveColor(getContext(), R.attr.textColorHint);
        // The selected look uses the first drawable set, a warm pill, a red amount, a
        // primary-colour title and a visible check icon.
        if (selected) {
            startView.setImageResource(R.drawable.icon_coupon_start_background);
            endView.setImageResource(R.drawable.icon_coupon_end_background);
            lineView.setBackground(ResourcesCompat.getDrawable(
                getContext().getResources(),
                R.drawable.draw_coupon_line,
                getContext().getTheme()
            ));
            typeView.setBackground(createPillDrawable(Color.parseColor("#FFC268")));
            amountView.setTextColor(Color.parseColor("#FF3A0B"));
            titleView.setTextColor(ThemeUtils.resolveColor(getContext(), R.attr.textColorPrimary));
            limitView.setTextColor(tinted);
            rangeView.setTextColor(tinted);
            validityView.setTextColor(tinted);
            checkView.setVisibility(VISIBLE);
        } else {
            startView.setImageResource(R.drawable.icon_coupon_start_background1);
            endView.setImageResource(R.drawable.icon_coupon_end_background1);
            lineView.setBackground(ResourcesCompat.getDrawable(
                getContext().getResources(),
                R.drawable.draw_coupon_line1,
                getContext().getTheme()
            ));
            typeView.setBackground(createPillDrawable(Color.parseColor("#DEDEDE")));
            amountView.setTextColor(ThemeUtils.resolveColor(getContext(), R.attr.textColorSecondary));
            titleView.setTextColor(ThemeUtils.resolveColor(getContext(), R.attr.textColorSecondary));
            limitView.setTextColor(tinted);
            rangeView.setTextColor(tinted);
            validityView.setTextColor(tinted);
            checkView.setVisibility(GONE);
        }
    }

    @ModelProp
    public final void setCouponSelected(boolean selected) {
        // Only the image changes here; while setStyle(false) has the icon GONE, this choice is not
        // seen.
        checkView.setImageResource(selected
            ? R.drawable.svg_circle_check_sel
            : R.drawable.svg_circle_check_opt);
    }

    @CallbackProp
    public final void setOnSelectedClickListener(
        Function1<? super NorteRexCoupon, Unit> listener
    ) {
        this.selectedClickListener = listener;
    }
}
