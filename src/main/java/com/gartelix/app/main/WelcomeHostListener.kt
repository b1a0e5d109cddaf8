package com.gartelix.app.main

/**
 * Host activity callbacks of [WelcomeFragment]: leave the welcome screen, or make the host's
 * background transparent (the colour passed in) when the countdown ends.
 */
interface WelcomeHostListener {
    fun onMainActivityFinish()

    fun setBackGroundTransparent(color: Int)
}
