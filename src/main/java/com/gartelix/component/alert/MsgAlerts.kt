/*
 * Three entry points to the same alert, each handing its receiver and block straight to
 * MsgAlertDialogKt. The Fragment extension compiles to the same JVM signature as the second
 * function, so JvmName gives them distinct names. The activity form goes through
 * showMsgAlertFromActivity.
 */
@file:JvmName("MsgAlerts")

package com.gartelix.component.alert

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Kotlin forms of [MsgAlertDialogKt]: the block configures the builder, then the alert shows. */
fun Fragment.showMsgAlert(block: MsgAlertDialog.Builder.() -> Unit): MsgAlertDialog =
    MsgAlertDialogKt.showMsgAlert(this, block)

@JvmName("showMsgAlertIn")
fun showMsgAlert(fragment: Fragment, block: MsgAlertDialog.Builder.() -> Unit): MsgAlertDialog =
    MsgAlertDialogKt.showMsgAlert(fragment, block)

@JvmName("showMsgAlertInActivity")
fun showMsgAlert(activity: FragmentActivity, block: MsgAlertDialog.Builder.() -> Unit): MsgAlertDialog =
    MsgAlertDialogKt.showMsgAlertFromActivity(activity, block)
