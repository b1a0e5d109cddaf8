/*
 * Holds fifteen final view references: a refresh layout and RecyclerView, toolbar pieces, image
 * buttons, an ExplodeView, a RoundedProgressBar inside download controls, a recharge text and a
 * LoadingView. A subclass constructor assigns each one once from the mapped layout, and callers
 * reach the views only through these fields. xToolbarLayout is typed as plain View, so its
 * concrete layout class is not fixed here.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartelix.widget.ExplodeView;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.progress.RoundedProgressBar;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundedProgressBar downProgressView;

  @NonNull
  public final AppCompatImageView favoriteStarView;

  @NonNull
  public final FrameLayout gameDetailDownload;

  @NonNull
  public final LoadingView gameDetailLoading;

  @NonNull
  public final MaterialTextView gameDetailRecharge;

  @NonNull
  public final AppCompatImageView gameDetailShare;

  @NonNull
  public final ShapeableImageView gameDetailToolbarLogo;

  @NonNull
  public final LinearLayout gameDetailToolbarTitle;

  @NonNull
  public final AppCompatImageView gameDetailTopDownload;

  @NonNull
  public final ExplodeView likedExplodeView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final MaterialTextView xHeaderTitle;

  @NonNull
  public final MaterialToolbar xToolbar;

  @NonNull
  public final View xToolbarLayout;

  protected FragmentGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedProgressBar downProgressView,
      AppCompatImageView favoriteStarView,
      FrameLayout gameDetailDownload,
      LoadingView gameDetailLoading,
      MaterialTextView gameDetailRecharge,
      AppCompatImageView gameDetailShare,
      ShapeableImageView gameDetailToolbarLogo,
      LinearLayout gameDetailToolbarTitle,
      AppCompatImageView gameDetailTopDownload,
      ExplodeView likedExplodeView,
      RecyclerView recyclerList,
      RefreshViewLayout refreshLayout,
      MaterialTextView xHeaderTitle,
      MaterialToolbar xToolbar,
      View xToolbarLayout) {
    // The base receives the binding component, root and observed-field count before any view field
    // is set. The fifteen views are then stored in parameter order, which the subclass must follow
    // exactly.
    super(_bindingComponent, _root, _localFieldCount);
    // The progress bar comes first in the parameter list even though it is not first in the
    // layout. Callers passing views positionally must keep this alphabetical-by-field order.
    this.downProgressView = downProgressView;
    this.favoriteStarView = favoriteStarView;
    this.gameDetailDownload = gameDetailDownload;
    this.gameDetailLoading = gameDetailLoading;
    this.gameDetailRecharge = gameDetailRecharge;
    this.gameDetailShare = gameDetailShare;
    this.gameDetailToolbarLogo = gameDetailToolbarLogo;
    this.gameDetailToolbarTitle = gameDetailToolbarTitle;
    this.gameDetailTopDownload = gameDetailTopDownload;
    this.likedExplodeView = likedExplodeView;
    // recyclerList and refreshLayout are the only list and refresh containers referenced.
    // xHeaderTitle, xToolbar and xToolbarLayout close the list.
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.xHeaderTitle = xHeaderTitle;
    this.xToolbar = xToolbar;
    this.xToolbarLayout = xToolbarLayout;
  }
}
