/*
 * A full-width row that inflates its own layout and shows a GameVipPrice, with the cost in the
 * title text and the discount in the value text. setItemStyle switches between two looks. Style 0
 * uses an accent background, white text and no divider, and any other value uses a drawable
 * background, the theme's primary text color and a visible divider. Every view field is filled in
 * the constructor, so both prop setters rely on the inflated child views.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.platform.data.model.GameVipPrice;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui2.ThemeUtils;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class GameDetailVipTableView extends FrameLayout {

    public final LinearLayout container;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;
    public final View lineView;
    /**
     * Resolved once in the constructor from the theme, then reused each time a non-zero style is
     * applied.
     */
    public final int textColor;

    @ModelProp
    public void setVipTable(@NotNull GameVipPrice vipTable){
        titleView.setText(vipTable.getCost());

        valueView.setText(vipTable.getDiscount());
    }

    @ModelProp
    public void setItemStyle(int itemStyle){
        // Only 0 picks the accent style. Any other value, such as 1 or -1, picks the divider
        // style.
        if (itemStyle==0){
            lineView.setVisibility(View.GONE);
            container.setBackgroundColor(ThemeUtils.resolveColor(getContext(), R.attr.colorAccent));
            titleView.setTextColor(Color.WHITE);
            valueView.setTextColor(Color.WHITE);
        }else {
            lineView.setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.drawable.draw_game_detail_vip_table);
            titleView.setTextColor(textColor);
            valueView.setTextColor(textColor);
        }
    }

    public GameDetailVipTableView(@NotNull Context context) {
        this(context, null);
    }

    public GameDetailVipTableView(@NotNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        // The horizontal padding is set on this outer frame before the layout is inflated into it,
        // so the inflated content sits inside that padding.
        setPaddingRelative(getResources().getDimensionPixelSize(R.dimen.x30),0,getResources().getDimensionPixelSize(R.dimen.x30),0);
        View.inflate(context, R.layout.item_game_detail_vip_table,this);

        container = findViewById(R.id.game_detail_vip_table);

        titleView = findViewById(R.id.game_detail_vip_table_title);


        valueView = findViewById(R.id.game_detail_vip_table_value);

        lineView = findViewById(R.id.game_detail_vip_table_line);
        textColor = ThemeUtils.resolveColor(context,R.attr.textColorPrimary);

    }
}
