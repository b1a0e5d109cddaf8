/*
 * Single-button notice dialog that shows a message, sized to its content and centered. A tap on
 * the button goes to the listener, or closes the dialog when no listener is set.
 */
package app.ui.picture;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.luck.picture.lib.R;

/**
 * @describe：提示dialog
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

    public final TextView titleView;
    public final TextView messageView;
    public MessageClickListener listener;

    public MessageDialog(Context context, String content) {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.ps_remind_dialog);
        // The titleView field holds the btnOk button, and it is the only view given a click
        // handler.
        titleView = findViewById(R.id.btnOk);
        messageView = findViewById(R.id.tv_content);
        messageView.setText(content);
        titleView.setOnClickListener(this);
        applyWindowLayout();
    }

    public final void applyWindowLayout() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        getWindow().setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnOk) {
            // With a listener set, the dialog stays open; the listener must dismiss it itself.
            if (listener != null) {
                listener.onClick(v);
            } else {
                dismiss();
            }
        }
    }
    /**
     * Unlike ConfirmDialog.show, this only builds the dialog and does not display it, so callers
     * must call show on the result.
     */
    public static MessageDialog show(Context context, String content) {
        return new MessageDialog(context, content);
    }
    public interface MessageClickListener {
        void onClick(View v);
    }
}
