/*
 * The item's root is itself a RecyclerView, held in public rootView and returned by getRoot; it
 * stays null until assigned.
 */
package com.gartelix.app.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeGameModel2Binding implements ViewBinding {
  @NonNull
  public RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
