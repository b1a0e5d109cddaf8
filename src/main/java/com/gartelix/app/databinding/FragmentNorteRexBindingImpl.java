/*
 * Binds the recharge form layout: a static table tells mapBindings which resource id goes in which
 * slot of a 35-entry array, and the constructor hands those slots to the parent in a fixed order
 * while keeping slot 0 as the root. No observable fields are handled, so dirtyFlags is the only
 * changing state. The constructor marks it dirty and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether that clear has happened yet.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

public class FragmentNorteRexBindingImpl extends FragmentNorteRexBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps each view id to its slot in the bindings array; slots 1 through 34 are each used
        // once, and slot 0 is left for the root view. For example, quick_recharge_amount_edit ends
        // up in bindings[14].
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.quick_recharge_basis, 1);
        viewIdMap.put(R.id.quick_recharge_game_logo, 2);
        viewIdMap.put(R.id.quick_recharge_game_name, 3);
        viewIdMap.put(R.id.quick_recharge_platform_logo, 4);
        viewIdMap.put(R.id.quick_recharge_platform_name, 5);
        viewIdMap.put(R.id.quick_recharge_discount, 6);
        viewIdMap.put(R.id.quick_recharge_account_background, 7);
        viewIdMap.put(R.id.quick_recharge_game_account, 8);
        viewIdMap.put(R.id.quick_recharge_look_game_account, 9);
        viewIdMap.put(R.id.quick_recharge_game_account_edit, 10);
        viewIdMap.put(R.id.quick_recharge_amount_background, 11);
        viewIdMap.put(R.id.quick_recharge_amount, 12);
        viewIdMap.put(R.id.quick_recharge_amount_limit, 13);
        viewIdMap.put(R.id.quick_recharge_amount_edit, 14);
        viewIdMap.put(R.id.quick_recharge_coupon_line, 15);
        viewIdMap.put(R.id.quick_recharge_coupon, 16);
        viewIdMap.put(R.id.quick_recharge_coupon_select, 17);
        viewIdMap.put(R.id.quick_recharge_coupon_text, 18);
        viewIdMap.put(R.id.quick_recharge_login_account_tips, 19);
        viewIdMap.put(R.id.quick_recharge_login_account, 20);
        viewIdMap.put(R.id.quick_recharge_password_edit, 21);
        viewIdMap.put(R.id.quick_recharge_game_server_edit, 22);
        viewIdMap.put(R.id.quick_recharge_role_name_edit, 23);
        viewIdMap.put(R.id.quick_recharge_notes_space, 24);
        viewIdMap.put(R.id.quick_recharge_notes_container, 25);
        viewIdMap.put(R.id.quick_recharge_notes_edit, 26);
        viewIdMap.put(R.id.quick_recharge_discount_describe_space, 27);
        viewIdMap.put(R.id.quick_recharge_discount_describe_container, 28);
        viewIdMap.put(R.id.quick_recharge_discount_describe, 29);
        viewIdMap.put(R.id.quick_recharge_describe, 30);
        viewIdMap.put(R.id.quick_recharge_bottom, 31);
        viewIdMap.put(R.id.quick_recharge_bottom_amount, 32);
        viewIdMap.put(R.id.quick_recharge_now, 33);
        viewIdMap.put(R.id.quick_recharge_loading, 34);
    }
    
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending from creation; any nonzero value means a
     * rebind is owed, and every access goes through synchronized(this).
     */
    public long dirtyFlags = -1;

    public FragmentNorteRexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: 34 mapped ids plus slot 0 for the root. Raising a slot number in
        // viewIdMap past 34 requires growing this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includedLayouts, viewIdMap));
    }

    public FragmentNorteRexBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments are positional and must follow the parent constructor's parameter order; each
        // cast picks a slot from viewIdMap, e.g. bindings[7] is the view with id
        // quick_recharge_account_background. A cast to the wrong type fails with
        // ClassCastException when the binding is built.
        super(
            bindingComponent, root, 0,
            (ConstraintLayout)bindings[7],//norteRexAccountBackground
            (MaterialTextView)bindings[12],//norteRexAmount
            (ConstraintLayout)bindings[11],//norteRexAmountBackground
            (AppCompatEditText)bindings[14],//norteRexAmountEdit
            (MaterialTextView)bindings[13],//norteRexAmountLimit
            (ConstraintLayout)bindings[1],//norteRexBasis
            (LinearLayout)bindings[31],//norteRexBottom
            (MaterialTextView)bindings[32],//norteRexBottomAmount
            (MaterialTextView)bindings[16],//norteRexCoupon
            (View)bindings[15],//norteRexCouponLine
            (MaterialTextView)bindings[17],//norteRexCouponSelect
            (MaterialTextView)bindings[18],//norteRexCouponText
            (MaterialTextView)bindings[30],//norteRexNotes
            (MaterialTextView)bindings[6],//norteRexDiscount
            (MaterialTextView)bindings[29],//norteRexDiscountDescribe
            (LinearLayout)bindings[28],//norteRexDiscountDescribeContainer
            (Space)bindings[27],//norteRexDiscountDescribeSpace
            (MaterialTextView)bindings[8],//norteRexGameAccount
            (MaterialAutoCompleteTextView)bindings[10],//norteRexGameAccountEdit
            (ShapeableImageView)bindings[2],//norteRexGameLogo
            (MaterialTextView)bindings[3],//norteRexGameName
            (AppCompatEditText)bindings[22],//norteRexGameServerEdit
            (LoadingView)bindings[34],//norteRexLoading
            (LinearLayout)bindings[20],//norteRexLoginAccount
            (MaterialTextView)bindings[19],//norteRexLoginAccountTips
            (MaterialTextView)bindings[9],//norteRexLookGameAccount
            (LinearLayout)bindings[25],//norteRexNotesContainer
            (AppCompatEditText)bindings[26],//norteRexNotesEdit
            (View)bindings[24],//norteRexNotesSpace
            (MaterialButton)bindings[33],//norteRexNow
            (AppCompatEditText)bindings[21],//norteRexPasswordEdit
            (AppCompatImageView)bindings[4],//norteRexPlatformLogo
            (MaterialTextView)bindings[5],//norteRexPlatformName
            (AppCompatEditText)bindings[23]//norteRexRoleNameEdit
        );
        // Slot 0 holds the root view. Clearing its tag and then calling setRootTag lets the
        // binding be looked up later from the root view, and invalidateAll schedules the first
        // binding pass.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The layout has no binding expressions, so a pass only resets the dirty flags to zero, which
     * turns hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True from construction, or after invalidateAll, until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a single dirty bit and asks the framework to schedule executeBindings; the lock is
     * released before requestRebind is called.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, localFieldCount being 0, so every change notification
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * The data argument is never stored; the method returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

}
