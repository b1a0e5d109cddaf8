/*
 * Builds the game list binding. mapBindings walks the root view and places each view whose id
 * appears in sViewsWithIds into the slot mapped to it, and the constructor casts those slots into
 * the parent's fields. The layout declares no variables or observables, so running the bindings
 * only clears the dirty flags.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.yhjy.app.R;

public class FragmentGameListBindingImpl extends FragmentGameListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.game_list_refresh, 1);
        sViewsWithIds.put(R.id.game_list_view, 2);
        sViewsWithIds.put(R.id.game_list_empty, 3);
        sViewsWithIds.put(R.id.game_list_loading, 4);
    }

    public FragmentGameListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (LoadingView) bindings[4]
            , (RefreshViewLayout) bindings[1]
            , bindingComponent
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value makes hasPendingBindings report
                // true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
