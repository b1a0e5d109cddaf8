/*
 * Bound service, reached through DownloadBinder, that keeps download bodies keyed by string and
 * works out a download directory on an IO coroutine when it is created. Its companion functions
 * report a download through CouponRepository and push task state changes out on a coroutine.
 */
package com.gartelix.platform.work.download

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import binder.DownloadBinder
import app.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.coupon.CouponRepository
import java.io.File

class GameDownloadService : Service() {

    val downloadTasks = mutableMapOf<String, GameDownloadBody>()

    /**
     * Null until the coroutine started in onCreate finishes, so early readers can see null.
     */
    var downloadDir : String? = null

    override fun onBind(intent: Intent): IBinder = DownloadBinder(this)

    override fun onCreate() {
        super.onCreate()

        AppHolder.scope.launch(Dispatchers.IO) {
            val appName = getString(applicationInfo.labelRes)
            val dirs = File(getExternalFilesDir(null), "downloads")
            // mkdir returns false for an existing folder, so the exists and isDirectory check lets
            // an existing folder be reused.
            val folder = if (dirs.mkdir() || (dirs.exists() && dirs.isDirectory)) {
                dirs
            } else null
            // Falls back to the public Downloads directory when the app folder is unusable
            downloadDir = (folder
                ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName)).absolutePath
        }

    }

    companion object {

        const val defaultCode = 0

        fun enqueueDownload(code: Int, id: Int, downloadUrl: String) {
            CouponRepository.instance.uploadCouponRecord(code, id, downloadUrl, DownloadStatsLogger)
        }

        /**
         * modify runs on IO first, and dispatchBody runs on Main only after modify returns.
         */
        fun notifyDownloadTaskStateChanged(body: GameDownloadBody) {
            AppHolder.scope.launch(Dispatchers.IO) {
                // (1) 修改任务状态
                GameDownloadHelper.getInstance().modify(body, null)

                // (2) 刷新Ui
                withContext(Dispatchers.Main) {
                    GameDownloadHelper.getInstance().dispatchBody(body)
                }
            }
        }

    }
}
