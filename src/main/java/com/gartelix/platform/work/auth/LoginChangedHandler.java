/*
 * Serves as AuthTaskCore's receiver callback: for each login-changed broadcast it opens
 * LoginChangedAlert with the description, unless a prompt is already showing.
 */
package com.gartelix.platform.work.auth;

import android.content.Context;
import android.content.Intent;

import app.ui2.ActivityStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logger.LogUtils;

public final class LoginChangedHandler extends Lambda implements Function3 {

    public static final LoginChangedHandler INSTANCE = new LoginChangedHandler();

    /**
     * Bridges the generic Function3 call: it unboxes the code, casts the other arguments and
     * returns Unit.
     */
    @Override
    public Object invoke(Object context, Object code, Object desc) {
        invoke((Context) context, ((Number) code).intValue(), (String) desc);
        return Unit.INSTANCE;
    }

    public final void invoke(
            Context context, int code, String desc
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(desc, "desc");
        if (AuthTaskCore.INSTANCE.getAlertShowing()) {
            LogUtils.debug("已弹出请重新登录警告弹框");
            return;
        }
        // Older prompts are finished through ActivityStack before the new one starts.
        ActivityStack.getInstance().finishActivities(LoginChangedAlert.class);
        Intent intent = new Intent(context, LoginChangedAlert.class);
        intent.putExtra("com.android.LOGIN_CHANGED_RESULT_DESC", desc);
        // The context comes with the broadcast and may not be an activity, and starting an
        // activity from such a context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public LoginChangedHandler() {
        // 3 is the arity passed to Lambda.
        super(3);
    }

}
