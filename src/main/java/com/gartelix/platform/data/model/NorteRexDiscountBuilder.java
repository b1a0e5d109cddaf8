/*
 * Holds one discount configuration as final references: a type, a low amount and a low discount
 * string, a description builder, a list of recharge limit strings and a list of discount entries,
 * with equals, hashCode and toString covering all six fields in declaration order. The fields
 * cannot be reassigned, but the builder and the lists are the objects the caller passed in, so
 * their contents can still change after construction and change what equals and toString report.
 */
package com.gartelix.platform.data.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NorteRexDiscountBuilder {

  public final String type;
  public final String lowAmount;
  public final String lowDiscount;
  /**
   * StringBuilder does not override equals or hashCode, so this field compares and hashes by
   * instance: two holders whose builders contain the same text are unequal unless they share one
   * builder.
   */
  public final StringBuilder description;
  public final List<String> rechargeLimit;
  public final List<NorteRexDiscount.Discount> discounts;

  public NorteRexDiscountBuilder(
      String type,
      String lowAmount,
      String lowDiscount,
      StringBuilder description,
      List<String> rechargeLimit,
      List<NorteRexDiscount.Discount> discounts
  ) {
    super();
    this.type = type;
    this.lowAmount = lowAmount;
    this.lowDiscount = lowDiscount;
    this.description = description;
    this.rechargeLimit = rechargeLimit;
    this.discounts = discounts;
  }

  public NorteRexDiscountBuilder() {
    // Starts every text as an empty string, a fresh builder and read-only empty Kotlin lists, so
    // no field begins as null.
    this("", "", "", new StringBuilder(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }

  public final StringBuilder getDescription() {
    return this.description;
  }

  public final List<NorteRexDiscount.Discount> getDiscounts() {
    return this.discounts;
  }

  public final String getLowAmount() {
    return this.lowAmount;
  }

  public final String getLowDiscount() {
    return this.lowDiscount;
  }

  public final List<String> getRechargeLimit() {
    return this.rechargeLimit;
  }

  public final String getType() {
    return this.type;
  }

  @Override
  public boolean equals(
      Object other
  ) {
    // Checks fields in declaration order and returns false at the first mismatch; null or an
    // object of any other class is never equal.
    if (this == other) {
      return true;
    } else if (!(other instanceof NorteRexDiscountBuilder)) {
      return false;
    } else if (!Intrinsics.areEqual(this.type, ((NorteRexDiscountBuilder)other).type)) {
      return false;
    } else if (!Intrinsics.areEqual(this.lowAmount, ((NorteRexDiscountBuilder)other).lowAmount)) {
      return false;
    } else if (!Intrinsics.areEqual(this.lowDiscount, ((NorteRexDiscountBuilder)other).lowDiscount)) {
      return false;
    } else if (!Intrinsics.areEqual(this.description, ((NorteRexDiscountBuilder)other).description)) {
      return false;
    } else if (!Intrinsics.areEqual(this.rechargeLimit, ((NorteRexDiscountBuilder)other).rechargeLimit)) {
      return false;
    } else {
      return Intrinsics.areEqual(this.discounts, ((NorteRexDiscountBuilder)other).discounts);
    }
  }

  @Override
  public int hashCode() {
    // Calls hashCode on each field directly, so every field must be non-null here, while equals
    // tolerates null through areEqual; the running value is multiplied by 31 before each next
    // field, so field order affects the result.
    int result = this.type.hashCode();
    result = result * 31 + this.lowAmount.hashCode();
    int hash = result * 31 + this.lowDiscount.hashCode();
    return ((hash * 31 + this.description.hashCode()) * 31 + this.rechargeLimit.hashCode()) * 31 + this.discounts.hashCode();
  }

  @Override
  public String toString() {
    // Produces NorteRexDiscountBuilder(type=..., lowAmount=..., ...) using the builder's current
    // text and each list's own toString.
    StringBuilder builder = new StringBuilder();
    builder.append("NorteRexDiscountBuilder(type=");
    builder.append(this.type);
    builder.append(", lowAmount=");
    builder.append(this.lowAmount);
    builder.append(", lowDiscount=");
    builder.append(this.lowDiscount);
    builder.append(", description=");
    builder.append(this.description);
    builder.append(", rechargeLimit=");
    builder.append(this.rechargeLimit);
    builder.append(", discounts=");
    builder.append(this.discounts);
    builder.append(')');
    return builder.toString();
  }
}
