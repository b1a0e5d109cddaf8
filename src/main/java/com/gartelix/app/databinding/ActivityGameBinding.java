/*
 * Abstract data-binding base that keeps a single FragmentContainerView, passed in already located
 * by the subclass, in a final field for screen code.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView gameContainer;

  public ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView gameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameContainer = gameContainer;
  }
}
