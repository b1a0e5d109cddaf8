package com.gartelix.platform.work.download

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * 游戏下载任务：GameDownloadHelper 以它观察进程生命周期，GameDownloadWorker2 以它执行下载任务。
 * Each side overrides only its own part; the other members keep these empty defaults.
 */
interface IGameDownloadTask : DefaultLifecycleObserver {

    /**
     * 添加下载任务
     */
    fun startDownload(gameId: Int, gameName: String, gameLogo: String, platformId: Int, platformGameId: Int, downloadUrl: String) {
    }

    /**
     * 停止下载
     */
    fun stopTask(gameId: Int, platformId: Int, platformGameId: Int) {
    }

    /**
     * 删除下载任务
     */
    fun deleteTask(body: GameDownloadBody?) {
    }

    /**
     * 上报游戏下载量统计
     */
    fun reportDownloadStatus(downloadState: Int, gameId: Int, downloadUrl: String) {
    }
}
