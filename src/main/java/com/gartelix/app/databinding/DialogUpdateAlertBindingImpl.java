/*
 * Binds the version update dialog layout. mapBindings fills a twelve-slot array from the inflated
 * tree, the constructor casts eleven slots into the parent's fields, and slot 0 becomes the root
 * ConstraintLayout. Construction ends with invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings then only clears the flag, as there are no variables to
 * apply, so hasPendingBindings turns false after the first pass.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yhjy.app.R;

public class DialogUpdateAlertBindingImpl extends DialogUpdateAlertBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a fixed array slot; a layout view whose id is missing from this table is
        // not placed in the array.
        sViewsWithIds.put(R.id.version_upgrade_rocket, 1);
        sViewsWithIds.put(R.id.version_upgrade_tips, 2);
        sViewsWithIds.put(R.id.version_upgrade_title, 3);
        sViewsWithIds.put(R.id.version_upgrade_container, 4);
        sViewsWithIds.put(R.id.version_upgrade_content, 5);
        sViewsWithIds.put(R.id.version_upgrade_now, 6);
        sViewsWithIds.put(R.id.version_upgrade_later, 7);
        sViewsWithIds.put(R.id.version_upgrade_progress, 8);
        sViewsWithIds.put(R.id.version_upgrade_progress_spend, 9);
        sViewsWithIds.put(R.id.version_upgrade_progress_text, 10);
        sViewsWithIds.put(R.id.version_upgrade_now_install, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;
    public DialogUpdateAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the highest slot, 11, plus one; an id given slot 12 would need this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogUpdateAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: slot 4 goes to containerLayout,
        // slot 7 to laterButton and slot 6 to nowButton. A wrong index here silently swaps two
        // text views of the same type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.gartelix.widget.progress.RoundedProgressBar) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag after mapping, then setRootTag records this binding on the
        // root view so it can be looked up from that view.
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
