/*
 * Carries an order's integer method code, amount, order number and payment URL, and implements
 * Parcelable so Android can pass it through a Parcel. writeToParcel and the nested creator must
 * agree on layout: one int followed by three strings, read back in the constructor's argument
 * order. equals and hashCode compare all four fields.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class WalletOrder implements Parcelable {

  public final String amount;
  public final String orderNo;
  public final String payUrl;
  public final int method;

  /**
   * Android finds this public static field by name when it rebuilds instances from a Parcel.
   */
  public static final Parcelable.Creator<WalletOrder> CREATOR = new WalletOrderCreator();

  public WalletOrder(
      int method,
      String amount, String orderNo, String payUrl
  ) {
    this.method = method;
    this.amount = amount;
    this.orderNo = orderNo;
    this.payUrl = payUrl;
  }

  public WalletOrder() {
    // Default instance: method 0 and empty strings for the other three fields.
    this(0, "", "", "");
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public boolean equals(
      Object other
  ) {
    if (this == other) {
      return true;
    } else if (!(other instanceof WalletOrder)) {
      return false;
    } else if (this.method != ((WalletOrder)other).method) {
      return false;
    } else if (!Intrinsics.areEqual(this.amount, ((WalletOrder)other).amount)) {
      return false;
    } else if (!Intrinsics.areEqual(this.orderNo, ((WalletOrder)other).orderNo)) {
      return false;
    } else if (!Intrinsics.areEqual(this.payUrl, ((WalletOrder)other).payUrl)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Starts from the int method and folds in the three strings with the factor 31; the strings
    // must be non-null here, unlike in equals.
    int result = this.method;
    int resultx = result * 31 + this.amount.hashCode();
    resultx = resultx * 31 + this.orderNo.hashCode();
    return resultx * 31 + this.payUrl.hashCode();
  }

  public final String getAmount() {
    return this.amount;
  }

  public final int getMethod() {
    return this.method;
  }

  public final String getOrderNo() {
    return this.orderNo;
  }

  public final String getPayUrl() {
    return this.payUrl;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("WalletOrder(method=");
    builder.append(this.method);
    builder.append(", amount=");
    builder.append(this.amount);
    builder.append(", orderNo=");
    builder.append(this.orderNo);
    builder.append(", payUrl=");
    builder.append(this.payUrl);
    builder.append(')');
    return builder.toString();
  }

  @Override
  public void writeToParcel(
      Parcel out,
      int flags
  ) {
    // Writes the int first, then amount, orderNo and payUrl; createFromParcel reads them back in
    // this exact order, so changing one side alone would shuffle the values.
    out.writeInt(this.method);
    out.writeString(this.amount);
    out.writeString(this.orderNo);
    out.writeString(this.payUrl);
  }

  public static final class WalletOrderCreator implements Parcelable.Creator<WalletOrder> {
    @Override
    public final WalletOrder createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so readInt and the three readString calls consume
      // the parcel in the same order writeToParcel filled it.
      return new WalletOrder(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final WalletOrder[] newArray(int size) {
      // Used by the Parcel framework to allocate typed arrays; every slot starts as null.
      return new WalletOrder[size];
    }
  }
}
