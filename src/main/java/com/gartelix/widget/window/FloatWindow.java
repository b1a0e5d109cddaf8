/*
 * Shows a draggable panel window over an Activity and docks it to screen edges. The Builder
 * collects the view, gravity, dock mode, fade alphas and lifecycle owner, and build() makes a
 * FloatWindow that registers for lifecycle events. create() finds the Activity by unwrapping the
 * context chain and posts addToWindow, which adds parentLayout to the WindowManager, positions it
 * and wires the callbacks. Touches then flow from parentLayout through onParentTouch into the
 * touch listeners and handleDrag, which moves the window and, on release, animates it to an edge.
 * For dock modes other than 1, a 1001 message sent three seconds later slides the window half off
 * screen and fades it. Every step reads and writes the one shared layoutParams object.
 */
package com.gartelix.widget.window;

import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

import app.ui2.ScreenUtils;
import logger.LogUtils;

import com.gartelix.widget.window.WindowStateListener;
import com.gartelix.widget.window.WindowTouchListener;

/**
 * Wrapping the builder's base context lets getSystemService and getResources resolve through it.
 * Because IFloatWindowProvider extends DefaultLifecycleObserver, the constructor can register this
 * object with the owner's lifecycle.
 */
public class FloatWindow extends ContextWrapper implements IFloatWindowProvider {

    /**
     * Mutable configuration read back through static getters; as a ContextWrapper, its base
     * context becomes the window's base context.
     */
    public static class Builder extends ContextWrapper {
        public View view = null;
        public boolean touchEnabled = true;
        public boolean adsorbEnabled = true;
        // 1: nearest edge, 2: top/bottom, 3: left/right
        public int dockMode = 1;
        /**
         * Only the exact combinations listed in applyGravity move the window, so any other value
         * leaves x and y at the layout params' default of 0.
         */
        public int gravity = Gravity.CENTER;
        /**
         * first is used as x for BOTTOM and START|BOTTOM and as an extra shift for END and
         * END|TOP; second is used only as y for END and END|TOP.
         */
        public Pair<Integer, Integer> gravityOffset = Pair.create(0, 0);
        /**
         * first is the starting alpha and second the ending alpha of animateFadeIn, so the default
         * pair of 1 and 1 produces no visible fade.
         */
        public Pair<Float, Float> animOffset = Pair.create(1f, 1f);
        /**
         * Must be set before build(): the FloatWindow constructor calls getLifecycle() on it, so a
         * null owner throws there.
         */
        public LifecycleOwner lifecycleOwner;

        public Builder(Context baseContext) {
            super(baseContext);
        }

        /**
         * size becomes the fade's starting alpha and alpha its ending alpha.
         */
        public Builder setAnimOffset(float size, float alpha) {
            animOffset = Pair.create(size, alpha);
            return this;
        }

        public Builder setAdsorbEnabled(boolean enabled) {
            adsorbEnabled = enabled;
            return this;
        }

        public Builder setGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            gravityOffset = Pair.create(xOffset, yOffset);
            return this;
        }

        public static LifecycleOwner getLifecycleOwner(Builder builder) {
            return builder.lifecycleOwner;
        }

        public Builder setDockMode(int dockMode) {
            this.dockMode = dockMode;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public static Pair<Integer, Integer> getGravityOffset(Builder builder) {
            return builder.gravityOffset;
        }

        public Builder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public static int getGravity(Builder builder) {
            return builder.gravity;
        }

        public static boolean isTouchEnabled(Builder builder) {
            return builder.touchEnabled;
        }

        public static boolean isAdsorbEnabled(Builder builder) {
            return builder.adsorbEnabled;
        }

        public static View getView(Builder builder) {
            return builder.view;
        }

        public static int getDockMode(Builder builder) {
            return builder.dockMode;
        }

        /**
         * Only constructs and registers the window; nothing reaches the screen until create() is
         * called on the result.
         */
        public IFloatWindowProvider build() {
            return new FloatWindow(this);
        }

        public static Pair<Float, Float> getAnimOffset(Builder builder) {
            return builder.animOffset;
        }

    }

    /**
     * Runs on the main looper, so the delayed 1001 message is handled on the UI thread. Messages
     * that arrive before setupListeners installs the callback are passed to the base handler only.
     */
    public static class MessageHandler extends Handler {

        public MessageCallback callback;

        public MessageHandler() {
            super(Looper.getMainLooper());
        }

