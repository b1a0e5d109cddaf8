/*
 * Fills the wallet screen binding from a view tree. mapBindings collects 19 slots: the root in
 * slot 0 and eighteen views, located through sViewsWithIds, in slots 1 to 18. The constructor then
 * casts each slot into its base-class field. With no variable and no expression to evaluate, the
 * dirty mask only means that a rebind is pending, and executeBindings just clears it.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

public class FragmentWalletCenterBindingImpl extends FragmentWalletCenterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot the constructor casts for one field; for example,
    // wallet_center_amount at 16 becomes walletCenterAmount and wallet_center_balance at 4 becomes
    // balanceText. Changing an index here means changing the matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallet_center_container, 1);
    sViewsWithIds.put(R.id.wallet_center_balance_container, 2);
    sViewsWithIds.put(R.id.wallet_center_balance_text, 3);
    sViewsWithIds.put(R.id.wallet_center_balance, 4);
    sViewsWithIds.put(R.id.wallet_center_refund, 5);
    sViewsWithIds.put(R.id.wallet_center_select_tips, 6);
    sViewsWithIds.put(R.id.wallet_center_quick_select, 7);
    sViewsWithIds.put(R.id.wallet_center_input, 8);
    sViewsWithIds.put(R.id.wallet_recharge_currency_symbol, 9);
    sViewsWithIds.put(R.id.wallet_recharge_currency_edit, 10);
    sViewsWithIds.put(R.id.wallet_recharge_currency_line, 11);
    sViewsWithIds.put(R.id.wallet_center_barrier, 12);
    sViewsWithIds.put(R.id.wallet_center_select_pay_method, 13);
    sViewsWithIds.put(R.id.wallet_center_pay_method_list, 14);
    sViewsWithIds.put(R.id.wallet_center_pay_bottom, 15);
    sViewsWithIds.put(R.id.wallet_center_amount, 16);
    sViewsWithIds.put(R.id.wallet_center_pay_now, 17);
    sViewsWithIds.put(R.id.wallet_center_loading, 18);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll immediately narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  public FragmentWalletCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: the root plus the eighteen ids above, whose highest index is 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public FragmentWalletCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[16]
        , (MaterialTextView) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (MaterialTextView) bindings[3]
        , (Barrier) bindings[12]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[8]
        , (LoadingView) bindings[18]
        , (LinearLayout) bindings[15]
        , (RecyclerView) bindings[14]
        , (MaterialButton) bindings[17]
        , (RecyclerView) bindings[7]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[13]
        , (MaterialTextView) bindings[6]
        , (AppCompatEditText) bindings[10]
        , (View) bindings[11]
        , (TextView) bindings[9]
        );
    // Slot 0 is the root ConstraintLayout. Only its tag is cleared here; the eighteen id-mapped
    // views are left as they are.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Queues the first rebind, which here does nothing but clear the pending flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only bit used. From here until executeBindings runs, hasPendingBindings
      // returns true.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, clearing the mask under the lock is the whole rebind; afterwards
    // hasPendingBindings returns false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
