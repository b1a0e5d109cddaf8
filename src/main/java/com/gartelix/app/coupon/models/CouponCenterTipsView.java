/*
 * Epoxy model view that shows a coin amount inside a tappable container, and a tap opens the task
 * center. The constructor inflates the layout and attaches a debounced click to the coin
 * container, while the coin text view is found lazily on first use. setCoin is the only property.
 * A tap launches TaskCenterActivity through the route helper with authentication required.
 */
package com.gartelix.app.coupon.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.gartelix.app.task.TaskCenterActivity;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.ui2.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = true
)
public final class CouponCenterTipsView extends LinearLayout {
    /**
     * Lazy holder for the coin text view; its initializer runs on the first getCoinView call,
     * which comes after inflation, so the lookup finds the child.
     */
    public final Lazy coinLazy$delegate;

    private final MaterialTextView getCoinView() {
        // The initializer does no null check of its own; this check makes a layout without the
        // coin id fail on first access.
        Object value = this.coinLazy$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-coinView>(...)");
        return (MaterialTextView)value;
    }

    /**
     * Rejects null and writes the text into the lazily found coin view; an empty value clears it.
     */
    @TextProp
    public final void setCoin(CharSequence coin) {
        Intrinsics.checkNotNullParameter(coin, "coin");
        this.getCoinView().setText(coin);
    }

    // Bit 2 of the mask means no attribute set was passed.
    public CouponCenterTipsView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public CouponCenterTipsView(Context context) {
        this(context, (AttributeSet)null, 2, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CouponCenterTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Function0 coinViewInitializer = new Function0 < MaterialTextView>() {
            public final MaterialTextView invoke() {
                View coinView = CouponCenterTipsView.this.findViewById(R.id.coupon_center_coin);
                return (MaterialTextView) coinView;
            }
        };
        // The lazy value is created before inflate but not evaluated until needed, so the final
        // field is assigned without looking up a view that does not exist yet.
        this.coinLazy$delegate = LazyKt.lazy(coinViewInitializer);
        this.setOrientation(1);
        inflate(context, R.layout.item_coupon_center_tips, this);
        final View container = this.findViewById(R.id.coupon_center_coin_container);
        Intrinsics.checkNotNullExpressionValue(container, "findViewById<ConstraintL…on_center_coin_container)");

        // The click target is the container rather than the coin text, so a tap anywhere in it
        // opens the task center.
        ViewExtensionsKt.setDebouncedClickListener(container, 0L, view -> openTaskCenter(context, view));

    }

    /**
     * Builds route defaults for TaskCenterActivity from the helper's shared instance, marks the
     * route as requiring authentication, and launches it with the Context captured at
     * construction.
     */
    public static final void openTaskCenter(Context context, View view) {
        Intrinsics.checkNotNullParameter(context, "$context");
        RouteLauncher.launchDefaults(RouteHelper.createRouteDefaults(RouteHelper.Companion.getInstance(), context, TaskCenterActivity.class, null, 4, null).setRequireAuth(true), null, 1, null);
    }
}
