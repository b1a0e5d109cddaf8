/*
 * Diffs tools with UserCenterTools.DIFF_CALLBACK and binds each row's icon resource, title and dot
 * visibility. The dot's round red background is built once per view holder, and bind only switches
 * whether it shows. A tap reports the adapter position rather than the item, so the receiver must
 * resolve that index against the list it submitted. setDataChanged replaces the list through
 * ListAdapter.submitList.
 */
package com.gartelix.app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.UserCenterTools;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui2.ViewExtensionsKt;

/**
 * The user centre's tool grid: icon, title and an unread dot per tool. A tap reports the tool's
 * index.
 */
public final class UserCenterToolsAdapter extends ListAdapter<UserCenterTools, UserCenterToolsAdapter.ViewHolder> {

    /**
     * Receives the adapter position of the tapped tool, not the tool itself.
     */
    public Function1<? super Integer, Unit> itemClickListener;

    public UserCenterToolsAdapter() {
        super(UserCenterTools.DIFF_CALLBACK);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_tools_child, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.itemView, 0L, clicked -> {
            int position = viewHolder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                // The position is read at click time, so after an update it is the tool's current
                // index. Clicks at NO_POSITION are dropped.
                itemClickListener.invoke(position);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserCenterTools item = getItem(position);
        // The value of getIcon is used as a drawable resource id.
        holder.iconView.setImageResource(item.getIcon());
        holder.titleView.setText(item.getTitle());
        // Uses GONE rather than INVISIBLE, so a hidden dot takes no space in the row.
        holder.dotView.setVisibility(item.isShowReadDot() ? View.VISIBLE : View.GONE);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView iconView;
        public final MaterialTextView titleView;
        public final View dotView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.user_center_tools_icon);
            titleView = itemView.findViewById(R.id.user_center_tools_title);
            dotView = itemView.findViewById(R.id.user_center_tools_dot);
            // A round red dot in place of the layout's square one.
            MaterialShapeDrawable dot = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                    .setAllCornerSizes(ShapeAppearanceModel.PILL)
                    .build());
            // The colour comes from the coupon_red resource, resolved against the item view's
            // context.
            dot.setTint(ContextCompat.getColor(itemView.getContext(), R.color.coupon_red));
            dotView.setBackground(dot);
        }
    }

    public final UserCenterToolsAdapter setOnItemClickListener(Function1<? super Integer, Unit> listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * A new list is diffed against the shown one; passing the same instance again changes nothing.
     */
    public final void setDataChanged(List<UserCenterTools> data) {
        super.submitList(data);
    }
}
