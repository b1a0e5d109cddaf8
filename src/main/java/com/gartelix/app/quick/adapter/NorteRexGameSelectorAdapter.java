/*
 * Shows quick-recharge games as rows with a game logo, game name, platform logo and platform name,
 * and sends taps to one of two actions. ViewHolder styles its views once when it is created.
 * onCreateViewHolder attaches click handlers that keep the row's position, and onBindViewHolder
 * fills the views and queues the two logo loads through Coil. Both click paths read the item at
 * that position when the click happens, and both stop with a snackbar when its game status is not
 * 1. Callers feed rows through setDataChanged, which replaces or appends, and register
 * setOnItemClickListener for the recharge-button action.
 */
package com.gartelix.app.quick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.NorteRexGame;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.snackbar.ToastUtil;

import coil.Coil;
import coil.ImageLoader;

import coil.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.gartelix.app.common.CommonUtils;

import kotlin.Unit;

/**
 * Adapter for the list of games that can be quick-recharged. Diffs come from
 * NorteRexGame.DIFF_CALLBACK. Clicks are bound once per holder, at creation time, using the
 * position passed as the view type.
 */
public final class NorteRexGameSelectorAdapter extends ListAdapter<NorteRexGame, NorteRexGameSelectorAdapter.ViewHolder> {
    /**
     * Receives the tapped game from the recharge button. While it is null, a button tap on an
     * available game does nothing.
     */
    public Function1<? super NorteRexGame, Unit> onItemClickListener;

    public NorteRexGameSelectorAdapter() {
        super(NorteRexGame.DIFF_CALLBACK);
    }

