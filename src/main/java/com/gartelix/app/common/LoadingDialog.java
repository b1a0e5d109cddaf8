/*
 * A loading dialog the user cannot dismiss. onCreate turns cancelling off before any dialog is
 * shown, and getLayoutResId names dialog_loading as the content. Once the view exists,
 * onViewCreated clears the window background and passes 0.3 to setDimAmount.
 */
package com.gartelix.app.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartelix.app.databinding.DialogLoadingBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.yhjy.app.R;

/**
 * The modal spinner shown while a profile change is sent: it cannot be cancelled by the user and
 * is closed by its caller.
 */
public final class LoadingDialog extends BaseDialogFragment<DialogLoadingBinding> {

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() returns null when the fragment is not shown as a dialog, so the window
        // lookup is guarded instead of assuming a window exists.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setDimAmount(0.3f);
    }
}
