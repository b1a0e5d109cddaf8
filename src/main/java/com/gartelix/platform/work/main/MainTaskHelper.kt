/*
 * Runs a background task through WorkManager and passes the result of each run, as a success flag
 * and an optional body, to whoever observes the LiveEvent. Each call to schedule registers
 * resultReceiver with LocalBroadcastManager on the application context, but only the first time,
 * guarded by receiverRegistered. It then enqueues a new one-time request. When a broadcast with
 * the matching action arrives, the receiver reads the flag and the body and sets them as a pair on
 * resultLiveEvent, which getResultLiveEvent exposes. The lazily created singleton instance holds
 * this state for the whole process.
 */
package com.gartelix.platform.work.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.gartelix.component.arch.LiveEvent
import com.gartelix.platform.data.model.MainNoticeBody

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 启动任务：把 [MainTaskWork] 交给 WorkManager，并把它广播的结果（是否成功、更新/广告/公告）
 * 转给启动页观察的 [getResultLiveEvent]
 */
class MainTaskHelper private constructor() {

    /**
     * Holds the latest pair; the body is null when the extra is missing or holds a different type.
     */
    private val resultLiveEvent = LiveEvent<Pair<Boolean, MainNoticeBody?>>()

    /**
     * Flips to true once and never back, so the receiver is registered at most once per process.
     */
    private val receiverRegistered = AtomicBoolean(false)

    /**
     * Receives MainTaskWork's "com.android.MAIN_TASK_WORK_ACTION" on the main thread; a failed
     * request arrives with no body.
     */
    private val resultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != "com.android.MAIN_TASK_WORK_ACTION") return
            // Bundle.EMPTY makes a broadcast without extras read as a failure with a null body.
            val extras = intent.extras ?: Bundle.EMPTY
            val isSuccess = extras.getBoolean("com.android.MAIN_TASK_REQUEST_STATE", false)
            // API 33 adds the typed getParcelable; before that the untyped call plus the safe cast
            // yields null for a wrong type.
            val body = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("com.android.MAIN_TASK_RESULT", MainNoticeBody::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable("com.android.MAIN_TASK_RESULT") as? MainNoticeBody
            }
            resultLiveEvent.value = Pair(isSuccess, body)
        }
    }

    fun getResultLiveEvent(): LiveEvent<Pair<Boolean, MainNoticeBody?>> = resultLiveEvent

    companion object {

        @JvmStatic
        val instance: MainTaskHelper by lazy { MainTaskHelper() }

        /**
         * Registers for the worker's result once, then enqueues one run of [MainTaskWork].
         */
        @JvmStatic
        fun schedule(context: Context) {
            val helper = instance
            if (helper.receiverRegistered.compareAndSet(false, true)) {
                // The application context keeps the registration independent of the caller's
                // lifetime.
                LocalBroadcastManager.getInstance(context.applicationContext).registerReceiver(
                    helper.resultReceiver,
                    IntentFilter("com.android.MAIN_TASK_WORK_ACTION")
                )
            }
            // A fresh request is built on every call, so each schedule call can run the work
            // again.
            val request = OneTimeWorkRequest.Builder(MainTaskWork::class.java).build()
            WorkManager.getInstance(context.applicationContext).enqueue(request)
        }
    }
}
