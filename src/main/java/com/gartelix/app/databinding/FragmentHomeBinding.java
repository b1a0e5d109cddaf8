/*
 * Gives the home layout's eight ID'd views to callers as typed fields, so screens reach the
 * flipper, list, refresh layout and containers without ID lookups. The subclass supplies every
 * view once at construction, and the final fields never change afterward.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView homeLoading;

  @NonNull
  public final FrameLayout homeMsgNoticeContainer;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View homeMsgNoticeUnread;

  @NonNull
  public final LinearLayout homeNorteRexContainer;

  @NonNull
  public final LinearLayout homeTopSearch;

  @NonNull
  public final MultiTypeListView listView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final AdapterViewFlipper searchFlipper;

  /**
   * Views are taken in the same alphabetical order as the fields; the subclass must keep that
   * order when it passes its mapped slots.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView homeLoading,
      FrameLayout homeMsgNoticeContainer,
      View homeMsgNoticeUnread,
      LinearLayout homeNorteRexContainer,
      LinearLayout homeTopSearch,
      MultiTypeListView listView,
      RefreshViewLayout refreshLayout,
      AdapterViewFlipper searchFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLoading = homeLoading;
    this.homeMsgNoticeContainer = homeMsgNoticeContainer;
    this.homeMsgNoticeUnread = homeMsgNoticeUnread;
    this.homeNorteRexContainer = homeNorteRexContainer;
    this.homeTopSearch = homeTopSearch;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchFlipper = searchFlipper;
  }
}
