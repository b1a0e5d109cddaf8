/*
 * Fills the extras of the login-changed broadcast that ApiClient.parseResponse sends for code 203,
 * storing the response code and message under fixed keys. It is passed to BundleUtil.buildBundle,
 * which is given this function.
 */
package net.ellazo;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginBundleBuilder extends Lambda implements Function1 {

    public final int code;
    public final String msg;

    @Override
    public Object invoke(Object o) {
        invoke((Bundle) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Bundle bundle) {
        bundle.putInt("com.android.LOGIN_CHANGED_RESULT_CODE", code);
        bundle.putString("com.android.LOGIN_CHANGED_RESULT_DESC", msg);
    }

    public LoginBundleBuilder(int code, String msg) {
        super(1);
        this.code = code;
        this.msg = msg;
    }
}
