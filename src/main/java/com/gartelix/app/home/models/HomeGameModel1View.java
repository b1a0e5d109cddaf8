/*
 * Renders one game as an Epoxy list row. setDataChanged copies a Game's logo URL, name, category,
 * brief, server text and discount into the row, and makes the whole row open that game's detail
 * screen. The logo URL is kept in imageUrl so the logo can be loaded again: onDetachedFromWindow
 * cancels the Coil request and onAttachedToWindow starts it again. setLineVisible shows or hides
 * the divider independently of the game data.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.platform.data.model.Game;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.ViewSizeResolvers;
import coil.util.CoilUtils;

import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

import com.gartelix.app.common.CommonUtils;

/**
 * 首页游戏模型1
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class HomeGameModel1View extends FrameLayout {

    /** 游戏图标 */
    @NonNull
    public final ShapeableImageView logoView;
    /** 游戏标题 */
    @NonNull
    public final MaterialTextView titleView;
    /** 游戏描述 */
    @NonNull
    public final MaterialTextView describeView;
    /** 游戏类目 */
    @NonNull
    public final MaterialTextView categoryView;
    /** 游戏开服时间 */
    @NonNull
    public final MaterialTextView openTableView;
    /** 游戏折扣 */
    @NonNull
    public final MaterialTextView discountView;
    /** 分割线 */
    @NonNull
    public final View lineView;
    /** 游戏图标地址 */
    @NonNull
    public String imageUrl = "";

    public HomeGameModel1View(@NonNull Context context) {
        this(context, null);
    }

    public HomeGameModel1View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.item_game_list, this);

        logoView = findViewById(R.id.game_logo);
        titleView = findViewById(R.id.game_title);
        describeView = findViewById(R.id.game_describe);
        categoryView = findViewById(R.id.game_category);
        openTableView = findViewById(R.id.game_open_table);
        discountView = findViewById(R.id.game_discount);
        lineView = findViewById(R.id.game_line);
        // 设置圆角
        final float logoRadius = getResources().getDimensionPixelSize(R.dimen.x20);
        logoView.setShapeAppearanceModel(
            ShapeAppearanceModel.builder().setAllCornerSizes(logoRadius).build()
        );
    }

    /**
     * 设置分割线可见状态
     */
    @ModelProp
    public final void setLineVisible(final boolean visible) {
        lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads from imageUrl because the detach callback cancels any pending request. A row
        // that scrolls back into a window therefore gets its logo again.
        loadLogo();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoilUtils.dispose(logoView);
    }

    /**
     * Queues a Coil load of imageUrl into logoView, sized to the view and with a crossfade. The
     * shared placeholder covers loading, failure and null data. It is called both on attach and
     * from setDataChanged.
     */
    public final void loadLogo() {
        final ImageLoader imageLoader = Coil.imageLoader(logoView.getContext());
        final ImageRequest.Builder request = new ImageRequest.Builder(logoView.getContext())
            .data(imageUrl)
            .target(logoView);
        request.placeholder(R.drawable.icon_game_placeholder);
        request.error(R.drawable.icon_game_placeholder);
        request.fallback(R.drawable.icon_game_placeholder);
        request.size(ViewSizeResolvers.create(logoView));
        request.crossfade(true);
        imageLoader.enqueue(request.build());
    }

    @ModelProp
    public final void setDataChanged(final Game game) {
        // A null game leaves every field, the logo and any earlier click handler unchanged.
        if (game != null) {
            imageUrl = game.getGameAvatar();
            loadLogo();

            titleView.setText(game.getGameName());
            // Visibility is set from the same category text that is written on the next line, so a
            // blank category hides the view.
            categoryView.setVisibility(TextHelper.isNotBlank(game.getCatName()) ? View.VISIBLE : View.GONE);
            categoryView.setText(game.getCatName());
            describeView.setText(game.getContentBrief());
            // When the server name is blank, the fixed text 动态开服 is shown instead.
            openTableView.setText(TextHelper.isNotBlank(game.getServerName()) ? game.getServerName() : "动态开服");
            // Uses the same rule as the banner cards: a discount starting with "10" shows 解锁, and
            // any other value is formatted by CommonUtils.setDiscountText.
            if (game.getDiscount().startsWith("10")) {
                discountView.setText("解锁");
            } else {
                CommonUtils.setDiscountText(discountView, game.getDiscount());
            }
            // The lambda captures this game, and each bind replaces the handler, so a reused row
            // opens the game it was last bound to.
            ViewExtensionsKt.setDebouncedClickListener(this, 0L, (v) -> {
                CommonUtils.openGameDetail(getContext(), game);
            });
        }
    }
}
