/*
 * Binds home-screen banner entries to the pages of a banner carousel. createItemViewHolder
 * inflates one page, and the ViewHolder constructor applies its rounded corners and fading
 * backdrop once. bindItem then fills the page for each HomeBanner: it queues a Coil load of the
 * banner picture, and when the banner carries a game with a nonzero id it also loads the game logo
 * and sets the name, category, brief and discount. The same choice picks the tap action: a game
 * opens its detail page, a non-blank banner URL opens HomeBannerWebActivity, and otherwise the
 * page cannot be clicked. onViewRecycled cancels both pending image loads before a page is reused.
 */
package com.gartelix.app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.home.HomeBannerWebActivity;
import com.gartelix.banner.BannerViewAdapter;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.HomeBanner;
import com.gartelix.platform.route.RouteHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.snackbar.ToastUtil;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.ViewSizeResolvers;
import coil.util.CoilUtils;

import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import com.gartelix.app.common.CommonUtils;

/**
 * 游戏横幅适配器
 */
public final class HomeBannerAdapter extends BannerViewAdapter<HomeBanner, HomeBannerAdapter.ViewHolder> {

    /**
     * Inflates one banner page from item_home_banner_child. attachToRoot is false, so the returned
     * view is not yet added to parent; RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_home_banner_child, parent, false));
    }

    /**
     * Cancels any Coil request still aimed at this holder's two images before the holder is
     * reused. Without this, a slow load started for an earlier banner could paint over the next
     * banner bound to the same views.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        CoilUtils.dispose(holder.getBannerImage());
        CoilUtils.dispose(holder.getGameLogo());
        super.onViewRecycled(holder);
    }

    /**
     * 横幅视图容器
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        /** 游戏容器 */
        @NonNull
        public final ConstraintLayout container;
        /** 横幅封面 */
        @NonNull
        public final ShapeableImageView bannerImage;
        /** 游戏图标 */
        @NonNull
        public final ShapeableImageView gameLogo;
        /** 游戏名称 */
        @NonNull
        public final MaterialTextView gameName;
        /** 游戏分类 */
        @NonNull
        public final MaterialTextView categoryView;
        /** 游戏描述 */
        @NonNull
        public final MaterialTextView describeView;
        /** 游戏折扣 */
        @NonNull
        public final MaterialTextView discountView;

        /**
         * Looks up the seven child views once and applies the fixed styling here, the corner
         * shapes and the backdrop gradient. bindItem then only has to set content, visibility and
         * click handling.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.home_banner_game);
            bannerImage = itemView.findViewById(R.id.home_banner_image);
            gameLogo = itemView.findViewById(R.id.home_banner_game_logo);
            gameName = itemView.findViewById(R.id.home_banner_game_name);
            categoryView = itemView.findViewById(R.id.home_banner_game_category);
            describeView = itemView.findViewById(R.id.home_banner_game_describe);
            discountView = itemView.findViewById(R.id.home_banner_game_discount);
            // 设置圆角
            bannerImage.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(itemView.getResources().getDimensionPixelSize(R.dimen.x15))
                    .build()
            );
            // The logo takes its corner size from x20, while the cover and the backdrop both use
            // x15, so those two round alike.
            gameLogo.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(itemView.getResources().getDimensionPixelSize(R.dimen.x20))
                    .build()
            );

            // The eleven stops are spread evenly from bottom to top. Positions 0.0 to 0.6 stay
            // solid white, positions 0.7, 0.8 and 0.9 use ThemeUtils.withAlpha on white with 0.7,
            // 0.5 and 0.3, and 1.0 is fully transparent. The lower 60% of the game card is
            // therefore opaque and the top 40% fades out.
            final int[] colors = new int[] {
                Color.WHITE,
                Color.WHITE,
                Color.WHITE,
                Color.WHITE,
                Color.WHITE,
                Color.WHITE,
                Color.WHITE,
                ThemeUtils.withAlpha(Color.WHITE, 0.7F),
                ThemeUtils.withAlpha(Color.WHITE, 0.5F),
                ThemeUtils.withAlpha(Color.WHITE, 0.3F),
                Color.TRANSPARENT,
            };
            // BOTTOM_TOP places the first color at the bottom edge, so the run of solid white sits
            // at the bottom of the card.
            final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
            // Uses the same x15 radius as the banner cover so the backdrop's corners match it.
            drawable.setCornerRadius(itemView.getResources().getDimensionPixelSize(R.dimen.x15));
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            container.setBackground(drawable);
        }

        /**
         * Getter for [bannerImage]
         */
        @NonNull
        public final ShapeableImageView getBannerImage() {
            return bannerImage;
        }

        /**
         * Getter for [gameLogo]
         */
        @NonNull
        public final ShapeableImageView getGameLogo() {
            return gameLogo;
        }

        /**
         * Getter for [gameName]
         */
        @NonNull
        public final MaterialTextView getNameView() {
            return gameName;
        }

        /**
         * Getter for [categoryView]
         */
        @NonNull
        public final MaterialTextView getCategoryView() {
            return categoryView;
        }

        /**
         * Getter for [describeView]
         */
        @NonNull
        public final MaterialTextView getDescribeView() {
            return describeView;
        }

