package com.gartelix.app.search;

import androidx.annotation.NonNull;

import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.SearchKeyBody;
import com.gartelix.widget.recyclerview.MultiTypeListController;

import java.util.ArrayList;
import java.util.List;


import app.search.epoxy.SearchCacheViewModel;
import app.search.epoxy.SearchHotGameViewModel;

import kotlin.collections.CollectionsKt;

/**
 * Builds the hot-search page as up to three sections in a fixed order: hot games in pages of five,
 * hot search keys titled 热门搜索, and search history titled 搜索历史 with a clear button. Each setter
 * replaces its list and requests a rebuild. buildModels adds a section only when its list is
 * non-empty and gives each model a copy of that list. setOnSearchKeyCallback requests no rebuild,
 * so a new callback reaches the models only at the next build.
 */
public final class SearchController extends MultiTypeListController {

    private final List<List<Game>> gameList = new ArrayList<>();

    private final List<SearchKeyBody> searchKeyList = new ArrayList<>();

    private final List<SearchKeyBody> hotSearchKeyList = new ArrayList<>();

    private OnSearchKeyCallback onSearchKeyCallback;

    @Override
    public void buildModels() {
        new SearchHotGameViewModel()
                .id("search_game_page")
                .dataChanged(new ArrayList<>(gameList))
                .addIf(!gameList.isEmpty(), this);
        new SearchCacheViewModel()
                .id("hot_search_key_list")
                .title("热门搜索")
                .dataChanged(new ArrayList<>(hotSearchKeyList))
                .onSearchKeyCallback(onSearchKeyCallback)
                .addIf(!hotSearchKeyList.isEmpty(), this);
        new SearchCacheViewModel()
                .id("search_key_list")
                .title("搜索历史")
                .showClearButton(true)
                .dataChanged(new ArrayList<>(searchKeyList))
                .onSearchKeyCallback(onSearchKeyCallback)
                .addIf(!searchKeyList.isEmpty(), this);
    }


    /**
     * 热门游戏 对外提供设置数据接口
     *
     * @param data 需要显示的数据
     */
    public void setGamePage(@NonNull List<Game> data) {
        gameList.clear();
        // chunked splits the games into pages of at most five. For example, 12 games become pages
        // of 5, 5 and 2, and an empty list leaves out the section.
        gameList.addAll(CollectionsKt.chunked(data, 5));
        requestModelBuild();
    }

    public void setHotSearchKeyList(@NonNull List<SearchKeyBody> data) {
        hotSearchKeyList.clear();
        hotSearchKeyList.addAll(data);
        requestModelBuild();
    }

    public void setSearchKeyList(@NonNull List<SearchKeyBody> data) {
        searchKeyList.clear();
        searchKeyList.addAll(data);
        requestModelBuild();
    }

    public void setOnSearchKeyCallback(@NonNull OnSearchKeyCallback callback) {
        onSearchKeyCallback = callback;
    }
}
