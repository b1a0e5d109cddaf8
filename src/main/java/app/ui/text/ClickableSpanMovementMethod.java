package app.ui.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A version of LinkMovementMethod which handles touches for
 * ColorToggleSpans.
 */
public class ClickableSpanMovementMethod extends LinkMovementMethod {

    /**
     * The currently pressed ColorToggleSpan, or null if none.
     */
    public ColorToggleSpan pressedSpan = null;

    /**
     * Look for a span which is at the touched location.
     *
     * @param widget The TextView which was touched.
     * @param buffer The Spannable text to examine.
     * @param event  The MotionEvent of the touch.
     *
     * @return The ColorToggleSpan at the touched location, or
     * null if none.
     */
    @Nullable
    public final ColorToggleSpan findSpanAt(@NonNull TextView widget, @NonNull Spannable buffer,
            @NonNull MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Moves the touch from view space to layout space by removing padding and adding scroll.
        // For example, x 50 with padding 16 and scroll 0 gives 34.
        x -= widget.getTotalPaddingStart();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical((int) y);
        // This gives the nearest offset, so a tap past the end of a line can still land on a span
        // that ends there.
        int off = layout.getOffsetForHorizontal(line, x);
        // An empty range at the offset returns every span covering it. If spans overlap, the first
        // one is used.
        ColorToggleSpan[] link = buffer.getSpans(off, off, ColorToggleSpan.class);
        if (link == null || link.length <= 0) {
            return null;
        }
        return link[0];
    }
    
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, @NonNull MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ColorToggleSpan span = findSpanAt(widget, buffer, event);
                // Assigned even when null, so a missed touch clears any earlier press.
                pressedSpan = span;
                if (pressedSpan != null) {
                    pressedSpan.setPressed(true);
                    Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                            buffer.getSpanEnd(pressedSpan));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                span = findSpanAt(widget, buffer, event);
                // Moving off the span cancels the press. The release is then not forwarded, so no
                // click follows.
                if (pressedSpan != null && span != pressedSpan) {
                    pressedSpan.setPressed(false);
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }
                break;
            default:
                // Any other action releases the pressed span
                if (pressedSpan != null) {
                    pressedSpan.setPressed(false);
                    // Only a release that still has a pressed span reaches LinkMovementMethod,
                    // which can then run the click.
                    super.onTouchEvent(widget, buffer, event);
                }
                pressedSpan = null;
                Selection.removeSelection(buffer);
                break;
        }
        // Every touch is consumed, even one that hits no span.
        return true;
    }
}
