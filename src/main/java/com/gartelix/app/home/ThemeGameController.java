/*
 * Turns a GameSpecialTopic into the list shown by ThemeGameFragment: the topic's HTML first, then
 * a header and one row per game, then a block of other topics. Clicks in that block are passed on
 * to a listener the fragment sets.
 */
package com.gartelix.app.home;

import com.airbnb.epoxy.TypedEpoxyController;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.GameSpecialTopic;

import app.epoxy.ThemeGameListModel;
import app.epoxy.ThemeGameTextModel;
import app.epoxy.ThemeGameTitleModel;
import app.epoxy.ThemeGameWebViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ThemeGameController extends TypedEpoxyController<GameSpecialTopic> {
    private Function1<? super Integer, Unit> onStartThemeClickListener;

    @Override
    public void buildModels(GameSpecialTopic data) {
        // A null topic builds no models, leaving the list empty.
        if (data != null) {
            // 专题内容
            new ThemeGameWebViewModel()
                    .id("theme_content")
                    .content(data.getTopicDetail().getTopicContent())
                    .addTo(this);

            // 游戏列表
            List<Game> games = data.getGameAllList();
            // The header is added only when there is at least one game; its title is left empty.
            new ThemeGameTitleModel()
                    .id("game_title")
                    .setTitle("")
                    .addIf(!games.isEmpty(), this);

            List<Game> gameList = games;
            // Each id includes the position so rows stay distinct; the divider is dropped on the
            // last row, e.g. with three games rows 0 and 1 get one and row 2 does not.
            for (int i = 0; i < gameList.size(); i++) {
                Game game = gameList.get(i);
                new ThemeGameListModel()
                        .id("game_list_" + i)
                        .setShowItemDivider(i < gameList.size() - 1)
                        .setGame(game)
                        .addTo(this);
            }

            // 其他专题
            List<GameSpecialTopic.RecommendTheme> themes = data.getThemes();
            new ThemeGameTextModel()
                    .id("theme_list")
                    .setThemes(themes)
                    .setStartThemeClickListener(new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer id) {
                            // The listener is read at click time, so one set after the models were
                            // built still receives the clicked topic id; with none set the click
                            // is ignored.
                            if (onStartThemeClickListener != null) {
                                onStartThemeClickListener.invoke(id);
                            }
                            return Unit.INSTANCE;
                        }
                    })
                    .addIf(!themes.isEmpty(), this);
        }
    }

    /**
     * Replaces any earlier listener; the fragment sets it while initialising its view.
     */
    public final void setOnStartThemeClickListener(Function1<? super Integer, Unit> listener) {
        this.onStartThemeClickListener = listener;
    }
}
