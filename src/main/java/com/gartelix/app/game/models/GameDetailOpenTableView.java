/*
 * Shows a list of strings as a horizontally scrolling row of text chips inside an Epoxy model
 * view. The constructor inflates the layout and attaches a horizontal layout manager and the
 * adapter to the RecyclerView. Epoxy then pushes each list through setOpenTableList, which submits
 * it to the ListAdapter so DiffUtil works out the changes. Each chip is a MaterialTextView
 * inflated from its own layout and bound with the string at its position.
 */
package com.gartelix.app.game.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 游戏详情-开服表
 */
@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
public final class GameDetailOpenTableView extends FrameLayout {

    /**
     * The adapter is created with the field, so it already exists when the constructor attaches it
     * to the RecyclerView; each view has its own adapter.
     */
    @NonNull
    public final OpenTableAdapter adapter = new OpenTableAdapter();

    public GameDetailOpenTableView(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailOpenTableView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_game_detail_opentable, this);
        RecyclerView listView = findViewById(R.id.game_detail_open_table_list);
        // HORIZONTAL with reverseLayout false lays the chips out left to right in list order.
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        listView.setAdapter(adapter);
    }

    @ModelProp
    public final void setOpenTableList(List<String> openTableList) {
        // Null shows an empty table.
        adapter.submitList(openTableList != null ? openTableList : CollectionsKt.emptyList());
    }

    /**
     * One chip per server opening.
     */
    public static final class OpenTableAdapter extends ListAdapter<String, OpenTableAdapter.ViewHolder> {

        public OpenTableAdapter() {
            // Strings carry no separate identity, so both checks compare with equals: equal
            // strings count as the same item, and an edited string counts as one removal plus one
            // insertion rather than an in-place change.
            super(new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cast requires the child layout's root to be a MaterialTextView; attachToRoot is
            // false because the RecyclerView adds the view itself.
            return new ViewHolder((MaterialTextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_game_detail_open_table_child, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // getItem reads from the list that was last submitted.
            holder.textView.setText(getItem(position));
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final MaterialTextView textView;

            /**
             * The item view is itself the text view, so no lookup is needed to bind it.
             */
            public ViewHolder(@NonNull MaterialTextView itemView) {
                super(itemView);
                textView = itemView;
            }
        }
    }
}
