@file:JvmName("ViewClickExtensions")

package app.ui2

import android.view.View
import android.widget.TextView

/**
 * Kotlin form of [ViewExtensionsKt.setDebouncedClickListener]: a second click within waitMs
 * (0 = the default window of [DebouncedClickListener]) is ignored.
 */
fun View.setDebouncedClickListener(waitMs: Long = 0L, onClick: (View) -> Unit) {
    // Wraps the Kotlin lambda so it can be passed to the Java-facing overload.
    ViewExtensionsKt.setDebouncedClickListener(this, waitMs) { onClick(it) }
}

/** Kotlin form of [ViewExtensionsKt.setAmountText]. */
fun TextView.setAmountText(amount: String) {
    ViewExtensionsKt.setAmountText(this, amount)
}
