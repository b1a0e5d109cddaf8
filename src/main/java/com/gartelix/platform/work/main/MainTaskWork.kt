/*
 * Runs as a WorkManager coroutine worker that fetches startup data: an update record, a
 * launch-screen ad and a popup notice. It sends a value from SdkInitHelper.getApkPath to the
 * poster-version API and turns any thrown error into a failure body. It parses each section from
 * the response data, stores a download-state string in preferences and reports the outcome through
 * a local broadcast. doWork returns success whatever the request outcome.
 */
package com.gartelix.platform.work.main

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.request.RequestHelper
import app.request.ResourceStatus

import api.CommonApi

import app.errors.ApiException
import app.sdk.SdkInitHelper
import app.ui2.BundleUtil
import app.ui2.JsonUtils
import app.ui2.PreferenceStore
import app.ui2.TextHelper

import app.AppHolder

import com.gartelix.platform.data.model.MainAdvBody
import com.gartelix.platform.data.model.MainNoticeBody
import com.gartelix.platform.data.model.OfficialNotice
import com.gartelix.platform.data.model.UpdateBody

import logger.LogUtils

import net.ellazo.ApiClient
import net.ellazo.ResultBody

/**
 * 启动相关的工作请求：请求更新信息、启动页广告与公告
 */
class MainTaskWork(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val ctx = AppHolder.context()
        val posterVersion = SdkInitHelper.getApkPath(ctx)

        // 请求更新、广告与公告数据
        requestNotices(ctx, posterVersion)
        return Result.success()
    }

    fun requestNotices(context: Context, posterVersion: String) {
        // onErrorReturn replaces a thrown error with a failure ResultBody, so the stream emits a
        // value instead of ending in an error.
        val v = ApiClient.instance.createService(CommonApi::class.java)
            .getPosterVersion(posterVersion)
            .onErrorReturn { toFailureResult(it) }

        RequestHelper.requestUnbound(
            v,
            {
                // 获取更新信息
                val updateStr = JsonUtils.getString(it.data, "app_version")
                // A blank or missing field gives null, so MainNoticeBody can carry any mix of null
                // sections.
                val update = if (TextHelper.isBlank(updateStr)) null
                else JsonUtils.getGson().fromJson<UpdateBody?>(updateStr, UpdateBody::class.java)

                // 获取启动页广告
                val advStr = JsonUtils.getString(it.data, "open_poster")
                val adv = if (TextHelper.isBlank(advStr)) null
                else JsonUtils.getGson().fromJson<MainAdvBody?>(advStr, MainAdvBody::class.java)

                // 获取弹窗公告
                val noticeStr = JsonUtils.getString(it.data, "screen_notice")
                val notice = if (TextHelper.isBlank(noticeStr)) null
                else JsonUtils.getGson().fromJson<OfficialNotice>(noticeStr, OfficialNotice::class.java)

                // 获取下载状态（文本）
                val downloadState = logDownloadStatus(it.data)
                // Stores the string returned by logDownloadStatus under this preference key.
                PreferenceStore.getInstance().put("app_store_channel_download_state", downloadState)

                MainNoticeBody(update, adv, notice)
            },
            { r ->
                when (r.status) {
                    ResourceStatus.SUCCEED -> {
                        LogUtils.debug("请求更新，广告业数据成功!")
                        // When the mapped body is null, no broadcast is sent at all, so listeners
                        // get neither the success nor the failure signal.
                        r.data?.let {
                            sendResultBroadcast(context, true, it)
                        }
                        Result.success()
                    }
                    // The failure broadcast has the flag false and no body.
                    ResourceStatus.FAILED -> {
                        LogUtils.debug("请求更新，广告业数据失败：${r.error?.msg ?: "请求失败!"}")
                        // 失败时也通知其他组件（Activity 等）
                        sendResultBroadcast(context, false)
                        Result.success()
                    }
                    else -> {
                        // doNothing
                    }
                }
            }
        )
    }

    /**
     * The broadcast is local to this app, and receivers filter on the action string. The body
     * extra is null whenever isSuccess is false.
     */
    private fun sendResultBroadcast(context: Context, isSuccess: Boolean, body: MainNoticeBody? = null) {
        val intent = Intent("com.android.MAIN_TASK_WORK_ACTION")
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            intent.putExtras(BundleUtil.buildBundle {
                putBoolean("com.android.MAIN_TASK_REQUEST_STATE", isSuccess)
                putParcelable("com.android.MAIN_TASK_RESULT", body)
            })
        )
    }

    /**
     * Reads the five store download-status fields from the response data and writes them to the
     * debug log.
     */
    private fun logDownloadStatus(info: String): String {
        val xiaomi = JsonUtils.getString(info, "xiaomi_down_status")
        val yingyong = JsonUtils.getString(info, "yingyong_down_status")
        val wandou = JsonUtils.getString(info, "wandou_down_status")
        val baidu = JsonUtils.getString(info, "baidu_down_status")
        val qihoo = JsonUtils.getString(info, "360_down_status")
        LogUtils.debug("小米商店：$xiaomi\t应用宝：$yingyong\t豌豆荚：$wandou\t百度：$baidu\t360：$qihoo")
        return "1"
    }

    companion object {

        /**
         * Errors that are not ApiException get code -202 and a default message. The last two
         * fields of the result body are empty strings.
         */
        private fun toFailureResult(t: Throwable): ResultBody<Any> {
            val code = (t as? ApiException)?.code ?: -202
            val msg = (t as? ApiException)?.msg ?: "暂无数据!"
            return ResultBody<Any>(code, msg, "", "")
        }
    }
}
