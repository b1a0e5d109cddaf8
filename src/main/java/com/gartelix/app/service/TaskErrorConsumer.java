/*
 * Shared error callback for the one-shot request. It resets the helper's read state, dispatches an
 * empty message with time 0, and logs the failure. It holds no task, so unlike the loop error
 * callback it neither touches the polling flag nor schedules another request.
 */
package com.gartelix.app.service;

import app.errors.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

import logger.LogUtils;

public final class TaskErrorConsumer<T> implements Consumer {    
    public static final TaskErrorConsumer INSTANCE = new TaskErrorConsumer();

    public final void onError(final Throwable throwable) {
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
    }

    @Override
    public final void accept(Object obj) {
        onError((Throwable) obj);
    }

}
