/*
 * Wraps a single ViewPager2, created in init, that pages horizontally, fills the frame's width and
 * sizes its height to its content.
 */
package com.gartelix.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class BannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {
    init {
        val viewPager2 = ViewPager2(context).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
