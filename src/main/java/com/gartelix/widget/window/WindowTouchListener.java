/*
 * Callback interface through which a window's owner receives its views' touch events.
 */
package com.gartelix.widget.window;

import android.view.MotionEvent;
import android.view.View;

/**
 * 悬浮窗触摸事件回调
 */
public interface WindowTouchListener {

    void onTouch(View view, MotionEvent event);
}
