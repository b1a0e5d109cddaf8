/*
 * Builds the wallet record binding from three slots, found through sViewsWithIds: the root
 * LinearLayout at 0, the TabLayout at 1 and the ViewPager at 2. No variable is bound, so
 * invalidateAll only marks a pending rebind and executeBindings only clears that mark.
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
import com.yhjy.app.R;

public class FragmentWalletRecordBindingImpl extends FragmentWalletRecordBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // wallet_record_tab goes to slot 1, which becomes walletRecordTabs, the second constructor
    // argument. wallet_record_page goes to slot 2, which becomes walletRecordViewPager, the first
    // argument.
    sViewsWithIds.put(R.id.wallet_record_tab, 1);
    sViewsWithIds.put(R.id.wallet_record_page, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public FragmentWalletRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root plus two ids, whose highest index is 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentWalletRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager) bindings[2]
        , (TabLayout) bindings[1]
        );
    // Slot 0 is the root LinearLayout, whose tag is cleared once mapping is done.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Queues a first rebind that does nothing but reset the mask to 0.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the mask under the lock ends the rebind, and
      // hasPendingBindings turns false.
      this.dirtyFlags = 0;
    }
  }
}
