/*
 * Writes each download-statistics upload result to the debug log; used as the coupon record upload
 * callback.
 */
package com.gartelix.platform.work.download

import app.request.Resource
import logger.LogUtils
import net.ellazo.ResultBody

internal object DownloadStatsLogger : (Resource<ResultBody<Any>>) -> Unit {
    override fun invoke(it: Resource<ResultBody<Any>>) {
        LogUtils.debug("下载任务统计：$it")
    }
}
