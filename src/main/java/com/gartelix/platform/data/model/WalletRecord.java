/*
 * Models one fund record that Gson reads from JSON, made up of a creation time, a record type and
 * an amount of money. It also supplies a RecyclerView DiffUtil callback for lists of these
 * records: the creation time alone decides whether two entries are the same row, and the type and
 * money decide whether that row's content changed.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WalletRecord {
  public static final WalletRecord.Companion Companion = new WalletRecord.Companion();
  /**
   * Gson fills these fields by reflection under the annotated JSON keys; because a no-argument
   * constructor exists, Gson runs it first, so a key missing from the JSON leaves 0 or an empty
   * string rather than null.
   */
  @SerializedName("createtime")
  private final long createTime;
  @SerializedName("fund_record_type")
  private final String fundRecordType;
  @SerializedName("money")
  private final String money;
  /**
   * Assigned once in the static block at the end of the class.
   */
  public static final DiffUtil.ItemCallback<WalletRecord> DIFF_CALLBACK;

  public WalletRecord(long createTime, String fundRecordType, String money) {
    super();
    this.createTime = createTime;
    this.fundRecordType = fundRecordType;
    this.money = money;
  }

  public WalletRecord() {
    this(0L, "", "");
  }

  public final long getCreateTime() {
    return this.createTime;
  }

  public final String getFundRecordType() {
    return this.fundRecordType;
  }

  public final String getMoney() {
    return this.money;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof WalletRecord)) {
      return false;
    } else if (this.createTime != ((WalletRecord)other).createTime) {
      return false;
    } else if (!Intrinsics.areEqual(this.fundRecordType, ((WalletRecord)other).fundRecordType)) {
      return false;
    } else {
      return Intrinsics.areEqual(this.money, ((WalletRecord)other).money);
    }
  }

  @Override
  public int hashCode() {
    // Long.hashCode folds the 64-bit time into an int; the two strings must be non-null here.
    int result = Long.hashCode(this.createTime);
    int hash = result * 31 + this.fundRecordType.hashCode();
    return hash * 31 + this.money.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("WalletRecord(createTime=");
    builder.append(this.createTime);
    builder.append(", fundRecordType=");
    builder.append(this.fundRecordType);
    builder.append(", money=");
    builder.append(this.money);
    builder.append(')');
    return builder.toString();
  }

  public static final class Companion {
    public Companion() {
    }
  }
  static {
    DIFF_CALLBACK = new DiffUtil.ItemCallback<WalletRecord>() {
      @Override
      public boolean areContentsTheSame(WalletRecord oldItem, WalletRecord newItem) {
        // Ignores createTime, which areItemsTheSame already matched: two records both timed 1000
        // with money "5" and "8" count as the same item with changed content, so the row is
        // rebound rather than replaced.
        return Intrinsics.areEqual(oldItem.getFundRecordType(), newItem.getFundRecordType()) && Intrinsics.areEqual(oldItem.getMoney(), newItem.getMoney());
      }

      @Override
      public boolean areItemsTheSame(WalletRecord oldItem, WalletRecord newItem) {
        // Records with equal createTime count as the same list item regardless of their type or
        // money.
        return oldItem.getCreateTime() == newItem.getCreateTime();
      }
    };
  }
}
