/*
 * A text view that draws its text normally, then draws a row of stroked squares after it with one
 * shared Paint whose shader is replaced for each square.
 */
package com.gartelix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextWithBorderView extends AppCompatTextView {
    public Paint borderPaint;

    public TextWithBorderView(Context context) {
        this(context, null);
    }

    public TextWithBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextWithBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    // Draws one gradient square per text byte, its start colour taken from the byte's value.
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int baseX = 0;
        byte[] bytes = getText().toString().getBytes();
        for (int i = 0; i < bytes.length; i++) {
            // The byte is written as six hex digits, so red and green stay zero and blue holds the
            // unsigned byte: 'A' (0x41) gives #000041, and -1 gives #0000FF.
            int startColor = Color.parseColor("#" + String.format("%06X", bytes[i]));
            LinearGradient gradient = new LinearGradient(baseX, 50, baseX + 50, 100, startColor, Color.TRANSPARENT, Shader.TileMode.CLAMP);
            borderPaint.setShader(gradient);
            canvas.drawRect(baseX, 50, baseX + 50, 100, borderPaint);
            // Squares are 50 pixels wide but start 100 apart, leaving a 50-pixel gap, and the row
            // is not limited to the view's width.
            baseX += 100;
        }
    }
}
