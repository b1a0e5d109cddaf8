/*
 * Contract for a floating window: create it, show or hide it with or without animation, and
 * receive results through one listener; it also observes lifecycle events.
 */
package com.gartelix.widget.window;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.gartelix.widget.window.WindowStateListener;

/**
 * 悬浮窗接口
 */

public interface IFloatWindowProvider extends DefaultLifecycleObserver {

    /**
     * 创建悬浮窗
     */
    IFloatWindowProvider create();

    /**
     * 悬浮窗是否展示
     */
    void setVisible(boolean visible);

    void setVisibleAnimated(boolean visibility, boolean needAnim);

    void setStateListener(WindowStateListener l);
}