        public void setCallback(MessageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (callback != null) {
                callback.onMessage(msg);
            }
        }

        public interface MessageCallback {
            void onMessage(Message msg);
        }
    }

    /**
     * Held in a reference so getHandler can recreate the handler if it is ever cleared.
     */
    public final AtomicReference<MessageHandler> handlerRef = new AtomicReference<>();
    /**
     * Copy-on-write, so notifyStateListeners can iterate while listeners change; setStateListener
     * keeps at most one entry.
     */
    public final CopyOnWriteArraySet<WindowStateListener> stateListeners = new CopyOnWriteArraySet<>();
    /**
     * Each listener gets every event that reaches onParentTouch while touch is enabled, before the
     * drag logic runs.
     */
    public final CopyOnWriteArraySet<WindowTouchListener> touchListeners = new CopyOnWriteArraySet<>();
    public final Builder builder;
    /**
     * Captured once in addToWindow from the content view (height minus status and navigation
     * bars); these are the bounds for dragging, docking and snapping.
     */
    public int containerWidth;
    public int containerHeight;
    /**
     * Set to true only after WindowManager.addView succeeds; it gates setVisibleAnimated and
     * keepSizeOnLayout and blocks a repeated create().
     */
    public boolean created;
    /**
     * Reset on ACTION_DOWN and set once a move passes the 9-pixel threshold; parentLayout returns
     * it from its touch methods to claim the gesture.
     */
    public boolean dragging;
    public final WindowManager.LayoutParams layoutParams;
    public final FloatWindowParentLayout parentLayout;
    public final WindowManager windowManager;
    public final int statusBarHeight;
    public final int navigationBarHeight;
    public boolean visible;
    /**
     * Raw screen coordinates of the last point applied to the window, not the last point seen.
     */
    public float lastTouchX;
    /**
     * Chooses the axis that updateOffset writes; animateToEdge sets it before starting its
     * animator.
     */
    public boolean animateX = false;
    public float lastTouchY = 0.f;

    /**
     * -1 means no size is cached yet; keepSizeOnLayout does nothing until cacheSize records the
     * first layout.
     */
    public int lastMeasuredWidth = -1;
    public int lastMeasuredHeight = -1;

    public FloatWindow(Builder builder) {
        super(builder.getBaseContext());
        this.builder = builder;
        // Registration comes first, so pause, stop and destroy events reach this window even
        // before create().
        Builder.getLifecycleOwner(builder).getLifecycle().addObserver(this);
        handlerRef.set(new MessageHandler());
        layoutParams = new WindowManager.LayoutParams();
        statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        navigationBarHeight = ScreenUtils.getNavigationBarHeight(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // attachWindow gives the layout a back-reference, so its touch methods can ask
        // isDragging().
        parentLayout = new FloatWindowParentLayout(getBaseContext()).attachWindow(this);
    }

    /**
     * Update callback for animateTo: writes each animated int to x or y and pushes the layout.
     * Failures are logged, not rethrown, so an animation frame never crashes the app.
     */
    private void updatePositionFromAnimator(boolean isAnimX, ValueAnimator animation) {
        try {
            if (parentLayout.isAttachedToWindow()) {
                int value = (int) animation.getAnimatedValue();
                if (isAnimX) {
                    getLayoutParams().x = value;
                } else {
                    getLayoutParams().y = value;
                }
                // The flags are replaced as a whole; FLAG_LAYOUT_NO_LIMITS lets the window extend
                // past the screen, which the half-hidden end positions of snapToEdge need.
                getLayoutParams().flags = FLAG_LAYOUT_NO_LIMITS
                        | FLAG_NOT_TOUCH_MODAL
                        | FLAG_NOT_FOCUSABLE;
                getWindowManager().updateViewLayout(parentLayout, getLayoutParams());
            } else {
                LogUtils.debug("FloatWindow贴边异常,视图未添加到Window!");
            }
        } catch (Exception e) {
            LogUtils.debug("FloatWindow贴边异常" + e.getMessage());
        }
    }
/**
 * Reached only through message 1001, which is sent only when the dock mode is not 1, so mode 1
 * never snaps here. The window slides from flush against the nearer edge to half past it. For
 * example, in mode 3 with containerWidth 1080, w 200 and x 900, centerX is 1000, which is over
 * 540, so it goes right from 880 to 980.
 */
private void snapToEdge() {
    int w = parentLayout.getWidth();
    int h = parentLayout.getHeight();
    int centerX = getLayoutParams().x + w/2;
    int centerY = getLayoutParams().y + h/2;

    // 3: dock to the left or right edge
    if (Builder.getDockMode(builder) == 3) {
        int screenW = containerWidth;
        boolean toLeft = centerX <= screenW/2;
        int startX = toLeft ? 0 : screenW - w;
        int endX = toLeft ? -w/2 : screenW - w/2;

        boolean isLandscape = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            // In landscape the slide runs only while x is left of containerWidth; otherwise it
            // only fades in place.
            if (getLayoutParams().x < containerWidth) {
                animateTo(true, startX, endX);
            } else {
                animateFadeIn();
            }
        } else {
            animateTo(true, startX, endX);
        }
    }
    // 2: dock to the top or bottom edge
    else if (Builder.getDockMode(builder) == 2) {
        // With containerHeight 2000, h 100 and y 300, centerY is 350, which is at most 1000, so
        // the window slides from 0 to -50 and ends half above the top.
        int screenH = containerHeight;
        boolean toTop = centerY <= screenH/2;
        int startY = toTop ? 0 : screenH - h;
        int endY = toTop ? -h/2 : screenH - h/2;
        animateTo(false, startY, endY);
    }
}
    /**
     * When touch is disabled, events reach neither listeners nor drag logic, so the window cannot
     * be moved.
     */
    private void onParentTouch(View view, MotionEvent event) {
        if (!Builder.isTouchEnabled(builder)) return;
        dispatchTouch(view, event);
        handleDrag(view, event);
    }

