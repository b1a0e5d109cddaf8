/*
 * Adapter for a row of quick recharge amounts in the wallet center, where each item's own select
 * flag records whether it is chosen. A tap reports the item to the optional click listener, then
 * updateSelection flips the flags in the current list in place and notifies the changed rows, so
 * onBindViewHolder recolors them. Because getItemViewType returns the position, each holder is
 * created for one position, and its click handler reads the item by that captured value.
 * getSelectedItem lets callers read the chosen entry.
 */
package com.gartelix.app.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.WalletCenterQuickSelect;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import org.jetbrains.annotations.NotNull;

import java.math.RoundingMode;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.ui2.NumberParser;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

/**
 * 钱包中心：快速充值金额
 *
 */
public final class WalletCenterQuickSelectAdapter extends ListAdapter<WalletCenterQuickSelect, WalletCenterQuickSelectAdapter.ViewHolder> {
    /**
     * Optional; when it is null, a tap still moves the selection but reports nothing.
     */
    public Function1<? super WalletCenterQuickSelect, Unit> itemClickListener;

    public WalletCenterQuickSelectAdapter() {
        super(WalletCenterQuickSelect.DIFF_CALLBACK);
    }

    public final WalletCenterQuickSelectAdapter setOnItemClickListener(Function1<? super WalletCenterQuickSelect, Unit> listener) {
        itemClickListener = listener;
        return this;
    }

    @Override
    public int getItemViewType(final int position) {
        // Every position gets its own view type, so a holder is never rebound to another position;
        // onCreateViewHolder relies on this by treating viewType as the item's position.
        return position;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_wallet_center_quick, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        View itemView = viewHolder.itemView;
        // The listener receives the item before the selection changes, so at that moment its
        // select flag still holds the old value.
        ViewExtensionsKt.setDebouncedClickListener(itemView, 0L, v -> {
            Function1<? super WalletCenterQuickSelect, Unit> cb = itemClickListener;
            if (cb != null) {
                WalletCenterQuickSelect item = getItem(viewType);
                cb.invoke(item);
            }
            updateSelection(viewType);
            return;
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        WalletCenterQuickSelect select = getItem(position);
        Context context = holder.itemView.getContext();
        int colorText = ThemeUtils.resolveColor(context, R.attr.colorAccent);
        // -1 is the color int 0xFFFFFFFF, opaque white, shown on the solid accent background of a
        // selected entry; unselected entries show accent text on the faded background.
        holder.getAmountView().setTextColor(select.isSelect() ? -1 : colorText);
        MaterialTextView amountView = holder.getAmountView();
        Context context2 = holder.itemView.getContext();
        amountView.setBackground(createBackground(context2, select.isSelect()));
        // A false type marks a fixed amount, formatted with grouping at scale 2 and
        // RoundingMode.DOWN; a true type is the custom entry, which shows a fixed label instead of
        // a number.
        if (!select.getType()) {
            String amount = NumberParser.formatWithGrouping(select.getAmount(), 2, RoundingMode.DOWN);
            MaterialTextView amountView2 = holder.getAmountView();
            ViewExtensionsKt.setAmountText(amountView2, amount);
            return;
        }
        MaterialTextView amountView3 = holder.getAmountView();
        amountView3.setText("自定义");
    }

    /**
     * 更新选择的充值金额
     *
     */
    public final void updateSelection(int position) {
        // Walks the list once. For position 2 in a list where entry 0 is selected, entry 0 is
        // cleared and notified, then entry 2 is set and notified. The target is notified even when
        // it is already selected, and a position outside the list only clears the old selection.
        int index = 0;
        for (Object obj2 : getCurrentList()) {
            int index2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            WalletCenterQuickSelect select = (WalletCenterQuickSelect) obj2;
            if (index != position && select.isSelect()) {
                // Flags are changed on the items the adapter already holds rather than through a
                // new submitted list, so the diff never sees the change; the explicit
                // notifyItemChanged calls are what trigger rebinding.
                getCurrentList().get(index).setSelect(false);
                notifyItemChanged(index);
            }
            if (index == position) {
                getCurrentList().get(index).setSelect(true);
                notifyItemChanged(index);
            }
            index = index2;
        }
    }

    public final MaterialShapeDrawable createBackground(final Context context, boolean selected) {
        // Selected entries get the full accent color and others the same color at 0.2 alpha.
        @ColorInt int colorPrimary = ThemeUtils.resolveColor(context, R.attr.colorAccent);
        @ColorInt int colorPrimary2 = ThemeUtils.withAlpha(colorPrimary, 0.2f);
        final @ColorInt int color = selected ? colorPrimary : colorPrimary2;
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setAllCornerSizes(context.getResources().getDimensionPixelSize(R.dimen.x10))
                    .setAllCorners(new RoundedCornerTreatment())
                    .build()
        );
        drawable.setTint(color);
        return drawable;
    }

    public final WalletCenterQuickSelect getSelectedItem() {
        for (WalletCenterQuickSelect select : getCurrentList()) {
            if (select.isSelect()) {
                return select;
            }
        }
        return null;
    }

    /**
     * 设置最新的充值金额列表
     *
     */
    public final void setDataChanged(List<WalletCenterQuickSelect> data) {
        // Selection lives in the items, so the flags that come with the submitted objects decide
        // what is selected after the diff.
        submitList(data);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final MaterialTextView amountView;

        public ViewHolder(@NotNull View view) {
            super(view);
            amountView = view.findViewById(R.id.wallet_center_amount);
        }

        public final MaterialTextView getAmountView() {
            return this.amountView;
        }
    }
}
