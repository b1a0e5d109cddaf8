/*
 * Binds one inflated screen with a FrameLayout root to nine id-tagged views. The one-argument
 * constructor calls mapBindings to build a 10-slot array. The second constructor casts those slots
 * into FragmentUserCenterBinding's parameters and keeps slot 0 as rootLayout. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, always under the binding's
 * lock. It marks a requested rebind, which executeBindings resolves only by clearing it.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 9 in this order; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_center_top, 1);
        sViewsWithIds.put(R.id.user_center_bottom, 2);
        sViewsWithIds.put(R.id.user_center_refresh, 3);
        sViewsWithIds.put(R.id.user_center_list_view, 4);
        sViewsWithIds.put(R.id.user_center_appbar, 5);
        sViewsWithIds.put(R.id.user_center_toolbar, 6);
        sViewsWithIds.put(R.id.user_center_info, 7);
        sViewsWithIds.put(R.id.user_center_avatar, 8);
        sViewsWithIds.put(R.id.user_center_nickname, 9);
    }
    /**
     * -1 sets every bit, so a pending rebind is reported from construction on.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the nine ids plus the root slot; slot 9, the nickname text, is the
        // highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent. user_center_appbar maps to slot 5, so
        // bindings[5] is cast to FrameLayout and passed first. user_center_top at slot 1 becomes
        // the last argument, the AppCompatImageView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (ShapeableImageView) bindings[8]
            , (View) bindings[2]
            , (LinearLayout) bindings[7]
            , (MultiTypeListView) bindings[4]
            , (MaterialTextView) bindings[9]
            , (RefreshViewLayout) bindings[3]
            , (MaterialToolbar) bindings[6]
            , (AppCompatImageView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so this write and the reads and clears in the other methods do not
                // interleave; requestRebind follows after the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only effect; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
