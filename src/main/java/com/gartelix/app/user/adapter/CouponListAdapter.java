/*
 * Shows coupons as cards whose look and tap behaviour depend on one adapter-wide status filter.
 * onBindViewHolder restyles each holder by that filter and then fills its text through the format
 * helpers. A tap expands or collapses a card through its MotionLayout, and this happens only while
 * the filter is the unused code. setDataChanged either replaces the list or appends a loaded page
 * to it before diffing.
 */
package com.gartelix.app.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.CouponList;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.home.CouponStatus;

import kotlin.jvm.functions.Function0;

import app.ui2.DateUtils;
import app.ui2.NumberParser;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

public final class CouponListAdapter extends ListAdapter<CouponList, CouponListAdapter.ViewHolder> {

    /**
     * Applies to every row at once. setStatusFilter only stores the value, so rows already on
     * screen keep their old style until they are rebound.
     */
    public int statusFilter = CouponStatus.UNUSED.getCode();

    public CouponListAdapter() {
        super(CouponList.DIFF_CALLBACK);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_coupon_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The filter is checked at tap time, so cards shown under the used or expired filter never
        // expand.
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.itemView, 0L, clicked -> {
            if (statusFilter == CouponStatus.UNUSED.getCode()) {
                toggleExpand(viewHolder);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponList item = getItem(position);
        // The style is reapplied on every bind before the text is set, so a row rebound after a
        // filter change picks up the new look.
        holder.applyStatusStyle(statusFilter);
        // formatAmount and formatFullReduction both truncate to whole numbers, for example "20.5"
        // shows as "20".
        holder.getAmountView().setText(formatAmount(item.getReduction()));
        holder.getLimitView().setText(formatFullReduction(item.getCouponFull()));
        holder.getTitleView().setText(item.getCouponName());

        holder.getValidityView().setText(formatValidity(item));
        holder.getRangeView().setText("使用范围 >");

        // 额外信息
        holder.getPlatformView().setText(item.getPlatformName());
        holder.getGameView().setText(item.getGameName());
        holder.getRechargeView().setText(item.getOrderType());
        holder.getTypeView().setText(formatDiscountType(item.getCouponType()));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to its position. The expansion flag
        // that toggleExpand stores on the detail layout therefore stays with the same card.
        return position;
    }

    /**
     * With isLoadMore the new page is appended to the current rows: 20 shown plus 10 loaded
     * submits 30. Otherwise only data is submitted, replacing everything. A fresh list is built
     * each time, so submitList always receives a list object different from the one it holds.
     */
    public final void setDataChanged(List<CouponList> data, boolean isLoadMore, Function0<Unit> onCommitted) {
        List<CouponList> merged = new ArrayList<>();
        if (isLoadMore && !getCurrentList().isEmpty()) {
            merged.addAll(getCurrentList());
        }
        merged.addAll(data);
        // onCommitted is adapted to the Runnable that submitList runs once the diff result has
        // been applied. Null passes through as no callback.
        super.submitList(merged, onCommitted != null ? (() -> onCommitted.invoke()) : null);
    }

    /**
     * Bit 4 of mask marks onCommitted as defaulted and forces it to null even when a value is
     * passed. marker is not read.
     */
    public static void setDataChanged$default(CouponListAdapter adapter, List<CouponList> data, boolean isLoadMore, Function0<Unit> onCommitted, int mask, Object marker) {
        adapter.setDataChanged(data, isLoadMore, (mask & 4) != 0 ? null : onCommitted);
    }

    public final void toggleExpand(ViewHolder holder) {
        // The detail layout's selected flag serves as the expansion state. When it is unset, the
        // MotionLayout runs to its end state and the flag is set; the next tap runs back to the
        // start state and clears it.
        boolean isExpanded = holder.getDetailLayout().isSelected();
        if (!isExpanded) {
            holder.getContainer().transitionToEnd();
        } else {
            holder.getContainer().transitionToStart();
        }
        holder.getDetailLayout().setSelected(!isExpanded);
        // Schedules a re-layout of the detail section 150 ms later, so its size is measured again
        // once the transition has moved.
        holder.getDetailLayout().postDelayed(() -> holder.getDetailLayout().requestLayout(), 150L);
    }

    public final String formatFullReduction(String source) {
        // intValue drops any fraction: "100.8" becomes 100, giving "满100元可用".
        int f = NumberParser.parseNumber(source).intValue();
        return String.format("满%s元可用", f);
    }

    public final String formatDiscountType(String source) {
        // Any type string containing 十折 maps to 十折, and every other string maps to 通用. A null
        // source throws from contains.
        return !source.contains("十折") ? "通用" : "十折";
    }

    public final String formatAmount(String source) {
        return String.valueOf(NumberParser.parseNumber(source).intValue());
    }

    public final String formatValidity(CouponList item) {
        // Both timestamps use the pattern yyyy.MM.dd and are joined by a hyphen into one start-end
        // range.
        String start = DateUtils.formatTimestamp(item.getStartTime(), "yyyy.MM.dd");
        String end = DateUtils.formatTimestamp(item.getEndTime(), "yyyy.MM.dd");
        return String.format("%s-%s", start, end);
    }

    public final void setStatusFilter(int status) {
        statusFilter = status;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The MotionLayout whose start and end states toggleExpand switches between.
         */
        public final MotionLayout container;
        public final AppCompatImageView startIcon;
        public final AppCompatImageView endIcon;
        public final View divider;
        public final AppCompatImageView statusIcon;
        public final MaterialTextView typeView;
        public final MaterialTextView amountView;
        public final MaterialTextView limitView;
        public final MaterialTextView titleView;
        public final MaterialTextView rangeView;
        public final MaterialTextView validityView;
        public final LinearLayout detailLayout;
        public final MaterialTextView platformView;
        public final MaterialTextView gameView;
        public final MaterialTextView rechargeView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (MotionLayout) itemView.findViewById(R.id.coupon_center_container);
            startIcon = (AppCompatImageView) itemView.findViewById(R.id.coupon_center_start);
            endIcon = (AppCompatImageView) itemView.findViewById(R.id.coupon_center_end);
            divider = itemView.findViewById(R.id.coupon_center_line);
            statusIcon = (AppCompatImageView) itemView.findViewById(R.id.coupon_center_status);
            typeView = (MaterialTextView) itemView.findViewById(R.id.coupon_center_type);
            amountView = (MaterialTextView) itemView.findViewById(R.id.coupon_center_amount);
            limitView = (MaterialTextView) itemView.findViewById(R.id.coupon_center_limit);
            titleView = (MaterialTextView) itemView.findViewById(R.id.coupon_center_title);
            rangeView = (MaterialTextView) itemView.findViewById(R.id.coupon_center_range);
            validityView = (MaterialTextView) itemView.findViewById(R.id.coupon_center_validity);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.coupon_list_detail);
            platformView = (MaterialTextView) itemView.findViewById(R.id.coupon_list_can_use_platform);
            gameView = (MaterialTextView) itemView.findViewById(R.id.coupon_list_can_use_game);
            rechargeView = (MaterialTextView) itemView.findViewById(R.id.coupon_list_recharge_game);
        }

        /**
         * The PILL corner size rounds every corner fully. The tint supplies the badge's fill
         * colour.
         */
        public final MaterialShapeDrawable createBadgeDrawable(int color) {
            ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(ShapeAppearanceModel.PILL)
                    .build();
            MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeModel);
            drawable.setTint(color);
            return drawable;
        }

