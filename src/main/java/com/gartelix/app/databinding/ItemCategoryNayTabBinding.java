/*
 * getRoot returns the FrameLayout held in public rootView; this class never assigns it, so it
 * starts null.
 */
package com.gartelix.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryNayTabBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
