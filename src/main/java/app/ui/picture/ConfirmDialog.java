/*
 * Shows a centered confirmation dialog with a title, a message, and cancel and confirm buttons.
 * Cancel only closes it. Confirm closes it and then calls the listener if one is set. The static
 * show builds and displays the dialog in one step, so a listener is attached to the returned
 * instance after it is already on screen.
 */
package app.ui.picture;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.luck.picture.lib.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * When null, confirm only closes the dialog.
     */
    public ConfirmListener listener;

    public ConfirmDialog(Context context, String title, String confirmText) {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.ps_common_dialog);
        Button btnCancel = findViewById(R.id.btn_cancel);
        Button btnConfirm = findViewById(R.id.btn_commit);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tv_content);

        tvTitle.setText(title);
        tvContent.setText(confirmText);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        applyWindowLayout();
    }

    public final void applyWindowLayout() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        // The changed attributes only take effect once they are passed back through setAttributes.
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_commit) {
            // The dialog is dismissed before the listener runs, so it is already closing when
            // onConfirm is called.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public static ConfirmDialog show(Context context, String title, String confirmText) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, confirmText);
        dialog.show();
        return dialog;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
