/*
 * Binds one inflated screen, whose root is a ConstraintLayout, to typed references for its ten
 * id-tagged views. No data ever flows into those views. The one-argument constructor calls
 * mapBindings, which fills an 11-slot array from the view tree. It then passes that array to the
 * second constructor, which casts each slot and hands it to FragmentRegisterBinding.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags: invalidating sets it
 * and requests a rebind, and executing only clears it.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.autolink.AutoLinkTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 has no entry here because
        // the constructor reads it as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_card_view, 1);
        sViewsWithIds.put(R.id.register_mobile_input, 2);
        sViewsWithIds.put(R.id.register_security_code_input, 3);
        sViewsWithIds.put(R.id.register_password_input, 4);
        sViewsWithIds.put(R.id.register_confirm_password_input, 5);
        sViewsWithIds.put(R.id.register_send_security_code, 6);
        sViewsWithIds.put(R.id.register_agree_check, 7);
        sViewsWithIds.put(R.id.register_agreement, 8);
        sViewsWithIds.put(R.id.register_submit, 9);
        sViewsWithIds.put(R.id.register_loading, 10);
    }
    /**
     * Starts with all 64 bits set, so hasPendingBindings already reports true before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the ten ids in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent's parameter order, not slot order. For example,
        // register_agree_check maps to slot 7, so bindings[7] is cast to AppCompatImageView and
        // passed first. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AutoLinkTextView) bindings[8]
            , (MaterialCardView) bindings[1]
            , (AppCompatEditText) bindings[5]
            , (LoadingView) bindings[10]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[3]
            , (MaterialTextView) bindings[6]
            , (MaterialButton) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the binding's own lock, which is the same lock hasPendingBindings
                // and executeBindings use to read and clear the flag.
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
            // Returns true for any variableId and ignores the value; nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, so afterwards hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
