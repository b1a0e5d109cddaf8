/*
 * Epoxy-bound view that shows saved search keys as wrapping chips under a title, with a clear
 * button that can be hidden. Epoxy supplies the title, the key list, the button visibility and the
 * callback through the annotated setters. A tap on a chip goes from the chip's click listener to
 * ItemAdapter.onItemClick, then to SearchKeyClickHandler. SearchKeyClickHandler passes the key
 * text to the current OnSearchKeyCallback. The clear button empties the key store through
 * SearchKeyHelper and then empties the chips on screen.
 */
package com.gartelix.app.search.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.search.OnSearchKeyCallback;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.gartelix.platform.data.db.SearchKeyHelper;
import com.gartelix.platform.data.model.SearchKeyBody;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui2.ViewExtensionsKt;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class SearchCacheView extends LinearLayout {

    public final ItemAdapter itemAdapter = new ItemAdapter();

    public final MaterialTextView titleText;

    public AppCompatImageView deleteButton;

    public final RecyclerView listView;

    /**
     * Read at click time, not captured in the constructor, so Epoxy can set or replace it after
     * the chips exist; while it is null, taps do nothing.
     */
    public OnSearchKeyCallback searchKeyCallback;

    // Default-argument constructor: bit 2 of the mask drops the attributes.
    public SearchCacheView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // For example, the one-argument constructor passes mask 2, so 2 & 2 is non-zero and attrs
        // becomes null.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Clears the stored keys first, then empties the adapter directly, without going through
     * setDataChanged.
     */
    public static final void onClearClick(SearchCacheView searchCacheView, View view) {
        Intrinsics.checkNotNullParameter(searchCacheView, "searchCacheView");
        SearchKeyHelper.Companion.getDatabase().clear();
        searchCacheView.itemAdapter.clear();
    }

    public SearchCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        inflate(context, R.layout.item_search_cache, this);
        this.titleText = findViewById(R.id.search_cache_title);
        this.deleteButton = findViewById(R.id.search_cache_delete);
        this.listView = findViewById(R.id.search_cache_list);
        // Flexbox with row direction (0), wrapping (1) and start justification (0): chips flow
        // along a row and move to a new line when the row is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, 0, 1);
        flexboxLayoutManager.setJustifyContent(0);
        this.listView.setLayoutManager(flexboxLayoutManager);
        this.listView.setAdapter(this.itemAdapter);
        this.itemAdapter.setItemClickListener(new SearchKeyClickHandler());
        ViewExtensionsKt.setDebouncedClickListener(this.deleteButton, 0L, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SearchCacheView.onClearClick(SearchCacheView.this, view);
            }
        });
    }

    @ModelProp
    public final void setShowClearButton(boolean showClearButton) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no space.
        this.deleteButton.setVisibility(showClearButton ? 0 : 8);
    }

    @TextProp
    public final void setTitle(CharSequence charSequence) {
        this.titleText.setText(charSequence);
    }

    @ModelProp
    public final void setDataChanged(List<SearchKeyBody> data) {
        // Epoxy may pass null, which is treated as having no keys.
        if (data == null) {
            data = CollectionsKt.emptyList();
        }
        this.itemAdapter.setDataChanged(data);
    }

    @CallbackProp
    public final void setOnSearchKeyCallback(OnSearchKeyCallback callback) {
        this.searchKeyCallback = callback;
    }

    public static final OnSearchKeyCallback getSearchKeyCallback(SearchCacheView view) {
        return view.searchKeyCallback;
    }

    public SearchCacheView(Context context) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * ListAdapter diffs each submitted list against the previous one with
     * SearchKeyBody.DIFF_CALLBACK and applies only the changes.
     */
    public final class ItemAdapter extends ListAdapter<SearchKeyBody, ItemAdapter.ViewHolder> {
        public Function1<? super SearchKeyBody, Unit> itemClickListener;

        /**
         * The item is looked up at click time from position i; if no listener is set, the click is
         * dropped.
         */
        public static final void onItemClick(ItemAdapter itemAdapter, int i, View view) {
            Intrinsics.checkNotNullParameter(itemAdapter, "itemAdapter");
            Function1<? super SearchKeyBody, Unit> function1 = itemAdapter.itemClickListener;
            if (function1 != null) {
                SearchKeyBody item = itemAdapter.getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(viewType)");
                function1.invoke(item);
            }
        }

        public ItemAdapter() {
            super(SearchKeyBody.DIFF_CALLBACK);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View inflate = from.inflate(R.layout.item_search_key, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…earch_key, parent, false)");
            ViewHolder viewHolder = new ViewHolder(inflate);
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
            ViewExtensionsKt.setDebouncedClickListener(view, 0L, new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    SearchCacheView.ItemAdapter.onItemClick(SearchCacheView.ItemAdapter.this, i, view2);
                }
            });
            return viewHolder;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(ViewHolder holder, int i) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.getTextView().setText(getItem(i).getKey());
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemViewType(int i) {
            return i;
        }

        public final void setDataChanged(List<SearchKeyBody> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            super.submitList(data);
        }

        public final void clear() {
            // Submitting an empty list removes every chip through the normal diff.
            super.submitList(CollectionsKt.emptyList());
        }

        public final void setItemClickListener(Function1<? super SearchKeyBody, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.itemClickListener = listener;
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final MaterialTextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                View findViewById = itemView.findViewById(R.id.search_label_text);
                Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.search_label_text)");
                MaterialTextView materialTextView = (MaterialTextView) findViewById;
                this.textView = materialTextView;
                // Pill-sized corners give each label fully rounded ends, and the fixed tint fills
                // the shape.
                MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
                materialShapeDrawable.setTint(Color.parseColor("#F2F2F2"));
                materialTextView.setBackground(materialShapeDrawable);
            }

            public final MaterialTextView getTextView() {
                return this.textView;
            }
        }
    }

    private final class SearchKeyClickHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            invoke((SearchKeyBody) o);
            return Unit.INSTANCE;
        }

        public final void invoke(SearchKeyBody entry) {
            Intrinsics.checkNotNullParameter(entry, "it");
            // Reached from ItemAdapter.onItemClick; only the key string is passed out of this
            // view.
            OnSearchKeyCallback callback = SearchCacheView.getSearchKeyCallback(SearchCacheView.this);
            if (callback != null) {
                callback.onSearchKey(entry.getKey());
            }
        }

        SearchKeyClickHandler() {
            super(1);
        }
    }
}
