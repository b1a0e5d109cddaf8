/*
 * Root FrameLayout that FloatWindow adds to the WindowManager around the user's view. It forwards
 * touch events, its first layout and configuration changes to callbacks that
 * FloatWindow.setupListeners installs. Both touch methods return the window's dragging flag, so
 * once a drag starts the layout claims the gesture from its children.
 */
package com.gartelix.widget.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class FloatWindowParentLayout extends FrameLayout {

    public interface TouchCallback {
        void onTouch(View view, MotionEvent event);
    }

    public interface ConfigCallback {
        void onConfigChanged(View view, Configuration newConfig);
    }

    /**
     * Makes layoutChangedCallback run only once: on the first layout after the callback is set.
     */
    public boolean layoutCallbackDone;
    public FloatWindow floatWindow;
    public Runnable layoutChangedCallback;
    public TouchCallback touchCallback;
    public ConfigCallback configCallback;

    public FloatWindowParentLayout(Context context) {
        this(context, null);
    }

    public FloatWindowParentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatWindowParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FloatWindowParentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout that happens while the callback is still null does not set the flag, so the
        // baseline is taken later.
        if (!layoutCallbackDone && layoutChangedCallback != null) {
            layoutChangedCallback.run();
            layoutCallbackDone = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev != null && touchCallback != null) {
            touchCallback.onTouch(this, ev);
        }
        return floatWindow != null ?
                floatWindow.isDragging() :
                super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null && touchCallback != null) {
            touchCallback.onTouch(this, event);
        }
        return floatWindow != null ?
                floatWindow.isDragging() :
                super.onTouchEvent(event);
    }

    /**
     * The invalidate only requests a redraw; the returned this allows construction and attachment
     * in one expression.
     */
    public FloatWindowParentLayout attachWindow(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
        this.invalidate();
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (configCallback != null) {
            configCallback.onConfigChanged(this, newConfig);
        }
    }

    public void setOnLayoutChangedCallback(Runnable layoutChangedCallback) {
        this.layoutChangedCallback = layoutChangedCallback;
    }

    public void setOnConfigurationChangedCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    public void setOnTouchCallbacks(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

}
