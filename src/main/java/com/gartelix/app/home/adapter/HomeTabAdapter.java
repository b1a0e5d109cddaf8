/*
 * Shows the home screen's shortcut tabs as icon-and-title items backed by ListAdapter, which diffs
 * each list passed to setDataChanged using HomeTabBody.DIFF_CALLBACK. getItemViewType returns the
 * position, so each position gets its own view type and its own holder. onCreateViewHolder uses
 * that type as the item index, so a tap can report that item's HomeShortcutType to
 * onItemClickListener.
 */
package com.gartelix.app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.HomeTabBody;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.home.HomeShortcutType;

import app.ui2.ViewExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 首页标签栏适配器
 */
public final class HomeTabAdapter extends ListAdapter<HomeTabBody, HomeTabAdapter.ViewHolder> {

    /** 列表点击监听器 */
    public Function1<? super HomeShortcutType, Unit> onItemClickListener;

    public HomeTabAdapter() {
        super(HomeTabBody.DIFF_CALLBACK);
    }

    /**
     * Returning the position makes the view type equal the index; for example, the third tab has
     * view type 2. RecyclerView only reuses holders of the same type, so holders are never shared
     * between positions, and onCreateViewHolder relies on that.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    /**
     * 设置列表被点击监听器
     */
    @NonNull
    public final HomeTabAdapter setOnItemClickListener(@NonNull final Function1<? super HomeShortcutType, Unit> listener) {
        // Returns this so the call can be chained. A new listener takes effect on the next tap,
        // because the click lambdas read the field when they run.
        onItemClickListener = listener;
        return this;
    }

    public final void setDataChanged(@NonNull final List<HomeTabBody> data) {
        // submitList diffs against the current list in the background and then dispatches only the
        // changed items.
        super.submitList(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_home_tab_child, parent, false));
        // The handler is attached once at creation, not on each bind. It looks up
        // getItem(viewType) at tap time, so it reports the item currently in that slot; with a
        // null listener, taps do nothing.
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.itemView, 0L, (v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(getItem(viewType).getType());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Only the title and icon change per bind. The icon request sets no size, and the same
        // placeholder drawable covers loading, failure and null icon data.
        final HomeTabBody shortcut = getItem(position);
        holder.getTitleView().setText(shortcut.getTitle());
        final AppCompatImageView iconView = holder.getIconView();
        final ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
        final ImageRequest.Builder request = new ImageRequest.Builder(iconView.getContext())
            .data(shortcut.getIcon())
            .target(iconView);
        request.placeholder(R.drawable.icon_game_placeholder);
        request.error(R.drawable.icon_game_placeholder);
        request.fallback(R.drawable.icon_game_placeholder);
        imageLoader.enqueue(request.build());
    }

    /**
     * 视图容器
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        /** 图标 */
        @NonNull
        public final AppCompatImageView iconView;
        /** 标题 */
        @NonNull
        public final MaterialTextView titleView;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.home_tab_icon);
            titleView = itemView.findViewById(R.id.home_tab_title);
        }

        /**
         * Getter for [iconView]
         */
        @NonNull
        public final AppCompatImageView getIconView() {
            return iconView;
        }

        /**
         * Getter for [titleView]
         */
        @NonNull
        public final MaterialTextView getTitleView() {
            return titleView;
        }
    }
}
