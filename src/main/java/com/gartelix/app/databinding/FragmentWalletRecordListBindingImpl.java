/*
 * Builds the wallet record list binding from five slots, found through sViewsWithIds: the
 * FrameLayout root at 0, the refresh layout at 1, the list at 2, the empty view at 3 and the
 * loading view at 4. The constructor casts them into the base-class fields. No variable is bound,
 * so the dirty mask only records a pending rebind, and executeBindings clears it.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.yhjy.app.R;

public class FragmentWalletRecordListBindingImpl extends FragmentWalletRecordListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each index must match the cast that reads it; for example, wallet_record_refresh at 1 is
    // passed as the last constructor argument, walletRecordRefresh.
    sViewsWithIds.put(R.id.wallet_record_refresh, 1);
    sViewsWithIds.put(R.id.wallet_record_list, 2);
    sViewsWithIds.put(R.id.wallet_record_list_empty, 3);
    sViewsWithIds.put(R.id.wallet_record_loading, 4);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long dirtyFlags = -1L;

  public FragmentWalletRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus four ids, whose highest index is 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentWalletRecordListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LoadingView) bindings[4]
        , (RefreshViewLayout) bindings[1]
        );
    // Slot 0 is the root FrameLayout, stored only in this subclass, and its tag is cleared after
    // mapping.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x1 and queues a rebind that only clears it.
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
      // Nothing is bound, so zeroing the mask completes the rebind and hasPendingBindings returns
      // false.
      this.dirtyFlags = 0;
    }
  }
}
