/*
 * Exposes eighteen views of a user detail screen as final fields, together with one bindable
 * variable: the UserDetailFragment that receives clicks. A subclass looks the views up, casts them
 * and hands them to the constructor, which only stores them, so each view field is set once and
 * never reassigned. The fragment is written through the abstract setFragment and read back through
 * getFragment, which returns null until a fragment has been set.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gartelix.app.user.UserDetailFragment;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentUserDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout accountRow;

  @NonNull
  public final MaterialTextView accountText;

  @NonNull
  public final LinearLayout avatarRow;

  @NonNull
  public final ShapeableImageView userDetailAvatarView;

  @NonNull
  public final LinearLayout bankRow;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final LoadingView userDetailLoading;

  @NonNull
  public final LinearLayout mobileRow;

  @NonNull
  public final MaterialTextView mobileText;

  @NonNull
  public final LinearLayout nicknameRow;

  @NonNull
  public final MaterialTextView nicknameText;

  @NonNull
  public final LinearLayout passwordRow;

  @NonNull
  public final MaterialTextView realNameText;

  @NonNull
  public final LinearLayout settingsRow;

  @NonNull
  public final MaterialTextView settlementTips;

  @NonNull
  public final MaterialTextView tipsText;

  @NonNull
  public final LinearLayout tipsRow;

  /**
   * Written only by the subclass's setFragment. executeBindings reads it to decide whether the
   * clickable rows get a listener, and a null value leaves them with none.
   */
  @Bindable
  public UserDetailFragment mUserDetail;

  /**
   * The subclass passes its slot casts in exactly this parameter order. Reordering one side alone
   * puts views into the wrong fields, and same-typed views such as the LinearLayout rows would
   * swap silently. Note that bankRow comes after passwordRow here, although its field is declared
   * earlier.
   */
  public FragmentUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountRow, MaterialTextView accountText, LinearLayout avatarRow,
      ShapeableImageView userDetailAvatarView, RefreshViewLayout refreshLayout, MaterialButton logoutButton,
      LoadingView userDetailLoading, LinearLayout mobileRow, MaterialTextView mobileText,
      LinearLayout nicknameRow, MaterialTextView nicknameText, LinearLayout passwordRow,
      LinearLayout bankRow, MaterialTextView realNameText, LinearLayout settingsRow,
      MaterialTextView settlementTips, MaterialTextView tipsText, LinearLayout tipsRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRow = accountRow;
    this.accountText = accountText;
    this.avatarRow = avatarRow;
    this.userDetailAvatarView = userDetailAvatarView;
    this.refreshLayout = refreshLayout;
    this.logoutButton = logoutButton;
    this.userDetailLoading = userDetailLoading;
    this.mobileRow = mobileRow;
    this.mobileText = mobileText;
    this.nicknameRow = nicknameRow;
    this.nicknameText = nicknameText;
    this.passwordRow = passwordRow;
    this.bankRow = bankRow;
    this.realNameText = realNameText;
    this.settingsRow = settingsRow;
    this.settlementTips = settlementTips;
    this.tipsText = tipsText;
    this.tipsRow = tipsRow;
  }

  /**
   * The subclass stores the fragment, marks it changed and schedules a rebind. Null is accepted
   * and removes the click listeners on the next rebind.
   */
  public abstract void setFragment(@Nullable UserDetailFragment fragment);

  @Nullable
  public UserDetailFragment getFragment() {
    return mUserDetail;
  }
}
