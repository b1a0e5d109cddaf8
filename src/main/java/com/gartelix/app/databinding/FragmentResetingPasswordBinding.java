/*
 * Abstract holder that gives callers final, typed references to five views of one layout: two
 * AppCompatEditText inputs, a MaterialCardView, a LoadingView and a MaterialButton. A subclass
 * maps the inflated view tree and passes all five views in through the constructor. The component,
 * root and local field count go unchanged to ViewDataBinding.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentResetingPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText forgetPasswordAgainPasswordInput;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LoadingView forgetPasswordLoading;
    @NonNull
    public final AppCompatEditText forgetPasswordPasswordInput;
    @NonNull
    public final MaterialButton submitButton;
    public FragmentResetingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText forgetPasswordAgainPasswordInput, MaterialCardView cardView, LoadingView forgetPasswordLoading
        , AppCompatEditText forgetPasswordPasswordInput, MaterialButton submitButton
    ) {
        // The parent is set up first, then each view argument is stored as given into the field of
        // the same name. The parameter order here fixes the order in which a subclass must pass
        // the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.forgetPasswordAgainPasswordInput = forgetPasswordAgainPasswordInput;
        this.cardView = cardView;
        this.forgetPasswordLoading = forgetPasswordLoading;
        this.forgetPasswordPasswordInput = forgetPasswordPasswordInput;
        this.submitButton = submitButton;
    }
}
