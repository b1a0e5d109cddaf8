/*
 * Ranking list where setGameList splits the games into the first three, shown together in one
 * header model, and the rest, shown one row each with ranks from 4. For example, 5 games give a
 * header with 3 and rows ranked 4 and 5. With fewer than 4 games, only the header has data.
 */
package com.gartelix.app.game;

import app.game.detail.GameRankingHeaderViewModel;
import app.game.detail.GameRankingListViewModel;

import com.gartelix.platform.data.model.Game;
import com.gartelix.widget.recyclerview.MultiTypeListController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GameRankingController extends MultiTypeListController {

    /**
     * Owned copies filled by setGameList, so later changes to the caller's list do not reach the
     * models until the next call.
     */
    private final List<Game> rankingGameList = new ArrayList<>();
    private final List<Game> otherGameList = new ArrayList<>();

    @Override
    public void buildModels() {
        new GameRankingHeaderViewModel()
                .id("header")
                .setDataChanged(rankingGameList)
                .addTo(this);
        for (int position = 0; position < otherGameList.size(); position++) {
            // the first three games are shown in the header, so the list starts at rank 4
            new GameRankingListViewModel()
                    .id("game_" + position)
                    .setIndex(String.valueOf(position + 4))
                    .setShowLine(position < otherGameList.size() - 1)
                    .setDataChanged(otherGameList.get(position))
                    .addTo(this);
        }
    }

    public final void setGameList(List<Game> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        final int size = data.size();
        // With fewer than three games, all of them go to the header.
        final List<Game> ranking = size >= 3 ? data.subList(0, 3) : data;
        rankingGameList.clear();
        rankingGameList.addAll(ranking);
        otherGameList.clear();
        if (size >= 4) {
            otherGameList.addAll(data.subList(3, size));
        }
        // Schedules a rebuild, so buildModels reads the lists as they stand after this call.
        requestModelBuild();
    }
}
