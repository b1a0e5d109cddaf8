/*
 * Holds the views of an identity form: two text inputs, two labels, a submit button, a loading
 * view and a ViewSwitcher. FragmentRealNameAuthBindingImpl supplies them, and callers read the
 * public final fields.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentRealNameAuthBinding extends ViewDataBinding {
    /**
     * Filled from the view with id real_name_auth_account, not real_name_auth_name.
     */
    @NonNull
    public final MaterialTextView accountText;
    @NonNull
    public final AppCompatEditText realNameAuthInputIdCard;
    @NonNull
    public final AppCompatEditText realNameAuthInputName;
    @NonNull
    public final LoadingView realNameAuthLoading;
    /**
     * Filled from the view with id real_name_auth_name.
     */
    @NonNull
    public final MaterialTextView nameLabel;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ViewSwitcher switcher;

    /**
     * Seven views in fixed order. The two AppCompatEditText parameters share a type, as do the two
     * MaterialTextView parameters, so exchanging either pair compiles but binds the wrong field.
     */
    public FragmentRealNameAuthBinding(
        Object bindingComponent, View root, int localFieldCount,
        MaterialTextView accountText, AppCompatEditText realNameAuthInputIdCard, AppCompatEditText realNameAuthInputName, LoadingView realNameAuthLoading,
        MaterialTextView nameLabel, MaterialButton submitButton, ViewSwitcher switcher
    ) {
        super(bindingComponent, root, localFieldCount);
        this.accountText = accountText;
        this.realNameAuthInputIdCard = realNameAuthInputIdCard;
        this.realNameAuthInputName = realNameAuthInputName;
        this.realNameAuthLoading = realNameAuthLoading;
        this.nameLabel = nameLabel;
        this.submitButton = submitButton;
        this.switcher = switcher;
    }
}
