/*
 * Single-text heading row for a theme section on a white background, with its text bound by Epoxy
 * through setTitle.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public final class ThemeGameTitleView extends LinearLayout {

    public final MaterialTextView titleView;

    public ThemeGameTitleView(Context context) {
        this(context, null);
    }

    public ThemeGameTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(Color.WHITE);
        View.inflate(context, R.layout.item_home_theme_game_title, this);
        this.titleView = findViewById(R.id.game_item_title);
    }

    @TextProp
    public final void setTitle(CharSequence charSequence) {
        // Null is shown as empty text, so a recycled row clears its previous heading.
        this.titleView.setText(charSequence == null ? "" : charSequence);
    }
}
