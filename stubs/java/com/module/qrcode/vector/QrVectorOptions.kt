// Stand-in for com.module.qrcode, the QR-code module the app was built with (not served here):
// the options of a QrCodeDrawable and the builder the app fills them in with.
package com.module.qrcode.vector

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.module.qrcode.vector.style.QrVectorBallShape
import com.module.qrcode.vector.style.QrVectorColor
import com.module.qrcode.vector.style.QrVectorFrameShape
import com.module.qrcode.vector.style.QrVectorLogoPadding
import com.module.qrcode.vector.style.QrVectorPixelShape

/**
 * How a QR code is drawn. A null shape means plain squares.
 */
class QrVectorOptions(
    val dark: QrVectorColor,
    val darkPixel: QrVectorPixelShape?,
    val ball: QrVectorBallShape?,
    val frame: QrVectorFrameShape?,
    val logoDrawable: Drawable?,
    val logoSize: Float,
    val logoPadding: QrVectorLogoPadding?,
)

fun createQrVectorOptions(block: QrVectorOptionsBuilder.() -> Unit): QrVectorOptions =
    QrVectorOptionsBuilder().apply(block).build()

class QrVectorOptionsBuilder {
    private val colors = Colors()
    private val logo = Logo()
    private val shapes = Shapes()

    fun colors(block: Colors.() -> Unit) {
        colors.block()
    }

    fun logo(block: Logo.() -> Unit) {
        logo.block()
    }

    fun shapes(block: Shapes.() -> Unit) {
        shapes.block()
    }

    internal fun build() = QrVectorOptions(
        colors.dark, shapes.darkPixel, shapes.ball, shapes.frame, logo.drawable, logo.size, logo.padding,
    )

    class Colors {
        var dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK)
    }

    class Logo {
        /**
         * Side of the logo as a share (0..1) of the code's side.
         */
        var size: Float = 0f
        var drawable: Drawable? = null
        var padding: QrVectorLogoPadding? = null
    }

    class Shapes {
        var darkPixel: QrVectorPixelShape? = null
        var ball: QrVectorBallShape? = null
        var frame: QrVectorFrameShape? = null
    }
}
