/*
 * Holds the my-game screen's tab layout, toolbar and ViewPager2 as public final fields. Each is
 * assigned once from the views a subclass supplies, after _localFieldCount and the root go to
 * ViewDataBinding.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyGameBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout myGameTabLayout;

  @NonNull
  public final MaterialToolbar myGameToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityMyGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout myGameTabLayout,
      MaterialToolbar myGameToolbar,
      ViewPager2 viewPager) {
    // Fields are final, so this constructor is the only place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.myGameTabLayout = myGameTabLayout;
    this.myGameToolbar = myGameToolbar;
    this.viewPager = viewPager;
  }
}
