package app.ui2;

import android.app.Activity;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.core.view.WindowCompat;

/**
 * Status bar colour and icon appearance of an activity's window.
 */
public final class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Sets only the bar colour. Icon contrast is set separately with
        // setAppearanceLightStatusBars.
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * true draws dark status bar icons (for a light bar), false light icons.
     */
    public static void setAppearanceLightStatusBars(Activity activity, boolean isLight) {
        Window window = activity.getWindow();
        // WindowCompat also covers API levels that lack the platform insets controller.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isLight);
    }
}
