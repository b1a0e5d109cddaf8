/*
 * Binds the identity form layout by mapping seven ids into an eight-slot array and passing the
 * views, in the parent's parameter order, to the parent constructor. The root FrameLayout takes
 * slot 0. The only changing state is dirtyFlags, which is set at construction and cleared by the
 * first executeBindings.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

public class FragmentRealNameAuthBindingImpl extends FragmentRealNameAuthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slots 1 to 7 hold the switcher, name label, name input, account text, id-card input,
        // submit button and loader.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.real_name_auth_switcher, 1);
        viewIdMap.put(R.id.real_name_auth_name, 2);
        viewIdMap.put(R.id.real_name_auth_input_name, 3);
        viewIdMap.put(R.id.real_name_auth_account, 4);
        viewIdMap.put(R.id.real_name_auth_input_idCard, 5);
        viewIdMap.put(R.id.real_name_auth_submit, 6);
        viewIdMap.put(R.id.real_name_auth_loading, 7);
    }
    
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentRealNameAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: seven mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public FragmentRealNameAuthBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Indexes run 4, 5, 3, 7, 2, 6, 1 to fit accountText, realNameAuthInputIdCard,
        // realNameAuthInputName, realNameAuthLoading, nameLabel, submitButton and switcher.
        super(
            bindingComponent, root, 0, 
            (MaterialTextView)bindings[4],// realNameAuthAccount
            (AppCompatEditText)bindings[5],// realNameAuthInputIdCard
            (AppCompatEditText)bindings[3],// realNameAuthInputName
            (LoadingView)bindings[7],// realNameAuthLoading
            (MaterialTextView)bindings[2],// realNameAuthName
            (MaterialButton)bindings[6],// realNameAuthSubmit
            (ViewSwitcher)bindings[1]// realNameAuthSwitcher
        );
        // Slot 0 is cast to FrameLayout. Its tag is cleared, the binding is attached to the root,
        // and a first pass is scheduled.
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True until executeBindings zeroes the flags after construction or any invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No fields are observed, so every change returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

}
