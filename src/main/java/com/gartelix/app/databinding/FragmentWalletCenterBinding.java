package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View holders for the wallet center screen; the layout has no variables, so the binding only
 * exposes views.
 */
public abstract class FragmentWalletCenterBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView balanceText;

  @NonNull
  public final ConstraintLayout balanceContainer;

  @NonNull
  public final MaterialTextView balanceLabel;

  @NonNull
  public final Barrier balanceBarrier;

  @NonNull
  public final ConstraintLayout walletContainer;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout payBottomLayout;

  @NonNull
  public final RecyclerView payMethodList;

  @NonNull
  public final MaterialButton payNowButton;

  @NonNull
  public final RecyclerView quickSelectList;

  @NonNull
  public final MaterialTextView refundText;

  @NonNull
  public final MaterialTextView selectPayMethodText;

  @NonNull
  public final MaterialTextView selectTipsText;

  /**
   * The amount field is paired with currencySymbol and currencyLine inside inputContainer, slots 9
   * to 11 in the id table.
   */
  @NonNull
  public final AppCompatEditText currencyEdit;

  @NonNull
  public final View currencyLine;

  @NonNull
  public final TextView currencySymbol;

  public FragmentWalletCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView amountText, MaterialTextView balanceText,
      ConstraintLayout balanceContainer, MaterialTextView balanceLabel, Barrier balanceBarrier,
      ConstraintLayout walletContainer, ConstraintLayout inputContainer, LoadingView loadingView,
      LinearLayout payBottomLayout, RecyclerView payMethodList, MaterialButton payNowButton,
      RecyclerView quickSelectList, MaterialTextView refundText,
      MaterialTextView selectPayMethodText, MaterialTextView selectTipsText,
      AppCompatEditText currencyEdit, View currencyLine, TextView currencySymbol) {
    // The parameter order must match the casts in FragmentWalletCenterBindingImpl, where
    // amountText comes from slot 16 and balanceText from slot 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.balanceContainer = balanceContainer;
    this.balanceLabel = balanceLabel;
    this.balanceBarrier = balanceBarrier;
    this.walletContainer = walletContainer;
    this.inputContainer = inputContainer;
    this.loadingView = loadingView;
    this.payBottomLayout = payBottomLayout;
    this.payMethodList = payMethodList;
    this.payNowButton = payNowButton;
    this.quickSelectList = quickSelectList;
    this.refundText = refundText;
    this.selectPayMethodText = selectPayMethodText;
    this.selectTipsText = selectTipsText;
    this.currencyEdit = currencyEdit;
    this.currencyLine = currencyLine;
    this.currencySymbol = currencySymbol;
  }
}
