/*
 * Builds the message alert dialog binding by looking up views in the inflated layout and handing
 * them to the parent constructor. The static table places six child view ids at slots 1 to 6 of a
 * seven-slot array, and the constructor reads the container from slot 0. The layout has no binding
 * variables, so setVariable, onFieldChange and executeBindings do no binding work. They only keep
 * the dirty flag that invalidateAll raises and executeBindings clears.
 */
package com.gartelix.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yhjy.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class DialogMsgAlertBindingImpl extends DialogMsgAlertBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * A value other than zero means a rebind is pending. Every read and write of it happens inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Maps view ids to their slot in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Slot 0 is not in this table; the constructor reads slot 0 as the root container.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_text, 1);
        sparseIntArray.put(R.id.content_layout, 2);
        sparseIntArray.put(R.id.message_text, 3);
        sparseIntArray.put(R.id.negative_button, 4);
        sparseIntArray.put(R.id.positive_button, 5);
        sparseIntArray.put(R.id.neutral_button, 6);
    }

    public DialogMsgAlertBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size of 7 covers slot 0 plus the six mapped slots. The casts in the other
        // constructor index into this array.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // No variables are bound, so running the bindings only marks them as up to date.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps no value.
        return true;
    }

    public DialogMsgAlertBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot-to-field mapping: 4 is cancel (negative button), 5 is confirm (positive), 0 is
        // the container, 3 is the content text, 2 is the content layout, 6 is neutral and 1 is the
        // title.
        super(dataBindingComponent, view, 0, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (LinearLayout) bindings[0], (MaterialTextView) bindings[3], (LinearLayout) bindings[2], (MaterialButton) bindings[6], (MaterialTextView) bindings[1]);
        // All bits are set until invalidateAll, two lines below, replaces the value with 1.
        this.mDirtyFlags = -1L;
        this.msgAlertContainer.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(view);
        invalidateAll();
    }
}
