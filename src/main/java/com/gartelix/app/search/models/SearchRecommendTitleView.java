/*
 * Epoxy title row for the search recommendations: a MaterialTextView styled entirely in code with
 * horizontal padding, bold italic type, a fixed size and the theme accent colour.
 */
package com.gartelix.app.search.models;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.ui2.ThemeUtils;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class SearchRecommendTitleView extends MaterialTextView {

    public SearchRecommendTitleView(Context context) {
        this(context, null);
    }

    public SearchRecommendTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        int itemPadding = getResources().getDimensionPixelSize(R.dimen.x30);
        setPadding(itemPadding, 0, itemPadding, 0);
        
        int color = ThemeUtils.resolveColor(context, R.attr.colorAccent);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        // COMPLEX_UNIT_PX means 60 raw pixels, so the size follows neither screen density nor the
        // user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 60F);
        setTextColor(color);
    }

    @TextProp
    public final void setTitle(CharSequence title) {
        // A null title becomes empty text, so a recycled view is cleared instead of keeping its
        // old title.
        super.setText(title != null ? title : "");
    }
}
