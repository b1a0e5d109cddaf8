/*
 * Holds four views of a wallet record list screen, a RecyclerView, a LinearLayout, a LoadingView
 * and a RefreshViewLayout, as final fields set once from views the subclass has cast. No variable
 * is declared.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentWalletRecordListBinding extends ViewDataBinding {

  /**
   * No adapter or layout manager is set here; the code using the binding supplies both.
   */
  @NonNull
  public final RecyclerView walletRecordList;

  /**
   * Only stored here; showing or hiding it to match the list contents is up to the code using the
   * binding.
   */
  @NonNull
  public final LinearLayout walletRecordListEmpty;

  @NonNull
  public final LoadingView walletRecordLoading;

  @NonNull
  public final RefreshViewLayout walletRecordRefresh;

  public FragmentWalletRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView walletRecordList, LinearLayout walletRecordListEmpty,
      LoadingView walletRecordLoading, RefreshViewLayout walletRecordRefresh) {
    // The parameter order must match the casts in FragmentWalletRecordListBindingImpl, where
    // walletRecordList is slot 2 and walletRecordRefresh is slot 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletRecordList = walletRecordList;
    this.walletRecordListEmpty = walletRecordListEmpty;
    this.walletRecordLoading = walletRecordLoading;
    this.walletRecordRefresh = walletRecordRefresh;
  }
}
