package com.gartelix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 点赞爆炸效果: a FrameLayout around an icon (the favourite star). explode() pops the icon and
 * throws a ring of coloured dots out from its centre; the dots shrink and fade as they fly.
 */
public class ExplodeView extends FrameLayout {
	private static final int DOT_COUNT = 12;
	private static final long DURATION = 600L;
	private static final int[] DOT_COLORS = {0xFFFF6A00, 0xFFFFC107, 0xFFFF4D4F, 0xFF2F80ED};

	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float dotRadius;
	private ValueAnimator animator;
	/**
	 * Progress of the running burst, 0..1; negative while no burst is shown.
	 */
	private float progress = -1f;

	public ExplodeView(@NonNull Context context) {
		this(context, null);
	}

	public ExplodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExplodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		dotRadius = 2.5f * getResources().getDisplayMetrics().density;
		dotPaint.setStyle(Paint.Style.FILL);
		setWillNotDraw(false);
	}

	/**
	 * Plays the burst once; a call while one is running starts it over.
	 */
	public void explode() {
		// cancel() fires the old animator's onAnimationEnd, which sets progress back to -1.
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(DURATION);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(animation -> {
			progress = (float) animation.getAnimatedValue();
			invalidate();
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				progress = -1f;
				invalidate();
			}
		});
		// Set after the cancel above, whose end callback left progress at -1.
		progress = 0f;
		animator.start();
		// The icon shrinks at once and springs back past its size.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Drops a pop that is still running so the new one starts from 0.6.
			child.animate().cancel();
			child.setScaleX(0.6f);
			child.setScaleY(0.6f);
			child.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2)
					.setInterpolator(new OvershootInterpolator(3f)).start();
		}
	}

	@Override
	protected void dispatchDraw(@NonNull Canvas canvas) {
		// The dots are drawn after the children, so they lie over the icon.
		super.dispatchDraw(canvas);
		if (progress < 0f) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The dots start near the icon's edge and stop at the view's edge.
		float maxDistance = Math.max(0f, Math.min(cx, cy) - dotRadius);
		// Example: with cx = cy = 50 and dotRadius 7.5, maxDistance is 42.5, so the dots fly from
		// 12.75 out to 42.5.
		float distance = maxDistance * (0.3f + 0.7f * progress);
		// The radius halves and the alpha falls from 255 to 0 over the burst.
		float radius = dotRadius * (1f - 0.5f * progress);
		int alpha = (int) (255 * (1f - progress));
		for (int i = 0; i < DOT_COUNT; i++) {
			// Twelve dots sit 30 degrees apart, and the four colours repeat every fourth dot.
			double angle = 2 * Math.PI * i / DOT_COUNT;
			dotPaint.setColor(DOT_COLORS[i % DOT_COLORS.length]);
			dotPaint.setAlpha(alpha);
			canvas.drawCircle(cx + (float) Math.cos(angle) * distance,
					cy + (float) Math.sin(angle) * distance, radius, dotPaint);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		progress = -1f;
		super.onDetachedFromWindow();
	}
}
