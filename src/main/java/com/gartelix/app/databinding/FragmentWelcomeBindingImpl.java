/*
 * Builds the welcome screen binding from an inflated root view. The static id table tells
 * mapBindings which child views to collect into an array, and the private constructor casts each
 * slot into the matching base-class field. A dirty-flag word, guarded by the object's lock,
 * records whether a rebind is pending.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 holds the root, so mapBindings
    // is asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.welcome_image, 1);
    sViewsWithIds.put(R.id.welcome_bottom, 2);
    sViewsWithIds.put(R.id.welcome_next, 3);
    sViewsWithIds.put(R.id.welcome_count_down_timer, 4);
  }
  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public FragmentWelcomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the id table, not field order: slot 2 (welcome_bottom) becomes bottom and slot
    // 4 becomes countDownTimer.
    super(bindingComponent, root
        , (FrameLayout) bindings[2]
        , (MaterialTextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is written under the lock because requestRebind may run executeBindings later on
    // another thread.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no binding expressions, so clearing the flag is all the work, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
