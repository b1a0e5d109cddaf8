/*
 * Exposes the three views of a permission prompt dialog (a cancel text, a confirm button and a
 * RecyclerView for the content) as public final fields. DialogPermissionPromptBindingImpl fills
 * them, already cast, through the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogPermissionPromptBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView permissionPromptCancel;

  @NonNull
  public final MaterialButton permissionPromptConfirm;

  @NonNull
  public final RecyclerView permissionPromptContent;

  /**
   * After the three base arguments, views arrive in alphabetical field order: cancel, confirm,
   * content.
   */
  protected DialogPermissionPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView permissionPromptCancel,
      MaterialButton permissionPromptConfirm,
      RecyclerView permissionPromptContent) {
    // Base binding state is initialised before the final view fields, each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionPromptCancel = permissionPromptCancel;
    this.permissionPromptConfirm = permissionPromptConfirm;
    this.permissionPromptContent = permissionPromptContent;
  }
}
