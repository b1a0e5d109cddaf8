/*
 * Holds final references to four views of a nickname form, each filled once by the constructor: an
 * edit text, an image view acting as a clear button, a LoadingView and a submit button.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentModifyNicknameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatEditText modifyNicknameEdit;

  @NonNull
  public final LoadingView modifyNicknameLoading;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Parameter order differs from the slot order a subclass reads, so each argument must be matched
   * by type and name rather than by position.
   */
  protected FragmentModifyNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clearButton,
      AppCompatEditText modifyNicknameEdit,
      LoadingView modifyNicknameLoading,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.modifyNicknameEdit = modifyNicknameEdit;
    this.modifyNicknameLoading = modifyNicknameLoading;
    this.submitButton = submitButton;
  }
}
