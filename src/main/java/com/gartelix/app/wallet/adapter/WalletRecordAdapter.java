/*
 * Adapter listing wallet fund records, each row showing the record type, amount and creation time.
 * setDataChanged either replaces the list or appends a new page to it, and the $default variant
 * lets callers leave out the completion callback.
 */
package com.gartelix.app.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.platform.data.model.WalletRecord;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.DateUtils;

/**
 * 充值记录
 *
 */
public final class WalletRecordAdapter extends ListAdapter<WalletRecord, WalletRecordAdapter.ViewHolder> {

    public WalletRecordAdapter() {
        super(WalletRecord.DIFF_CALLBACK);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_wallet_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        WalletRecord item = getItem(position);
        holder.getTitleView().setText(item.getFundRecordType());
        holder.getAmountView().setText(item.getMoney());
        // The creation time is passed to DateUtils as a Long timestamp with a year-to-second
        // pattern.
        holder.getTimeView().setText(DateUtils.formatTimestamp(Long.valueOf(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
    }

    public static void setDataChanged$default(WalletRecordAdapter walletRecordAdapter, List list, boolean z, Function0<Unit> callback, int i, Object obj) {
        // When bit 4 of the mask is set, the callback counts as omitted and becomes null;
        // isLoadMore is passed through unchanged whatever the mask holds.
        if ((i & 4) != 0) {
            callback = null;
        }
        walletRecordAdapter.setDataChanged(list, z, callback);
    }

    public final void setDataChanged(List<WalletRecord> data, boolean isLoadMore, Function0<Unit> callback) {
        // A fresh list is built on each call because ListAdapter ignores a submitList call with
        // the instance it already holds. With isLoadMore, a current list of 20 records plus a page
        // of 10 gives 30; otherwise the 10 records replace everything.
        ArrayList arrayList = new ArrayList();
        if (isLoadMore && (!getCurrentList().isEmpty())) {
            arrayList.addAll(getCurrentList());
        }
        arrayList.addAll(data);
        // The callback, when given, runs once the new list has been diffed and committed, so it
        // sees the updated rows.
        submitList(arrayList, callback != null ? () -> setDataChanged$lambda$0(callback) : null);
    }

    public static final void setDataChanged$lambda$0(Function0 callback) {
        callback.invoke();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView titleView;

        public final MaterialTextView amountView;

        public final MaterialTextView timeView;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.wallet_record_title);
            this.amountView = itemView.findViewById(R.id.wallet_record_amount);
            this.timeView = itemView.findViewById(R.id.wallet_record_time);
        }

        public final MaterialTextView getTitleView() {
            return this.titleView;
        }

        public final MaterialTextView getAmountView() {
            return this.amountView;
        }

        public final MaterialTextView getTimeView() {
            return this.timeView;
        }
    }
}
