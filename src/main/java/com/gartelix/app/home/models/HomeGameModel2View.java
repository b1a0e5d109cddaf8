/*
 * Shows a list of games as a four-column grid inside one Epoxy list row. The constructor sets a
 * white background, x20 side padding and a RecyclerView driven by a GameGridAdapter.
 * setDataChanged passes each new list to that adapter and uses an empty list in place of null.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * 首页游戏模型2
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class HomeGameModel2View extends FrameLayout {

    /** 游戏列表适配器 */
    @NonNull
    public final GameGridAdapter gridAdapter = new GameGridAdapter();

    public HomeGameModel2View(@NonNull Context context) {
        this(context, null);
    }

    public HomeGameModel2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(Color.WHITE);
        setPadding(getResources().getDimensionPixelSize(R.dimen.x20), 0, getResources().getDimensionPixelSize(R.dimen.x20), 0);

        inflate(context, R.layout.item_home_game_model2, this);

        final RecyclerView recyclerView = findViewById(R.id.home_game_model2_list);
        // Four columns per row, so the cache of 8 set below holds two full rows of off-screen
        // items.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // A fresh pool for each grid keeps its recycled views apart from other RecyclerViews.
        // Nested scrolling is turned off so scroll gestures are left to the enclosing list.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(8);
        recyclerView.setAdapter(gridAdapter);
    }

    @ModelProp
    public final void setDataChanged(final List<Game> data) {
        // A null list is replaced by an empty one before it reaches the adapter, so the grid is
        // cleared rather than left showing old games.
        gridAdapter.setDataChanged(data != null ? data : CollectionsKt.emptyList(), false, null);
    }
}
