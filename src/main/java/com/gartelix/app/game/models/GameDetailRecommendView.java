/*
 * Shows a list of games as a four-column grid inside an Epoxy model view, reusing GameGridAdapter
 * for the cells. The constructor inflates the layout and attaches the grid, and setDataChanged
 * forwards each list that Epoxy binds to that adapter.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.app.game.adapter.GameGridAdapter;
import com.gartelix.platform.data.model.Game;
import com.yhjy.app.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 游戏详情-相关推荐
 */
@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
public final class GameDetailRecommendView extends FrameLayout {

    /** The same grid cells as the home page's game grid; a tap opens that game's detail. */
    @NonNull
    public final GameGridAdapter gridAdapter = new GameGridAdapter();

    public GameDetailRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailRecommendView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_game_detail_recommend, this);
        RecyclerView listView = findViewById(R.id.game_detail_recommend_list);
        // Four columns: eight games fill two rows, and a ninth game starts a third row on its own.
        listView.setLayoutManager(new GridLayoutManager(context, 4));
        // The outer list does all the scrolling.
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(gridAdapter);
    }

    /**
     * The adapter receives the whole list on every bind, along with the two trailing arguments
     * exactly as written.
     */
    @ModelProp
    public final void setDataChanged(List<Game> games) {
        // Null shows an empty grid.
        gridAdapter.setDataChanged(games != null ? games : CollectionsKt.emptyList(), false, null);
    }
}
