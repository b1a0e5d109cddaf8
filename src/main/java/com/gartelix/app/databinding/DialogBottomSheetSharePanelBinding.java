/*
 * Gives typed access to the share panel's cancel text and its RecyclerView list, both final fields
 * set once through the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogBottomSheetSharePanelBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView shareCancel;

  @NonNull
  public final RecyclerView shareList;

  /**
   * The parameter order is shareCancel then shareList; a subclass must pass the views in exactly
   * that order.
   */
  protected DialogBottomSheetSharePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView shareCancel,
      RecyclerView shareList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCancel = shareCancel;
    this.shareList = shareList;
  }
}
