/*
 * Holds eighteen views of a wallet screen as final fields, each set once by the constructor from a
 * view its subclass has already looked up and cast. No bindable variable is declared, so these
 * fields are the whole interface. Whatever state the views show or hold is set by code that uses
 * the binding, not by this class.
 */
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

public abstract class FragmentWalletCenterBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView walletCenterAmount;

  @NonNull
  public final MaterialTextView balanceText;

  @NonNull
  public final ConstraintLayout balanceContainer;

  @NonNull
  public final MaterialTextView balanceLabel;

  /**
   * A ConstraintLayout helper rather than a visible view; other views are positioned against the
   * edge of the views it references.
   */
  @NonNull
  public final Barrier balanceBarrier;

  @NonNull
  public final ConstraintLayout walletContainer;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final LoadingView walletCenterLoading;

  @NonNull
  public final LinearLayout payBottomLayout;

  /**
   * Its adapter and layout manager are not set here; the code using the binding must supply them
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView payMethodList;

  @NonNull
  public final MaterialButton walletCenterPayNow;

  /**
   * Like payMethodList, this list gets no adapter or layout manager from the binding.
   */
  @NonNull
  public final RecyclerView quickSelectList;

  @NonNull
  public final MaterialTextView walletCenterRefund;

  @NonNull
  public final MaterialTextView selectPayMethodText;

  @NonNull
  public final MaterialTextView selectTipsText;

  /**
   * The binding attaches no listener or watcher, so reading or reacting to the entered text is
   * left to the code using it.
   */
  @NonNull
  public final AppCompatEditText walletRechargeCurrencyEdit;

  /**
   * Typed as a plain View because its slot is cast only to View, so any view type with that id
   * fits.
   */
  @NonNull
  public final View currencyLine;

  /**
   * A plain TextView rather than a MaterialTextView, matching the cast of slot 9.
   */
  @NonNull
  public final TextView currencySymbol;

  /**
   * Passes _localFieldCount up unchanged; the subclass passes 0, so no observable fields are
   * tracked.
   */
  public FragmentWalletCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView walletCenterAmount, MaterialTextView balanceText,
      ConstraintLayout balanceContainer, MaterialTextView balanceLabel, Barrier balanceBarrier,
      ConstraintLayout walletContainer, ConstraintLayout inputContainer, LoadingView walletCenterLoading,
      LinearLayout payBottomLayout, RecyclerView payMethodList, MaterialButton walletCenterPayNow,
      RecyclerView quickSelectList, MaterialTextView walletCenterRefund,
      MaterialTextView selectPayMethodText, MaterialTextView selectTipsText,
      AppCompatEditText walletRechargeCurrencyEdit, View currencyLine, TextView currencySymbol) {
    // The parameter order must match the casts in FragmentWalletCenterBindingImpl, where
    // walletCenterAmount comes from slot 16 and balanceText from slot 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletCenterAmount = walletCenterAmount;
    this.balanceText = balanceText;
    this.balanceContainer = balanceContainer;
    this.balanceLabel = balanceLabel;
    this.balanceBarrier = balanceBarrier;
    this.walletContainer = walletContainer;
    this.inputContainer = inputContainer;
    this.walletCenterLoading = walletCenterLoading;
    this.payBottomLayout = payBottomLayout;
    this.payMethodList = payMethodList;
    this.walletCenterPayNow = walletCenterPayNow;
    this.quickSelectList = quickSelectList;
    this.walletCenterRefund = walletCenterRefund;
    this.selectPayMethodText = selectPayMethodText;
    this.selectTipsText = selectTipsText;
    this.walletRechargeCurrencyEdit = walletRechargeCurrencyEdit;
    this.currencyLine = currencyLine;
    this.currencySymbol = currencySymbol;
  }
}
