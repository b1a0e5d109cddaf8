/*
 * Builds the user detail binding from a view tree. mapBindings fills a 19-entry slot array, with
 * slots 10 to 18 located through sViewsWithIds, and the constructor casts each slot into a field.
 * A bit mask in dirtyFlags records what changed: setFragment and invalidateAll set bits and
 * request a rebind, and executeBindings later takes the mask under the lock, clears it and
 * reapplies the click listeners. One UserDetailClickListener is created lazily and reused, and it
 * forwards every click from the nine clickable views to the bound fragment.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelix.app.user.UserDetailFragment;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

public class FragmentUserDetailBindingImpl extends FragmentUserDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to the slot index the constructor casts for one field; for example,
    // user_detail_container at 10 becomes refreshLayout and user_detail_tips at 11 becomes
    // tipsText. Slots 0 to 9, the root and the nine clickable views, have no entry here. Changing
    // an index means changing the matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_detail_container, 10);
    sViewsWithIds.put(R.id.user_detail_tips, 11);
    sViewsWithIds.put(R.id.user_detail_avatar_view, 12);
    sViewsWithIds.put(R.id.user_detail_nickname_text, 13);
    sViewsWithIds.put(R.id.user_detail_account_text, 14);
    sViewsWithIds.put(R.id.user_detail_mobile_text, 15);
    sViewsWithIds.put(R.id.user_detail_real_name_text, 16);
    sViewsWithIds.put(R.id.user_detail_settlement_tips, 17);
    sViewsWithIds.put(R.id.user_detail_loading, 18);
  }

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Created on the first rebind that has a non-null fragment and kept afterwards. Later rebinds
   * only re-point it at the current fragment instead of allocating a new listener.
   */
  public UserDetailClickListener clickListener;

  // bit 0: fragment changed, bit 1: full rebind
  public long dirtyFlags = -1L;

  public FragmentUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the slot count: slot 0 for the root plus eighteen views. It must exceed the highest
    // index cast below, 18, or the casts read past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public FragmentUserDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (MaterialTextView) bindings[14]
        , (LinearLayout) bindings[1]
        , (ShapeableImageView) bindings[12]
        , (RefreshViewLayout) bindings[10]
        , (MaterialButton) bindings[9]
        , (LoadingView) bindings[18]
        , (LinearLayout) bindings[4]
        , (MaterialTextView) bindings[15]
        , (LinearLayout) bindings[2]
        , (MaterialTextView) bindings[13]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (MaterialTextView) bindings[16]
        , (LinearLayout) bindings[7]
        , (MaterialTextView) bindings[17]
        , (MaterialTextView) bindings[11]
        , (LinearLayout) bindings[8]
        );
    // Slot 0 is the root FrameLayout, which the base class does not keep as a field.
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tags on the root and on each view in slots 1 to 9, the views that have no entry
    // in sViewsWithIds, once mapBindings has placed them.
    this.rootLayout.setTag(null);
    this.accountRow.setTag(null);
    this.avatarRow.setTag(null);
    this.logoutButton.setTag(null);
    this.mobileRow.setTag(null);
    this.nicknameRow.setTag(null);
    this.passwordRow.setTag(null);
    this.bankRow.setTag(null);
    this.settingsRow.setTag(null);
    this.tipsRow.setTag(null);
    // Tags root with this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // Replaces the initial -1 with the full-rebind bit and queues the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending fragment bit 0x1 is dropped. No work is lost,
      // because executeBindings tests both bits with the same mask 0x3 and does the same work for
      // either.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed; once executeBindings zeroes the mask, this
      // returns false.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only variable accepted. Any other id leaves the fragment unchanged and returns
    // false. An id-1 value that is not a UserDetailFragment fails the cast with a
    // ClassCastException.
    if (1 == variableId) {
      setFragment((UserDetailFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable UserDetailFragment Fragment) {
    this.mUserDetail = Fragment;
    synchronized(this) {
      // Sets bit 0 under the same lock that executeBindings uses to read and clear the mask, so a
      // change made while a rebind runs is kept for the next one.
      dirtyFlags |= 0x1L;
    }
    // Tells registered callbacks that property 1 changed before the rebind is queued.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable field is tracked and this never
    // triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the mask in one locked step, so the rest of the method works on a fixed
      // snapshot while setFragment may set new bits.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once, outside the lock. If setFragment runs after this point, it sets bit 0 again and
    // the next rebind picks up the change.
    UserDetailFragment fragment = mUserDetail;
    UserDetailClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null fragment the listener stays null, so the rows below lose click handling rather
      // than keep forwarding to an earlier fragment.
      if (fragment != null) {
        // read fragment::onClick
        fragmentOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new UserDetailClickListener()) : clickListener).bind(fragment));
      }
    }
    // Either bit gets here. For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2,
    // which is nonzero, so all nine listeners are set again.
    if ((dirtyFlags & 0x3L) != 0) {
      this.accountRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
      this.avatarRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
      this.logoutButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
      this.mobileRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
      this.nicknameRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
      this.passwordRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
      this.bankRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
      this.settingsRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
      this.tipsRow.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
    }
  }

  /**
   * Forwards clicks to the fragment held in its public field. bind swaps that fragment and returns
   * this listener, or null when given null, so the result can go straight to setOnClickListener.
   */
  public static class UserDetailClickListener implements android.view.View.OnClickListener{
    public UserDetailFragment fragment;

    public UserDetailClickListener bind(UserDetailFragment value) {
      this.fragment = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Relies on fragment being non-null, which holds for listeners attached by executeBindings,
      // since bind returns null for a null fragment.
      fragment.onClick(arg0); 
    }
  }
}
