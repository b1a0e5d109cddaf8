package com.gartelix.widget.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.yhjy.app.R

/**
 * 圆角进度条: a rounded track with a rounded fill whose length is the progress in percent
 * (0..100). Changes of the progress are animated unless asked otherwise.
 */
class RoundedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()
    private val progressRect = RectF()
    private val clipPath = Path()
    /**
     * A negative value means half the bar's height, resolved in onDraw.
     */
    private var cornerRadius: Float
    private val animationDuration: Long
    private val defaultHeight = resources.getDimensionPixelSize(R.dimen.widget_progress_height)
    private var animator: ValueAnimator? = null

    /**
     * The percentage currently drawn; it trails the set value while an animation runs.
     */
    private var drawnPercentage = 0.0

    /**
     * The last percentage set, 0..100.
     */
    private var targetPercentage = 0.0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedProgressBar, defStyleAttr, 0)
        trackPaint.color = a.getColor(R.styleable.RoundedProgressBar_roundedTrackColor, 0xFFEEEEEE.toInt())
        progressPaint.color = a.getColor(
            R.styleable.RoundedProgressBar_roundedProgressColor, resolveAccentColor(context)
        )
        // A negative radius (the default) rounds the ends fully: half the bar's height.
        cornerRadius = a.getDimension(R.styleable.RoundedProgressBar_roundedCornerRadius, -1f)
        animationDuration = a.getInt(R.styleable.RoundedProgressBar_roundedAnimationDuration, 500).toLong()
        // The XML progress is clamped and drawn at once, so the first draw needs no animation.
        drawnPercentage = a.getFloat(R.styleable.RoundedProgressBar_roundedProgress, 0f).toDouble()
            .coerceIn(0.0, 100.0)
        targetPercentage = drawnPercentage
        a.recycle()
    }

    private fun resolveAccentColor(context: Context): Int {
        val a = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorAccent))
        val color = a.getColor(0, 0xFFFF6A00.toInt())
        a.recycle()
        return color
    }

    /**
     * Sets the progress in percent; values outside 0..100 are clamped. With shouldAnimate the
     * fill grows or shrinks to the new length, otherwise it jumps there.
     */
    @JvmOverloads
    fun setProgressPercentage(progressPercentage: Double, shouldAnimate: Boolean = true) {
        // NaN is mapped to 0 explicitly, since clamping would leave it NaN.
        val target = if (progressPercentage.isNaN()) 0.0 else progressPercentage.coerceIn(0.0, 100.0)
        targetPercentage = target
        // A running animation is cancelled and the new one starts from drawnPercentage, so the
        // fill never jumps back.
        animator?.cancel()
        // Detached or with a non-positive duration, the value is set directly because an animation
        // would not be seen.
        if (!shouldAnimate || !isAttachedToWindow || animationDuration <= 0) {
            drawnPercentage = target
            invalidate()
            return
        }
        // ValueAnimator works in Float, so the animated values lose Double precision.
        animator = ValueAnimator.ofFloat(drawnPercentage.toFloat(), target.toFloat()).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                drawnPercentage = (it.animatedValue as Float).toDouble()
                invalidate()
            }
            start()
        }
    }

    /**
     * Sets the corner radius in pixels; a negative radius rounds the ends fully.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    /**
     * Sets the colour of the track drawn behind the fill.
     */
    fun setBackgroundDrawableColor(color: Int) {
        trackPaint.color = color
        invalidate()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        // Snaps to the target so a view attached again shows the final value, not a half-run
        // animation.
        drawnPercentage = targetPercentage
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The height asks for widget_progress_height plus vertical padding; the width follows the
        // measure spec.
        val height = resolveSize(defaultHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // Padding larger than the view leaves nothing to draw.
        if (right <= left || bottom <= top) return
        val radius = if (cornerRadius < 0) (bottom - top) / 2f else cornerRadius
        trackRect.set(left, top, right, bottom)
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint)
        // For example, with 200 px inside the padding and 37.5 %, the fill is 75 px.
        val fillWidth = ((right - left) * drawnPercentage / 100.0).toFloat()
        // At 0 % only the track is drawn.
        if (fillWidth <= 0f) return
        // The fill is drawn as a full-width rounded bar clipped to the track's shape, so a short
        // fill keeps the track's rounded start instead of turning into a thin ellipse.
        val save = canvas.save()
        clipPath.reset()
        clipPath.addRoundRect(trackRect, radius, radius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        progressRect.set(left, top, left + fillWidth, bottom)
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint)
        canvas.restoreToCount(save)
    }
}
