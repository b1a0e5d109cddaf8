/*
 * Bound Android service that fetches the latest customer-service message. startTask schedules one
 * request after 5 seconds. startLoop schedules a polling request, and the polling flag stops it
 * from being scheduled twice. Each request runs through MessageParser and reaches a consumer on
 * the main thread. The consumer calls saveServiceMessage, which notifies at most once per
 * createTime. stopTasks clears the flag, removes pending runnables and disposes open
 * subscriptions.
 */
package com.gartelix.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.gartelix.platform.data.model.OnlineServiceMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

import java.util.concurrent.CopyOnWriteArrayList;

import logger.LogUtils;

import api.UserApi;

import binder.ServiceBinder;

public final class OnlineServiceTask extends Service {
    /**
     * Runnables posted here run on the main thread, whatever thread calls startTask or startLoop.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Subscriptions are kept so stopTasks can dispose them. The copy-on-write list lets that loop
     * iterate while new requests add entries.
     */
    public final CopyOnWriteArrayList<Disposable> disposables = new CopyOnWriteArrayList<>();
    public boolean polling;
    public final Runnable taskRunnable = () -> requestOnce(OnlineServiceTask.this);
    public final Runnable loopRunnable = () -> requestLoop(OnlineServiceTask.this);

    public static final void requestLoop(OnlineServiceTask onlineServiceTask) {
        // The flag is set before subscribing, so a startLoop call during the request logs and
        // returns instead of scheduling another poll.
        onlineServiceTask.polling = true;
        Disposable disposable = onlineServiceTask.createMessageRequest().subscribe(new LoopSuccessConsumer(onlineServiceTask), new LoopErrorConsumer(onlineServiceTask));
        onlineServiceTask.disposables.add(disposable);
    }

    public static final void requestOnce(OnlineServiceTask onlineServiceTask) {
        Disposable disposable = onlineServiceTask.createMessageRequest().subscribe(new TaskSuccessConsumer(onlineServiceTask), TaskErrorConsumer.INSTANCE);
        onlineServiceTask.disposables.add(disposable);
    }

    /**
     * The API call is subscribed on a new thread, parsed by MessageParser on an io thread, and
     * delivered on the Android main thread.
     */
    public final Single<ResultBody<OnlineServiceMessage>> createMessageRequest() {
        Single<ResultBody<OnlineServiceMessage>> request = ApiClient.instance.createService(UserApi.class)
                .getLastMessages()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .map(MessageParser.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
        return request;
    }

    public final void saveServiceMessage(long createTime, String message) {
        OnlineServiceTaskHelper instance = OnlineServiceTaskHelper.INSTANCE;
        // A createTime already marked read returns early, so repeated results with the same time
        // do not notify again.
        if (instance.isMessageRead(createTime)) return;

        // The time is marked read before the notification is shown.
        instance.setMessageRead(createTime, true);

        instance.showNotification(createTime, message);
    }

    public final synchronized void startLoop() {
        if (polling) {
            LogUtils.debug("客服消息任务-轮询任务进行中...");
            return;
        }
        LogUtils.debug("客服消息任务-开始轮询任务");
        if (!polling) {
            // Removing the callback first keeps at most one loop runnable pending, and a repeated
            // call restarts the 5-second delay.
            handler.removeCallbacks(loopRunnable);
            handler.postDelayed(loopRunnable, 5000L);
        }
    }


    public final synchronized void startTask() {
        LogUtils.debug("客服消息任务-开始任务");
        handler.removeCallbacks(taskRunnable);
        // As in startLoop, a repeated call replaces the pending one-shot request and restarts its
        // 5-second delay.
        handler.postDelayed(taskRunnable, 5000L);
    }

    public final synchronized void stopTasks() {
        LogUtils.debug("客服消息任务-结束客服消息获取任务");
        // Clearing the flag lets a later startLoop call schedule polling again.
        polling = false;
        handler.removeCallbacks(taskRunnable);
        handler.removeCallbacks(loopRunnable);
        for (Disposable request : disposables) {
            if (!request.isDisposed()) request.dispose();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding removes only the pending runnables. Subscriptions already started are not
        // disposed here.
        handler.removeCallbacks(taskRunnable);
        handler.removeCallbacks(loopRunnable);
        return super.onUnbind(intent);
    }

    @Override
    public ServiceBinder onBind(Intent intent) {
        // Each bind returns a new ServiceBinder wrapping this service instance.
        return new ServiceBinder(this);
    }

    /**
     * Static entry point the consumers use to hand a received message to saveServiceMessage.
     */
    public static final void applyMessage(OnlineServiceTask onlineServiceTask, long createTime, String message) {
        onlineServiceTask.saveServiceMessage(createTime, message);
    }

    /**
     * Lets the loop consumers clear the flag so startLoop can schedule again.
     */
    public static final void setPolling(OnlineServiceTask onlineServiceTask, boolean value) {
        onlineServiceTask.polling = value;
    }

}
