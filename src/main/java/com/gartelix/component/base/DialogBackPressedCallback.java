/*
 * Back-press callback that invokes action if one is set and otherwise finishes the activity
 * hosting fragment. It is created disabled, so it handles nothing until setEnabled(true) is
 * called, and fragment must be set before a press that has no action.
 */
package com.gartelix.component.base;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogBackPressedCallback extends OnBackPressedCallback {
    public BaseDialogFragment<ViewDataBinding> fragment;
    public Function0<Unit> action;

    protected DialogBackPressedCallback() {
        super(false);
    }

    @Override
    public void handleOnBackPressed() {
        if (action != null) {
            action.invoke();
        } else {
            // defaults
            fragment.requireActivity().finish();
        }
    }
}
