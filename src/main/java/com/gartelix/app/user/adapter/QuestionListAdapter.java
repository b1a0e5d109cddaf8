/*
 * Diffs rows with QuestionList.itemCallback and binds only each row's question title. The click
 * listener is attached once per holder and reads the item at the holder's current position when
 * tapped, so it follows list updates. setDataChanged hands a new list straight to
 * ListAdapter.submitList.
 */
package com.gartelix.app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.QuestionList;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui2.ViewExtensionsKt;

/**
 * Lists help questions by title, in the same rows as the about-us list, and reports taps through
 * an optional listener.
 */
public final class QuestionListAdapter extends ListAdapter<QuestionList, QuestionListAdapter.ViewHolder> {

    public Function1<? super QuestionList, Unit> itemClickListener;

    public QuestionListAdapter() {
        super(QuestionList.itemCallback);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_about_us_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.itemView, 0L, clicked -> {
            int position = viewHolder.getBindingAdapterPosition();
            // Clicks on a row being removed (NO_POSITION) and clicks with no listener set are
            // ignored.
            if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                itemClickListener.invoke(getItem(position));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(getItem(position).getQuestionTitle());
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.about_us_title);
        }
    }

    public final QuestionListAdapter setOnItemClickListener(Function1<? super QuestionList, Unit> listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * ListAdapter diffs this list against the shown one. Passing the same list instance again
     * triggers no update, and passing null clears the rows.
     */
    public final void setDataChanged(List<QuestionList> data) {
        super.submitList(data);
    }
}
