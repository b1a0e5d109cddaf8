/*
 * Footer row with back and next pill buttons for switching between recommended theme pages.
 * setDataChanged hides the whole row for a null or empty list. Otherwise it resets both buttons to
 * hidden, then walks the list: a selected theme shows the back button and an unselected one shows
 * the next button, each click bound to that theme. Both click handlers pass the bound theme's id
 * to startThemeClickListener, which is read at click time.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.platform.data.model.GameSpecialTopic;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public final class ThemeGameTextView extends LinearLayout {

    public final Space spaceView;

    public final MaterialTextView backButton;

    public final MaterialTextView nextButton;

    public Function1<? super Integer, Unit> startThemeClickListener;

    public ThemeGameTextView(Context context) {
        this(context, null);
    }

    public ThemeGameTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int hpaddingSize = getResources().getDimensionPixelSize(R.dimen.x20);
        // x20 pads the left, top and right, and x60 pads the bottom.
        setPadding(hpaddingSize, hpaddingSize, hpaddingSize, getResources().getDimensionPixelSize(R.dimen.x60));
        View.inflate(context, R.layout.item_home_theme_page, this);
        this.spaceView = findViewById(R.id.home_theme_page_space);
        this.backButton = findViewById(R.id.home_theme_page_back);
        // Each button gets its own drawable, because createButtonBackground builds a new one on
        // every call.
        this.backButton.setBackground(createButtonBackground());
        this.nextButton = findViewById(R.id.home_theme_page_next);
        this.nextButton.setBackground(createButtonBackground());
    }

    @CallbackProp
    public final void setStartThemeClickListener(Function1<? super Integer, Unit> listener) {
        this.startThemeClickListener = listener;
    }

    @ModelProp
    public final void setDataChanged(List<GameSpecialTopic.RecommendTheme> items) {
        // A null or empty list removes the whole row from the layout.
        if (items == null || items.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Both buttons are reset on every bind so a recycled view does not keep a button shown
        // from earlier data.
        this.backButton.setVisibility(View.GONE);
        this.nextButton.setVisibility(View.GONE);
        // The spacer is shown only when there are at least two themes, which is when both buttons
        // can appear side by side.
        this.spaceView.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
        // A later theme overwrites an earlier one's listener on the same button. For example, with
        // [A selected, B, C], back goes to A and next goes to C.
        for (final GameSpecialTopic.RecommendTheme theme : items) {
            if (theme.isSelected()) {
                this.backButton.setVisibility(View.VISIBLE);
                ViewExtensionsKt.setDebouncedClickListener(this.backButton, 0L, view -> onBackClick(this, theme, view));
            } else {
                this.nextButton.setVisibility(View.VISIBLE);
                ViewExtensionsKt.setDebouncedClickListener(this.nextButton, 0L, view -> onNextClick(this, theme, view));
            }
        }
    }

    /**
     * Identical to onNextClick; the direction depends only on which theme was bound to the button.
     */
    public static final void onBackClick(ThemeGameTextView themeGameTextView, final GameSpecialTopic.RecommendTheme theme, View view) {
        Function1<? super Integer, Unit> function1 = themeGameTextView.startThemeClickListener;
        if (function1 != null) {
            function1.invoke(theme.getId());
        }
    }

    public static final void onNextClick(ThemeGameTextView themeGameTextView, final GameSpecialTopic.RecommendTheme theme, View view) {
        Function1<? super Integer, Unit> function1 = themeGameTextView.startThemeClickListener;
        if (function1 != null) {
            function1.invoke(theme.getId());
        }
    }

    public final MaterialShapeDrawable createButtonBackground() {
        Context context = getContext();
        int strokeColor = ThemeUtils.resolveColor(context, R.attr.textColorHint);
        // PILL corner sizing gives both ends a full semicircular rounding.
        ShapeAppearanceModel builder = ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build();
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(builder);
        // Draws a 2-pixel outline in the resolved hint color, and the white tint fills the shape.
        drawable.setStroke(2.0f, strokeColor);
        drawable.setTint(Color.WHITE);
        return drawable;
    }
}
