/*
 * Builds and shows modal alert dialogs. showDialog takes createBuilder's buttons and adds a title
 * and message. It blocks back-key and outside-touch dismissal, and it logs rather than throws if
 * showing fails, returning the dialog either way.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import logger.LogUtils;

public class DialogUtils {
	public static AlertDialog.Builder createBuilder(
			Context context, String title,
			String negativeName, DialogInterface.OnClickListener negativeAction,
			String positiveName, DialogInterface.OnClickListener positiveAction) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// A button is skipped when its label is null or empty, or when its listener is null.
		if (!TextUtils.isEmpty(positiveName) && positiveAction != null)
			builder.setPositiveButton(positiveName, positiveAction);

		if (!TextUtils.isEmpty(negativeName) && negativeAction != null)
			builder.setNegativeButton(negativeName, negativeAction);
		return builder;
	}
	public static Dialog showDialog(
			Context context, String title, String message,
			String negativeName, DialogInterface.OnClickListener negativeAction,
			String positiveName, DialogInterface.OnClickListener positiveAction) {
		AlertDialog.Builder builder = createBuilder(
				context, title, negativeName, negativeAction, positiveName, positiveAction);
		builder.setTitle(title).setMessage(message);

		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true for the back key consumes it, so back never dismisses the dialog;
				// with no buttons, only code can close it.
				return keyCode == KeyEvent.KEYCODE_BACK;
			}
		});

		try {
			dialog.show();
		} catch (Throwable ex) {
			LogUtils.error("mspl", "showDialog ", ex);
		}
		return dialog;
	}

}
