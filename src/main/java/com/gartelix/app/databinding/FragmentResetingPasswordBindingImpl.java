/*
 * Binds one inflated screen, whose root is a FrameLayout, to typed references for five id-tagged
 * views. The one-argument constructor fills a 6-slot array with mapBindings, and the second
 * constructor casts the slots into FragmentResetingPasswordBinding's fields. mDirtyFlags is shared
 * by the invalidate, pending and execute methods. It only marks that a rebind was requested, and
 * executing clears it without touching any view.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.yhjy.app.R;

public class FragmentResetingPasswordBindingImpl extends FragmentResetingPasswordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 5 by view id. Slot 0 is kept for the root, which the constructor
        // casts to FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forget_password_card_view, 1);
        sViewsWithIds.put(R.id.forget_password_password_input, 2);
        sViewsWithIds.put(R.id.forget_password_again_password_input, 3);
        sViewsWithIds.put(R.id.forget_password_submit, 4);
        sViewsWithIds.put(R.id.forget_password_loading, 5);
    }
    /**
     * All bits set at first, so hasPendingBindings returns true from construction on.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentResetingPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is five mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentResetingPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameters.
        // forget_password_again_password_input maps to slot 3, so bindings[3] becomes the first
        // argument, while slot 2 goes fourth as the other password input.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[3]
            , (MaterialCardView) bindings[1]
            , (LoadingView) bindings[5]
            , (AppCompatEditText) bindings[2]
            , (MaterialButton) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so a concurrent executeBindings cannot clear it halfway;
                // requestRebind then runs after the lock is released.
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
            // Accepts any variable id by returning true, but keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, which is the only work this binding does.
            mDirtyFlags = 0;
        }
    }
}
