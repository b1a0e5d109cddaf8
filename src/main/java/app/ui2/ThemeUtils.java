/*
 * Color helpers on packed ARGB ints: replacing or scaling alpha, blending two colors channel by
 * channel, and resolving a theme attribute to a color.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ThemeUtils {

	/**
	 * @param color colorInt
	 * @param alpha alpha from 0 to 1f (inclusive)
	 * @return a color with new alpha.
	 */

	public static int withAlpha(@ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
		return withAlphaScaled(color, alpha, true);
	}

	// Without scaling, alpha multiplies the color's own alpha channel instead of 255.
	public static int withAlphaScaled(@ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float alpha, boolean requireScale) {
		// Casting truncates: alpha 0.5 when scaled gives 127.5, hence 0x7F, while unscaled on a
		// color with alpha 0x80 it gives 64.
		float scaled = requireScale ? (255 * alpha) : (alpha * ((color >> 24) & 0xFF));
		int alphali = ((int) scaled) << 24;
		return (color & 0x00FFFFFF) | alphali;
	}

	public static float clamp01(float v) {
		if (v < 0) return 0f;
		// NaN passes through unchanged, since neither comparison catches it.
		return Math.min(v, 1.0f);
	}


	public static int blend(@ColorInt int color1, @ColorInt int color2, float ratio) {
		ratio = clamp01(ratio);
		int a1 = Color.alpha(color1), a2 = Color.alpha(color2), a = (a2 - a1), r1 = Color.red(color1), r2 = Color.red(color2), r = (r2 - r1), g1 = Color.green(color1), g2 = Color.green(color2), g = (g2 - g1), b1 = Color.blue(color1), b2 = Color.blue(color2), b = (b2 - b1);

		// Each channel moves from color1 by the truncated fraction of its difference. Black to
		// white at 0.5 gives 127 per channel, so the result is 0xFF7F7F7F.
		a = ((int) (ratio * a)) + a1;
		r = ((int) (ratio * r)) + r1;
		g = ((int) (ratio * g)) + g1;
		b = ((int) (ratio * b)) + b1;

		return Color.argb(a, r, g, b);
	}

	@ColorInt
	public static int resolveColor(@NonNull Context context, @AttrRes int attr) {
		TypedValue outValue = new TypedValue();
		if (context.getTheme().resolveAttribute(attr, outValue, true)) {
			try {
				// A literal color attribute leaves resourceId at 0, so getColor throws and data
				// holds the color itself. An attribute that does not resolve yields transparent.
				return ContextCompat.getColor(context, outValue.resourceId);
			} catch (Exception ex) {
				return outValue.data;
			}
		}

		return Color.TRANSPARENT;
	}
}
