/*
 * Supplies exactly one row inflated from item_about_us_header. No per-position data is bound, so
 * the row shows only what the layout itself contains.
 */
package com.gartelix.app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yhjy.app.R;

public final class AboutUsHeaderAdapter extends RecyclerView.Adapter<AboutUsHeaderAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_about_us_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1, so the row is present whenever this adapter is attached.
        return 1;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
