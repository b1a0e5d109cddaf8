/*
 * getRoot hands back the public, non-final LinearLayout in rootView as is; it stays null until a
 * caller assigns it.
 */
package com.gartelix.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAboutUsHeaderBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
