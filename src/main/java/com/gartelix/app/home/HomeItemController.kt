/*
 * Builds the home screen's Epoxy model list from one HomeBody. The order is banner, shortcut tabs,
 * today's picks, one section per special entry, then bottom tips. buildModels reads data only
 * through the private builder helpers, and each helper creates one model type, gives it an id and
 * adds it to the controller. Ids are built from the section and item indices so they stay unique
 * within a build and stable for Epoxy's diffing. Click callbacks turn shortcut keys, title clicks
 * and topic clicks into routes to other activities.
 */
package com.gartelix.app.home

import com.airbnb.epoxy.TypedEpoxyController
import com.gartelix.app.coupon.CouponCenterActivity
import com.gartelix.app.game.GameListActivity
import com.gartelix.app.game.GameRankingListActivity
import com.gartelix.platform.data.model.Game
import com.gartelix.platform.data.model.HomeTabBody
import com.gartelix.platform.route.RouteHelper
import app.home.HomeBody
import app.home.HomeShortcutType
import app.home.Topic
import app.epoxy.HomeBannerViewModel
import app.epoxy.HomeBottomTipsViewModel
import app.epoxy.HomeGameCardModel
import app.epoxy.HomeGameListModel
import app.epoxy.HomeGameModel5ViewModel
import app.epoxy.HomeGameModel1ViewModel
import app.epoxy.HomeGameTopicModel
import app.epoxy.HomeTabListModel
import app.epoxy.HomeTitleModel

class HomeItemController : TypedEpoxyController<HomeBody?>() {

    /**
     * 创建 tab模块 EpoxyModel
     */
    private fun buildTabModel(tabs: List<HomeTabBody>) {
        // The tab row is added only when tabs is non-empty, but its click handler is set either
        // way.
        HomeTabListModel()
            .id("grid_tab")
            .setTabs(tabs)
            .setTabClickListener { context, key ->
                when(key.name) {
                    // 新游上架
                    HomeShortcutType.NEW_GAME.name -> {
                        // Keys are matched by enum name. A key that matches none of the five
                        // branches does nothing when clicked.
                        RouteHelper.getInstance().createRoute(context, GameListActivity::class.java)
                            .putString("extras_game_list_title", "新游上架")
                            .putInt("extras_game_list_type", 2).launch()
                    }
                    // 省钱游戏
                    HomeShortcutType.DISCOUNT_GAME.name -> {
                        RouteHelper.getInstance().createRoute(context, GameListActivity::class.java)
                            .putString("extras_game_list_title", "0.1折扣新游")
                            .putInt("extras_game_list_type", 1).launch()
                    }
                    // 游戏排行
                    HomeShortcutType.GAME_RANKING.name -> {
                        RouteHelper.getInstance().createRoute(context, GameRankingListActivity::class.java).launch()
                    }
                    // 领券中心
                    HomeShortcutType.COUPON_CENTER.name -> {
                        // setRequireAuth(true) marks only the coupon centre route as needing a
                        // logged-in user.
                        RouteHelper.getInstance().createRoute(context, CouponCenterActivity::class.java)
                            .setRequireAuth(true)
                            .launch()
                    }
                    // 新手引导
                    HomeShortcutType.NOVICE_GUIDANCE.name -> {
                        RouteHelper.getInstance().createRoute(context, NewUserGuidanceActivity::class.java).launch()
                    }
                }
            }
            .addIf(tabs.isNotEmpty(), this)
    }

    /**
     * 创建 标题模块 EpoxyModel
     */
    private fun buildModelTitle(
        id: String, title: String,
        subtitle: String = "", modelId: Int = 0, showMoreButton: Boolean = false
    ) {
        // The more-button listener sends on the modelId it receives rather than the parameter of
        // the same name, together with the section title.
        HomeTitleModel()
            .id(id).setTitle(title)
            .setSubtitle(subtitle)
            .setModelId(modelId)
            .setShowMoreButton(showMoreButton)
            .setOnMoreClickListener { context, modelId ->
                RouteHelper.getInstance().createRoute(context, HomeGameListActivity::class.java)
                    .putString("home_model_title", title)
                    .putInt("home_model_id", modelId).launch()
            }.addTo(this)
    }

    /**
     * 创建 单条游戏模块 EpoxyModel
     */
    private fun buildSingleGameModel(id: String, backgroundImage: String, game: Game) {
        // Each card receives the whole special's background image, so every game in a status-1
        // special shares one image.
        HomeGameCardModel()
            .id(id)
            .setBackgroundImage(backgroundImage)
            .setGame(game)
            .addTo(this)
    }

