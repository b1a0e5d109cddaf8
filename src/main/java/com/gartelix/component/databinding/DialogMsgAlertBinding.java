/*
 * Declares the data-binding holder for a message alert dialog layout, which exposes its title,
 * content text, three buttons and two layouts as final fields. A subclass looks up the views and
 * passes them to the constructor, which stores each one once, so the fields never change for the
 * life of the binding.
 */
package com.gartelix.component.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogMsgAlertBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout msgAlertContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MaterialTextView msgAlertContent;
    @NonNull
    public final MaterialButton msgAlertCancel;
    @NonNull
    public final MaterialButton msgAlertNeutral;
    @NonNull
    public final MaterialButton msgAlertConfirm;
    @NonNull
    public final MaterialTextView msgAlertTitle;

    /**
     * The view parameters come in a different order from the field declarations. Callers must
     * match this order exactly: cancel, confirm, container, content, content layout, neutral,
     * title. The first three arguments go straight to ViewDataBinding.
     */
    public DialogMsgAlertBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton msgAlertCancel, MaterialButton msgAlertConfirm, LinearLayout msgAlertContainer, MaterialTextView msgAlertContent, LinearLayout contentLayout, MaterialButton msgAlertNeutral, MaterialTextView msgAlertTitle) {
        super(bindingComponent, root, localFieldCount);
        this.msgAlertCancel = msgAlertCancel;
        this.msgAlertConfirm = msgAlertConfirm;
        this.msgAlertContainer = msgAlertContainer;
        this.msgAlertContent = msgAlertContent;
        this.contentLayout = contentLayout;
        this.msgAlertNeutral = msgAlertNeutral;
        this.msgAlertTitle = msgAlertTitle;
    }
}