    /**
     * Looks up the row's views and applies their shapes and tint once per holder, so binding only
     * sets text and images.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView logoView;
        public final MaterialTextView nameView;
        public final ShapeableImageView platformLogoView;
        public final MaterialTextView platformNameView;
        public final MaterialTextView rechargeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.logoView = itemView.findViewById(R.id.quick_recharge_game_logo);
            this.nameView = itemView.findViewById(R.id.quick_recharge_game_name);
            this.platformLogoView = itemView.findViewById(R.id.quick_recharge_platform_logo);
            this.platformNameView = itemView.findViewById(R.id.quick_recharge_platform_name);
            this.rechargeButton = itemView.findViewById(R.id.quick_recharge_button);
            Context context = itemView.getContext();
            // Game logo corners use dimension x20 and platform logo corners use x10, both
            // converted to pixels for this context.
            this.logoView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(context.getResources().getDimensionPixelSize(R.dimen.x20)).build());
            this.platformLogoView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(context.getResources().getDimensionPixelSize(R.dimen.x10)).build());
            int resolveColor = ThemeUtils.resolveColor(context, R.attr.colorAccent);
            // The recharge button gets a pill-shaped background tinted with the theme's
            // colorAccent, resolved from this holder's context.
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
            materialShapeDrawable.setTint(resolveColor);
            this.rechargeButton.setBackground(materialShapeDrawable);
        }

        public final ShapeableImageView getLogoView() {
            return this.logoView;
        }

        public final MaterialTextView getNameView() {
            return this.nameView;
        }

        public final ShapeableImageView getPlatformLogoView() {
            return this.platformLogoView;
        }

        public final MaterialTextView getPlatformNameView() {
            return this.platformNameView;
        }

        public final MaterialTextView getRechargeButton() {
            return this.rechargeButton;
        }
    }

    // The position doubles as the view type, so each holder's click handlers know their item
    @Override
    public int getItemViewType(int i) {
        // RecyclerView pools holders by view type, so a holder made for position 3 is only ever
        // rebound at position 3. This keeps the position captured in onCreateViewHolder matched to
        // what the holder shows.
        return i;
    }

    /**
     * Inflates the row without attaching it to parent, since RecyclerView adds it itself. The view
     * type i is the row's position, and both click lambdas capture it.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_recharge_game_selector, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026_selector, parent, false)");
        final ViewHolder viewHolder = new ViewHolder(view);
        View view2 = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "viewHolder.itemView");
        // A tap anywhere on the row goes to onItemViewClick and a tap on the recharge button goes
        // to onRechargeButtonClick. Both look the item up by i at click time, so if a list change
        // puts another game at that position, the tap acts on that game.
        ViewExtensionsKt.setDebouncedClickListener(view2, 0L, it -> {
            onItemViewClick(this, i, parent, context, it);
        });
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.getRechargeButton(), 0L, it -> {
            onRechargeButtonClick(this, i, parent, it);
        });
        return viewHolder;
    }

    // Opens the game's detail page unless the game has been taken down
    public static final void onItemViewClick(NorteRexGameSelectorAdapter adapter, int i, ViewGroup parent, Context context, View view) {
        // Any status other than 1, including unknown values, is treated like a removed game.
        if (adapter.getItem(i).getGameStatus() != 1) {
            ToastUtil.showSnackbar(parent, "游戏已下架!");
            return;
        }
        Intrinsics.checkNotNullExpressionValue(context, "context");
        NorteRexGame item = adapter.getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(viewType)");
        CommonUtils.openGameDetail(context, item);
    }

    // Passes the game to the item click listener unless the game has been taken down
    public static final void onRechargeButtonClick(NorteRexGameSelectorAdapter adapter, int i, ViewGroup parent, View view) {
        if (adapter.getItem(i).getGameStatus() != 1) {
            ToastUtil.showSnackbar(parent, "游戏已下架!");
            return;
        }
        // The listener is read at click time, so setting it after holders already exist still
        // takes effect.
        Function1 function1 = adapter.onItemClickListener;
        if (function1 != null) {
            NorteRexGame item = adapter.getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(viewType)");
            function1.invoke(item);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each logo request uses the same placeholder drawable while loading, on error, and as
        // Coil's fallback when the URL is null.
        NorteRexGame item = getItem(i);
        ShapeableImageView logoView = holder.getLogoView();
        String gameAvatar = item.getGameAvatar();
        Context context = logoView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = logoView.getContext();
        ImageRequest.Builder target = new ImageRequest.Builder(context2).data(gameAvatar).target(logoView);
        target.placeholder(R.drawable.icon_game_placeholder);
        target.error(R.drawable.icon_game_placeholder);
        target.fallback(R.drawable.icon_game_placeholder);
        imageLoader.enqueue(target.build());
        holder.getNameView().setText(item.getPlatformGameName());
        ShapeableImageView platformLogoView = holder.getPlatformLogoView();
        String platformAvatar = item.getPlatformAvatar();
        Context context3 = platformLogoView.getContext();
        ImageLoader imageLoader2 = Coil.imageLoader(context3);
        Context context4 = platformLogoView.getContext();
        ImageRequest.Builder target2 = new ImageRequest.Builder(context4).data(platformAvatar).target(platformLogoView);
        target2.placeholder(R.drawable.icon_game_placeholder);
        target2.error(R.drawable.icon_game_placeholder);
        target2.fallback(R.drawable.icon_game_placeholder);
        imageLoader2.enqueue(target2.build());
        holder.getPlatformNameView().setText(item.getPlatformName());
    }

    /**
     * Stores the listener and returns the adapter so the call can be chained after construction.
     */
    public final NorteRexGameSelectorAdapter setOnItemClickListener(Function1<? super NorteRexGame, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemClickListener = listener;
        return this;
    }

    /**
     * Entry point for Kotlin default arguments. When bit value 4 is set in the mask, the third
     * argument was omitted, so the completion callback becomes null; the list and the append flag
     * are passed through as given.
     */
    public static void setDataChanged$default(NorteRexGameSelectorAdapter norteRexGameSelectorAdapter, List list, boolean z, Function0 function0, int i, Object obj) {
        if ((i & 4) != 0) {
            function0 = null;
        }
        norteRexGameSelectorAdapter.setDataChanged(list, z, function0);
    }

    /**
     * Builds a new list. When z is true and rows are already present, the current rows come first
     * and data is appended; otherwise data alone replaces them. For example, current [A, B] and
     * data [C] give [A, B, C] when appending and [C] when not. A fresh ArrayList is needed because
     * ListAdapter ignores a submit of the same list instance.
     */
    public final void setDataChanged(List<NorteRexGame> data, boolean z, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(data, "data");
        final ArrayList arrayList = new ArrayList();
        if (z && (!getCurrentList().isEmpty())) {
            List<NorteRexGame> currentList = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
            arrayList.addAll(currentList);
        }
        arrayList.addAll(data);
        // submitList runs the optional callback, wrapped in a Runnable, once the new list has been
        // committed. With no callback, null is passed instead.
        super.submitList(arrayList, function0 == null ? null : new Runnable() {
            @Override
            public final void run() {
                NorteRexGameSelectorAdapter.setDataChanged$lambda$0(function0);
            }
        });
    }

    public static final void setDataChanged$lambda$0(Function0 function0) {
        function0.invoke();
    }
}
