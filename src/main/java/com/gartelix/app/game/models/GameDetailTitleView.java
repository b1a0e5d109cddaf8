/*
 * Section header for a detail screen: an icon beside a title, set by Epoxy through the two prop
 * setters on views that the constructor finds once.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

/**
 * 游戏详情-分区标题
 */
@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
public final class GameDetailTitleView extends FrameLayout {

    /**
     * Both views are final and are looked up right after inflate, so they must exist in the
     * inflated layout before any setter runs.
     */
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final MaterialTextView titleView;

    public GameDetailTitleView(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailTitleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_game_detail_title, this);
        iconView = findViewById(R.id.game_detail_title_icon);
        titleView = findViewById(R.id.game_detail_title_text);
    }

    @ModelProp
    public final void setIcon(@DrawableRes int icon) {
        // icon must be a drawable resource id; setImageResource loads it on the calling UI thread.
        iconView.setImageResource(icon);
    }

    @TextProp
    public final void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
