/*
 * Renders a vertical card holding a title, an optional tips line with an icon, and a RecyclerView
 * of CouponCenter items, for use as an Epoxy model view. The constructor inflates the layout,
 * looks up the child views, styles the card, and wires the RecyclerView to a CouponCenterAdapter
 * created with the view. Data and title arrive through the annotated setters, which the generated
 * model calls on bind. Item clicks from the adapter and debounced clicks on the tips text both go
 * to the single onItemClickListener field. That field is read at click time, so a listener set or
 * cleared later takes effect without rewiring.
 */
package com.gartelix.app.coupon.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.gartelix.app.coupon.adapter.CouponCenterAdapter;
import com.gartelix.component.recyclerview.LinearDividerDecoration;
import com.gartelix.platform.data.model.CouponCenter;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import app.ui2.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = true
)
public final class CouponCenterListView extends LinearLayout {
    /**
     * Created once per view and kept for every bind; setDataChanged hands it new lists rather than
     * replacing the adapter.
     */
    public final CouponCenterAdapter adapter;
    /**
     * Null until setOnItemClickListener runs, and while it is null, item and tips clicks are
     * dropped. The adapter callback and onTipsViewClick read it on each click, not once at
     * construction.
     */
    public CouponCenterListView.OnItemClickListener onItemClickListener;
    public final MaterialTextView titleView;
    public final MaterialTextView tipsView;
    public final AppCompatImageView tipsIconView;

    /**
     * Builds the row spacing for the list, sized from the x20 dimension; the constructor calls it
     * once.
     */
    public final LinearDividerDecoration createDividerDecoration(Context context) {
        return LinearDividerDecoration.newBuilder(context).setSize(this.getResources().getDimensionPixelSize(R.dimen.x20)).setMode(3).setColor(0).build();
    }

    @SuppressLint({"RestrictedApi"})
    public final MaterialShapeDrawable createCardBackground() {
        MaterialShapeDrawable drawable;
        drawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes((float)this.getResources().getDimensionPixelSize(R.dimen.x30)).build());

