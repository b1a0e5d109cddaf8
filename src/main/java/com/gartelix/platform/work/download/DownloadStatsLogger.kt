package com.gartelix.platform.work.download

import logging.LogUtil
import network.BaseResponse
import result.ApiResult

/**
 * Callback handed to the download stats report; it only logs the result and changes no state.
 */
internal object DownloadStatsLogger : (ApiResult<BaseResponse<Any>>) -> Unit {
    override fun invoke(it: ApiResult<BaseResponse<Any>>) {
        LogUtil.log("下载任务统计：$it")
    }
}
