/*
 * getRoot returns the plain View in public rootView as is; this class never assigns it, so it
 * starts null.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailActivityBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