    /**
     * Run once from parentLayout's first onLayout to give keepSizeOnLayout its baseline size.
     */
    private void cacheSize() {
        lastMeasuredWidth = parentLayout.getMeasuredWidth();
        lastMeasuredHeight = parentLayout.getMeasuredHeight();
    }

    /**
     * The window is pulled back inside using the container size captured at creation, which is not
     * recomputed here, and then optionally docked.
     */
    private void onViewConfigChanged(View view, Configuration configuration) {
        int maxX = containerWidth - view.getWidth();
        int maxY = containerHeight - view.getHeight();
        getLayoutParams().x = Math.min(getLayoutParams().x, maxX);
        getLayoutParams().y = Math.min(getLayoutParams().y, maxY);
        getWindowManager().updateViewLayout(view, getLayoutParams());
        if (Builder.isAdsorbEnabled(builder)) {
            animateToEdge(maxX, maxY);
        }
    }

    /**
     * Only 1001 is acted on; any other message is ignored.
     */
    private void onHandleMessage(Message msg) {
        if (msg.what == 1001) {
            postSnapToEdge();
        }
    }

    /**
     * Places the window from gravity; >> 1 halves the free space. For example, CENTER with an
     * available area of 1080x2000 and a 200x100 window gives x 440 and y 950. For END, an
     * offset.first of 20 gives 1080 - (200 - 20) = 900, which is 20 past the flush position of
     * 880.
     */
    private void applyGravity(int availableWidth, int availableHeight) {
        int windowW = parentLayout.getWidth();
        int windowH = parentLayout.getHeight();
        switch (Builder.getGravity(builder)) {
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.TOP | Gravity.CENTER_HORIZONTAL:
                getLayoutParams().x = (availableWidth - windowW) >> 1;
                break;
            case Gravity.CENTER_VERTICAL:
            case Gravity.START | Gravity.CENTER_VERTICAL:
                getLayoutParams().y = (availableHeight - windowH) >> 1;
                break;
            case Gravity.CENTER:
                getLayoutParams().x = (availableWidth - windowW) >> 1;
                getLayoutParams().y = (availableHeight - windowH) >> 1;
                break;
            case Gravity.BOTTOM:
            case Gravity.START | Gravity.BOTTOM:
                getLayoutParams().x = Builder.getGravityOffset(builder).first;
                getLayoutParams().y = availableHeight - windowH;
                break;
            case Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL:
                getLayoutParams().x = (availableWidth - windowW) >> 1;
                getLayoutParams().y = availableHeight - windowH;
                break;
            case Gravity.END:
            case Gravity.END | Gravity.TOP:
                getLayoutParams().x = availableWidth - (windowW - Builder.getGravityOffset(builder).first);
                getLayoutParams().y = Builder.getGravityOffset(builder).second;
                break;
            case Gravity.END | Gravity.CENTER_VERTICAL:
                getLayoutParams().x = availableWidth - windowW;
                getLayoutParams().y = (availableHeight - windowH) >> 1;
                break;
            case Gravity.END | Gravity.BOTTOM:
                getLayoutParams().x = availableWidth - windowW;
                getLayoutParams().y = availableHeight - windowH;
                break;
            // Unlisted gravities, including plain TOP and START, keep the current x and y.
            default:
                break;
        }
        getWindowManager().updateViewLayout(parentLayout, getLayoutParams());
    }