        /**
         * Getter for [discountView]
         */
        @NonNull
        public final MaterialTextView getDiscountView() {
            return discountView;
        }
    }

    /**
     * Fills one page for the banner at position. It runs for each page shown and again whenever a
     * recycled holder is reused, so every visibility, text and click setting must be written on
     * each path, or values from the previous banner stay on screen.
     */
    @Override
    public void bindItem(@NonNull final ViewHolder holder, @NonNull final HomeBanner data, final int position) {
        // Captured for the click lambdas below, which run later and need a Context to start the
        // next screen.
        final Context context = holder.itemView.getContext();

        // 设置海报图片
        final ShapeableImageView bannerImage = holder.getBannerImage();
        // The banner picture is loaded on every bind, whether or not a game is attached.
        // Placeholder, error and fallback all use one drawable, so it shows while loading, on
        // failure and when getImage() gives null data.
        final ImageLoader bannerLoader = Coil.imageLoader(bannerImage.getContext());
        final ImageRequest.Builder bannerRequest = new ImageRequest.Builder(bannerImage.getContext())
            .data(data.getImage())
            .target(bannerImage);
        bannerRequest.placeholder(R.drawable.icon_banner_placeholder);
        bannerRequest.error(R.drawable.icon_banner_placeholder);
        bannerRequest.fallback(R.drawable.icon_banner_placeholder);
        // Decodes at the ImageView's measured size, waiting for layout if needed, instead of at
        // the source's full resolution.
        bannerRequest.size(ViewSizeResolvers.create(holder.getBannerImage()));
        bannerLoader.enqueue(bannerRequest.build());

        final Game game = data.getGame();
        // A game whose id is 0 counts the same as no game. For example, id 0 gives showGame false,
        // and the page shows only the cover.
        final boolean showGame = game != null && game.getId() != 0;
        // All five game views are switched together first. Inside the game branch the describe,
        // discount and category views are switched again from their own text, so those later lines
        // decide their final visibility.
        holder.getGameLogo().setVisibility(showGame ? View.VISIBLE : View.GONE);
        holder.getNameView().setVisibility(showGame ? View.VISIBLE : View.GONE);
        holder.getCategoryView().setVisibility(showGame ? View.VISIBLE : View.GONE);
        holder.getDescribeView().setVisibility(showGame ? View.VISIBLE : View.GONE);
        holder.getDiscountView().setVisibility(showGame ? View.VISIBLE : View.GONE);

        if (showGame) {
            final ShapeableImageView gameLogo = holder.getGameLogo();
            final ImageLoader logoLoader = Coil.imageLoader(gameLogo.getContext());
            final ImageRequest.Builder logoRequest = new ImageRequest.Builder(gameLogo.getContext())
                .data(game.getGameAvatar())
                .target(gameLogo);
            logoRequest.placeholder(R.drawable.icon_game_placeholder);
            logoRequest.error(R.drawable.icon_game_placeholder);
            logoRequest.fallback(R.drawable.icon_game_placeholder);
            logoRequest.size(ViewSizeResolvers.create(holder.getGameLogo()));
            logoLoader.enqueue(logoRequest.build());
            holder.getNameView().setText(game.getGameName());
            holder.getDescribeView().setText(game.getContentBrief());
            // A blank brief hides the describe line, even though the game branch made it visible
            // above.
            holder.getDescribeView().setVisibility(TextHelper.isNotBlank(game.getContentBrief()) ? View.VISIBLE : View.GONE);
            // A discount string starting with "10", such as "10", "10.0" or also "100", shows the
            // fixed label 解锁. Any other value, such as "8.5", goes through
            // CommonUtils.setDiscountText.
            if (game.getDiscount().startsWith("10")) {
                holder.getDiscountView().setText("解锁");
            } else {
                CommonUtils.setDiscountText(holder.getDiscountView(), game.getDiscount());
            }
            // Visibility is set after the text, so a blank discount hides the view even though
            // setDiscountText has already been called with it.
            holder.getDiscountView().setVisibility(TextHelper.isNotBlank(game.getDiscount()) ? View.VISIBLE : View.GONE);
            holder.getCategoryView().setText(game.getCatName());
            holder.getCategoryView().setVisibility(TextHelper.isNotBlank(game.getCatName()) ? View.VISIBLE : View.GONE);
            // Replaces any handler left from a previous bind. The game's status is checked at tap
            // time, not at bind time.
            ViewExtensionsKt.setDebouncedClickListener(holder.itemView, 0L, (v) -> {
                // Only status 1 opens the detail screen; any other value shows a toast and stops
                // there.
                if (game.getGameStatus() != 1) {
                    ToastUtil.show(holder.itemView, "游戏已下架!");
                    return;
                }
                CommonUtils.openGameDetail(context, game);
            });
        } else if (TextHelper.isNotBlank(data.getBannerUrl())) {
            // 设置点击事件
            ViewExtensionsKt.setDebouncedClickListener(holder.itemView, 0L, (v) -> {
                // Opens HomeBannerWebActivity with the banner's name and URL under the keys
                // banner_web_title and banner_web_link. The receiving screen must read the same
                // keys.
                RouteHelper.Companion.getInstance()
                    .createRoute(context, HomeBannerWebActivity.class)
                    .putString("banner_web_title", data.getBannerName())
                    .putString("banner_web_link", data.getBannerUrl())
                    .launch();
            });
        } else {
            // With no game and a blank URL, the handler from an earlier bind of this recycled
            // holder must be removed. Clickable is also cleared so the page stops reacting to
            // taps.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }
}
