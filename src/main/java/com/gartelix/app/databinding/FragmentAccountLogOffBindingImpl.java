/*
 * Binds the account log-off screen. mapBindings reads the inflated tree into a seven-slot array,
 * slots 1 to 6 become the parent's labels, password input, button and loading view, and slot 0 is
 * kept as the root, here a RefreshViewLayout. invalidateAll marks the binding dirty and requests a
 * rebind. executeBindings only clears the flag, as the layout declares no variables.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yhjy.app.R;

public class FragmentAccountLogOffBindingImpl extends FragmentAccountLogOffBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.account_edit, 2);
        sViewsWithIds.put(R.id.account_password, 3);
        sViewsWithIds.put(R.id.account_password_edit, 4);
        sViewsWithIds.put(R.id.now_log_off, 5);
        sViewsWithIds.put(R.id.log_off_loading, 6);
    }
    // views
    @NonNull
    public final com.gartelix.widget.refresh.RefreshViewLayout rootLayout;

    public long dirtyFlags = -1L;
    public FragmentAccountLogOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids above at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentAccountLogOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.gartelix.widget.LoadingView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // The root is cast to RefreshViewLayout, so the layout's outermost element must be that
        // class. setTag(null) then clears the root's plain tag, and setRootTag stores this binding
        // on it.
        this.rootLayout = (com.gartelix.widget.refresh.RefreshViewLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing; true is returned even for an id this layout never
        // uses.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
