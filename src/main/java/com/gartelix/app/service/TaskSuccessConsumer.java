/*
 * Success callback for the one-shot request. It takes the message text and createTime from the
 * parsed body, lets the task notify once per time, and then updates the helper's read state and
 * dispatches the message. Unlike the loop success callback, it leaves the polling flag untouched.
 */
package com.gartelix.app.service;

import com.gartelix.platform.data.model.OnlineServiceMessage;

import io.reactivex.rxjava3.functions.Consumer;

import net.ellazo.ResultBody;

import app.ui2.TextHelper;

import logger.LogUtils;

public final class TaskSuccessConsumer<T> implements Consumer {
    public final OnlineServiceTask task;

    public final void onSuccess(final ResultBody<OnlineServiceMessage> body) {
        LogUtils.debug("客服消息任务-在线客服消息：" + body.getData());
        
        OnlineServiceMessage dataObject = body.getResult();
        // A missing result or message gives "", and a missing result gives createTime 0. A
        // notification still goes through saveServiceMessage even in that case.
        String message = dataObject != null && dataObject.getMessage() != null ? dataObject.getMessage() : "";

        dataObject = body.getResult();
        long createTime = dataObject != null ? dataObject.getCreateTime() : 0;

        OnlineServiceTask.applyMessage(task, createTime, message);

        OnlineServiceTaskHelper helper = OnlineServiceTaskHelper.INSTANCE;
        // The read state is true only for non-blank message text.
        helper.setReadState(TextHelper.isNotBlank(message));
        helper.dispatchMessage(createTime, message);
    }

    public TaskSuccessConsumer(final OnlineServiceTask task) {
        this.task = task;
    }

    @Override
    public final void accept(Object obj) {
        onSuccess((ResultBody<OnlineServiceMessage>) obj);
    }
}
