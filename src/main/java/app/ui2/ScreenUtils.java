/*
 * Screen width and height are read from the system Resources, without any context, while the bar
 * heights and dp conversion use the given context's resources. The status and navigation bar
 * heights are looked up by name among the platform's own "dimen" resources, so a device that
 * defines neither gives 0 rather than failing. All results are whole pixels.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen sizes and dp conversion from the display metrics.
 */
public final class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    /**
     * applyDimension multiplies by the display density and the result is rounded to the nearest
     * pixel; with density 2.75, 10 dp is 27.5 and becomes 28.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * The int form widens to float, so both overloads round the same way.
     */
    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * A system dimension by name, 0 when the system has none.
     */
    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier gives 0 when the platform defines no dimension of that name, which the
        // check below turns into 0.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
