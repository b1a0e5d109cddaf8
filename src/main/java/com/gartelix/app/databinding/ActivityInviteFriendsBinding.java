/*
 * Holds eleven views of one layout as public final fields annotated @NonNull, set once by the
 * subclass constructor. They are text views, containers, two images, a loading view, a toolbar and
 * a button.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final LinearLayout describeContainer;

  @NonNull
  public final MaterialTextView describeText;

  @NonNull
  public final MaterialTextView incomeText;

  @NonNull
  public final AppCompatImageView inviteFriendBackground;

  @NonNull
  public final LinearLayout inviteFriendsCountContainer;

  @NonNull
  public final LinearLayout inviteFriendsIncomeContainer;

  @NonNull
  public final LoadingView inviteFriendsLoading;

  @NonNull
  public final MaterialToolbar inviteFriendsToolbar;

  @NonNull
  public final MaterialButton nowButton;

  @NonNull
  public final AppCompatImageView qrcodeImage;

  /**
   * Parameters are positional, and several share a type: three MaterialTextViews, three
   * LinearLayouts and two AppCompatImageViews. A subclass that swaps two of the same type still
   * compiles but binds each field to the wrong view, so the caller's argument order must match
   * this list exactly.
   */
  protected ActivityInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView countText,
      LinearLayout describeContainer,
      MaterialTextView describeText,
      MaterialTextView incomeText,
      AppCompatImageView inviteFriendBackground,
      LinearLayout inviteFriendsCountContainer,
      LinearLayout inviteFriendsIncomeContainer,
      LoadingView inviteFriendsLoading,
      MaterialToolbar inviteFriendsToolbar,
      MaterialButton nowButton,
      AppCompatImageView qrcodeImage) {
    // ViewDataBinding is set up with the root and the local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.describeContainer = describeContainer;
    this.describeText = describeText;
    this.incomeText = incomeText;
    this.inviteFriendBackground = inviteFriendBackground;
    this.inviteFriendsCountContainer = inviteFriendsCountContainer;
    this.inviteFriendsIncomeContainer = inviteFriendsIncomeContainer;
    this.inviteFriendsLoading = inviteFriendsLoading;
    this.inviteFriendsToolbar = inviteFriendsToolbar;
    this.nowButton = nowButton;
    this.qrcodeImage = qrcodeImage;
  }
}
