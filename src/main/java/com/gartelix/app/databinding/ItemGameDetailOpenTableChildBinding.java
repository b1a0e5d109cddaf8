/*
 * The whole item is a single MaterialTextView: getRoot returns the public rootView field
 * unchanged, and that field stays null until a caller sets it.
 */
package com.gartelix.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemGameDetailOpenTableChildBinding implements ViewBinding {
  @NonNull
  public MaterialTextView rootView;

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }
}
