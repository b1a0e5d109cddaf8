package com.gartelix.component.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed handles to the views of the message alert dialog layout; every field is set once in the
 * constructor and never reassigned.
 */
public abstract class DialogMsgAlertBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MaterialTextView messageText;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final MaterialButton neutralButton;
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Parameters arrive in a fixed order that differs from the field order, so subclasses must
     * pass each view into its matching slot.
     */
    public DialogMsgAlertBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton negativeButton, MaterialButton positiveButton, LinearLayout buttonContainer, MaterialTextView messageText, LinearLayout contentLayout, MaterialButton neutralButton, MaterialTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.buttonContainer = buttonContainer;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.neutralButton = neutralButton;
        this.titleText = titleText;
    }
}
