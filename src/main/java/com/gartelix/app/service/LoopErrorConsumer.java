/*
 * Error callback of the polling request. It clears the task's polling flag, resets the helper's
 * read state and dispatches an empty message with time 0. It then logs the failure and calls
 * startLoop, so a failed poll schedules another one after startLoop's delay.
 */
package com.gartelix.app.service;

import app.errors.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

import logger.LogUtils;

public final class LoopErrorConsumer<T> implements Consumer {
    public final OnlineServiceTask task;

    public final void onError(final Throwable throwable) {
        // The flag must be false before startLoop at the end, because startLoop returns early
        // while polling is true.
        OnlineServiceTask.setPolling(task, false);
        OnlineServiceTaskHelper helper = OnlineServiceTaskHelper.INSTANCE;
        helper.setReadState(false);
        helper.dispatchMessage(0, "");
        
        if (throwable instanceof ApiException) {
            LogUtils.debug("客服消息任务-请求失败:" + throwable);
        } else {
            String errorMessage = throwable.getMessage();
            LogUtils.debug("客服消息任务-请求失败:"
                    + ApiException.Companion.create(-101, errorMessage == null ? "网络异常" : errorMessage));
        }
        
        task.startLoop();
    }

    public LoopErrorConsumer(final OnlineServiceTask task) {
        this.task = task;
    }

    @Override
    public final void accept(Object obj) {
        onError((Throwable) obj);
    }
}
