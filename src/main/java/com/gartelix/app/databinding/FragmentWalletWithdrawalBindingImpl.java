/*
 * Creates the withdrawal binding from an inflated tree: mapBindings fills a 17-slot array by view
 * id, and the second constructor casts every slot and passes them in the parent's parameter order.
 * A long mask, mDirtyFlags, records pending work under the instance lock. invalidateAll sets the
 * mask and requests a rebind, executeBindings zeroes it and hasPendingBindings tests it. The
 * layout has no variables or observed fields, so a rebind assigns nothing to the views.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yhjy.app.R;

public class FragmentWalletWithdrawalBindingImpl extends FragmentWalletWithdrawalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table has the same shape as the refund one, except that wallet_withdrawal_text takes
        // slot 13. That pushes bottom, now and loading to slots 14, 15 and 16, while slot 0 stays
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallet_withdrawal_auth_name, 1);
        sViewsWithIds.put(R.id.wallet_withdrawal_auth_name_edit, 2);
        sViewsWithIds.put(R.id.wallet_withdrawal_auth_name_account, 3);
        sViewsWithIds.put(R.id.wallet_withdrawal_auth_name_account_edit, 4);
        sViewsWithIds.put(R.id.wallet_withdrawal_pay_name, 5);
        sViewsWithIds.put(R.id.wallet_withdrawal_pay_name_edit, 6);
        sViewsWithIds.put(R.id.wallet_withdrawal_pay_account, 7);
        sViewsWithIds.put(R.id.wallet_withdrawal_pay_account_edit, 8);
        sViewsWithIds.put(R.id.wallet_withdrawal_password_edit, 9);
        sViewsWithIds.put(R.id.wallet_withdrawal_amount_edit, 10);
        sViewsWithIds.put(R.id.wallet_withdrawal_balance, 11);
        sViewsWithIds.put(R.id.wallet_withdrawal_all, 12);
        sViewsWithIds.put(R.id.wallet_withdrawal_text, 13);
        sViewsWithIds.put(R.id.wallet_withdrawal_bottom, 14);
        sViewsWithIds.put(R.id.wallet_withdrawal_now, 15);
        sViewsWithIds.put(R.id.wallet_withdrawal_loading, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWalletWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 plus the sixteen ids; it must equal the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentWalletWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in parameter order: bindings[12] comes first as walletWithdrawalAll,
        // bindings[14] goes into bottomSpace and bindings[13] comes last as
        // walletWithdrawalDescribe. Slot 2 (wallet_withdrawal_auth_name_edit) fills
        // walletWithdrawalRealName, and slot 4 fills walletWithdrawalIdCard.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.Space) bindings[14]
            , (com.gartelix.widget.LoadingView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then records this binding on the root view.
        // By this point the field initializer has set the mask to all ones, and invalidateAll
        // narrows it to 0x1.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings and the
        // reset in executeBindings.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