    /**
     * TYPE_APPLICATION_PANEL windows attach to this parent token; it is null when no Activity or
     * window is found.
     */
    public final IBinder getActivityWindowToken() {
        if (getActivity() == null || getActivity().getWindow() == null) {
            return null;
        }
        return getActivity().getWindow().getDecorView().getWindowToken();
    }

    /**
     * Clicks pass through until the finger moves 9 pixels from the last applied point (81 is 9
     * squared). Because lastTouch updates only while dragging, small jitters add up. For example,
     * a down at (100,100) and a move to (106,106) gives 72, so no drag, while (107,107) gives 98,
     * which starts a drag and moves x and y by 7.
     */
    public final void handleDrag(View view, MotionEvent event) {
        // Restores full opacity on every touch, undoing the fade applied after a snap.
        parentLayout.setAlpha(1f);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int xLimit = containerWidth - parentLayout.getWidth();
                int yLimit = containerHeight - parentLayout.getHeight();
                float dx = event.getRawX() - lastTouchX;
                float dy = event.getRawY() - lastTouchY;

                // 只有明确拖动意图才开启拖动模式
                if (dragging || dx * dx + dy * dy >= 81) {
                    dragging = true;

                    // 边界限制
                    getLayoutParams().x = clampX(getLayoutParams().x + dx, xLimit);
                    getLayoutParams().y = clampY(getLayoutParams().y + dy, yLimit);

                    // 设置拖动时的窗口标志
                    getLayoutParams().flags = FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL;
                    getWindowManager().updateViewLayout(view, getLayoutParams());

                    // 更新记录的触摸位置
                    lastTouchX = event.getRawX();
                    lastTouchY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without a drag leaves the position alone and schedules no docking.
                if (!dragging) return;
                if (Builder.isAdsorbEnabled(builder)) animateToEdge(containerWidth - parentLayout.getWidth(), containerHeight - parentLayout.getHeight());
        }
    }

