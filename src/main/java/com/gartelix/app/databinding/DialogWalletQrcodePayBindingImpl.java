/*
 * Binds the QR code pay dialog. mapBindings collects the inflated views into a ten-slot array, the
 * constructor casts slots 1 to 9 into the parent's nine fields, and slot 0 is kept as the root
 * ConstraintLayout. The dirty flag is the only state: invalidateAll sets it and requests a rebind.
 * executeBindings clears it without applying any values, since no variables are declared.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yhjy.app.R;

public class DialogWalletQrcodePayBindingImpl extends DialogWalletQrcodePayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pay_method_logo, 1);
        sViewsWithIds.put(R.id.pay_method_title, 2);
        sViewsWithIds.put(R.id.pay_method_timer, 3);
        sViewsWithIds.put(R.id.pay_method_close, 4);
        sViewsWithIds.put(R.id.pay_method_qrcode_container, 5);
        sViewsWithIds.put(R.id.pay_method_qrcode, 6);
        sViewsWithIds.put(R.id.pay_method_qrcode_expire, 7);
        sViewsWithIds.put(R.id.pay_method_reset_qrcode, 8);
        sViewsWithIds.put(R.id.pay_method_loading, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;
    public DialogWalletQrcodePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9 for the loading view, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogWalletQrcodePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three image view slots go in by position only: slot 4 (close) becomes cancelButton, slot
        // 1 becomes logoImage and slot 6 becomes qrcodeImage, so swapping two of these indexes
        // would still compile. Slot 7 is cast to plain View.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.gartelix.widget.LoadingView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Checked under the same lock that executeBindings and invalidateAll use, so a rebind that
        // cleared the flag is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists in this layout, so the id and value are ignored and true is returned
        // for either.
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
