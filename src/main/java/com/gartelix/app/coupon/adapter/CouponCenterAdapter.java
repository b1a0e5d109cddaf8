/*
 * Binds a list of CouponCenter entries to coupon cards in a RecyclerView, with ListAdapter diffing
 * lists through the model's diffCallback. Each position gets its own view type, so
 * onCreateViewHolder receives the position. Its click handler looks up the item there and passes
 * position and item to itemClickListener. onBindViewHolder treats isShow() == 1 as active:
 * ViewHolder.bindState switches icons, colors and backgrounds between the active and inactive
 * styles, and the format helpers turn raw fields into display strings.
 */
package com.gartelix.app.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.CouponCenter;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import app.ui2.DateUtils;
import app.ui2.NumberParser;
import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CouponCenterAdapter extends ListAdapter<CouponCenter, CouponCenterAdapter.ViewHolder> {

    /**
     * Receives the position and the item on a tap; while null, taps do nothing. It is read at
     * click time, so it may be set after holders already exist.
     */
    public Function2<? super Integer, ? super CouponCenter, Unit> itemClickListener;

    public CouponCenterAdapter() {
        super(CouponCenter.diffCallback);
    }

    /**
     * ListAdapter diffs the new list against the current one off the main thread and then applies
     * the resulting item changes.
     */
    public final void setDataChanged(List<CouponCenter> data) {
        submitList(data);
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public final CouponCenterAdapter setItemClickListener(Function2<? super Integer, ? super CouponCenter, Unit> listener) {
        itemClickListener = listener;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_coupon_center_child, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The debounce interval passed is 0L. Because getItemViewType returns the position,
        // viewType here is that position, so getItem(viewType) fetches the item at that position
        // when the tap happens.
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.itemView, 0L, v -> {
            if (itemClickListener != null)
                itemClickListener.invoke(viewType, getItem(viewType));
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponCenter data = getItem(position);
        // Only isShow() == 1 counts as active. Any other value, e.g. 0, gets the inactive style,
        // no click handling, a plain coin text and the other exchange label.
        boolean isActive = data.isShow() == 1;
        holder.bindState(isActive);
        Context context = holder.itemView.getContext();
        // Turns off click handling for inactive cards, so the debounced listener set in
        // onCreateViewHolder reacts on active ones.
        holder.itemView.setClickable(data.isShow() == 1);
        holder.getAmountText().setText(formatAmount(data.getCouponReduction()));
        holder.getLimitText().setText(formatThreshold(data.getCouponFull()));
        holder.getTitleView().setText(data.getCouponGrantTitle());
        holder.getResidueText().setText(String.format("剩余%s张", data.getCouponGrantNum()));
        holder.getRangeText().setText(formatRange(data.getCouponOrderType()));
        holder.getValidityText().setText(formatValidity(data));
        holder.getNeedCoinText().setText(buildCoinText(context, data.isShow() == 1, String.valueOf(data.getCouponPrice())));
        holder.getExchangeText().setText(data.isShow() == 1 ? "立即兑换" : "已抢完");
    }

    // The view type doubles as the item position for click handling.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final String formatAmount(String value) {
        // intValue() drops any fractional part: a value parsed as 12.9 is shown as "12".
        return String.valueOf(NumberParser.parseNumber(value).intValue());
    }

    public final String formatThreshold(String value) {
        int number = NumberParser.parseNumber(value).intValue();
        // Uses the same truncation as formatAmount before filling the template, so a parsed 100.0
        // appears as 100.
        return String.format("满%s元可用", number);
    }

    public final String formatRange(String range) {
        return String.format("范围：%s", range);
    }

    public final String formatValidity(CouponCenter data) {
        // Start and end timestamps share the yyyy.MM.dd pattern and are joined with a hyphen into
        // one start-end string.
        String start = DateUtils.formatTimestamp(data.getCouponActivityStartTime(), "yyyy.MM.dd");
        String end = DateUtils.formatTimestamp(data.getCouponActivityEndTime(), "yyyy.MM.dd");
        return String.format("%s-%s", start, end);
    }

    public final SpannableString buildCoinText(Context context, boolean active, String coinNum) {
        String fullText = String.format("%s扣扣币", coinNum);
        // Active cards pass coinNum to the highlighter with the theme's colorAccent, so the number
        // is colored; inactive cards get an unstyled span of the same text.
        if (active) return TextHelper.highlightMatches(fullText, ThemeUtils.resolveColor(context, R.attr.colorAccent), coinNum);
        else return new SpannableString(fullText);
    }

    /**
     * Looks up the card's child views once per holder and switches them between the active and
     * inactive look.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView startIcon;
        public final AppCompatImageView endIcon;
        public final MaterialTextView amountText;
        public final MaterialTextView limitText;
        public final MaterialTextView titleText;
        public final MaterialTextView residueText;
        public final MaterialTextView rangeText;
        public final MaterialTextView validityText;
        public final MaterialTextView needCoinText;
        public final MaterialTextView exchangeText;

        public ViewHolder(View itemView) {
            super(itemView);
            startIcon = itemView.findViewById(R.id.coupon_center_start);
            endIcon = itemView.findViewById(R.id.coupon_center_end);
            amountText = itemView.findViewById(R.id.coupon_center_amount);
            limitText = itemView.findViewById(R.id.coupon_center_limit);
            titleText = itemView.findViewById(R.id.coupon_center_title);
            residueText = itemView.findViewById(R.id.coupon_center_residue);
            rangeText = itemView.findViewById(R.id.coupon_center_range);
            validityText = itemView.findViewById(R.id.coupon_center_validity);
            needCoinText = itemView.findViewById(R.id.coupon_center_need_coin);
            exchangeText = itemView.findViewById(R.id.coupon_center_exchange);
        }

        public final MaterialTextView getAmountText() {
            return amountText;
        }

        public final MaterialTextView getExchangeText() {
            return exchangeText;
        }

        public final MaterialTextView getLimitText() {
            return limitText;
        }

        public final MaterialTextView getNeedCoinText() {
            return needCoinText;
        }

        public final MaterialTextView getRangeText() {
            return rangeText;
        }

        public final MaterialTextView getTitleView() {
            return titleText;
        }

        public final MaterialTextView getResidueText() {
            return residueText;
        }

        public final MaterialTextView getValidityText() {
            return validityText;
        }

        /**
         * Both branches set the icons, the text colors and the residue and exchange backgrounds,
         * so rebinding a holder replaces its previous look.
         */
        public final void bindState(boolean active) {
            Context context = itemView.getContext();
            if (active) {
                int titleColor = ThemeUtils.resolveColor(context, R.attr.textColorPrimary);
                int hintColor = ThemeUtils.resolveColor(context, R.attr.textColorHint);
                startIcon.setImageResource(R.drawable.icon_coupon_start_background);
                endIcon.setBackgroundResource(R.drawable.icon_coupon_end_background);
                amountText.setTextColor(Color.parseColor("#FF3A0B"));
                limitText.setTextColor(hintColor);
                titleText.setTextColor(titleColor);
                residueText.setTextColor(Color.parseColor("#FF3C00"));
                residueText.setBackground(createTintedBackground(context, Color.parseColor("#FFD0C6")));
                rangeText.setTextColor(hintColor);
                validityText.setTextColor(hintColor);
                needCoinText.setVisibility(View.VISIBLE);
                exchangeText.setTextColor(Color.WHITE);
                // The gradient's corner radius depends on the laid-out height, so it is applied
                // after layout rather than immediately.
                applyGradientWhenLaidOut(exchangeText);
            } else {
                startIcon.setImageResource(R.drawable.icon_coupon_start_background1);
                endIcon.setBackgroundResource(R.drawable.icon_coupon_end_background1);
                int secondaryText = ThemeUtils.resolveColor(context, R.attr.textColorSecondary);
                amountText.setTextColor(secondaryText);
                limitText.setTextColor(secondaryText);
                titleText.setTextColor(secondaryText);
                residueText.setTextColor(Color.parseColor("#999999"));
                residueText.setBackground(createTintedBackground(context, Color.parseColor("#EBEBEB")));
                rangeText.setTextColor(secondaryText);
                validityText.setTextColor(secondaryText);
                exchangeText.setTextColor(secondaryText);
                // Pill-sized corners keep the inactive button fully rounded without needing the
                // view's height.
                MaterialShapeDrawable exchangeBackground = new MaterialShapeDrawable(
                        ShapeAppearanceModel.builder()
                                .setAllCorners(new RoundedCornerTreatment())
                                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                                .build()
                );
                exchangeBackground.setTint(Color.parseColor("#DEDEDE"));
                exchangeText.setBackground(exchangeBackground);
            }
        }

        public final MaterialShapeDrawable createTintedBackground(Context context, int color) {
            // Only the top-right and bottom-left corners are rounded, with sizes taken from
            // dimension resources; the other corners keep the default size of zero and stay
            // square.
            MaterialShapeDrawable drawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                    .setTopRightCornerSize(context.getResources().getDimensionPixelSize(R.dimen.x20))
                    .setBottomLeftCornerSize(context.getResources().getDimensionPixelSize(R.dimen.x14))
                    .build());
            drawable.setTint(color);
            return drawable;
        }

        public final void applyGradientWhenLaidOut(View view) {
            // post queues the call on the view's message queue, by which time the view has
            // normally been measured, so getHeight() is no longer 0.
            view.post(() -> applyGradientBackground(view));
        }

        private void applyGradientBackground(View view) {
            // Half the height gives fully rounded ends: a view 60px tall gets a 30px radius. At
            // height 0 the corners would be square.
            float radius = view.getHeight() / 2f;
            int startColor = Color.parseColor("#FF9A00");
            int endColor = Color.parseColor("#FF2C00");
            // Runs vertically, from the first color at the top to the second at the bottom.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{startColor, endColor}
            );
            gradientDrawable.setCornerRadius(radius);
            view.setBackground(gradientDrawable);
        }
    }
}
