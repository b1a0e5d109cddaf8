/*
 * Holds final references to thirty-four views of one form, each assigned once by the constructor.
 * Besides inputs (five AppCompatEditText fields and one MaterialAutoCompleteTextView), images,
 * text views, a button and a LoadingView, it exposes layout containers and spacers:
 * ConstraintLayout, LinearLayout, Space and plain View. These let fragment code show, hide or
 * restyle whole groups through one reference. Nothing here reads or writes view contents.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentNorteRexBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout norteRexAccountBackground;

  @NonNull
  public final MaterialTextView norteRexAmount;

  @NonNull
  public final ConstraintLayout norteRexAmountBackground;

  /**
   * The amount is typed here; norteRexAmount, norteRexAmountLimit and norteRexBottomAmount are
   * separate text views, and nothing in this class keeps them in step with it.
   */
  @NonNull
  public final AppCompatEditText norteRexAmountEdit;

  @NonNull
  public final MaterialTextView norteRexAmountLimit;

  @NonNull
  public final ConstraintLayout norteRexBasis;

  @NonNull
  public final LinearLayout norteRexBottom;

  @NonNull
  public final MaterialTextView norteRexBottomAmount;

  @NonNull
  public final MaterialTextView norteRexCoupon;

  /**
   * A plain View with no text; it can only be shown, hidden or restyled.
   */
  @NonNull
  public final View norteRexCouponLine;

  @NonNull
  public final MaterialTextView norteRexCouponSelect;

  @NonNull
  public final MaterialTextView norteRexCouponText;

  @NonNull
  public final MaterialTextView norteRexDiscount;

  @NonNull
  public final MaterialTextView norteRexDiscountDescribe;

  @NonNull
  public final LinearLayout norteRexDiscountDescribeContainer;

  /**
   * A Space draws nothing and only takes room, so its visibility changes the gap around the
   * discount description.
   */
  @NonNull
  public final Space norteRexDiscountDescribeSpace;

  @NonNull
  public final MaterialTextView norteRexGameAccount;

  /**
   * The only auto-complete input: once an adapter is set it can offer a drop-down of suggestions,
   * which the plain edit texts cannot.
   */
  @NonNull
  public final MaterialAutoCompleteTextView norteRexGameAccountEdit;

  @NonNull
  public final ShapeableImageView norteRexGameLogo;

  @NonNull
  public final MaterialTextView norteRexGameName;

  @NonNull
  public final AppCompatEditText norteRexGameServerEdit;

  @NonNull
  public final LoadingView norteRexLoading;

  /**
   * A LinearLayout, so the whole login-account row can be toggled through this one field;
   * norteRexLoginAccountTips is referenced separately.
   */
  @NonNull
  public final LinearLayout norteRexLoginAccount;

  @NonNull
  public final MaterialTextView norteRexLoginAccountTips;

  @NonNull
  public final MaterialTextView norteRexLookGameAccount;

  @NonNull
  public final MaterialTextView norteRexNotes;

  @NonNull
  public final LinearLayout norteRexNotesContainer;

  @NonNull
  public final AppCompatEditText norteRexNotesEdit;

  /**
   * Declared as a plain View rather than a Space, unlike norteRexDiscountDescribeSpace, so it can
   * carry a background.
   */
  @NonNull
  public final View norteRexNotesSpace;

  /**
   * The form's only MaterialButton.
   */
  @NonNull
  public final MaterialButton norteRexNow;

  /**
   * An ordinary AppCompatEditText; any masking of typed characters comes from the layout, not from
   * this class.
   */
  @NonNull
  public final AppCompatEditText norteRexPasswordEdit;

  @NonNull
  public final AppCompatImageView norteRexPlatformLogo;

  @NonNull
  public final MaterialTextView norteRexPlatformName;

  @NonNull
  public final AppCompatEditText norteRexRoleNameEdit;

  /**
   * Arguments are taken by position, and fourteen of them are MaterialTextView, so a misordered
   * call compiles and silently swaps fields. norteRexNotes sits between norteRexCouponText and
   * norteRexDiscount here, although its field is declared after norteRexLookGameAccount.
   */
  protected FragmentNorteRexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout norteRexAccountBackground,
      MaterialTextView norteRexAmount,
      ConstraintLayout norteRexAmountBackground,
      AppCompatEditText norteRexAmountEdit,
      MaterialTextView norteRexAmountLimit,
      ConstraintLayout norteRexBasis,
      LinearLayout norteRexBottom,
      MaterialTextView norteRexBottomAmount,
      MaterialTextView norteRexCoupon,
      View norteRexCouponLine,
      MaterialTextView norteRexCouponSelect,
      MaterialTextView norteRexCouponText,
      MaterialTextView norteRexNotes,
      MaterialTextView norteRexDiscount,
      MaterialTextView norteRexDiscountDescribe,
      LinearLayout norteRexDiscountDescribeContainer,
      Space norteRexDiscountDescribeSpace,
      MaterialTextView norteRexGameAccount,
      MaterialAutoCompleteTextView norteRexGameAccountEdit,
      ShapeableImageView norteRexGameLogo,
      MaterialTextView norteRexGameName,
      AppCompatEditText norteRexGameServerEdit,
      LoadingView norteRexLoading,
      LinearLayout norteRexLoginAccount,
      MaterialTextView norteRexLoginAccountTips,
      MaterialTextView norteRexLookGameAccount,
      LinearLayout norteRexNotesContainer,
      AppCompatEditText norteRexNotesEdit,
      View norteRexNotesSpace,
      MaterialButton norteRexNow,
      AppCompatEditText norteRexPasswordEdit,
      AppCompatImageView norteRexPlatformLogo,
      MaterialTextView norteRexPlatformName,
      AppCompatEditText norteRexRoleNameEdit) {
    // super runs before any assignment, so every field below is still null during the
    // ViewDataBinding constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.norteRexAccountBackground = norteRexAccountBackground;
    this.norteRexAmount = norteRexAmount;
    this.norteRexAmountBackground = norteRexAmountBackground;
    this.norteRexAmountEdit = norteRexAmountEdit;
    this.norteRexAmountLimit = norteRexAmountLimit;
    this.norteRexBasis = norteRexBasis;
    this.norteRexBottom = norteRexBottom;
    this.norteRexBottomAmount = norteRexBottomAmount;
    this.norteRexCoupon = norteRexCoupon;
    this.norteRexCouponLine = norteRexCouponLine;
    this.norteRexCouponSelect = norteRexCouponSelect;
    this.norteRexCouponText = norteRexCouponText;
    // Assignments follow the parameter order, which puts norteRexNotes ahead of the discount
    // fields.
    this.norteRexNotes = norteRexNotes;
    this.norteRexDiscount = norteRexDiscount;
    this.norteRexDiscountDescribe = norteRexDiscountDescribe;
    this.norteRexDiscountDescribeContainer = norteRexDiscountDescribeContainer;
    this.norteRexDiscountDescribeSpace = norteRexDiscountDescribeSpace;
    this.norteRexGameAccount = norteRexGameAccount;
    this.norteRexGameAccountEdit = norteRexGameAccountEdit;
    this.norteRexGameLogo = norteRexGameLogo;
    this.norteRexGameName = norteRexGameName;
    this.norteRexGameServerEdit = norteRexGameServerEdit;
    this.norteRexLoading = norteRexLoading;
    this.norteRexLoginAccount = norteRexLoginAccount;
    this.norteRexLoginAccountTips = norteRexLoginAccountTips;
    this.norteRexLookGameAccount = norteRexLookGameAccount;
    this.norteRexNotesContainer = norteRexNotesContainer;
    this.norteRexNotesEdit = norteRexNotesEdit;
    this.norteRexNotesSpace = norteRexNotesSpace;
    this.norteRexNow = norteRexNow;
    this.norteRexPasswordEdit = norteRexPasswordEdit;
    this.norteRexPlatformLogo = norteRexPlatformLogo;
    this.norteRexPlatformName = norteRexPlatformName;
    this.norteRexRoleNameEdit = norteRexRoleNameEdit;
  }
}
