/*
 * Builds the game-detail download binding from a FrameLayout root: eleven ids map to slots 1
 * through 11, mapBindings collects the views, and the private constructor casts each one into the
 * matching base field. One dirty long guarded by this object's lock is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings, which writes to no view.
 */
package com.gartelix.app.databinding;

import com.yhjy.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogGameDetailDownloadBindingImpl extends DialogGameDetailDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table lists the views in slot order, from close at 1 to unlock_animation at 11;
        // every bindings[n] index below relies on this ordering.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.game_platform_unlock_container, 2);
        sViewsWithIds.put(R.id.unlock_tips, 3);
        sViewsWithIds.put(R.id.game_unlock_action, 4);
        sViewsWithIds.put(R.id.list_view, 5);
        sViewsWithIds.put(R.id.game_platform_empty, 6);
        sViewsWithIds.put(R.id.game_platform_loading, 7);
        sViewsWithIds.put(R.id.game_online_service, 8);
        sViewsWithIds.put(R.id.game_platform_service, 9);
        sViewsWithIds.put(R.id.game_unlock_container, 10);
        sViewsWithIds.put(R.id.unlock_animation, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogGameDetailDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root slot plus eleven mapped ids; a smaller size would leave no room for
        // slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogGameDetailDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, game_online_service is slot 8 and is passed second, as gameOnlineService;
        // game_platform_loading is slot 7, cast to LoadingView and passed fourth; and unlock_tips,
        // at slot 3, goes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.gartelix.widget.LoadingView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Unlike the other dialogs here, the root is a FrameLayout, and construction fails if the
        // cast does not match.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bit 0 stands for the whole layout; it is the only entry in the mapping at
                // the end of the class.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every field change returns false and is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
