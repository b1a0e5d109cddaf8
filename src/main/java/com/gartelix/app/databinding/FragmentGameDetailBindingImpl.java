/*
 * Maps a layout with a FrameLayout root into fifteen typed child references through a sixteen-slot
 * array. The public constructor has mapBindings walk the tree using the id table. The private
 * constructor casts each slot in the superclass's parameter order and then invalidates.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock,
 * and since nothing is bound, executeBindings only clears it.
 */
package com.gartelix.app.databinding;

import com.yhjy.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGameDetailBindingImpl extends FragmentGameDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered from 1 in the order the views are listed, with slot 0 left for the
        // root. For example, x_toolbar takes slot 4 and is cast to MaterialToolbar.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_list, 2);
        sViewsWithIds.put(R.id.x_toolbar_layout, 3);
        sViewsWithIds.put(R.id.x_toolbar, 4);
        sViewsWithIds.put(R.id.game_detail_toolbar_title, 5);
        sViewsWithIds.put(R.id.game_detail_toolbar_logo, 6);
        sViewsWithIds.put(R.id.x_header_title, 7);
        sViewsWithIds.put(R.id.game_detail_top_download, 8);
        sViewsWithIds.put(R.id.game_detail_share, 9);
        sViewsWithIds.put(R.id.liked_explode_view, 10);
        sViewsWithIds.put(R.id.favorite_star_view, 11);
        sViewsWithIds.put(R.id.game_detail_download, 12);
        sViewsWithIds.put(R.id.down_progress_view, 13);
        sViewsWithIds.put(R.id.game_detail_recharge, 14);
        // game_detail_loading takes the last slot, 15. Adding an id here means raising the array
        // count and adding a matching cast.
        sViewsWithIds.put(R.id.game_detail_loading, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen is slot 0 for the root plus the fifteen ids, covering index 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order: 13, 11, 12, 15,
        // 14, 9, 6, 5, 8, 10, 2, 1, 7, 4, 3. For example, downProgressView is slot 13 and
        // xToolbarLayout is slot 3.
        super(bindingComponent, root, 0
            , (com.gartelix.widget.progress.RoundedProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.gartelix.widget.LoadingView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.gartelix.widget.ExplodeView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.gartelix.widget.refresh.RefreshViewLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the all-ones initial value with the single flag 0x1 and requests a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read consistent with writes from invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, since no field holds a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases, because no observable field is registered (the count passed up is
     * 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes under the lock, so a concurrent invalidateAll leaves 0x1 for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
