/*
 * Binds the notice detail layout. A static table assigns 27 view ids to slots 1–27, mapBindings
 * fills a 28-entry array from the root view, and the second constructor casts each slot to its
 * view type. It passes those views to the parent in the parent's parameter order, and the root
 * LinearLayout lives in slot 0. With no variables or observable fields, binding state is a single
 * dirty bit that invalidateAll sets, executeBindings clears and hasPendingBindings tests, each
 * under the binding's monitor.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yhjy.app.R;

public class FragmentNoticeDetailBindingImpl extends FragmentNoticeDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the index the constructor reads. For example, notice_detail_loading is
        // put at 27 and the loading view argument is cast from bindings[27]. Renumbering an entry
        // without changing the matching cast hands the wrong view to the parent, or throws
        // ClassCastException when the types differ.
        sViewsWithIds.put(R.id.notice_toolbar, 1);
        sViewsWithIds.put(R.id.notice_detail_refresh, 2);
        sViewsWithIds.put(R.id.notice_detail_web, 3);
        sViewsWithIds.put(R.id.notice_detail_order, 4);
        sViewsWithIds.put(R.id.notice_detail_title, 5);
        sViewsWithIds.put(R.id.notice_detail_time, 6);
        sViewsWithIds.put(R.id.notice_detail_desc, 7);
        sViewsWithIds.put(R.id.notice_detail_order_card, 8);
        sViewsWithIds.put(R.id.notice_detail_order_platform_name, 9);
        sViewsWithIds.put(R.id.notice_detail_order_game_name, 10);
        sViewsWithIds.put(R.id.notice_detail_order_line, 11);
        sViewsWithIds.put(R.id.notice_detail_order_content, 12);
        sViewsWithIds.put(R.id.notice_detail_order_body, 13);
        sViewsWithIds.put(R.id.notice_detail_order_no_text, 14);
        sViewsWithIds.put(R.id.notice_detail_order_no, 15);
        sViewsWithIds.put(R.id.notice_detail_order_time_text, 16);
        sViewsWithIds.put(R.id.notice_detail_order_time, 17);
        sViewsWithIds.put(R.id.notice_detail_order_account_text, 18);
        sViewsWithIds.put(R.id.notice_detail_order_account, 19);
        sViewsWithIds.put(R.id.notice_detail_order_amount_text, 20);
        sViewsWithIds.put(R.id.notice_detail_order_amount, 21);
        sViewsWithIds.put(R.id.notice_detail_order_refund_content, 22);
        sViewsWithIds.put(R.id.notice_detail_order_refund_text, 23);
        sViewsWithIds.put(R.id.notice_detail_order_refund, 24);
        sViewsWithIds.put(R.id.notice_detail_order_again, 25);
        sViewsWithIds.put(R.id.notice_detail_order_service, 26);
        sViewsWithIds.put(R.id.notice_detail_loading, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentNoticeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 28 is slot 0 for the root plus the highest id slot, 27; the array must be
        // longer than the largest number in sViewsWithIds, or indexing it fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has a
        // field to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.gartelix.widget.LoadingView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.view.View) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.gartelix.widget.refresh.RefreshViewLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.tencent.smtt.sdk.WebView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        // Slot 0 is the root layout, which is filled by mapBindings and not listed in
        // sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag, then setRootTag records this binding on the root so it
        // can be found from that view again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last so every field is assigned before a rebind is requested. The
        // initializer left mDirtyFlags all ones; after this call it is 1, and hasPendingBindings
        // stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule a binding pass, which ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true for every id passed in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on and the result
        // is false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only resets the dirty bit, which ends the pending
            // state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
