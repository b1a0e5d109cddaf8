@file:JvmName("ToastExtensions")

package app.snackbar

import android.view.View
import android.widget.Toast

/** Kotlin form of [ToastUtil.showToast] for a view. */
fun View.showToast(msg: CharSequence): Toast = ToastUtil.showToast(this, msg)
