/*
 * Builds the refund binding from an inflated view tree and records in the long bitmask mDirtyFlags
 * whether a rebind is still owed. The two-argument constructor has mapBindings collect the views
 * into a 16-slot array keyed by the id table. The three-argument constructor then casts each slot
 * into the parent's parameter order. invalidateAll sets the mask, executeBindings clears it and
 * hasPendingBindings reports whether it is nonzero; with no variables or observed fields, a rebind
 * changes no view.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yhjy.app.R;

public class FragmentWalletRefundBindingImpl extends FragmentWalletRefundBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root ConstraintLayout, so ids start at 1. Field names differ from the
        // ids: slot 2 (wallet_refund_auth_name_edit) lands in walletRefundAuthName, and slot 4
        // (wallet_refund_auth_name_account_edit) lands in walletRefundAuthIdCard.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallet_refund_auth_name, 1);
        sViewsWithIds.put(R.id.wallet_refund_auth_name_edit, 2);
        sViewsWithIds.put(R.id.wallet_refund_auth_name_account, 3);
        sViewsWithIds.put(R.id.wallet_refund_auth_name_account_edit, 4);
        sViewsWithIds.put(R.id.wallet_refund_pay_name, 5);
        sViewsWithIds.put(R.id.wallet_refund_pay_name_edit, 6);
        sViewsWithIds.put(R.id.wallet_refund_pay_account, 7);
        sViewsWithIds.put(R.id.wallet_refund_pay_account_edit, 8);
        sViewsWithIds.put(R.id.wallet_refund_password_edit, 9);
        sViewsWithIds.put(R.id.wallet_refund_amount_edit, 10);
        sViewsWithIds.put(R.id.wallet_refund_balance, 11);
        sViewsWithIds.put(R.id.wallet_refund_all, 12);
        sViewsWithIds.put(R.id.wallet_refund_bottom, 13);
        sViewsWithIds.put(R.id.wallet_refund_now, 14);
        sViewsWithIds.put(R.id.wallet_refund_loading, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWalletRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 ids in the table; adding an id also means raising this
        // length, or the new slot falls past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentWalletRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Casts follow the parent's parameter order, not slot
        // order: bindings[12] comes first as walletRefundAll, and bindings[13] becomes
        // bottomSpace. A view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.Space) bindings[13]
            , (com.gartelix.widget.LoadingView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            );
        // The mDirtyFlags initializer has already run by this point, because instance initializers
        // run once super returns, so the mask is all ones until invalidateAll below resets it to
        // 0x1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the mask, so hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