    /**
     * Linear 300 ms slide along x when isAnimX is true, otherwise along y (startX and endX then
     * hold y values). On end or cancel it restores the resting flags, adding
     * FLAG_LAYOUT_INSET_DECOR, and then starts the alpha fade.
     */
    public final void animateTo(boolean isAnimX, int startX, int endX) {
        ValueAnimator animator = ValueAnimator.ofInt(startX, endX);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);
        if (animator.isRunning()) animator.cancel();
        animator.start();
        animator.addUpdateListener(anim -> updatePositionFromAnimator(isAnimX, anim));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (!getParentLayout(FloatWindow.this).isAttachedToWindow()) return;
                getLayoutParams().flags = FLAG_LAYOUT_INSET_DECOR
                        | FLAG_LAYOUT_NO_LIMITS
                        | FLAG_NOT_TOUCH_MODAL
                        | FLAG_NOT_FOCUSABLE;
                getWindowManager().updateViewLayout(getParentLayout(FloatWindow.this), getLayoutParams());
                fadeInWindow(FloatWindow.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!getParentLayout(FloatWindow.this).isAttachedToWindow()) return;
                getLayoutParams().flags = FLAG_LAYOUT_INSET_DECOR
                        | FLAG_LAYOUT_NO_LIMITS
                        | FLAG_NOT_TOUCH_MODAL
                        | FLAG_NOT_FOCUSABLE;
                getWindowManager().updateViewLayout(getParentLayout(FloatWindow.this), getLayoutParams());
                fadeInWindow(FloatWindow.this);
            }
        });
    }

    /**
     * Delivers each success or failure from create, addToWindow and setVisibleAnimated to every
     * registered state listener.
     */
    public final void notifyStateListeners(boolean isSuccess, String message) {
        for (WindowStateListener l : stateListeners) {
            l.onResult(isSuccess, message);
        }
    }

    /**
     * Global layout hook: when the content changes size after creation, it shifts the window so
     * that its gravity anchor stays put. For example, with END and a width going from 200 to 260,
     * x drops by 60 and the right edge stays fixed. With CENTER, the same change gives a delta of
     * 100 - 130 = -30, which keeps the center fixed.
     */
    public final void keepSizeOnLayout() {
        if (created && parentLayout.isAttachedToWindow()) {
            boolean oldSizeInvalid = lastMeasuredWidth == -1 || lastMeasuredHeight == -1;

            // This is true when the measured size equals the cached one, in which case nothing
            // moves.
            boolean hasChanged = lastMeasuredWidth == parentLayout.getMeasuredWidth()
                    && lastMeasuredHeight == parentLayout.getMeasuredHeight();

            if (oldSizeInvalid || hasChanged) {
                return;
            }

            // Only exact END, CENTER_HORIZONTAL, CENTER, BOTTOM and CENTER_VERTICAL values are
            // handled, so END|TOP, for example, keeps its x.
            if (Builder.getGravity(builder) == Gravity.END) {
                int deltaX = parentLayout.getMeasuredWidth() - lastMeasuredWidth;
                getLayoutParams().x = getLayoutParams().x - deltaX;
            } else if (Builder.getGravity(builder) == Gravity.CENTER_HORIZONTAL || Builder.getGravity(builder) == Gravity.CENTER) {
                int deltaX = lastMeasuredWidth / 2 - parentLayout.getMeasuredWidth() / 2;
                getLayoutParams().x += deltaX;
            }
            if (Builder.getGravity(builder) == Gravity.BOTTOM) {
                int deltaY = parentLayout.getMeasuredHeight() - lastMeasuredHeight;
                getLayoutParams().y = getLayoutParams().y - deltaY;
            } else if (Builder.getGravity(builder) == Gravity.CENTER_VERTICAL || Builder.getGravity(builder) == Gravity.CENTER) {
                int deltaY = lastMeasuredHeight / 2 - parentLayout.getMeasuredHeight() / 2;
                getLayoutParams().y += deltaY;
            }

            // The cache is refreshed so the next change is measured from the current size.
            lastMeasuredWidth = parentLayout.getMeasuredWidth();
            lastMeasuredHeight = parentLayout.getMeasuredHeight();
            getWindowManager().updateViewLayout(parentLayout, getLayoutParams());
        }
    }
    
    /**
     * Called from addToWindow after the view is added; before that, touch, size and config changes
     * are not handled and 1001 messages reach no callback.
     */
    public final void setupListeners() {
        parentLayout.setOnTouchCallbacks(this::onParentTouch);
        parentLayout.setOnLayoutChangedCallback(this::cacheSize);
        parentLayout.setOnConfigurationChangedCallback(this::onViewConfigChanged);
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::keepSizeOnLayout);
        getHandler().setCallback(this::onHandleMessage);
    }

    public final void dispatchTouch(View view, MotionEvent event) {
        for (WindowTouchListener l : touchListeners) {
            l.onTouch(view, event);
        }
    }

    /**
     * Fades from animOffset.first to .second with ValueAnimator's default duration; handleDrag
     * resets alpha to 1 on the next touch.
     */
    public final void animateFadeIn() {
        ValueAnimator animator = ValueAnimator.ofFloat(
                Builder.getAnimOffset(builder).first,
                Builder.getAnimOffset(builder).second);
        if (animator.isRunning()) animator.cancel();
        animator.start();
        animator.addUpdateListener(this::updateAlpha);
    }

    /**
     * maxX and maxY are the largest in-bounds positions; diffX and diffY are the distances to the
     * right and bottom, and minX and minY are the smaller gap on each axis. For example, with maxX
     * 880 and x 100, minX is 100; with maxY 1800 and y 900, minY is 900. Mode 1 then animates x to
     * 0. The right target x + diffX always equals maxX.
     */
    public final void animateToEdge(int maxX, int maxY) {
        int diffX = maxX - getLayoutParams().x;
        int diffY = maxY - getLayoutParams().y;
        int minX = Math.min(getLayoutParams().x, diffX);
        int minY = Math.min(getLayoutParams().y, diffY);
        int offset = 0;
        switch (Builder.getDockMode(builder)) {
            // nearest edge
            case 1:
                // Ties go to the vertical axis.
                if (minX < minY) {
                    animateX = true;
                    offset = getLayoutParams().x < diffX ? 0 : getLayoutParams().x + diffX;
                } else {
                    animateX = false;
                    offset = getLayoutParams().y < diffY ? 0 : maxY;
                }
                break;
            // top or bottom edge
            case 2:
                animateX = false;
                offset = getLayoutParams().y < diffY ? 0 : maxY;
                break;
            // left or right edge
            case 3:
                animateX = true;
                offset = getLayoutParams().x < diffX ? 0 : getLayoutParams().x + diffX;
                break;
        }
        // Starts from the current position on the chosen axis and decelerates into the edge with
        // the default duration.
        ValueAnimator animator = ValueAnimator.ofInt(animateX ?
                getLayoutParams().x : getLayoutParams().y, offset);
        animator.setInterpolator(new DecelerateInterpolator());
        if (animator.isRunning()) animator.cancel();
        animator.start();
        animator.addUpdateListener(this::updateOffset);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (getParentLayout(FloatWindow.this).isAttachedToWindow()) {
                    getLayoutParams().flags = FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL;
                    getWindowManager().updateViewLayout(getParentLayout(FloatWindow.this), getLayoutParams());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Modes 2 and 3 restart a 3-second timer, removing any pending 1001 first, so each
                // new drag or dock pushes the snap back and only the latest schedule fires.
                if (Builder.getDockMode(getBuilder(FloatWindow.this)) != 1) {
                    if (getHandler().hasMessages(1001)) {
                        getHandler().removeMessages(1001);
                    }
                    getHandler().sendEmptyMessageDelayed(1001, 3000L);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (Builder.getDockMode(getBuilder(FloatWindow.this)) != 1) {
                    if (getHandler().hasMessages(1001)) {
                        getHandler().removeMessages(1001);
                    }
                    getHandler().sendEmptyMessageDelayed(1001, 3000L);
                }
            }
        });
    }

    @Override
    public void setVisibleAnimated(boolean visible, boolean withAnim) {
        if (!created) {
            notifyStateListeners(false, "请先创建悬浮窗!");
            return;
        }
        if (parentLayout != null) {
            parentLayout.post(() -> applyVisibility(visible, withAnim));
        }
    }

    @Override
    public IFloatWindowProvider create() {
        if (getActivity() == null) {
            created = false;
            LogUtils.debug("创建悬浮窗异常：activity is null!");
            notifyStateListeners(false, "activity is null!");
            return this;
        }
        final View decorView = getActivity().getWindow().findViewById(android.R.id.content);
        if (decorView == null) {
            created = false;
            LogUtils.debug("创建悬浮窗异常：decorView is null!");
            notifyStateListeners(false, "decorView is null!");
            return this;
        }
        // created becomes true only inside the posted addToWindow, so this check applies once that
        // has run.
        if (created) {
            LogUtils.debug("悬浮窗已创建，请勿重复创建！");
            notifyStateListeners(true, "悬浮窗已创建");
            return this;
        }
        decorView.post(() -> postAddToWindow(decorView));
        return this;
    }

    /**
     * The window starts INVISIBLE and becomes visible only through applyVisibility, so callers
     * must call setVisible(true) after creation succeeds.
     */
    public final void addToWindow(View decorView) {
        try {
            containerWidth = decorView.getWidth();
            containerHeight = getAvailableHeight(decorView);
            getLayoutParams().token = getActivityWindowToken();
            getLayoutParams().format = PixelFormat.RGBA_8888;
            // START|TOP makes x and y offsets from the top-left, which the clamping and edge math
            // assume.
            getLayoutParams().gravity = Gravity.START | Gravity.TOP;
            // -2 is WRAP_CONTENT, so the window takes the size of the builder's view.
            getLayoutParams().width = -2;
            getLayoutParams().height = -2;
            getLayoutParams().type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            getLayoutParams().flags = FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL;
            parentLayout.setVisibility(View.INVISIBLE);
            // Clearing first leaves the builder's view as the only child; if that view already has
            // another parent, addView throws and the catch below reports it.
            parentLayout.removeAllViews();
            parentLayout.addView(Builder.getView(builder));
            getWindowManager().addView(parentLayout, getLayoutParams());
            postApplyGravity(containerWidth, containerHeight);
            setupListeners();
            created = true;
            LogUtils.debug("悬浮窗创建完成!");
            notifyStateListeners(true, "创建悬浮窗完成");
        } catch (Exception e) {
            created = false;
            LogUtils.debug("创建悬浮窗异常：" + e.getMessage());
            notifyStateListeners(false, e.getMessage());
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; a chain with no Activity, such as
     * an application context, gives null.
     */
    public final Activity getActivity() {
        if (getBaseContext() == null) {
            LogUtils.debug("activity is null!");
            return null;
        }
        Context context = getBaseContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        LogUtils.debug("activity is null!");
        return null;
    }

    @Override
    public void setStateListener(WindowStateListener l) {
        this.stateListeners.clear();
        stateListeners.add(l);
    }

    public boolean isDragging() {
        return dragging;
    }

    public MessageHandler getHandler() {
        if (handlerRef.get() == null) {
            handlerRef.set(new MessageHandler());
        }
        return handlerRef.get();
    }

    private void postAddToWindow(View decorView) {
        addToWindow(decorView);
    }

    public static FloatWindowParentLayout getParentLayout(FloatWindow window) {
        return window.parentLayout;
    }

    public static Builder getBuilder(FloatWindow window) {
        return window.builder;
    }

    public static void fadeInWindow(FloatWindow window) {
        window.animateFadeIn();
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * For example, a 2400 px view with an 80 px status bar and a 120 px navigation bar leaves
     * 2200.
     */
    public final int getAvailableHeight(View view) {
        return view.getHeight() - (statusBarHeight + navigationBarHeight);
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    /**
     * For example, with maxX 880, -5 becomes 0, 900 becomes 880 and 300.7 becomes 300.
     */
    public final int clampX(float pos, int maxX) {
        return pos > maxX ? maxX : (pos < 0 ? 0 : (int) pos);
    }

    /**
     * In portrait the checks run in order: at most statusBarHeight, at least containerHeight, then
     * above maxY. In landscape there is no lower bound, so negative y passes through.
     */
    public final int clampY(float pos, int maxY) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return pos <= statusBarHeight ? statusBarHeight :
                    pos >= containerHeight ? containerHeight :
                            pos > maxY ? maxY : (int) pos;
        } else {
            return pos > maxY ? maxY : (int) pos;
        }
    }

    /**
     * Posted to parentLayout so the snap reads the current width and height on the UI thread.
     */
    public final void postSnapToEdge() {
        parentLayout.post(this::snapToEdge);
    }

    public final void postApplyGravity(int availableWidth, int availableHeight) {
        parentLayout.post(() -> applyGravity(availableWidth, availableHeight));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        IFloatWindowProvider.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        IFloatWindowProvider.super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        IFloatWindowProvider.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        setVisibleAnimated(false, false);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        setVisibleAnimated(false, false);

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        setVisibleAnimated(false, false);
    }

    /**
     * Fade update callback; like the position callbacks, it skips detached views and logs errors
     * instead of throwing.
     */
    private void updateAlpha(ValueAnimator animation) {
        try {
            if (parentLayout.isAttachedToWindow()) {
                float animatedValue = (float) animation.getAnimatedValue();
                parentLayout.setAlpha(animatedValue);
            } else {
                LogUtils.debug("FloatWindow贴边异常,视图未添加到Window!");
            }
        } catch (Exception e) {
            LogUtils.debug("FloatWindow设置透明度异常" + e.getMessage());
        }
    }

    /**
     * Reads the shared animateX on every frame to pick the axis.
     */
    private void updateOffset(ValueAnimator animation) {
        try {
            if (parentLayout.isAttachedToWindow()) {
                int value = (int) animation.getAnimatedValue();
                if (animateX) {
                    getLayoutParams().x = value;
                } else {
                    getLayoutParams().y = value;
                }
                getWindowManager().updateViewLayout(parentLayout, getLayoutParams());
            } else {
                LogUtils.debug("FloatWindow Offset error, View未添加到Window!");
            }
        } catch (Exception e) {
            LogUtils.debug("FloatWindow Offset error:" + e.getMessage());
        }
    }

    /**
     * Hiding uses GONE and keeps the current alpha; showing resets alpha to 1 and, if adsorption
     * and animation are both on, docks to an edge.
     */
    private void applyVisibility(boolean visible, boolean withAnim) {
        this.visible = visible;
        parentLayout.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        parentLayout.setAlpha(this.visible ? 1.f : parentLayout.getAlpha());
        if (visible && Builder.isAdsorbEnabled(builder) && withAnim) {
            animateToEdge(containerWidth - parentLayout.getWidth(), containerHeight - parentLayout.getHeight());
        }
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibleAnimated(visible, true);
    }

}
