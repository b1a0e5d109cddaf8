/*
 * Shows a fixed tip block at the bottom of the home list. The constructor adds x30 of top and
 * bottom padding and inflates item_home_bottom_tips into this RelativeLayout; nothing is bound
 * afterwards.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.ModelView;
import com.yhjy.app.R;

/**
 * 首页底部提示视图
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class HomeBottomTipsView extends RelativeLayout {

    public HomeBottomTipsView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBottomTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int margin = getResources().getDimensionPixelSize(R.dimen.x30);
        setPadding(0, margin, 0, margin);
        inflate(context, R.layout.item_home_bottom_tips, this);
    }
}
