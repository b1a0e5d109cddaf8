package app.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * A ClickableSpan which changes color while it is pressed.
 */
public abstract class ColorToggleSpan extends ClickableSpan {

    /**
     * The normal color of this span
     */
    public @ColorInt final int normalColor;

    /**
     * The color of this span when pressed.
     */
    public @ColorInt final int pressedColor;

    /**
     * True if this span should use an underline.
     */
    public final boolean underlined;

    /**
     * The current pressed state of this span.
     */
    public boolean pressed = false;

    public ColorToggleSpan(int normalColor, int pressedColor) {
        this(normalColor, pressedColor, false);
    }

    public ColorToggleSpan(int normalColor, int pressedColor, boolean underlined) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.underlined = underlined;
    }

    /**
     * Change the pressed state of this span.
     *
     * @param pressed The new pressed state.
     */
    public void setPressed(boolean pressed) {
        // Only stores the state; the new color shows on the next draw.
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The superclass sets the link color and underline, and both are overridden below.
        super.updateDrawState(ds);
        int color = pressed ? pressedColor : normalColor;
        ds.setDither(true);
        ds.setAntiAlias(true);
        ds.setColor(color);
        // Zero is a transparent background, so no highlight is drawn behind the span.
        ds.bgColor = 0;
        ds.setUnderlineText(underlined);
    }
}
