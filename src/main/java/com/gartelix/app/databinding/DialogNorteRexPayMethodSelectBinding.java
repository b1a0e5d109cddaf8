/*
 * Holds typed references to the four views of a pay-method selection dialog, so callers reach them
 * without findViewById. The abstract type gets its views only through its protected constructor,
 * which DialogNorteRexPayMethodSelectBindingImpl calls with each view already cast.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogNorteRexPayMethodSelectBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView norteRexAmount;

  @NonNull
  public final AppCompatImageView norteRexClose;

  @NonNull
  public final RecyclerView norteRexList;

  @NonNull
  public final MaterialButton norteRexNow;

  /**
   * Views come after the three ViewDataBinding arguments, in alphabetical field order. A subclass
   * must pass them in exactly this order.
   */
  protected DialogNorteRexPayMethodSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView norteRexAmount,
      AppCompatImageView norteRexClose,
      RecyclerView norteRexList,
      MaterialButton norteRexNow) {
    // The base binding state (component, root view, observed field count) is set up before the
    // final view fields are assigned. Those fields are assigned once here and never change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.norteRexAmount = norteRexAmount;
    this.norteRexClose = norteRexClose;
    this.norteRexList = norteRexList;
    this.norteRexNow = norteRexNow;
  }
}
