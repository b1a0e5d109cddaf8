/*
 * Shows a single heading line as an Epoxy model view. The constructor inflates the layout and
 * caches its text view, and setTitle writes the text into it.
 */
package com.gartelix.app.quick.models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

@ModelView(
	autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
	saveViewState = true
)
public final class NorteRexCouponTitleView extends FrameLayout {
    public MaterialTextView titleView;

    public NorteRexCouponTitleView(Context context) {
        this(context, null);
    }

    public NorteRexCouponTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_quick_recharge_coupon_view, this);
        // This id is looked up only among the children inflated just above, so it finds the view
        // in this heading layout.
        titleView = findViewById(R.id.quick_recharge_coupon_title);
    }

    @TextProp
    public final void setTitle(CharSequence text) {
        titleView.setText(text);
    }
}
