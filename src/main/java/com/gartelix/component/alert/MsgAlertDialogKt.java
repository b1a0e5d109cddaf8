/*
 * Builds a MsgAlertDialog.Builder on a host's fragment manager and passes it to the caller's block
 * for configuration. It then shows the dialog and returns it.
 */
package com.gartelix.component.alert;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MsgAlertDialogKt {
    public static final MsgAlertDialog showMsgAlert(Fragment fragment, Function1<? super MsgAlertDialog.Builder, Unit> builderBlock) {
        Object companion = MsgAlertDialog.Builder.Companion;
        // A fragment host uses its child manager, so the dialog belongs to that fragment.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        MsgAlertDialog.Builder builder = new MsgAlertDialog.Builder(childFragmentManager);
        // The block runs before show, so each setting it makes applies to the shown dialog.
        builderBlock.invoke(builder);
        return builder.show();
    }

    public static final MsgAlertDialog showMsgAlertFromActivity(FragmentActivity fragmentActivity, Function1<? super MsgAlertDialog.Builder, Unit> builderBlock) {
        Object companion = MsgAlertDialog.Builder.Companion;
        // An activity host uses its support fragment manager.
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        MsgAlertDialog.Builder builder = new MsgAlertDialog.Builder(supportFragmentManager);
        builderBlock.invoke(builder);
        return builder.show();
    }
}
