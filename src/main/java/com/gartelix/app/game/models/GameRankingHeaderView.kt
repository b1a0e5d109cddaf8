/*
 * Renders a three-slot podium header for a game ranking list and binds the first three games of a
 * list to those slots. The constructor inflates the layout, looks up each slot's container, name
 * and logo views, and styles them once: it offsets the crowns, rings the logos and rounds the top
 * of the backing panel. After that, setDataChanged is the only entry point. Each time it runs it
 * shows or hides every slot, loads the logos, sets the names and replaces the click handlers. Only
 * games with status 1 open their detail page.
 */
package com.gartelix.app.game.models

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import coil.size.ViewSizeResolver
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.gartelix.platform.data.model.Game
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R
import com.gartelix.app.common.CommonUtils
import app.snackbar.ToastUtil
import app.ui2.ThemeUtils
import app.ui2.setDebouncedClickListener

/**
 * Epoxy generates a model for this view whose width matches the parent and whose height wraps its
 * content, and it keeps the view's saved state across rebinds.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,saveViewState = true)
class GameRankingHeaderView @JvmOverloads constructor(
    context:Context,attrs:AttributeSet? = null) : FrameLayout(context,attrs) {

    private val rankingBottom: FrameLayout
    private val game1Container: ConstraintLayout
    private val game1Name: MaterialTextView
    private val game1Logo: ShapeableImageView

    private val crownFirst: AppCompatImageView

    private val game2Container: ConstraintLayout
    private val game2Name: MaterialTextView
    private val game2Logo: ShapeableImageView

    private val crownSecond: AppCompatImageView

    private val game3Container: ConstraintLayout
    private val game3Name: MaterialTextView
    private val game3Logo: ShapeableImageView

    private val crownThird: AppCompatImageView

    /**
     * The steps that find and style the views only need to run once, because setDataChanged later
     * changes just the visibility, text, images and listeners.
     */
    init {
        inflate(context, R.layout.item_game_ranking_header, this)
        rankingBottom = findViewById(R.id.game_ranking_bottom)
        // The white panel is built in code rather than in XML, so its corner radius comes from the
        // x50 dimension.
        rankingBottom.background = createBackgroundDrawable(context)

        // These two dimensions become negative left and top margins, which pull each crown outside
        // its anchor's top-left corner.
        val halfIconWidth = resources.getDimensionPixelSize(R.dimen.x17)
        val crownHeight = resources.getDimensionPixelSize(R.dimen.x37)

        // 皇冠图标以负边距向左上偏移
        crownFirst = findViewById(R.id.game_ranking_crown_first)
        // The cast assumes each crown sits directly in a ConstraintLayout, so moving a crown to
        // another parent type would crash here.
        val crownFirstParams = crownFirst.layoutParams as ConstraintLayout.LayoutParams
        crownFirstParams.setMargins(-halfIconWidth, -crownHeight, 0, 0)

        crownSecond = findViewById(R.id.game_ranking_crown_second)
        val crownSecondParams = crownSecond.layoutParams as ConstraintLayout.LayoutParams
        crownSecondParams.setMargins(-halfIconWidth, -crownHeight, 0, 0)

        crownThird = findViewById(R.id.game_ranking_crown_third)
        val crownThirdParams = crownThird.layoutParams as ConstraintLayout.LayoutParams
        crownThirdParams.setMargins(-halfIconWidth, -crownHeight, 0, 0)

        game1Container = findViewById(R.id.game_ranking_1_game)
        game1Name = findViewById(R.id.game_ranking_1_game_name)
        game1Logo = findViewById(R.id.game_ranking_1_game_logo)
        // One stroke colour, white at 60% alpha, is shared by all three logos.
        val strokeColor = ThemeUtils.withAlpha(Color.WHITE, 0.6f)
        game1Logo.strokeColor = ColorStateList.valueOf(strokeColor)
        // PILL corners round the logo fully, so a square logo appears as a circle inside its
        // stroke.
        game1Logo.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .build()

        game2Container = findViewById(R.id.game_ranking_2_game)
        game2Name = findViewById(R.id.game_ranking_2_game_name)
        game2Logo = findViewById(R.id.game_ranking_2_game_logo)
        game2Logo.strokeColor = ColorStateList.valueOf(strokeColor)
        game2Logo.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .build()

        game3Container = findViewById(R.id.game_ranking_3_game)
        game3Name = findViewById(R.id.game_ranking_3_game_name)
        game3Logo = findViewById(R.id.game_ranking_3_game_logo)
        game3Logo.strokeColor = ColorStateList.valueOf(strokeColor)
        game3Logo.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .build()

    }

    /**
     * Epoxy calls this on every bind, so all three slots must be set on each call. Otherwise a
     * recycled view would keep the games from its last bind.
     */
    @ModelProp
    fun setDataChanged(game: List<Game>?) {
        // A null or empty list hides all slots with INVISIBLE rather than GONE, so the header
        // keeps its height.
        if (game.isNullOrEmpty()) {
            game1Container.visibility = View.INVISIBLE
            game2Container.visibility = View.INVISIBLE
            game3Container.visibility = View.INVISIBLE
        } else {
            // Slot 1 takes index 0. Inside apply, gameName, gameAvatar and gameStatus belong to
            // that game, and this is the Game itself.
            game.firstOrNull()
                ?.apply {
                    game1Container.visibility = View.VISIBLE
                    game1Name.text = gameName
                    // Coil shows the same placeholder while loading, on a failed load and when
                    // gameAvatar is null.
                    game1Logo.load(gameAvatar) {
                        placeholder(R.drawable.icon_game_placeholder)
                        error(R.drawable.icon_game_placeholder)
                        fallback(R.drawable.icon_game_placeholder)
                        size(ViewSizeResolver(game1Logo))
                    }
                    // The handler is set on every bind, so it always refers to the game currently
                    // shown in this slot.
                    game1Container.setDebouncedClickListener {
                        // Any status other than 1 shows a toast and stays on the page. For
                        // example, a status of 0 or 2 never reaches openGameDetail.
                        if (gameStatus != 1) {
                            ToastUtil.show(this@GameRankingHeaderView, "游戏已下架!")
                            return@setDebouncedClickListener
                        }
                        CommonUtils.openGameDetail(this@GameRankingHeaderView.context, this)
                    }
                } ?: run {
                    game1Container.visibility = View.INVISIBLE
            }

            // Only lists with at least two entries fill slot 2. A list of exactly two games leaves
            // slot 3 invisible.
            if (game.size >= 2) {
                game[1].apply {
                    game2Container.visibility = View.VISIBLE
                    game2Logo.load(gameAvatar) {
                        placeholder(R.drawable.icon_game_placeholder)
                        error(R.drawable.icon_game_placeholder)
                        fallback(R.drawable.icon_game_placeholder)
                        size(ViewSizeResolver(game1Logo))
                    }
                    game2Name.text = gameName
                    game2Container.setDebouncedClickListener {
                        if (gameStatus != 1) {
                            ToastUtil.show(this@GameRankingHeaderView, "游戏已下架!")
                            return@setDebouncedClickListener
                        }
                        CommonUtils.openGameDetail(this@GameRankingHeaderView.context, this)
                    }
                }
            } else game2Container.visibility = View.INVISIBLE

            // Slot 3 needs at least three games. Any entries after index 2 are ignored.
            if (game.size >= 3) {
                game[2].apply {
                    game3Container.visibility = View.VISIBLE
                    game3Logo.load(gameAvatar) {
                        placeholder(R.drawable.icon_game_placeholder)
                        error(R.drawable.icon_game_placeholder)
                        fallback(R.drawable.icon_game_placeholder)
                        size(ViewSizeResolver(game1Logo))
                    }
                    game3Name.text = gameName
                    game3Container.setDebouncedClickListener {
                        if (gameStatus != 1) {
                            ToastUtil.show(this@GameRankingHeaderView, "游戏已下架!")
                            return@setDebouncedClickListener
                        }
                        CommonUtils.openGameDetail(this@GameRankingHeaderView.context, this)
                    }
                }
            } else game3Container.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the top two corners get the radius. The bottom ones keep the builder's default size of
     * zero, so they stay square.
     */
    private fun createBackgroundDrawable(context:Context): MaterialShapeDrawable {
        val radius = context.resources.getDimensionPixelSize(R.dimen.x50).toFloat()
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder()
            .setAllCorners(RoundedCornerTreatment())
            .setTopLeftCornerSize(radius)
            .setTopRightCornerSize(radius)
            .build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel)
        drawable.setTint(Color.WHITE)
        return drawable
    }
}
