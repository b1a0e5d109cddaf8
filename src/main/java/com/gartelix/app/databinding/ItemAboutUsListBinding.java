/*
 * The list item's root is a LinearLayout kept in public rootView, which getRoot returns unchanged
 * and nothing here sets.
 */
package com.gartelix.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAboutUsListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
