package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the password reset layout; each field is set once in the constructor.
 */
public abstract class FragmentResetingPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText againPasswordInput;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final AppCompatEditText passwordInput;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * _localFieldCount is the number of observable fields watched, and the Impl always passes 0.
     */
    public FragmentResetingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText againPasswordInput, MaterialCardView cardView, LoadingView loadingView
        , AppCompatEditText passwordInput, MaterialButton submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.againPasswordInput = againPasswordInput;
        this.cardView = cardView;
        this.loadingView = loadingView;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
    }
}
