/*
 * Builds the no-result page: a tips row that is always added, then, when recommended games exist,
 * a 热门搜索 title and one row per game. Each setter replaces its data and requests a rebuild.
 */
package com.gartelix.app.search;

import androidx.annotation.NonNull;

import com.gartelix.platform.data.model.Game;
import com.gartelix.widget.recyclerview.MultiTypeListController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.search.epoxy.SearchNotResultViewModel;
import app.search.epoxy.SearchRecommendGameViewModel;
import app.search.epoxy.SearchRecommendTitleViewModel;

public final class SearchNotResultController extends MultiTypeListController {

    /**
     * The searched key shown as tips, set by SearchNotResultFragment. It starts empty.
     */
    private CharSequence tips = "";

    private final List<Game> gameList = new ArrayList<>();

    public SearchNotResultController() {
    }

    @Override
    public void buildModels() {
        new SearchNotResultViewModel()
                .id("search_tips")
                .tips(tips)
                .addTo(this);
        new SearchRecommendTitleViewModel()
                .id("search_recommend_title")
                .setTitle("热门搜索")
                .addIf(!gameList.isEmpty(), this);
        // Each row's id comes from its index, and every row except the last shows a divider line.
        // With 3 games, rows 0 and 1 have lines and row 2 does not.
        int size = gameList.size();
        int index = 0;
        for (Object o : gameList) {
            Game game = (Game) o;
            new SearchRecommendGameViewModel()
                    .id("search_recommend_game_" + index)
                    .setShowLine(index < size - 1)
                    .setDataChanged(game)
                    .addTo(this);
            index++;
        }
    }

    public void setTips(@NonNull CharSequence tips) {
        this.tips = tips;
        requestModelBuild();
    }

    public void setRecommendGame(@NonNull List<Game> gameList) {
        Intrinsics.checkNotNullParameter(gameList, "gameList");
        this.gameList.clear();
        this.gameList.addAll(gameList);
        requestModelBuild();
    }
}
