/*
 * Holds the settings layout's fourteen views as typed final fields. These are linear layouts for
 * about, upgrade check, cache clearing, data sharing, permission, privacy and user agreement, plus
 * a toolbar, the settingDeleteApk switch, text and loading views for cache size and version, and a
 * version dot. The subclass casts each view from its mapped slot and passes them alphabetically by
 * field name, and the constructor stores them in that order.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout settingAbout;

  @NonNull
  public final LoadingView settingCacheLoading;

  @NonNull
  public final MaterialTextView settingCacheSize;

  @NonNull
  public final LinearLayout settingCheckUpgrade;

  /**
   * This is typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View settingCheckVersionDot;

  @NonNull
  public final LoadingView settingCheckVersionLoading;

  @NonNull
  public final MaterialTextView settingCheckVersionText;

  @NonNull
  public final LinearLayout settingClearCache;

  @NonNull
  public final LinearLayout settingDataShare;

  @NonNull
  public final SwitchMaterial settingDeleteApk;

  @NonNull
  public final LinearLayout settingPermission;

  @NonNull
  public final LinearLayout settingPrivacy;

  @NonNull
  public final MaterialToolbar settingToolbar;

  @NonNull
  public final LinearLayout settingUserAgreement;

  /**
   * Seven parameters are LinearLayout, two are LoadingView and two are MaterialTextView, so
   * passing views of the same type in the wrong order still compiles and silently swaps fields.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout settingAbout,
      LoadingView settingCacheLoading,
      MaterialTextView settingCacheSize,
      LinearLayout settingCheckUpgrade,
      View settingCheckVersionDot,
      LoadingView settingCheckVersionLoading,
      MaterialTextView settingCheckVersionText,
      LinearLayout settingClearCache,
      LinearLayout settingDataShare,
      SwitchMaterial settingDeleteApk,
      LinearLayout settingPermission,
      LinearLayout settingPrivacy,
      MaterialToolbar settingToolbar,
      LinearLayout settingUserAgreement) {
    // Receives 0 from the subclass, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingAbout = settingAbout;
    this.settingCacheLoading = settingCacheLoading;
    this.settingCacheSize = settingCacheSize;
    this.settingCheckUpgrade = settingCheckUpgrade;
    this.settingCheckVersionDot = settingCheckVersionDot;
    this.settingCheckVersionLoading = settingCheckVersionLoading;
    this.settingCheckVersionText = settingCheckVersionText;
    this.settingClearCache = settingClearCache;
    this.settingDataShare = settingDataShare;
    this.settingDeleteApk = settingDeleteApk;
    this.settingPermission = settingPermission;
    this.settingPrivacy = settingPrivacy;
    this.settingToolbar = settingToolbar;
    this.settingUserAgreement = settingUserAgreement;
  }
}
