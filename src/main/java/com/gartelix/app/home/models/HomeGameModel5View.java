/*
 * Shows games as horizontally swiped pages inside one Epoxy item, where each page is a vertical
 * list of game rows. Epoxy passes a list of pages to setDataChanged. The outer adapter copies them
 * and binds each page to a ViewHolder, whose own ListAdapter diffs and displays that page's games.
 * Each page is sized from the screen width, and a PagerSnapHelper settles the outer list on a page
 * after every swipe. Each game row loads its logo with Coil and fills its texts, and a tap either
 * shows a toast or opens the game detail screen.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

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

import com.gartelix.app.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.snackbar.ToastUtil;

import app.ui2.ScreenUtils;
import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class HomeGameModel5View extends FrameLayout {

    /**
     * The adapter is created once with the view and kept across binds, and only its data is
     * swapped through setDataChanged.
     */
    public final GameListPageAdapter pageAdapter = new GameListPageAdapter();

    public HomeGameModel5View(Context context) {
        this(context, null);
    }

    public HomeGameModel5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);

        inflate(context, R.layout.item_home_game_model_5, this);
        RecyclerView viewPager = findViewById(R.id.home_game_view_pager);
        viewPager.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // PagerSnapHelper's attach throws if an OnFlingListener is already set, so any existing
        // one is cleared first.
        viewPager.setOnFlingListener(null);
        new PagerSnapHelper().attachToRecyclerView(viewPager);
        // With nested scrolling off, this list's scrolls are not dispatched to a nested-scrolling
        // parent.
        viewPager.setNestedScrollingEnabled(false);
        // Keeps up to two off-screen pages bound, so swiping back to a neighbouring page can reuse
        // it without rebinding.
        viewPager.setItemViewCacheSize(2);
        viewPager.setAdapter(pageAdapter);
    }

    @ModelProp
    public void setDataChanged(List<? extends List<Game>> data) {
        // A null list becomes an empty one, which removes every page.
        pageAdapter.setDataChanged(data == null ? CollectionsKt.emptyList() : data);
    }

    public final class GameListPageAdapter extends RecyclerView.Adapter<GameListPageAdapter.ViewHolder> {

        /**
         * addAll copies references to the inner lists Epoxy passed in, so each page's games are
         * the same list objects that are later submitted to the inner adapters.
         */
        public final List<List<Game>> pages = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_home_game_model_5_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each page hands its games to the holder's own inner adapter, and a recycled holder
            // simply submits the new page's list.
            holder.bind(pages.get(position));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }

        public void setDataChanged(List<? extends List<Game>> data) {
            // Replaces the whole page list and tells the RecyclerView, whose page count may change.
            pages.clear();
            pages.addAll(data);
            notifyDataSetChanged();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {

            public final GameListAdapter gameAdapter = new GameListAdapter();

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // The layout params exist because the page was inflated with its parent. Each page
                // is set to 92% of the screen width, truncated to an int, so a 1080-pixel screen
                // gives 993 pixels.
                itemView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.92);
                RecyclerView gameList = itemView.findViewById(R.id.home_game_model_list);
                gameList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                // Giving each page a fresh RecycledViewPool keeps row views from being shared
                // between pages.
                gameList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
                gameList.setNestedScrollingEnabled(false);
                gameList.setItemViewCacheSize(6);
                gameList.setAdapter(gameAdapter);
            }

            public void bind(List<Game> data) {
                // submitList diffs the new list against the current one with Game.DIFF_CALLBACK
                // off the main thread, then updates only the rows that changed. Submitting the
                // same list instance again is ignored.
                gameAdapter.submitList(data);
            }

            public final class GameListAdapter extends ListAdapter<Game, GameListAdapter.GameViewHolder> {

                public GameListAdapter() {
                    super(Game.DIFF_CALLBACK);
                }

                @NonNull
                @Override
                public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    View itemView = inflater.inflate(R.layout.item_game_list, parent, false);
                    return new GameViewHolder(itemView);
                }

                @Override
                public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
                    // No handle is kept for the logo load. It is cancelled through its target view
                    // by CoilUtils.dispose in onViewDetachedFromWindow.
                    Game item = getItem(position);
                    ShapeableImageView logoImage = holder.getLogoImage();
                    ImageLoader imageLoader = Coil.imageLoader(logoImage.getContext());
                    ImageRequest request = new ImageRequest.Builder(logoImage.getContext())
                            .data(item.getGameAvatar())
                            .target(logoImage)
                            .placeholder(R.drawable.icon_game_placeholder)
                            .error(R.drawable.icon_game_placeholder)
                            .fallback(R.drawable.icon_game_placeholder)
                            .size(ViewSizeResolvers.create(holder.getLogoImage()))
                            .build();
                    imageLoader.enqueue(request);
                    holder.getTitleText().setText(item.getGameName());
                    holder.getCategoryText().setText(item.getCatName());
                    holder.getCategoryText().setVisibility(TextHelper.isNotBlank(item.getCatName()) ? VISIBLE : GONE);
                    holder.getDescribeText().setText(item.getContentBrief());
                    // Here the server name is set as is, with no fixed label for a blank value,
                    // unlike the single-game card.
                    holder.getOpenTableText().setText(item.getServerName());
                    // The same discount rule as the single-game card applies: a case-sensitive
                    // "10" prefix shows a fixed label, and anything else is formatted by
                    // CommonUtils.
                    if (StringsKt.startsWith(item.getDiscount(), "10", false)) {
                        holder.getDiscountText().setText("解锁");
                    }
                    else {
                        CommonUtils.setDiscountText(holder.getDiscountText(), item.getDiscount());
                    }
                    // The divider is hidden under the last item of the page
                    boolean showLine = position < getItemCount() - 1;
                    // With three rows, positions 0 and 1 show the divider and position 2 hides it.
                    holder.getLineView().setVisibility(showLine ? VISIBLE : GONE);
                    // The listener captures this row's game, and rebinding the row replaces it.
                    ViewExtensionsKt.setDebouncedClickListener(holder.itemView, 0L, it -> handleItemClick(item, HomeGameModel5View.this, holder));
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull GameViewHolder holder) {
                    // Cancels any logo load still pending for a row that leaves the window before
                    // the base class handles the detach.
                    CoilUtils.dispose(holder.getLogoImage());
                    super.onViewDetachedFromWindow(holder);
                }

                /**
                 * Any status other than 1 shows a toast anchored to the outer HomeGameModel5View.
                 * Status 1 opens the detail screen with the row's context.
                 */
                private void handleItemClick(Game game, HomeGameModel5View dataObserver, GameViewHolder holder) {
                    if (game.getGameStatus() != 1) {
                        ToastUtil.show(dataObserver, "游戏已下架!");
                    }
                    else {
                        CommonUtils.openGameDetail(holder.itemView.getContext(), game);
                    }
                }

                /**
                 * The row's child views are looked up once here, so each bind only reads these
                 * fields.
                 */
                public final class GameViewHolder extends RecyclerView.ViewHolder {
                    public final ShapeableImageView logoImage;
                    public final MaterialTextView titleText;
                    public final MaterialTextView describeText;
                    public final MaterialTextView categoryText;
                    public final MaterialTextView openTableText;
                    public final MaterialTextView discountText;
                    public final View lineView;

                    public GameViewHolder(@NonNull View itemView) {
                        super(itemView);
                        logoImage = itemView.findViewById(R.id.game_logo);
                        titleText = itemView.findViewById(R.id.game_title);
                        describeText = itemView.findViewById(R.id.game_describe);
                        categoryText = itemView.findViewById(R.id.game_category);
                        openTableText = itemView.findViewById(R.id.game_open_table);
                        discountText = itemView.findViewById(R.id.game_discount);
                        lineView = itemView.findViewById(R.id.game_line);
                        // The logo's corner radius is the x20 dimension converted to pixels.
                        float corner = itemView.getResources().getDimensionPixelSize(R.dimen.x20);
                        logoImage.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(corner).build());
                    }

                    public final MaterialTextView getCategoryText() {
                        return categoryText;
                    }

                    public final MaterialTextView getDescribeText() {
                        return describeText;
                    }

                    public final MaterialTextView getDiscountText() {
                        return discountText;
                    }

                    public final ShapeableImageView getLogoImage() {
                        return logoImage;
                    }

                    public final MaterialTextView getTitleText() {
                        return titleText;
                    }

                    public final View getLineView() {
                        return lineView;
                    }

                    public final MaterialTextView getOpenTableText() {
                        return openTableText;
                    }
                }
            }
        }
    }

}
