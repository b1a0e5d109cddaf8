/*
 * Applies a tint colour to a drawable through the compat wrapper, so tinting behaves the same
 * across API levels.
 */
package app.ui2;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintUtils {
    public final static void tintDrawable(Drawable drawable, @ColorInt int tintColor) {
        Drawable tintDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(tintDrawable, tintColor);
    }
}
