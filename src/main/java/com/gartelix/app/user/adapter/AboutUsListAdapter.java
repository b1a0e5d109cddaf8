/*
 * Lists about-us entries as title rows through ListAdapter's diffing and forwards taps to an
 * optional callback. Because getItemViewType returns the position, each holder's view type is its
 * position. The click handler set at creation uses that view type to fetch the tapped item.
 */
package com.gartelix.app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.AboutBody;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui2.ViewExtensionsKt;

public final class AboutUsListAdapter extends ListAdapter<AboutBody.Data, AboutUsListAdapter.ViewHolder> {

    /**
     * May stay null. In that case taps are ignored, since the click handler checks it on every
     * tap.
     */
    public Function1<? super AboutBody.Data, Unit> itemClickListener;

    public AboutUsListAdapter() {
        super(AboutBody.Data.diffCallback);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_about_us_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // viewType equals the position this holder was created for. getItem is called at tap time,
        // so it returns whatever item currently sits at that position.
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.itemView, 0L, clicked -> {
            Function1<? super AboutBody.Data, Unit> listener = itemClickListener;
            if (listener != null) {
                listener.invoke(getItem(viewType));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AboutBody.Data item = getItem(position);
        holder.getTitleView().setText(item.getAppDisplayTitle());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (MaterialTextView) itemView.findViewById(R.id.about_us_title);
        }

        public final MaterialTextView getTitleView() {
            return titleView;
        }
    }

    /**
     * Returns this so the listener can be set in a chain right after construction.
     */
    public final AboutUsListAdapter setItemClickListener(Function1<? super AboutBody.Data, Unit> listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * Hands the list to ListAdapter, which diffs it against the current list using diffCallback
     * before updating rows.
     */
    public final void setDataChanged(List<AboutBody.Data> data) {
        super.submitList(data);
    }
}
