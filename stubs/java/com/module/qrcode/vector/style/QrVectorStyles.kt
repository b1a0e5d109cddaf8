// Stand-in for com.module.qrcode, the QR-code module the app was built with (not served here):
// the styles a QrCodeDrawable is drawn with.
package com.module.qrcode.vector.style

import androidx.annotation.ColorInt

/**
 * Colour of the dark modules.
 */
sealed class QrVectorColor {
    class Solid(@ColorInt val color: Int) : QrVectorColor()
}

/**
 * Shape of each dark module outside the three eyes.
 */
sealed class QrVectorPixelShape {
    /**
     * A dot whose diameter is size (0..1) of the module.
     */
    class Circle(val size: Float) : QrVectorPixelShape()
}

/**
 * Shape of the 3x3 centre ("ball") of each eye.
 */
sealed class QrVectorBallShape {
    /**
     * A square whose corner radius is corner (0..0.5) of its side.
     */
    class RoundCorners(val corner: Float) : QrVectorBallShape()
}

/**
 * Shape of the 7x7 ring ("frame") of each eye.
 */
sealed class QrVectorFrameShape {
    /**
     * A ring whose corner radius is corner (0..0.5) of its side.
     */
    class RoundCorners(val corner: Float) : QrVectorFrameShape()
}

/**
 * Free space around the logo.
 */
sealed class QrVectorLogoPadding {
    /**
     * Modules under the logo and within size (of the logo's side) around it are left out.
     */
    class Natural(val size: Float) : QrVectorLogoPadding()
}
