/*
 * Epoxy row view that shows one numbered activity entry on a game's detail screen. The constructor
 * inflates the layout, gives the container a rounded light-grey background, gives the index badge
 * a rounded accent outline, and wires a debounced click on the whole row. Epoxy then sets the
 * title, the index text and the click callback through the annotated setters. The click lambda
 * reads the callback field when the click happens, so it always uses the latest callback, whenever
 * that was set.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 游戏详情-活动
 */
@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
public final class GameDetailActivityView extends FrameLayout {

    /**
     * This badge shows the index after a fixed label prefix; the constructor builds its outlined
     * border.
     */
    @NonNull
    public final MaterialTextView indexView;
    @NonNull
    public final MaterialTextView titleView;

    public GameDetailActivityView(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailActivityView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // Horizontal padding uses the larger x30 size and vertical padding uses the x15 size, both
        // applied to this frame.
        int margin = getResources().getDimensionPixelSize(R.dimen.x30);
        int padding = getResources().getDimensionPixelSize(R.dimen.x15);
        setPadding(margin, padding, margin, padding);
        inflate(context, R.layout.item_game_detail_activity, this);

        LinearLayout layout = findViewById(R.id.game_detail_activity_container);
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x12))
                .build());
        shapeDrawable.setTint(Color.parseColor("#F1F2F6"));
        layout.setBackground(shapeDrawable);

        indexView = findViewById(R.id.game_detail_activity_index);
        titleView = findViewById(R.id.game_detail_activity);

        // The badge outline uses the theme's colorAccent at 3 px over a transparent fill, so only
        // the border shows.
        final int accentColor = ThemeUtils.resolveColor(context, R.attr.colorAccent);
        int dp2 = getResources().getDimensionPixelSize(R.dimen.x4);
        MaterialShapeDrawable shape = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(dp2)
                .build());
        shape.setStroke(3f, accentColor);
        shape.setTint(Color.TRANSPARENT);
        indexView.setBackground(shape);

        // The null check means a click before Epoxy binds a callback, or after the callback is
        // cleared, does nothing instead of throwing.
        ViewExtensionsKt.setDebouncedClickListener(this, 0, (v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke();
            }
        });
    }

    @TextProp
    public final void setTitle(CharSequence title) {
        // A null title becomes an empty string, so a recycled row drops its previous text.
        titleView.setText(title != null ? title.toString() : "");
    }

    @TextProp
    public final void setIndex(CharSequence index) {
        // String.format appends the index to the fixed prefix, so index "2" shows the prefix
        // followed by 2; a null index is formatted as the text "null".
        indexView.setText(String.format("福利%s", index));
    }


    /**
     * Public field read by the click lambda at click time; while it is null, clicks do nothing.
     */
    public Function0<Unit> onItemClickListener;

    @CallbackProp
    public final void setOnItemClickListener(Function0<Unit> listener) {
        onItemClickListener = listener;
    }
}
