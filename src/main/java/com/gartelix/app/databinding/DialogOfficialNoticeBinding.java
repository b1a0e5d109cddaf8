/*
 * Exposes five views of an official notice dialog as public final fields: two LinearLayout
 * containers, a content text, a check icon and a button. DialogOfficialNoticeBindingImpl supplies
 * them, already cast, through the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogOfficialNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final MaterialButton knowButton;

  @NonNull
  public final LinearLayout noticeLayout;

  /**
   * Views follow the three base arguments in alphabetical field order. checkLayout and
   * noticeLayout are both LinearLayout, so a subclass that swaps them gets no cast error, only the
   * wrong views.
   */
  protected DialogOfficialNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkIcon,
      LinearLayout checkLayout,
      MaterialTextView contentText,
      MaterialButton knowButton,
      LinearLayout noticeLayout) {
    // The base ViewDataBinding state is set first, then each final view field is assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.checkLayout = checkLayout;
    this.contentText = contentText;
    this.knowButton = knowButton;
    this.noticeLayout = noticeLayout;
  }
}