        drawable.setShadowCompatibilityMode(2);
        drawable.setShadowColor(-7829368);
        drawable.setElevation(8.0F);
        drawable.setTint(-1);
        return drawable;
    }

    /**
     * Shows or hides the tips text and its icon together. True makes both VISIBLE (0); false makes
     * both GONE (8), so they also stop taking layout space.
     */
    @ModelProp
    public final void setShowDescribe(boolean show) {
        MaterialTextView tips = this.tipsView;
        byte tipsVisibility;
        if (show) {
            tipsVisibility = 0;
        } else {
            tipsVisibility = 8;
        }

        tips.setVisibility(tipsVisibility);
        AppCompatImageView icon = this.tipsIconView;
        byte iconVisibility;
        if (show) {
            iconVisibility = 0;
        } else {
            iconVisibility = 8;
        }

        icon.setVisibility(iconVisibility);
    }

    /**
     * Only stores the reference, and the click paths read it later. Passing null turns click
     * forwarding off, which the model's unbind relies on.
     */
    @CallbackProp
    public final void setOnItemClickListener(CouponCenterListView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The not-null check rejects null before the list reaches the adapter; the list is forwarded
     * as is for the adapter to display.
     */
    @ModelProp
    public final void setDataChanged(List<CouponCenter> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.adapter.setDataChanged(data);
    }

    /**
     * Rejects null text; an empty CharSequence is allowed and just clears the title.
     */
    @TextProp
    public final void setTitle(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.titleView.setText(text);
    }

    // Bit 2 of the mask means no attribute set was passed.
    public CouponCenterListView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Programmatic entry point used by the model's buildView; it routes through the mask
     * constructor with no attribute set.
     */
    public CouponCenterListView(final Context context) {
        this(context,  (AttributeSet)null, 2, (DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CouponCenterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.adapter = new CouponCenterAdapter();
        // Turning off clipping lets the card's shadow, drawn by its background, extend past the
        // card's bounds into this layout's padding instead of being cut off.
        this.setClipChildren(false);
        this.setClipToPadding(false);
        this.setOrientation(1);
        // Horizontal padding uses x30 and vertical padding uses x15, leaving room around the card
        // for its shadow.
        int v0 = this.getResources().getDimensionPixelSize(R.dimen.x30);
        int v1 = this.getResources().getDimensionPixelSize(R.dimen.x15);
        this.setPadding(v0, v1, v0, v1);
        // Inflates the layout as children of this view; every findViewById below depends on this
        // having run first.
        inflate(context, R.layout.item_coupon_center_list, this);
        final View card = this.findViewById(R.id.coupon_center_card);
        // Each lookup is checked for null, so a layout missing an id fails here at construction
        // rather than at first use.
        Intrinsics.checkNotNullExpressionValue(card, "findViewById(R.id.coupon_center_card)");
        ((ConstraintLayout) card).setBackground(this.createCardBackground());
        final View title = this.findViewById(R.id.coupon_center_title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(R.id.coupon_center_title)");
        this.titleView = (MaterialTextView) title;
        final View tips = this.findViewById(R.id.coupon_center_tips);
        Intrinsics.checkNotNullExpressionValue(tips, "findViewById(R.id.coupon_center_tips)");
        this.tipsView = (MaterialTextView) tips;
        final View icon = this.findViewById(R.id.coupon_center_tips_icon);
        Intrinsics.checkNotNullExpressionValue(icon, "findViewById(R.id.coupon_center_tips_icon)");
        this.tipsIconView = (AppCompatImageView) icon;
        // Tips clicks go to onTipsViewClick, which looks up the listener when the click happens.
        ViewExtensionsKt.setDebouncedClickListener(tipsView, 0L, view -> onTipsViewClick(this, view));

        final View list = this.findViewById(R.id.coupon_center_list);
        Intrinsics.checkNotNullExpressionValue(list, "findViewById(R.id.coupon_center_list)");
        RecyclerView recyclerView = (RecyclerView)list;
        // The divider, the linear layout manager and the shared adapter are attached once here;
        // later data changes only touch the adapter.
        recyclerView.addItemDecoration(this.createDividerDecoration(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this.adapter);
        this.adapter.setItemClickListener(new Function2() {
            // Generic bridge for the adapter's callback: it unboxes the position, casts the item
            // and delegates to the typed invoke below, returning Unit each time.
            public Object invoke(Object first, Object second) {
                this.invoke(((Number)first).intValue(), (CouponCenter)second);
                return Unit.INSTANCE;
            }

            public final void invoke(int position, CouponCenter data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Reads the current listener on every click, so a listener set after construction,
                // or cleared on unbind, is honoured.
                CouponCenterListView.OnItemClickListener listener = CouponCenterListView.accessOnItemClickListener(CouponCenterListView.this);
                if (listener != null) {
                    listener.onItemClick(position, data);
                }

            }
        });
    }

    /**
     * Static target of the tips click lambda; a null listener makes the click a no-op.
     */
    public static final void onTipsViewClick(CouponCenterListView owner, View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        OnItemClickListener listener = owner.onItemClickListener;
        if (listener != null) {
            listener.onTipsClick();
        }

    }

    /**
     * The anonymous item-click callback uses this accessor to read the current listener from its
     * outer view.
     */
    public static final OnItemClickListener accessOnItemClickListener(CouponCenterListView view) {
        return view.onItemClickListener;
    }

    /**
     * Two callbacks share one listener: onItemClick carries the row position and its item, and
     * onTipsClick fires for the tips text.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, CouponCenter data);

        void onTipsClick();

        public static final class OnItemClickListenerDefaults {
            // Default onTipsClick: does nothing.
            public static void onTipsClick(OnItemClickListener listener) {
            }
        }
    }
}
