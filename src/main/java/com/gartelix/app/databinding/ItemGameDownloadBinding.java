/*
 * getRoot returns the FrameLayout kept in public rootView; nothing here assigns it, so it is null
 * until set.
 */
package com.gartelix.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGameDownloadBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
