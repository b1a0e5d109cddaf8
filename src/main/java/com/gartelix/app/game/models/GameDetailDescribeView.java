/*
 * Epoxy row view that holds a game's description in an ExpandableTextView, inside a frame with x30
 * side padding and no vertical padding; Epoxy passes the text in through setDescribe.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.gartelix.widget.expandtext.ExpandableTextView;
import com.yhjy.app.R;

/**
 * 游戏详情-游戏介绍
 */
@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
public final class GameDetailDescribeView extends FrameLayout {

    @NonNull
    public final ExpandableTextView describeView;

    public GameDetailDescribeView(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailDescribeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        int dp = getResources().getDimensionPixelSize(R.dimen.x30);
        setPadding(dp, 0, dp, 0);

        inflate(context, R.layout.item_game_detail_describe, this);
        describeView = findViewById(R.id.game_detail_description_text);
    }

    @TextProp
    public final void setDescribe(CharSequence describe) {
        // String.valueOf turns the CharSequence into plain text, which drops any styling spans; a
        // null description becomes the text "null".
        describeView.setContent(String.valueOf(describe));
    }
}
