/*
 * Lists quick-recharge orders as cards showing platform, game, delivery status, order number,
 * creation time, account, amount and an optional refund area, with buttons to recharge again,
 * contact customer service and delete. ViewHolder builds the card and button backgrounds once, and
 * onCreateViewHolder wires four click handlers to the row's position. onBindViewHolder fills the
 * text and shows the refund area only when the order has an operate message. The two listener
 * fields are how the hosting screen learns of "again" and delete taps, while copying and opening
 * customer service are handled here. setDataChanged replaces or appends rows and removeItem drops
 * one by position; both go through ListAdapter's diffing with NorteRexOrder.DIFF_CALLBACK.
 */
package com.gartelix.app.quick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.service.OnlineServiceActivity;
import com.gartelix.platform.data.model.NorteRexOrder;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.snackbar.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.DateUtils;
import app.ui2.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class NorteRexOrderAdapter extends ListAdapter<NorteRexOrder, NorteRexOrderAdapter.ViewHolder> {
    /**
     * Receives the order whose "again" button was tapped, but only when its game status is 1.
     * While it is null, such taps do nothing.
     */
    public Function1<? super NorteRexOrder, Unit> onItemClickListener;
    /**
     * Receives the row position and the order when the delete button is tapped. The adapter does
     * not remove the order itself; removeItem is how a position is dropped.
     */
    public Function2<? super Integer, ? super NorteRexOrder, Unit> onActionListener;

    public NorteRexOrderAdapter() {
        super(NorteRexOrder.DIFF_CALLBACK);
    }

    /**
     * Looks up every row view once and gives the card, the platform badge and three buttons their
     * backgrounds, so binding only touches text and visibility.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout cardLayout;
        public final MaterialTextView platformNameView;
        public final MaterialTextView gameNameView;
        public final MaterialTextView statusView;
        public final LinearLayout orderLayout;
        public final MaterialTextView orderNoView;
        public final MaterialTextView orderTimeView;
        public final MaterialTextView accountView;
        public final MaterialTextView amountView;
        public final ConstraintLayout refundContentLayout;
        public final MaterialTextView refundButton;
        public final MaterialTextView againButton;
        public final MaterialTextView serviceButton;
        public final MaterialTextView deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.cardLayout = itemView.findViewById(R.id.quick_recharge_order_card);
            this.platformNameView = itemView.findViewById(R.id.quick_recharge_platform_name);
            this.gameNameView = itemView.findViewById(R.id.quick_recharge_game_name);
            this.statusView = itemView.findViewById(R.id.quick_recharge_status);
            this.orderLayout = itemView.findViewById(R.id.quick_recharge_order);
            this.orderNoView = itemView.findViewById(R.id.quick_recharge_order_no);
            this.orderTimeView = itemView.findViewById(R.id.quick_recharge_order_time);
            this.accountView = itemView.findViewById(R.id.quick_recharge_account);
            this.amountView = itemView.findViewById(R.id.quick_recharge_amount);
            this.refundContentLayout = itemView.findViewById(R.id.quick_recharge_refund_content);
            this.refundButton = itemView.findViewById(R.id.quick_recharge_refund);
            this.againButton = itemView.findViewById(R.id.quick_recharge_again);
            this.serviceButton = itemView.findViewById(R.id.quick_recharge_service);
            this.deleteButton = itemView.findViewById(R.id.quick_recharge_delete);
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ConstraintLayout constraintLayout = this.cardLayout;
            constraintLayout.setBackground(createCardBackground(context));
            int resolveColor = ThemeUtils.resolveColor(context, R.attr.colorAccent);
            // The platform name badge uses rounded corners of dimension x8 in pixels and is filled
            // with colorAccent.
            float dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.x8);
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(dimensionPixelSize).build());
            materialShapeDrawable.setTint(resolveColor);
            this.platformNameView.setBackground(materialShapeDrawable);
            // The "again" button is a solid accent-coloured pill. The service and delete buttons
            // are white pills outlined with a 1-pixel stroke in textColorPrimary.
            MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
            materialShapeDrawable2.setTint(resolveColor);
            this.againButton.setBackground(materialShapeDrawable2);
            int resolveColor3 = ThemeUtils.resolveColor(context, R.attr.textColorPrimary);
            MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
            materialShapeDrawable3.setStroke(1.0f, resolveColor3);
            // A tint of -1 is the colour int 0xFFFFFFFF, which is opaque white.
            materialShapeDrawable3.setTint(-1);
            this.serviceButton.setBackground(materialShapeDrawable3);
            MaterialShapeDrawable materialShapeDrawable4 = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
            materialShapeDrawable4.setStroke(1.0f, resolveColor3);
            materialShapeDrawable4.setTint(-1);
            this.deleteButton.setBackground(materialShapeDrawable4);
        }

        /**
         * Builds the card background as a white rectangle whose four corners use dimension x15. A
         * new drawable is made per holder, so no two cards share one.
         */
        public final MaterialShapeDrawable createCardBackground(Context context) {
            float dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.x15);
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(dimensionPixelSize).build());
            materialShapeDrawable.setTint(-1);
            return materialShapeDrawable;
        }

        public final MaterialTextView getAccountView() {
            return this.accountView;
        }

        public final MaterialTextView getAgainButton() {
            return this.againButton;
        }

        public final MaterialTextView getAmountView() {
            return this.amountView;
        }

        public final MaterialTextView getDeleteButton() {
            return this.deleteButton;
        }

        public final MaterialTextView getGameNameView() {
            return this.gameNameView;
        }

        public final MaterialTextView getServiceButton() {
            return this.serviceButton;
        }

        public final LinearLayout getOrderLayout() {
            return this.orderLayout;
        }

        public final MaterialTextView getOrderNoView() {
            return this.orderNoView;
        }

        public final MaterialTextView getOrderTimeView() {
            return this.orderTimeView;
        }

        public final MaterialTextView getPlatformNameView() {
            return this.platformNameView;
        }

        public final MaterialTextView getRefundButton() {
            return this.refundButton;
        }

        public final ConstraintLayout getRefundContentLayout() {
            return this.refundContentLayout;
        }

        public final MaterialTextView getStatusView() {
            return this.statusView;
        }
    }

    // The position doubles as the view type, so each holder's click handlers know their item
    @Override
    public int getItemViewType(int i) {
        // Holders are pooled by view type, so the holder created for position 5 is only rebound at
        // position 5, and the position its handlers captured matches what it shows.
        return i;
    }

    /**
     * Inflates the card unattached, since RecyclerView adds it, and binds four handlers to
     * position i. The order area copies the order number, and the three buttons recharge again,
     * open customer service and delete.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_recharge_order, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026rge_order, parent, false)");
        ViewHolder viewHolder = new ViewHolder(view);
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.getOrderLayout(), 0L, it -> {
            onOrderLayoutClick(this, i, context, it);
        });
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.getAgainButton(), 0L, it -> {
            onAgainButtonClick(this, i, parent, it);
        });
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.getServiceButton(), 0L, it -> {
            onServiceButtonClick(this, i, context, it);
        });
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.getDeleteButton(), 0L, it -> {
            onDeleteButtonClick(this, i, it);
        });
        return viewHolder;
    }

    // Copies the order number to the clipboard
    public static final void onOrderLayoutClick(NorteRexOrderAdapter adapter, int i, Context context, View view) {
        // The toast runs from the callback given to copyToClipboard, so it appears only if that
        // helper calls it back.
        TextHelper.copyToClipboard(adapter.getItem(i).getOrderNumber(), () -> {
            showCopySuccessToast(context);
        });
    }

    public static final void showCopySuccessToast(Context context) {
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ToastUtil.show(context, "复制成功!");
    }

    // Passes the order to the item click listener unless the game has been taken down
    public static final void onAgainButtonClick(NorteRexOrderAdapter adapter, int i, ViewGroup parent, View view) {
        // Only status 1 lets the order be recharged again. Any other value shows the snackbar and
        // the listener is not called.
        if (adapter.getItem(i).getGameStatus() != 1) {
            ToastUtil.showSnackbar(parent, "游戏已下架!");
            return;
        }
        Function1 function1 = adapter.onItemClickListener;
        if (function1 != null) {
            NorteRexOrder item = adapter.getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(viewType)");
            function1.invoke(item);
        }
    }

    // Opens online customer service for this order
    public static final void onServiceButtonClick(NorteRexOrderAdapter adapter, int i, Context context, View view) {
        // Starts OnlineServiceActivity through the route helper, passing this order's id as an int
        // extra under "extras_online_service_order_id".
        NorteRexOrder item = adapter.getItem(i);
        RouteHelper companion = RouteHelper.Companion.getInstance();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        RouteLauncher.launchDefaults(RouteHelper.createRouteDefaults(companion, context, OnlineServiceActivity.class, null, 4, null).putInt("extras_online_service_order_id", item.getOrderId()), null, 1, null);
    }

    /**
     * Forwards the position and the order to onActionListener without a status check, so delete
     * also works on orders whose game is gone. Nothing happens when no listener is set.
     */
    public static final void onDeleteButtonClick(NorteRexOrderAdapter adapter, int i, View view) {
        Function2 function2 = adapter.onActionListener;
        if (function2 != null) {
            Integer valueOf = Integer.valueOf(i);
            NorteRexOrder item = adapter.getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(viewType)");
            function2.invoke(valueOf, item);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        ConstraintLayout refundContentLayout;
        int i2;
        Intrinsics.checkNotNullParameter(holder, "holder");
        NorteRexOrder item = getItem(i);
        holder.getPlatformNameView().setText(item.getPlatformName());
        holder.getGameNameView().setText(item.getPlatformGameName());
        holder.getStatusView().setText(item.getSendName());
        holder.getOrderNoView().setText(item.getOrderNumber());
        // createTime is boxed into a Long and formatted with DateUtils.formatDefault.
        holder.getOrderTimeView().setText(DateUtils.formatDefault(Long.valueOf(item.getCreateTime())));
        holder.getAccountView().setText(item.getOrderAccount());
        holder.getAmountView().setText(item.getOrderAmount());
        // The refund button's text is the operate message itself.
        holder.getRefundButton().setText(item.getOrderOperateMessage());
        // The refund area is visible (0) when TextHelper.isNotBlank accepts the message and gone
        // (8) otherwise, so a blank message hides the whole area instead of leaving an empty
        // button.
        if (TextHelper.isNotBlank(item.getOrderOperateMessage())) {
            refundContentLayout = holder.getRefundContentLayout();
            i2 = 0;
        } else {
            refundContentLayout = holder.getRefundContentLayout();
            i2 = 8;
        }
        refundContentLayout.setVisibility(i2);
    }

    /**
     * Returns nothing, so unlike a builder-style setter it cannot be chained.
     */
    public final void setOnItemClickListener(Function1<? super NorteRexOrder, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemClickListener = listener;
    }

    public final void setOnActionListener(Function2<? super Integer, ? super NorteRexOrder, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onActionListener = listener;
    }

    /**
     * Kotlin default-argument entry. When bit value 4 is set in i, the completion callback becomes
     * null before delegating; the list and the flag pass through unchanged.
     */
    public static void setDataChanged$default(NorteRexOrderAdapter norteRexOrderAdapter, List list, boolean z, Function0 function0, int i, Object obj) {
        if ((i & 4) != 0) {
            function0 = null;
        }
        norteRexOrderAdapter.setDataChanged(list, z, function0);
    }

    /**
     * With z true and rows present, the result is the current rows followed by data; otherwise it
     * is data alone. For example, current [O1, O2] and data [O3] give [O1, O2, O3] with z true and
     * [O3] with z false. The new ArrayList matters because ListAdapter skips a submit of the list
     * instance it already holds.
     */
    public final void setDataChanged(List<NorteRexOrder> data, boolean z, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(data, "data");
        final ArrayList arrayList = new ArrayList();
        if (z && (!getCurrentList().isEmpty())) {
            List<NorteRexOrder> currentList = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
            arrayList.addAll(currentList);
        }
        arrayList.addAll(data);
        // submitList runs the Runnable after the diff result is applied, and the Runnable then
        // invokes function0. A null callback means no Runnable is passed.
        super.submitList(arrayList, function0 == null ? null : new Runnable() {
            @Override
            public final void run() {
                NorteRexOrderAdapter.setDataChanged$lambda$0(function0);
            }
        });
    }

    public static final void setDataChanged$lambda$0(Function0 function0) {
        function0.invoke();
    }

    /**
     * Copies the current list because ListAdapter exposes it as unmodifiable and would ignore a
     * resubmit of the same instance. The copy, minus the element at i, is what gets submitted.
     */
    public final void removeItem(int i) {
        ArrayList arrayList = new ArrayList(getCurrentList());
        int size = arrayList.size();
        int i2 = 0;
        // The loop removes only when i2 equals i, so at most once. A position below 0, or at or
        // past the size, leaves the list unchanged but still resubmitted. For example, five orders
        // and i = 2 leave four, and the order that was at index 3 moves to 2.
        while (i2 < size) {
            int i3 = i2 + 1;
            if (i == i2) {
                arrayList.remove(i2);
            }
            i2 = i3;
        }
        // Submits without a callback. The diff against NorteRexOrder.DIFF_CALLBACK reports the
        // single removal to the RecyclerView.
        super.submitList(arrayList);
    }
}
