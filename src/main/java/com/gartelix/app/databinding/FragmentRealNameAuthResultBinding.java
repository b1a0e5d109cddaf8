/*
 * Holds the two text views that show a name and an id-card value, filled in by
 * FragmentRealNameAuthResultBindingImpl; both are exposed as public final fields.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentRealNameAuthResultBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView idCardText;
    @NonNull
    public final MaterialTextView nameText;

    /**
     * The id-card view comes first, then the name.
     */
    public FragmentRealNameAuthResultBinding(
        Object bindingComponent, View root, int localFieldCount,
        MaterialTextView idCardText, MaterialTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.idCardText = idCardText;
        this.nameText = nameText;
    }

}
