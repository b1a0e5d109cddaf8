/*
 * Epoxy row shown when a search finds nothing. The constructor inflates the layout into a
 * vertical, horizontally centred LinearLayout and pads it top and bottom. setTips then builds the
 * message and highlights the searched text in the theme accent colour.
 */
package com.gartelix.app.search.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.ui2.TextHelper;
import app.ui2.ThemeUtils;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class SearchNotResultView extends LinearLayout {
    public MaterialTextView tipsView;

    public SearchNotResultView(Context context) {
        this(context, null);
    }

    public SearchNotResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        
        View.inflate(context, R.layout.item_search_not_result, this);
        
        // The x120 dimension is used as equal top and bottom padding, while left and right stay at
        // zero.
        int itemPadding = getResources().getDimensionPixelSize(R.dimen.x120);
        setPadding(0, itemPadding, 0, itemPadding);
        
        // The lookup must run after inflate, because the tips view only exists once the layout has
        // been added to this container.
        tipsView = findViewById(R.id.search_not_result_tips);
    }

    @TextProp
    public final void setTips(CharSequence tips) {
        final int append = ThemeUtils.resolveColor(getContext(), R.attr.colorAccent);
        final String content;
        // Blank tips select the generic message, so no empty pair of quotes is ever shown.
        if (TextHelper.isNotBlank(tips)) {
            // Plain concatenation: the search text may contain '%'
            content = "未找到\"" + tips + "\"相关游戏";
        } else {
            content = "未找到相关游戏";
        }
        // The content, the accent colour and the tips as a String go to
        // TextHelper.highlightMatches, and its result becomes the displayed text.
        tipsView.setText(TextHelper.highlightMatches(content, append, String.valueOf(tips)));
    }
}
