/*
 * Builds the wallet income binding from a view tree. mapBindings fills six slots, the root
 * LinearLayout in slot 0 and five id-mapped views in slots 1 to 5, and the constructor casts these
 * into the base-class fields. With no variables or expressions, the dirty mask only marks a
 * pending rebind, and executeBindings simply clears it.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

public class FragmentWalletIncomeBindingImpl extends FragmentWalletIncomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These are the slots the constructor casts: wallet_income_balance at 2 becomes
    // walletIncomeAmount, wallet_income_balance_text at 1 becomes balanceLabel, wallet_income_tab
    // at 4 the TabLayout and wallet_income_page at 5 the ViewPager.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallet_income_balance_text, 1);
    sViewsWithIds.put(R.id.wallet_income_balance, 2);
    sViewsWithIds.put(R.id.wallet_income_withdrawal, 3);
    sViewsWithIds.put(R.id.wallet_income_tab, 4);
    sViewsWithIds.put(R.id.wallet_income_page, 5);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public FragmentWalletIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus five ids, whose highest index is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentWalletIncomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[1]
        , (ViewPager) bindings[5]
        , (TabLayout) bindings[4]
        , (MaterialTextView) bindings[3]
        );
    // Slot 0 is the root LinearLayout, kept only in this subclass; its tag is cleared once mapping
    // is done.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x1 and queues a rebind that only clears it again.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field change can trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // This is the whole rebind: with nothing bound, clearing the mask makes hasPendingBindings
      // false.
      this.dirtyFlags = 0;
    }
  }
}
