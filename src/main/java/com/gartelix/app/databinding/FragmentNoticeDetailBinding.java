/*
 * Holds final references to the 27 views of the notice detail layout: a toolbar, a refresh layout,
 * a web view, a loading view and an order section. In that section, each field named with Label
 * has a matching value field. The constructor copies each argument into its field once, in a fixed
 * parameter order that the subclass must follow argument by argument.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentNoticeDetailBinding extends ViewDataBinding {
  /**
   * Set from the view with id notice_detail_desc.
   */
  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final LoadingView noticeDetailLoading;

  @NonNull
  public final ConstraintLayout noticeDetailOrder;

  /**
   * orderAccount holds the notice_detail_order_account view, while orderAccountLabel holds
   * notice_detail_order_account_text. The amount, order number, time and refund pairs follow the
   * same split: the Label field gets the _text id and the other field gets the plain id.
   */
  @NonNull
  public final MaterialTextView orderAccount;

  @NonNull
  public final MaterialTextView orderAccountLabel;

  @NonNull
  public final MaterialTextView noticeDetailOrderAgain;

  @NonNull
  public final MaterialTextView orderAmount;

  @NonNull
  public final MaterialTextView orderAmountLabel;

  @NonNull
  public final LinearLayout orderBodyLayout;

  @NonNull
  public final ConstraintLayout orderCardLayout;

  @NonNull
  public final LinearLayout orderContentLayout;

  @NonNull
  public final MaterialTextView orderGameName;

  /**
   * orderLine is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View orderLine;

  @NonNull
  public final MaterialTextView noticeDetailOrderNo;

  @NonNull
  public final MaterialTextView orderNoLabel;

  @NonNull
  public final MaterialTextView orderPlatformName;

  @NonNull
  public final MaterialTextView orderRefund;

  @NonNull
  public final ConstraintLayout orderRefundContentLayout;

  @NonNull
  public final MaterialTextView orderRefundLabel;

  @NonNull
  public final MaterialTextView noticeDetailOrderService;

  @NonNull
  public final MaterialTextView orderTime;

  @NonNull
  public final MaterialTextView orderTimeLabel;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  /**
   * timeText and titleText hold notice_detail_time and notice_detail_title and are separate views
   * from orderTime and orderTimeLabel.
   */
  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The web view type comes from the imported SDK package rather than android.webkit, so its API
   * follows that class.
   */
  @NonNull
  public final WebView noticeDetailWeb;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The argument order is neither alphabetical nor by slot. The subclass passes array slots 7, 27,
   * 4, 19, 18 and so on in exactly this order. Adding a view means inserting the parameter, the
   * field assignment and the subclass cast at the same position, or views of the same type
   * silently land in the wrong field.
   */
  public FragmentNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView descriptionText, LoadingView noticeDetailLoading, ConstraintLayout noticeDetailOrder,
      MaterialTextView orderAccount, MaterialTextView orderAccountLabel,
      MaterialTextView noticeDetailOrderAgain, MaterialTextView orderAmount,
      MaterialTextView orderAmountLabel, LinearLayout orderBodyLayout,
      ConstraintLayout orderCardLayout, LinearLayout orderContentLayout,
      MaterialTextView orderGameName, View orderLine, MaterialTextView noticeDetailOrderNo,
      MaterialTextView orderNoLabel, MaterialTextView orderPlatformName,
      MaterialTextView orderRefund, ConstraintLayout orderRefundContentLayout,
      MaterialTextView orderRefundLabel, MaterialTextView noticeDetailOrderService,
      MaterialTextView orderTime, MaterialTextView orderTimeLabel,
      RefreshViewLayout refreshLayout, MaterialTextView timeText, MaterialTextView titleText,
      WebView noticeDetailWeb, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.noticeDetailLoading = noticeDetailLoading;
    this.noticeDetailOrder = noticeDetailOrder;
    this.orderAccount = orderAccount;
    this.orderAccountLabel = orderAccountLabel;
    this.noticeDetailOrderAgain = noticeDetailOrderAgain;
    this.orderAmount = orderAmount;
    this.orderAmountLabel = orderAmountLabel;
    this.orderBodyLayout = orderBodyLayout;
    this.orderCardLayout = orderCardLayout;
    this.orderContentLayout = orderContentLayout;
    this.orderGameName = orderGameName;
    this.orderLine = orderLine;
    this.noticeDetailOrderNo = noticeDetailOrderNo;
    this.orderNoLabel = orderNoLabel;
    this.orderPlatformName = orderPlatformName;
    this.orderRefund = orderRefund;
    this.orderRefundContentLayout = orderRefundContentLayout;
    this.orderRefundLabel = orderRefundLabel;
    this.noticeDetailOrderService = noticeDetailOrderService;
    this.orderTime = orderTime;
    this.orderTimeLabel = orderTimeLabel;
    this.refreshLayout = refreshLayout;
    this.timeText = timeText;
    this.titleText = titleText;
    this.noticeDetailWeb = noticeDetailWeb;
    this.toolbar = toolbar;
  }
}
