// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry here serves. The QQ share
// service itself is not rebuilt: this client reports whether QQ is installed and, without it,
// answers every share with an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Entry point of the QQ share calls the app makes.
 */
public class Tencent {
    /**
     * The QQ and TIM apps the share hands over to.
     */
    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.tim"};
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private Tencent() {
    }

    /**
     * appId and the file-provider authorities only matter to the real QQ service.
     */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : QQ_PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // try the next one
            }
        }
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    /**
     * The share is answered at once: there is no QQ service here to hand it to.
     */
    private void share(Activity activity, Bundle params, IUiListener listener) {
        if (listener == null) {
            return;
        }
        String reason = isQQInstalled(activity) ? "QQ share service is not available" : "QQ is not installed";
        // The code is ERROR_QQ_NOT_INSTALLED even when QQ is installed, unlike the QQ SDK, which
        // then hands the share to QQ.
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, reason, null));
    }

    /**
     * Hands a result that QQ sent back to listener. No QQ activity is ever started here, so no
     * result arrives and false is returned.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
