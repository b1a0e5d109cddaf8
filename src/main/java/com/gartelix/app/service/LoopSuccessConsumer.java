/*
 * Success callback of the polling request. It reads the parsed message from the body, clears the
 * polling flag, and lets the task notify for that message. It then updates the helper's read state
 * and dispatches the message. It does not call startLoop, so no further poll is scheduled from
 * here.
 */
package com.gartelix.app.service;

import com.gartelix.platform.data.model.OnlineServiceMessage;

import io.reactivex.rxjava3.functions.Consumer;

import net.ellazo.ResultBody;

import app.ui2.TextHelper;

import logger.LogUtils;

public final class LoopSuccessConsumer<T> implements Consumer {
    public final OnlineServiceTask task;

    public final void onSuccess(final ResultBody<OnlineServiceMessage> body) {
        LogUtils.debug("客服消息任务-在线客服消息：" + body.getData());

        // Clearing the flag lets a later startLoop call schedule a new poll.
        OnlineServiceTask.setPolling(task, false);

        OnlineServiceMessage dataObject = body.getResult();
        // A missing result or missing message text becomes "", and a missing result makes
        // createTime 0.
        String message = dataObject != null && dataObject.getMessage() != null ? dataObject.getMessage() : "";

        dataObject = body.getResult();
        long createTime = dataObject != null ? dataObject.getCreateTime() : 0;

        OnlineServiceTask.applyMessage(task, createTime, message);

        OnlineServiceTaskHelper helper = OnlineServiceTaskHelper.INSTANCE;
        // The read state is true only when the message has non-blank text, so an empty poll result
        // sets it to false.
        helper.setReadState(TextHelper.isNotBlank(message));
        helper.dispatchMessage(createTime, message);
    }

    public LoopSuccessConsumer(final OnlineServiceTask task) {
        this.task = task;
    }

    @Override
    public final void accept(Object obj) {
        onSuccess((ResultBody<OnlineServiceMessage>) obj);
    }
}
