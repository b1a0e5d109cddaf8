package com.gartelix.widget.window;

/**
 * 悬浮窗创建结果回调
 */
public interface WindowStateListener {

    /**
     * @param isSuccess whether the window was created (or already exists)
     * @param message   what happened, e.g. why creating the window failed
     */
    void onResult(boolean isSuccess, String message);
}
