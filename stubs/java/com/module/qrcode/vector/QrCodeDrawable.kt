// Stand-in for com.module.qrcode, the QR-code module the app was built with (not served here):
// the drawable that shows a QR code. zxing makes the module matrix; this class draws it.
package com.module.qrcode.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.module.qrcode.QrData
import com.module.qrcode.vector.style.QrVectorBallShape
import com.module.qrcode.vector.style.QrVectorColor
import com.module.qrcode.vector.style.QrVectorFrameShape
import com.module.qrcode.vector.style.QrVectorLogoPadding
import com.module.qrcode.vector.style.QrVectorPixelShape

/**
 * A QR code of data, drawn square and centred in the bounds, light modules left transparent.
 * With a logo the code uses the highest error correction, so the modules the logo covers can
 * be left out and the code still reads.
 */
class QrCodeDrawable(data: QrData, private val options: QrVectorOptions) : Drawable() {

    private val matrix: BitMatrix
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()
    private val rect = RectF()

    init {
        val hasLogo = options.logoDrawable != null && options.logoSize > 0f
        val hints = mapOf(
            EncodeHintType.MARGIN to 0,
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to if (hasLogo) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M,
        )
        // Asking for a 0x0 image gives one matrix cell per module.
        matrix = QRCodeWriter().encode(data.encode(), BarcodeFormat.QR_CODE, 0, 0, hints)
        paint.color = when (val dark = options.dark) {
            is QrVectorColor.Solid -> dark.color
        }
    }

    override fun draw(canvas: Canvas) {
        val modules = matrix.width
        val bounds = bounds
        val side = minOf(bounds.width(), bounds.height()).toFloat()
        if (modules == 0 || side <= 0f) return
        val cell = side / modules
        val left = bounds.left + (bounds.width() - side) / 2f
        val top = bounds.top + (bounds.height() - side) / 2f

        // The logo box, widened by its padding, in module coordinates.
        val logo = options.logoDrawable
        var logoRect: RectF? = null
        var clearRect: RectF? = null
        if (logo != null && options.logoSize > 0f) {
            // Larger logos would hide more than the error correction can restore.
            val logoSide = side * options.logoSize.coerceAtMost(0.3f)
            val pad = when (val padding = options.logoPadding) {
                is QrVectorLogoPadding.Natural -> logoSide * padding.size
                null -> 0f
            }
            logoRect = RectF(
                left + (side - logoSide) / 2f, top + (side - logoSide) / 2f,
                left + (side + logoSide) / 2f, top + (side + logoSide) / 2f,
            )
            clearRect = RectF(logoRect.left - pad, logoRect.top - pad, logoRect.right + pad, logoRect.bottom + pad)
        }

        for (y in 0 until modules) {
            for (x in 0 until modules) {
                if (!matrix.get(x, y) || isInEye(x, y, modules)) continue
                val cellLeft = left + x * cell
                val cellTop = top + y * cell
                if (clearRect != null && clearRect.intersects(cellLeft, cellTop, cellLeft + cell, cellTop + cell)) {
                    continue
                }
                when (val shape = options.darkPixel) {
                    is QrVectorPixelShape.Circle -> canvas.drawCircle(
                        cellLeft + cell / 2f, cellTop + cell / 2f, cell * shape.size.coerceIn(0f, 1f) / 2f, paint,
                    )
                    null -> canvas.drawRect(cellLeft, cellTop, cellLeft + cell, cellTop + cell, paint)
                }
            }
        }

        for ((eyeX, eyeY) in listOf(0 to 0, modules - 7 to 0, 0 to modules - 7)) {
            drawEye(canvas, left + eyeX * cell, top + eyeY * cell, cell)
        }

        if (logo != null && logoRect != null) {
            val saved = logo.bounds
            logo.setBounds(logoRect.left.toInt(), logoRect.top.toInt(), logoRect.right.toInt(), logoRect.bottom.toInt())
            logo.draw(canvas)
            logo.bounds = saved
        }
    }

    /**
     * The three 7x7 finder patterns ("eyes") in the corners, which are drawn as a whole.
     */
    private fun isInEye(x: Int, y: Int, modules: Int): Boolean =
        (x < 7 && y < 7) || (x >= modules - 7 && y < 7) || (x < 7 && y >= modules - 7)

    /**
     * One eye: a ring of one module's width around a 3x3 ball, one module apart.
     */
    private fun drawEye(canvas: Canvas, eyeLeft: Float, eyeTop: Float, cell: Float) {
        val frameSide = cell * 7
        val frameCorner = when (val frame = options.frame) {
            is QrVectorFrameShape.RoundCorners -> frameSide * frame.corner.coerceIn(0f, 0.5f)
            null -> 0f
        }
        val innerCorner = (frameCorner - cell).coerceAtLeast(0f)
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        rect.set(eyeLeft, eyeTop, eyeLeft + frameSide, eyeTop + frameSide)
        path.addRoundRect(rect, frameCorner, frameCorner, Path.Direction.CW)
        rect.set(eyeLeft + cell, eyeTop + cell, eyeLeft + frameSide - cell, eyeTop + frameSide - cell)
        path.addRoundRect(rect, innerCorner, innerCorner, Path.Direction.CW)
        canvas.drawPath(path, paint)

        val ballSide = cell * 3
        val ballCorner = when (val ball = options.ball) {
            is QrVectorBallShape.RoundCorners -> ballSide * ball.corner.coerceIn(0f, 0.5f)
            null -> 0f
        }
        rect.set(eyeLeft + cell * 2, eyeTop + cell * 2, eyeLeft + cell * 5, eyeTop + cell * 5)
        canvas.drawRoundRect(rect, ballCorner, ballCorner, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        invalidateSelf()
    }
}
