/*
 * Shows payment methods as rows built entirely in code, with a check mark on the chosen one. The
 * chosen state lives in each PayItemMethod's own flag. A tap on a row passes its live position to
 * updateSelection, which flips the flags and notifies only the rows that changed. onBindViewHolder
 * then draws the icon, texts, badge and check from the item. Lists come in through submitMethods
 * and are diffed by ListAdapter with PayItemMethod.itemCallback, and getSelectedChannelCode reads
 * the flags back.
 */
package com.gartelix.app.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.PayItemMethod;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.Arrays;

import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

/**
 * Payment channel list with one choice: a tap selects that row and clears the others, and
 * getSelectedChannelCode reports the chosen channel's code, or -1 while none is chosen.
 */
public final class PayMethodAdapter extends ListAdapter<PayItemMethod, PayMethodAdapter.ViewHolder> {

    public PayMethodAdapter() {
        super(PayItemMethod.itemCallback);
    }

    /**
     * The varargs become a fixed-size list, and each item's selected flag is kept as given, so a
     * method can be preselected. Calling with no arguments submits an empty list.
     */
    public final void submitMethods(PayItemMethod... methods) {
        submitList(Arrays.asList(methods));
    }

    /**
     * Scans the current list in order and returns the type code of the first selected item, so if
     * several were submitted as selected, the earliest wins. An empty list, or one with nothing
     * selected, gives -1.
     */
    public final int getSelectedChannelCode() {
        for (PayItemMethod method : getCurrentList()) {
            if (method.isSelected()) {
                return method.getType().getCode();
            }
        }
        return -1;
    }

    /**
     * Selection lives on the list's own items, so the changed rows are refreshed by hand.
     */
    public final void updateSelection(int position) {
        // Every row is visited with its index because any row may need clearing. Example: rows A
        // (selected), B and C, and a tap on position 2. A goes false and row 0 is notified, B is
        // untouched, and C goes true and row 2 is notified, so only two rows rebind. A position
        // outside 0..size-1 matches no row and clears every selection.
        int index = 0;
        for (PayItemMethod method : getCurrentList()) {
            boolean selected = index == position;
            if (method.isSelected() != selected) {
                method.setSelected(selected);
                notifyItemChanged(index);
            }
            index++;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(parent.getContext());
        // The listener is attached once per holder and reads the position at click time. A
        // recycled holder therefore selects the row it shows now, not the one it was created for.
        ViewExtensionsKt.setDebouncedClickListener(holder.itemView, 0L, v -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION appears when the row was removed or the data changed before layout
            // caught up; such taps are ignored.
            if (position != RecyclerView.NO_POSITION) {
                updateSelection(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayItemMethod method = getItem(position);
        Context context = holder.itemView.getContext();
        int accentColor = ThemeUtils.resolveColor(context, R.attr.colorAccent);
        int hintColor = ThemeUtils.resolveColor(context, R.attr.textColorHint);
        holder.iconView.setImageResource(method.getIcon());
        holder.titleView.setText(method.getTitle());
        String subtitle = method.getSubtitle();
        // A null or empty subtitle is hidden with GONE, so its margin and padding take no room.
        // The text is still set, so a recycled row never keeps an old subtitle.
        holder.subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        holder.subtitleView.setText(subtitle);
        holder.subtitleView.setTextColor(method.getSubtitleColor());
        // The badge style puts the subtitle on an accent pill; otherwise it is plain text.
        if (method.getSubtitleStyle()) {
            MaterialShapeDrawable badge = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                    .setAllCornerSizes(ShapeAppearanceModel.PILL)
                    .build());
            badge.setTint(accentColor);
            holder.subtitleView.setBackground(badge);
        } else {
            // Clearing the background matters for recycled holders: a row that last showed a badge
            // would otherwise keep the pill behind plain text.
            holder.subtitleView.setBackground(null);
        }
        holder.checkView.setImageResource(method.isSelected()
                ? R.drawable.svg_circle_check_sel
                : R.drawable.svg_circle_check_opt);
        holder.checkView.setImageTintList(ColorStateList.valueOf(method.isSelected() ? accentColor : hintColor));
    }

    /**
     * One row: logo, title, optional subtitle, and the check mark at the end.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView iconView;
        public final MaterialTextView titleView;
        public final MaterialTextView subtitleView;
        public final AppCompatImageView checkView;

        public ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            int paddingH = context.getResources().getDimensionPixelSize(R.dimen.x30);
            // RecyclerView.LayoutParams are used because the row is attached directly to the
            // RecyclerView. The width fills the list and the height is fixed by the x100
            // dimension.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.x100)));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(paddingH, 0, paddingH, 0);

            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.x48);
            iconView = new AppCompatImageView(context);
            row.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

            titleView = new MaterialTextView(context);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            titleView.setTextColor(ThemeUtils.resolveColor(context, R.attr.textColorPrimary));
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.x26));
            row.addView(titleView, titleParams);

            subtitleView = new MaterialTextView(context);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
            int badgePadding = context.getResources().getDimensionPixelSize(R.dimen.x10);
            subtitleView.setPadding(badgePadding, 0, badgePadding, 0);
            LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subtitleParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.x12));
            row.addView(subtitleView, subtitleParams);

            // A zero-width Space with weight 1 takes all the leftover width, which pushes the
            // check mark to the row's end however long the title and subtitle are.
            row.addView(new Space(context), new LinearLayout.LayoutParams(0, 0, 1f));

            int checkSize = context.getResources().getDimensionPixelSize(R.dimen.x40);
            checkView = new AppCompatImageView(context);
            row.addView(checkView, new LinearLayout.LayoutParams(checkSize, checkSize));
        }
    }
}
