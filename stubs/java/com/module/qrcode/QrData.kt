// Stand-in for com.module.qrcode, the QR-code module the app was built with (not served here):
// a small QR generator of our own on top of zxing, with the API the app calls.
package com.module.qrcode

/**
 * What a QR code holds.
 */
sealed class QrData {

    /**
     * The text that is encoded into the code.
     */
    abstract fun encode(): String

    class Url(val url: String) : QrData() {
        override fun encode(): String = url
    }

    class Text(val value: String) : QrData() {
        override fun encode(): String = value
    }
}
