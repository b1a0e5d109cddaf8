/*
 * Connects the settings layout to its binding without data variables. Fourteen ids get slots 1 to
 * 14 in the static table, and mapBindings fills a fifteen-entry array from the inflated tree. The
 * private constructor casts each slot into the matching base field and keeps the root LinearLayout
 * from slot 0 privately. The remaining methods only track one dirty bit, since nothing is bound to
 * data.
 */
package com.gartelix.app.databinding;

import com.yhjy.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_toolbar, 1);
        sViewsWithIds.put(R.id.setting_delete_apk, 2);
        sViewsWithIds.put(R.id.setting_clear_cache, 3);
        sViewsWithIds.put(R.id.setting_cache_size, 4);
        sViewsWithIds.put(R.id.setting_cache_loading, 5);
        sViewsWithIds.put(R.id.setting_check_upgrade, 6);
        sViewsWithIds.put(R.id.setting_check_version_dot, 7);
        sViewsWithIds.put(R.id.setting_check_version_text, 8);
        sViewsWithIds.put(R.id.setting_check_version_loading, 9);
        sViewsWithIds.put(R.id.setting_user_agreement, 10);
        sViewsWithIds.put(R.id.setting_privacy, 11);
        sViewsWithIds.put(R.id.setting_permission, 12);
        sViewsWithIds.put(R.id.setting_data_share, 13);
        // Slots 1 to 14 plus the root at 0 give the array size 15 passed to mapBindings.
        sViewsWithIds.put(R.id.setting_about, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameters, not slot order:
        // settingAbout is slot 14 and settingUserAgreement is slot 10. Because seven arguments are
        // LinearLayout, a wrong index would still compile.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.gartelix.widget.LoadingView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (com.gartelix.widget.LoadingView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so setting it is enough to report a pending rebind until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value the field starts with.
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
        switch (localFieldId) {
        }
        // The local field count is 0, so no field is observed and no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under the lock so an invalidateAll on another thread is
            // not lost. There are no bound expressions to apply afterwards.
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
