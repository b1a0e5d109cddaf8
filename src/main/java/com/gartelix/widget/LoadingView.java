package com.gartelix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yhjy.app.R;

/**
 * 加载中控件: a spinning arc shown while a page or a refresh is loading.
 * It spins whenever it is shown and attached, unless stop() was called; start() lets it spin
 * again. A bound lifecycle pauses the spin while the owner is not resumed.
 */
public class LoadingView extends View implements DefaultLifecycleObserver {
	private static final long TURN_DURATION = 900L;
	private static final float SWEEP_ANGLE = 270f;

	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private final int defaultSize;
	private ValueAnimator animator;
	private float rotation = 0f;
	/**
	 * Cleared by stop() and set again by start(); a new view spins once it is shown.
	 */
	private boolean running = true;
	/**
	 * False while a bound lifecycle owner is paused or stopped.
	 */
	private boolean ownerActive = true;
	private LifecycleOwner lifecycleOwner;

	public LoadingView(@NonNull Context context) {
		this(context, null);
	}

	public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		float density = getResources().getDisplayMetrics().density;
		// Unset attributes fall back to the theme's colorAccent and a 3dp stroke.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, 0);
		int color = a.getColor(R.styleable.LoadingView_loadingColor, resolveAccentColor(context));
		float strokeWidth = a.getDimension(R.styleable.LoadingView_loadingStrokeWidth, 3f * density);
		a.recycle();
		defaultSize = getResources().getDimensionPixelSize(R.dimen.widget_loading_size);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setColor(color);
	}

	private static int resolveAccentColor(Context context) {
		TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorAccent});
		// Grey is used when the theme has no colorAccent.
		int color = a.getColor(0, 0xFF999999);
		a.recycle();
		return color;
	}

	/**
	 * Starts (or resumes) spinning; it shows once the view is visible.
	 */
	public void start() {
		running = true;
		updateAnimation();
	}

	/**
	 * Stops spinning and leaves the arc where it is.
	 */
	public void stop() {
		running = false;
		updateAnimation();
	}

	public void setColor(@ColorInt int color) {
		arcPaint.setColor(color);
		invalidate();
	}

	/**
	 * Spins only while owner is resumed, and releases the animation when owner is destroyed.
	 */
	public void bindLifecycle(@NonNull LifecycleOwner owner) {
		// Rebinding drops the old owner, so only one lifecycle drives ownerActive.
		if (lifecycleOwner != null) {
			lifecycleOwner.getLifecycle().removeObserver(this);
		}
		lifecycleOwner = owner;
		// addObserver replays events up to the owner's current state. An owner that is not yet
		// resumed sends no onPause, so ownerActive stays true until it actually pauses.
		owner.getLifecycle().addObserver(this);
	}

	@Override
	public void onResume(@NonNull LifecycleOwner owner) {
		ownerActive = true;
		updateAnimation();
	}

	@Override
	public void onPause(@NonNull LifecycleOwner owner) {
		ownerActive = false;
		updateAnimation();
	}

	@Override
	public void onDestroy(@NonNull LifecycleOwner owner) {
		owner.getLifecycle().removeObserver(this);
		lifecycleOwner = null;
		// Reset so the view can still spin after its owner is gone.
		ownerActive = true;
		// This releases the animator; a later updateAnimation builds a new one.
		cancelAnimation();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		updateAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelled rather than paused, so a detached view holds no animator; reattaching starts a
		// new one from 0 degrees.
		cancelAnimation();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		updateAnimation();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		updateAnimation();
	}

	/**
	 * The arc turns only while running, shown, attached and the bound owner is active.
	 */
	private void updateAnimation() {
		boolean shouldSpin = running && ownerActive && isAttachedToWindow() && isShown();
		if (shouldSpin) {
			if (animator == null) {
				// One turn every 900ms at constant speed, repeated without end.
				animator = ValueAnimator.ofFloat(0f, 360f);
				animator.setDuration(TURN_DURATION);
				animator.setRepeatCount(ValueAnimator.INFINITE);
				animator.setInterpolator(new LinearInterpolator());
				animator.addUpdateListener(animation -> {
					rotation = (float) animation.getAnimatedValue();
					invalidate();
				});
			}
			// isStarted stays true while paused, so a paused animator is resumed rather than
			// restarted from 0.
			if (!animator.isStarted()) {
				animator.start();
			} else if (animator.isPaused()) {
				animator.resume();
			}
		} else if (animator != null && animator.isRunning()) {
			animator.pause();
		}
	}

	private void cancelAnimation() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for the default size plus padding; an exact or smaller limit from the parent wins.
		int width = resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		// The stroke is centred on the arc, so half a stroke is kept free on each side. For
		// example, 48px of content with a 9px stroke gives a 39px circle.
		float diameter = Math.min(contentWidth, contentHeight) - arcPaint.getStrokeWidth();
		// Nothing is drawn when the content is no larger than the stroke.
		if (diameter <= 0) {
			return;
		}
		float cx = getPaddingLeft() + contentWidth / 2f;
		float cy = getPaddingTop() + contentHeight / 2f;
		arcBounds.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
		// Minus 90 starts the arc at twelve o'clock, and 270 degrees leave a quarter-circle gap.
		canvas.drawArc(arcBounds, rotation - 90f, SWEEP_ANGLE, false, arcPaint);
	}
}
