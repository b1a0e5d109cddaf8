/*
 * Epoxy-bound view that shows recommended games as a horizontal row of cards, each card a vertical
 * list of games. setDataChanged hands a list of pages to GamePageAdapter, which binds one card per
 * page through ViewPageHolder. Each card's ItemGameListAdapter loads the game logos with Coil and
 * fills the text fields. Tapping a game opens its detail screen only when its status is 1; any
 * other status shows a snackbar with fixed text on this view.
 */
package com.gartelix.app.search.models;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.component.recyclerview.LinearDividerDecoration;
import com.gartelix.platform.data.model.Game;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import com.gartelix.app.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.snackbar.ToastUtil;

import app.ui2.ScreenUtils;
import app.ui2.TextHelper;
import app.ui2.ThemeUtils;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class SearchHotGameView extends LinearLayout {

    /**
     * Adapter for the horizontal row of cards; setDataChanged feeds it.
     */
    public final GamePageAdapter pageAdapter = new GamePageAdapter();
    public RecyclerView recyclerView;

    // Default-argument constructor: bit 2 of the mask drops the attributes.
    public SearchHotGameView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // For example, the one-argument constructor passes mask 2, so attrs is dropped and the
        // two-argument constructor gets null.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public SearchHotGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        inflate(context, R.layout.item_search_recommend_page, this);
        View findViewById = findViewById(R.id.search_recommend_page);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.search_recommend_page)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        // The decoration puts the gap between cards in the horizontal row.
        recyclerView.addItemDecoration(createDivider(context));
        // 0 is horizontal orientation and false means not reversed, so the cards scroll sideways.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.recyclerView.setAdapter(this.pageAdapter);
    }

    public SearchHotGameView(Context context) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @ModelProp
    public final void setDataChanged(List<? extends List<Game>> data) {
        GamePageAdapter gamePageAdapter = this.pageAdapter;
        // If Epoxy passes null, it becomes an empty list, which removes every card.
        if (data == null) {
            data = CollectionsKt.emptyList();
        }
        gamePageAdapter.setDataChanged(data);
    }

    public final LinearDividerDecoration createDivider(Context context) {
        Resources resources = context.getResources();
        // Orientation 0 matches the horizontal row. The divider has size 2, no top margin and a
        // bottom margin equal to the x20 dimension.
        LinearDividerDecoration build = LinearDividerDecoration.newBuilder(context).setOrientation(0).setSize(2).setTopMargin(0).setBottomMargin(resources.getDimensionPixelSize(R.dimen.x20)).build();
        Intrinsics.checkNotNullExpressionValue(build, "newBuilder(context)\n    …ize)\n            .build()");
        return build;
    }

    public final class GamePageAdapter extends RecyclerView.Adapter<ViewPageHolder> {
        /**
         * The adapter owns this list: setDataChanged clears it and copies in the entries of the
         * outer list, so later changes to the caller's outer list do not reach it.
         */
        public final List<List<Game>> pages = new ArrayList<>();

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public ViewPageHolder onCreateViewHolder(ViewGroup parent, int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            SearchHotGameView searchHotGameView = SearchHotGameView.this;
            View inflate = from.inflate(R.layout.item_search_recommend_page_child, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…age_child, parent, false)");
            return searchHotGameView.new ViewPageHolder(inflate);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(ViewPageHolder holder, int i) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.bind(this.pages.get(i));
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            return this.pages.size();
        }

        public final void setDataChanged(List<? extends List<Game>> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.pages.clear();
            this.pages.addAll(data);
            // Rebinds every card, because there is no diffing at page level.
            notifyDataSetChanged();
        }
    }

    public final class ViewPageHolder extends RecyclerView.ViewHolder {
        /**
         * Each card keeps one ItemGameListAdapter for the life of the holder, and bind refills it.
         */
        public final ItemGameListAdapter gameAdapter;
        public final RecyclerView gameList;

        public ViewPageHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.gameAdapter = new ItemGameListAdapter();
            View findViewById = itemView.findViewById(R.id.search_game_list);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.search_game_list)");
            RecyclerView recyclerView = (RecyclerView) findViewById;
            this.gameList = recyclerView;
            // Inflating with the parent in onCreateViewHolder gives itemView layout params, so
            // they can be read and changed here.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // For example, on a 1080-pixel-wide screen each card is 756 pixels wide, which leaves
            // room for part of the next card.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.7f);
            Resources resources = itemView.getResources();
            float dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.x20);
            int resolveColor = ThemeUtils.resolveColor(itemView.getContext(), R.attr.colorAccent);
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(dimensionPixelSize).build());
            // A 1-pixel outline in the accent color over an opaque white fill (-1 is 0xFFFFFFFF).
            materialShapeDrawable.setStroke(1.0f, resolveColor);
            materialShapeDrawable.setTint(-1);
            itemView.setBackground(materialShapeDrawable);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.setAdapter(this.gameAdapter);
        }

        public final void bind(List<Game> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // ListAdapter diffs against the card's previous games with Game.DIFF_CALLBACK, so a
            // reused card only updates the rows that changed.
            this.gameAdapter.setDataChanged(data);
        }
    }

    public final class ItemGameListAdapter extends ListAdapter<Game, ItemGameListAdapter.ViewHolder> {

        public ItemGameListAdapter() {
            super(Game.DIFF_CALLBACK);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            final Context context = parent.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            View inflate = from.inflate(R.layout.item_search_recommend_page_game, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…page_game, parent, false)");
            ViewHolder viewHolder = new ViewHolder(inflate);
            View view = viewHolder.itemView;
            final SearchHotGameView searchHotGameView = SearchHotGameView.this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    SearchHotGameView.ItemGameListAdapter.onItemClick(SearchHotGameView.ItemGameListAdapter.this, i, searchHotGameView, context, view2);
                }
            });
            return viewHolder;
        }

        /**
         * The game is read at click time. Any gameStatus other than 1 shows a fixed snackbar
         * message on the outer view and stops; only status 1 reaches openGameDetail.
         */
        public static final void onItemClick(ItemGameListAdapter itemGameListAdapter, int i, SearchHotGameView this$1, Context context, View view) {
            Intrinsics.checkNotNullParameter(itemGameListAdapter, "itemGameListAdapter");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            Game item = itemGameListAdapter.getItem(i);
            if (item.getGameStatus() != 1) {
                ToastUtil.showViewSnackBar(this$1, "游戏已下架!");
                return;
            }
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullExpressionValue(item, "item");
            CommonUtils.openGameDetail(context, item);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(ViewHolder holder, int i) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Game item = getItem(i);
            ShapeableImageView logo = holder.getLogo();
            String gameAvatar = item.getGameAvatar();
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(logo.getContext());
            // Placeholder, error and fallback all use one drawable, so the same icon shows while
            // loading, after a failed load and for a null avatar.
            coil.request.ImageRequest.Builder data = new coil.request.ImageRequest.Builder(logo.getContext()).data(gameAvatar).target(logo);
            data.placeholder(R.drawable.icon_game_placeholder);
            data.error(R.drawable.icon_game_placeholder);
            data.fallback(R.drawable.icon_game_placeholder);
            imageLoader.enqueue(data.build());
            holder.getTitle().setText(item.getGameName());
            holder.getCategory().setText(item.getCatName());
            // A blank server name is replaced by fixed text.
            holder.getOpenTable().setText(TextHelper.isNotBlank(item.getServerName()) ? item.getServerName() : "动态开服");
            // A discount that starts with "10" gets fixed text instead of the formatted value;
            // every other value goes to CommonUtils.setDiscountText.
            if (kotlin.text.StringsKt.startsWith(item.getDiscount(), "10", false)) {
                holder.getDiscount().setText("解锁");
            } else {
                CommonUtils.setDiscountText(holder.getDiscount(), item.getDiscount());
            }
            boolean z = false;
            // Shows the divider line under every row except the last. For example, with 3 games,
            // rows 0 and 1 show it and row 2 is set to 8 (View.GONE).
            if (i < getItemCount() - 1) {
                z = true;
            }
            holder.getLine().setVisibility(z ? 0 : 8);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onViewRecycled(ViewHolder holder) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // Cancels the Coil request for this logo so that an image arriving late is not drawn
            // into a holder being reused.
            coil.util.CoilUtils.dispose(holder.getLogo());
            super.onViewRecycled(holder);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemViewType(int i) {
            return i;
        }

        /**
         * Submits the list as given; ListAdapter works out the differences from the previous list.
         */
        public final void setDataChanged(List<Game> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            super.submitList(data);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final ShapeableImageView logo;
            public final MaterialTextView title;
            public final MaterialTextView category;
            public final MaterialTextView openTable;
            public final MaterialTextView discount;
            public final View line;

            public ViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                this.logo = itemView.findViewById(R.id.game_logo);
                this.title = itemView.findViewById(R.id.game_title);
                this.category = itemView.findViewById(R.id.game_category);
                this.openTable = itemView.findViewById(R.id.game_open_table);
                this.discount = itemView.findViewById(R.id.game_discount);
                this.line = itemView.findViewById(R.id.game_line);
                Resources resources = itemView.getResources();
                float dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.x20);
                ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
                builder.setAllCornerSizes(dimensionPixelSize);
                // Rounds all four corners of the logo by the x20 dimension, the same radius the
                // card uses.
                getLogo().setShapeAppearanceModel(builder.build());
            }

            public final ShapeableImageView getLogo() {
                return this.logo;
            }

            public final MaterialTextView getTitle() {
                return this.title;
            }

            public final MaterialTextView getCategory() {
                return this.category;
            }

            public final MaterialTextView getOpenTable() {
                return this.openTable;
            }

            public final MaterialTextView getDiscount() {
                return this.discount;
            }

            public final View getLine() {
                return this.line;
            }
        }
    }
}
