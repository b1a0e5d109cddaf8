/*
 * Holds final references to two edit texts, a name field and an account field, and a submit
 * button, each set once by the constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentModifySetlmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText modifySettlementAccountInput;

  @NonNull
  public final AppCompatEditText modifySettlementNameInput;

  @NonNull
  public final MaterialButton modifySettlementSubmit;

  /**
   * The account field comes before the name field here, although the subclass maps the name id to
   * the lower slot; arguments must follow this order.
   */
  protected FragmentModifySetlmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText modifySettlementAccountInput,
      AppCompatEditText modifySettlementNameInput,
      MaterialButton modifySettlementSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifySettlementAccountInput = modifySettlementAccountInput;
    this.modifySettlementNameInput = modifySettlementNameInput;
    this.modifySettlementSubmit = modifySettlementSubmit;
  }
}
