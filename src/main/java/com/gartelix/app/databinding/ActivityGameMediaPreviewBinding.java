/*
 * Holds the toolbar and ViewPager2 of one layout as public final fields annotated @NonNull, which
 * the subclass constructor fills once.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityGameMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar gameMediaToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityGameMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar gameMediaToolbar,
      ViewPager2 viewPager) {
    // The two views have distinct types, so a subclass passing them in the wrong order fails to
    // compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.gameMediaToolbar = gameMediaToolbar;
    this.viewPager = viewPager;
  }
}
