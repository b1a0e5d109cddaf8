/*
 * Adapter for a banner list that can loop. getItemCount pads the real items with loopMode extra
 * positions, and each adapter position is mapped back to a data index before bindItem runs.
 * Subclasses supply holders in createItemViewHolder and fill them in bindItem, and setDataChanged
 * swaps the data.
 */
package com.gartelix.banner;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BannerViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    /**
     * Extra adapter positions added to the data; the value 2 is also what toRealPosition tests to
     * choose looping index mapping.
     */
    public int loopMode = 2;
    public final List<T> items = new ArrayList<>();

    /**
     * Must be overridden: this default returns null, which onCreateViewHolder rejects with a
     * NullPointerException.
     */
    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public final int getDataCount() {
        return this.items.size();
    }

    public final int toRealPosition(int i) {
        return BannerView.LoopIndex.wrapIndex(this.loopMode == 2, i, getDataCount());
    }

    public void bindItem(VH vh, T item, int position) {
    }

    @Override
    public int getItemCount() {
        // With three items and loopMode 2 the adapter reports 5 positions; zero or one item gets
        // no padding.
        if (getDataCount() > 1) {
            return this.loopMode + getDataCount();
        }
        return getDataCount();
    }

    public final void setLoopMode(int i) {
        this.loopMode = i;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = createItemViewHolder(parent, viewType);
        Objects.requireNonNull(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Only the data lookup uses the mapped index; bindItem still receives the raw adapter
        // position.
        bindItem(holder, items.get(toRealPosition(position)),position);
    }

    public final void setDataChanged(List<? extends T> list) {
        items.clear();
        items.addAll(list);
        // The whole set is notified: with a new item count the looping count changes as well.
        notifyDataSetChanged();
    }
}