        /**
         * There are three branches: the used code, the expired code, and every other value,
         * including unused, which gets the normal style. Each branch sets the same eleven
         * properties, so a rebound holder keeps nothing from its previous status. The theme
         * colours are resolved again on each call from the item view's context.
         */
        public final void applyStatusStyle(int statusFilter) {
            Context context = itemView.getContext();
            int textColorPrimary = ThemeUtils.resolveColor(context, R.attr.textColorPrimary);
            int textColorSecondary = ThemeUtils.resolveColor(context, R.attr.textColorSecondary);
            int textColorHint = ThemeUtils.resolveColor(context, R.attr.textColorHint);
            int newStatusFilter = statusFilter;
            if (newStatusFilter == CouponStatus.USED.getCode()) {
                startIcon.setImageResource(R.drawable.icon_coupon_start_background1);
                endIcon.setBackgroundResource(R.drawable.icon_coupon_end_background1);
                divider.setBackgroundResource(R.drawable.draw_coupon_line1);
                statusIcon.setImageResource(R.drawable.svg_coupon_used);
                typeView.setBackground(createBadgeDrawable(Color.parseColor("#FFC268")));
                typeView.setTextColor(Color.WHITE);
                amountView.setTextColor(Color.parseColor("#FF3A0B"));
                limitView.setTextColor(textColorHint);
                titleView.setTextColor(textColorSecondary);
                rangeView.setTextColor(textColorHint);
                validityView.setTextColor(textColorHint);
            } else if (newStatusFilter == CouponStatus.EXPIRED.getCode()) {
                startIcon.setImageResource(R.drawable.icon_coupon_start_background1);
                endIcon.setBackgroundResource(R.drawable.icon_coupon_end_background1);
                divider.setBackgroundResource(R.drawable.draw_coupon_line1);
                statusIcon.setImageResource(R.drawable.svg_coupon_expired);
                typeView.setTextColor(Color.WHITE);
                typeView.setBackground(createBadgeDrawable(Color.parseColor("#DEDEDE")));
                amountView.setTextColor(textColorSecondary);
                limitView.setTextColor(textColorHint);
                titleView.setTextColor(textColorSecondary);
                rangeView.setTextColor(textColorHint);
                validityView.setTextColor(textColorHint);
            } else {
                startIcon.setImageResource(R.drawable.icon_coupon_start_background);
                endIcon.setBackgroundResource(R.drawable.icon_coupon_end_background);
                divider.setBackgroundResource(R.drawable.draw_coupon_line);
                // Resource 0 clears the status badge, so a card shown earlier as used or expired
                // loses its stamp.
                statusIcon.setImageResource(0);
                typeView.setTextColor(Color.WHITE);
                typeView.setBackground(createBadgeDrawable(Color.parseColor("#FFC268")));
                amountView.setTextColor(Color.parseColor("#FF3A0B"));
                limitView.setTextColor(textColorHint);
                titleView.setTextColor(textColorPrimary);
                rangeView.setTextColor(Color.parseColor("#FFC268"));
                validityView.setTextColor(textColorHint);
            }
        }

        public final MaterialTextView getAmountView() {
            return amountView;
        }

        public final MaterialTextView getGameView() {
            return gameView;
        }

        public final MaterialTextView getPlatformView() {
            return platformView;
        }

        public final MotionLayout getContainer() {
            return container;
        }

        public final MaterialTextView getLimitView() {
            return limitView;
        }

        public final LinearLayout getDetailLayout() {
            return detailLayout;
        }

        public final MaterialTextView getTitleView() {
            return titleView;
        }

        public final MaterialTextView getRangeView() {
            return rangeView;
        }

        public final MaterialTextView getRechargeView() {
            return rechargeView;
        }

        public final MaterialTextView getTypeView() {
            return typeView;
        }

        public final MaterialTextView getValidityView() {
            return validityView;
        }
    }
}
