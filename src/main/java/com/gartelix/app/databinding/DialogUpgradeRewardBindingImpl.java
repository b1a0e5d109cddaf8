/*
 * Binds the upgrade reward dialog. mapBindings reads the inflated tree into a five-slot array,
 * slots 1 to 4 feed the parent's four view fields, and slot 0 is kept as the root LinearLayout.
 * With no variables, the dirty flag set by invalidateAll is cleared by the next executeBindings
 * and nothing else changes.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yhjy.app.R;

public class DialogUpgradeRewardBindingImpl extends DialogUpgradeRewardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.upgrade_reward_coupon_top, 1);
        sViewsWithIds.put(R.id.upgrade_reward_coupon_list, 2);
        sViewsWithIds.put(R.id.upgrade_reward_coupon_receive, 3);
        sViewsWithIds.put(R.id.upgrade_reward_coupon_close, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll lowers it to 0x1.
     */
    public long dirtyFlags = -1L;
    public DialogUpgradeRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogUpgradeRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast only to View, so any widget class the layout uses for the receive control
        // passes the cast. Slot 4, the close icon, is passed first because it is the parent's
        // first view parameter.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // Returns true for every id and keeps nothing, since the layout declares no variables to
        // store.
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
