/*
 * A ListAdapter diffed by GiftList.ITEM_CALLBACK. Each row shows the gift name, its description, a
 * copy button and the game avatar, loaded with Coil. Click listeners are attached once per view
 * holder and find the item by the holder's current position at click time, so they stay correct
 * after the list changes. submitList(data, append, callback) builds a new list, starting it with
 * the current rows when appending, and hands it to ListAdapter's own submitList, which diffs it
 * against the shown list.
 */
package com.gartelix.app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.GiftList;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.ArrayList;
import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;
import coil.size.ViewSizeResolvers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.snackbar.ToastUtil;
import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

/**
 * The gifts the user has received. A row opens the gift's detail; its button copies the gift code.
 */
public final class GiftListAdapter extends ListAdapter<GiftList, GiftListAdapter.ViewHolder> {

    /**
     * Optional; while it is unset, a row tap does nothing.
     */
    public Function1<? super GiftList, Unit> itemClickListener;

    public GiftListAdapter() {
        super(GiftList.ITEM_CALLBACK);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.itemView, 0L, clicked -> {
            // NO_POSITION comes up while a row is being removed or the adapter is mid-update; such
            // clicks are dropped.
            int position = viewHolder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                itemClickListener.invoke(getItem(position));
            }
        });
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.receiveView, 0L, clicked -> {
            int position = viewHolder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A blank or missing code copies nothing and shows no toast.
            String code = getItem(position).getGiftRecordContent();
            if (TextHelper.isNotBlank(code)) {
                // The success toast runs only through copyToClipboard's callback, anchored on the
                // clicked view.
                TextHelper.copyToClipboard(code, () -> ToastUtil.show(clicked, "复制成功!"));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GiftList item = getItem(position);
        holder.nameView.setText(item.getGiftName());
        holder.contentView.setText(item.getGiftDescribe());
        // The button label is set the same way on every bind, whatever the gift.
        holder.receiveView.setText("复制");
        ImageRequest.Builder builder = new ImageRequest.Builder(holder.logoView.getContext())
                .data(item.getGameAvatar())
                .target(holder.logoView);
        // One placeholder stands in while loading, on error, and when the avatar data is null.
        builder.placeholder(R.drawable.icon_game_placeholder);
        builder.error(R.drawable.icon_game_placeholder);
        builder.fallback(R.drawable.icon_game_placeholder);
        // Sizes the request to the image view, so the bitmap is decoded at the view's size.
        builder.size(ViewSizeResolvers.create(holder.logoView));
        Coil.imageLoader(holder.logoView.getContext()).enqueue(builder.build());
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView logoView;
        public final MaterialTextView nameView;
        public final MaterialTextView contentView;
        public final MaterialTextView receiveView;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.gift_list_logo);
            // Rounds every corner of the logo by the x20 dimension, once per holder rather than on
            // each bind.
            logoView.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                    .setAllCornerSizes(itemView.getResources().getDimensionPixelSize(R.dimen.x20))
                    .build());
            nameView = itemView.findViewById(R.id.gift_list_name);
            contentView = itemView.findViewById(R.id.gift_list_content);
            receiveView = itemView.findViewById(R.id.gift_list_receive);
        }
    }

    public final GiftListAdapter setOnItemClickListener(Function1<? super GiftList, Unit> listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * Shows a page of gifts: after the current ones when appending, in their place otherwise. The
     * callback runs once the list is committed.
     */
    public final void submitList(List<GiftList> data, boolean append, Function0<Unit> callback) {
        // Always builds a fresh list, because ListAdapter skips a submitList call that passes the
        // list instance it already shows, so appending to getCurrentList itself would never be
        // displayed.
        List<GiftList> newData = new ArrayList<>();
        if (append) {
            newData.addAll(getCurrentList());
        }
        // Example: with 10 rows shown and 10 new gifts, append gives 20 rows; without append, the
        // 10 new ones replace them.
        newData.addAll(data);
        // Wraps the Kotlin callback in a Runnable; a null callback stays null, so no commit
        // callback is set.
        submitList(newData, callback != null ? () -> callback.invoke() : null);
    }

    // Default-argument form: bit 2 defaults append to false, bit 4 the callback to none.
    public static void submitList$default(GiftListAdapter adapter, List<GiftList> data, boolean append, Function0<Unit> callback, int mask, Object marker) {
        // Example: mask 6 gives submitList(data, false, null), and mask 0 passes both arguments
        // through unchanged.
        adapter.submitList(data, (mask & 2) == 0 && append, (mask & 4) != 0 ? null : callback);
    }
}