    private fun buildGridGameModel(id:String, games: List<Game>) {
        // An empty games list adds nothing, because addIf skips the model.
        HomeGameListModel()
            .id(id)
            .setGames(games)
            .addIf(games.isNotEmpty(), this)
    }

    private fun buildLinearGameModel(
        id:String, showItemDivider:Boolean,
        game: Game
    ) {
        HomeGameModel1ViewModel()
            .id(id)
            .setShowItemDivider(showItemDivider)
            .setDataChanged(game)
            .addTo(this)
    }

    private fun buildViewPageGameModel(
        id:String, games: List<List<Game>>) {
        // Each inner list is one row of the paged model, as produced by chunked(3) in buildModels.
        HomeGameModel5ViewModel()
            .id(id)
            .setGameRows(games)
            .addIf(games.isNotEmpty(), this)
    }

    private fun buildThemeGameModel(id:String, topic: Topic) {
        // A topic click routes to ThemeGameActivity and passes topic.id as "extras_game_id".
        HomeGameTopicModel().id(id).setTopic(topic)
            .setBindCallback { context, topic ->
                RouteHelper.getInstance()
                    .createRoute(context, ThemeGameActivity::class.java)
                    .putInt("extras_game_id", topic.id)
                    .launch()
            }.addTo(this)
    }

    override fun buildModels(data: HomeBody?) {
        // The banner model is given the whole banner object, but it is added only when its banner
        // list is non-empty, so a null body adds no banner.
        val banners = data?.banner?.banners ?: emptyList()
        HomeBannerViewModel().id("banner")
            .setData(data?.banner).addIf(banners.isNotEmpty(), this)

        val tabs = data?.tabs ?: emptyList()
        buildTabModel(tabs)

        val todayGames = data?.previewRecommend() ?: emptyList()
        // 今日推荐模块 EpoxyModel
        if (todayGames.isNotEmpty()) {
            // Today's title is built with no subtitle, a modelId of 0 and no more button.
            buildModelTitle("today_title", "今日推荐")
            when(todayGames.size) {
                // A single pick uses the linear layout. Because index < size - 1 is false for
                // index 0 of a one-item list, it gets no divider. Two or more picks go into one
                // grid.
                1 -> {
                    todayGames.forEachIndexed { index, game ->
                        buildLinearGameModel("today_game_${index}", index < todayGames.size -1, game)
                    }
                }
                else -> {
                    buildGridGameModel("today_game_recommend", todayGames)
                }
            }
        }

        
        // specialStatus chooses the layout: 1 for cards, 2 for a linear list, 3 for a grid and 4
        // for pages. Any other value adds nothing for that special. idx keeps the ids of two
        // specials apart.
        data?.special?.forEachIndexed { idx, special ->
            when (special.specialStatus) {
                1 -> {
                    // Status 1 has no title row, only one card per game.
                    special.game.forEachIndexed { index, game ->
                        buildSingleGameModel("single_game_${idx}_child$index", special.specialImage, game)
                    }
                    // For every status, a topic is shown only when it is non-null and isComplete.
                    special.topic?.apply {
                        if (isComplete) {
                            buildThemeGameModel("theme_game_1_${idx}", this)
                        }
                    }
                }
                2 -> {
                    buildModelTitle("linear_game_title_${idx}", special.specialName, special.specialSmallName, special.id, true)
                    // Every game gets a divider except the last. With three games, indices 0 and 1
                    // get one and index 2 does not.
                    special.game.forEachIndexed { index, game ->
                        buildLinearGameModel("linear_game_${idx}_child$index", index < special.game.size -1, game)
                    }
                    special.topic?.apply {
                        if (isComplete) {
                            buildThemeGameModel("theme_game_2_${idx}", this)
                        }
                    }
                }
                3 -> {
                    buildModelTitle("grid_game_title_${idx}", special.specialName, special.specialSmallName, special.id, true)
                    buildGridGameModel("grid_game_${idx}", special.game)
                    special.topic?.apply {
                        if (isComplete) {
                            buildThemeGameModel("theme_game_3_${idx}", this)
                        }
                    }
                }
                4 -> {
                    buildModelTitle("view_page_title_${idx}", special.specialName, special.specialSmallName, special.id, true)
                    // Groups the games into rows of three. For example, seven games become rows of
                    // 3, 3 and 1.
                    val games = special.game.chunked(3)
                    buildViewPageGameModel("view_page_${idx}", games)
                    special.topic?.apply {
                        if (isComplete) {
                            buildThemeGameModel("theme_game_4_${idx}", this)
                        }
                    }
                }
            }
        }

        // 底部提示view
        HomeBottomTipsViewModel().id("bottom_tips").addTo(this)

    }

}
