/*
 * Exposes the recharge tips dialog's confirm and content text views as public final fields, set
 * once by the generated subclass from the views it finds in the inflated layout.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogGameRechargeTipsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView rechargeTipsConfirm;

  @NonNull
  public final MaterialTextView rechargeTipsContent;

  protected DialogGameRechargeTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView rechargeTipsConfirm,
      MaterialTextView rechargeTipsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeTipsConfirm = rechargeTipsConfirm;
    this.rechargeTipsContent = rechargeTipsContent;
  }
}
