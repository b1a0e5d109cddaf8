/*
 * Holds the ten views of a registration form: a logo, agreement text, card container, four text
 * inputs, a hint, a submit button and a loading view. Subclasses pass them through the
 * constructor, and callers read them as public final fields.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.autolink.AutoLinkTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AutoLinkTextView agreementText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatEditText registerConfirmPasswordInput;
    @NonNull
    public final LoadingView registerLoading;
    @NonNull
    public final AppCompatEditText registerMobileInput;
    @NonNull
    public final AppCompatEditText registerPasswordInput;
    @NonNull
    public final AppCompatEditText registerSecurityCodeInput;
    /**
     * hintText is the only MaterialTextView parameter, so it cannot be swapped with another
     * argument of the same type; the same holds for every view that is not an AppCompatEditText.
     */
    @NonNull
    public final MaterialTextView hintText;
    @NonNull
    public final MaterialButton registerSubmit;

    /**
     * The ten views must be passed in exactly this order. Three of the inputs share the
     * AppCompatEditText type with registerConfirmPasswordInput, so swapping any of those four arguments still
     * compiles but binds the wrong field.
     */
    public FragmentRegisterBinding(
        Object bindingComponent, View root, int localFieldCount,
        AppCompatImageView logoImage, AutoLinkTextView agreementText, MaterialCardView cardView, 
        AppCompatEditText registerConfirmPasswordInput, LoadingView registerLoading, AppCompatEditText registerMobileInput, 
        AppCompatEditText registerPasswordInput, AppCompatEditText registerSecurityCodeInput,
        MaterialTextView hintText, MaterialButton registerSubmit
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        // References are stored as given. The @NonNull marks are not checked here, so a null
        // argument leaves a null field.
        this.logoImage = logoImage;
        this.agreementText = agreementText;
        this.cardView = cardView;
        this.registerConfirmPasswordInput = registerConfirmPasswordInput;
        this.registerLoading = registerLoading;
        this.registerMobileInput = registerMobileInput;
        this.registerPasswordInput = registerPasswordInput;
        this.registerSecurityCodeInput = registerSecurityCodeInput;
        this.hintText = hintText;
        this.registerSubmit = registerSubmit;
    }

}
