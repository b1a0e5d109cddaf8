/*
 * List adapter for task rows, diffed through TaskList.DIFF_CALLBACK when setDataChanged submits a
 * new list. Each row shows an icon chosen by task id, the title, the coin reward and a
 * description. Its action button changes text, clickability and colour once the task is complete.
 * Since getItemViewType returns the position, every row has its own view type. onCreateViewHolder
 * uses that viewType as the row position when the action button is tapped.
 */
package com.gartelix.app.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import com.gartelix.platform.data.model.TaskList;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCenterAdapter extends ListAdapter<TaskList, TaskCenterAdapter.ViewHolder> {
    /**
     * Checked at tap time rather than captured, so a listener set after holders exist still
     * receives clicks.
     */
    @Nullable
    public Function1<? super TaskList, Unit> onItemClickListener;

    public TaskCenterAdapter() {
        super(TaskList.DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The trailing arguments select the default for the omitted interval.
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.getActionView(), 0L, it -> {
            // viewType equals the row's position, so getItem(viewType) returns the item this
            // holder was created for.
            if (onItemClickListener != null) {
                onItemClickListener.invoke(getItem(viewType));
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskList task = getItem(position);
        Context context = holder.itemView.getContext();
        holder.getIconView().setImageResource(getIconResId(task.getId()));
        holder.getTitleView().setText(task.getScoreTitle());
        // A score of 10 shows as +10, and the description line repeats the same number.
        holder.getCoinView().setText("+" + task.getScoreNum());
        holder.getDescribeView().setText("完成任务,可获得" + task.getScoreNum() + "个扣扣币");
        holder.getActionView().setText(task.getIsComplete() == 1 ? "已完成" : "去完成");
        // Only isComplete == 1 counts as done; any other value shows the to-do label and keeps the
        // button clickable.
        holder.getActionView().setClickable(task.getIsComplete() == 1 ? false : true);
        int textColor = ThemeUtils.resolveColor(context, R.attr.colorAccent);
        if (task.getIsComplete() == 1) {
            // Completed rows use the accent colour at half opacity for both the text and the
            // button outline.
            textColor = ThemeUtils.withAlpha(textColor, 0.5f);
        }
        holder.getActionView().setTextColor(textColor);
        holder.setActionStrokeColor(textColor);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type gives each row its own holder pool, which the click
        // lookup in onCreateViewHolder relies on.
        return position;
    }

    public final void setOnTaskItemClickListener(@NonNull Function1<? super TaskList, Unit> listener) {
        this.onItemClickListener = listener;
    }

    public final void setDataChanged(@NonNull List<TaskList> task) {
        // ListAdapter diffs the new list against the current one and updates only the rows that
        // changed.
        super.submitList(task);
    }

    /**
     * Ids 1 to 8 map to their task icons; any other id returns 0.
     */
    public final int getIconResId(int taskId) {
        int resId = 0;
        switch (taskId) {
            case 1:
                resId = (R.mipmap.icon_task_search);
                break;
            case 2:
                resId = (R.mipmap.icon_task_download);
                break;
            case 3:
                resId = (R.mipmap.icon_task_payment);
                break;
            case 4:
                resId = (R.mipmap.icon_task_recharge);
                break;
            case 5:
                resId = (R.mipmap.icon_task_collection);
                break;
            case 6:
                resId = (R.mipmap.icon_task_share);
                break;
            case 7:
                resId = (R.mipmap.icon_task_modify);
                break;
            case 8:
                resId = (R.mipmap.icon_task_real_name);
                break;
        }
        return resId;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final AppCompatImageView getIconView() {
            return iconView;
        }

        public final AppCompatImageView iconView;
        @NonNull
        public final MaterialTextView getTitleView() {
            return titleView;
        }

        public final MaterialTextView titleView;
        @NonNull
        public final MaterialTextView getCoinView() {
            return coinView;
        }

        public final MaterialTextView coinView;
        @NonNull
        public final MaterialTextView getDescribeView() {
            return describeView;
        }

        public final MaterialTextView describeView;
        @NonNull
        public final MaterialTextView getActionView() {
            return actionView;
        }

        public final MaterialTextView actionView;

        /**
         * Builds a new pill-shaped drawable on every bind, with a 4-pixel stroke in the given
         * colour and a white fill set by tint.
         */
        public final void setActionStrokeColor(@ColorInt int color) {
            MaterialShapeDrawable drawable = new MaterialShapeDrawable(
                    ShapeAppearanceModel
                            .builder()
                            .setAllCornerSizes(ShapeAppearanceModel.PILL)
                            .build()
            );
            drawable.setStroke(4.0f, color);
            drawable.setTint(Color.WHITE);
            actionView.setBackground(drawable);
        }

        /**
         * Looks up each child view once per holder; the item_task_view layout must contain all
         * five ids, or the matching field is null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.task_icon);

            titleView = itemView.findViewById(R.id.task_title);

            coinView = itemView.findViewById(R.id.task_coin_value);

            describeView = itemView.findViewById(R.id.task_describe);

            actionView = itemView.findViewById(R.id.task_action);
        }
    }
}
