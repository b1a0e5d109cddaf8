/*
 * Shows the list of game downloads and keeps its rows in step with progress that
 * GameDownloadHelper pushes to this activity. initData registers the activity as an observer and
 * wires the row, action and delete clicks. onResume reloads every body off the main thread and
 * switches the empty view. startDownload patches single rows in place. A confirmed delete shows a
 * loading indicator and sends the body through sendBodyTask; enqueueRequest hides the indicator
 * and, on success, removes the row whose id is in the result. onDestroy unregisters the observer
 * that initData added.
 */
package com.gartelix.app.download

import android.view.View
import androidx.core.util.PatternsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.request.Resource
import app.request.ResourceStatus
import app.download.db.GameDownloadService
import app.ui2.DeviceUtils
import app.ui2.FileUtils
import app.AppHolder.AppContextHolder
import com.gartelix.app.databinding.ActivityDownloadCenterBinding
import com.gartelix.component.alert.showMsgAlert
import com.gartelix.component.base.BaseActivity
import com.gartelix.component.recyclerview.LinearDividerDecoration
import com.gartelix.platform.work.download.GameDownloadBody
import com.gartelix.platform.work.download.GameDownloadHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R
import app.snackbar.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.LogUtils
import com.gartelix.app.common.CommonUtils

/**
 * Download list screen that registers itself as a download listener, so every progress or state
 * change arrives through startDownload.
 */
class DownloadCenterActivity : BaseActivity<ActivityDownloadCenterBinding>(),
    GameDownloadService {

    /**
     * Holds the list, whose items startDownload changes in place, so the adapter's stored objects
     * and the screen can differ until the next bind.
     */
    private val adapter = DownloadAdapter()

    /**
     * Dropping updates while not RESUMED loses nothing lasting, because onResume reloads the whole
     * list from the helper.
     */
    override fun startDownload(body: GameDownloadBody) {
        // 当前页面不可见时不刷新
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            LogUtils.debug("当前页面不可见，不做刷新操作!")
            return
        }
        // lifecycleScope launches on the main dispatcher, so the view and adapter writes below run
        // on the UI thread, and the job is cancelled with the activity.
        lifecycleScope.launch {
            // The label lets return@display leave only this block, so the fallback below is
            // skipped once the row is handled.
            run display@{
                // 查找该数据在列表中的位置
                val index = adapter.indexOfItem(body.rowId)
                // 找到且有布局管理器时直接更新可见条目
                if (index != RecyclerView.NO_POSITION && binding.listView.layoutManager != null) {
                    // The stored item is changed in place so that a later rebind shows the newest
                    // state, progress and size, even when no row view exists.
                    adapter.currentList[index].downloadState = body.downloadState
                    adapter.currentList[index].downloadProgress = body.downloadProgress
                    adapter.currentList[index].downloadTotal = body.downloadTotal
                    // findViewByPosition gives null for rows scrolled off screen; those rows then
                    // get only the data change above and show it when they are next bound.
                    val findView = binding.listView.layoutManager?.findViewByPosition(index)
                    if (findView != null && findView.isAttachedToWindow) {
                        // Writes straight into the row's views instead of asking the adapter for a
                        // rebind.
                        findView.findViewById<LinearProgressIndicator>(R.id.game_download_progress)
                            .setProgress(body.progressPercent)
                        findView.findViewById<MaterialTextView>(R.id.game_download_size).text =
                            adapter.buildSizeText(body.downloadSpeed, body.progressText)
                        findView.findViewById<MaterialButton>(R.id.game_download_action).text =
                            GameDownloadHelper.getInstance().getStatusText(body.downloadState)
                    }
                    return@display
                }
                // Reached with a valid index only when the list has no layout manager, because
                // every other found index returned above; bodies in state 2 are not copied in
                // here.
                if (index != RecyclerView.NO_POSITION && body.downloadState != 2) {
                    adapter.currentList[index] = body
                    // Passes the body as the change payload, so the adapter can do a partial bind.
                    adapter.notifyItemChanged(index, body)
                }
            }
        }
    }

    override fun initData() {
        // Must be matched by removeObserver in onDestroy, or the helper keeps a reference to this
        // destroyed activity.
        GameDownloadHelper.getInstance().addObserver(this)
        // Row taps open the game detail, the action button goes to setDownloadButtonAction, and
        // delete asks for confirmation first.
        adapter.setOnItemClickListener {
            CommonUtils.openGameDetail(this, it)
        }
        adapter.setOnActionClickListener {
            setDownloadButtonAction(it)
        }
        adapter.setOnDeleteClickListener {
            showDeleteDialog(it)
        }
    }

    override fun initView() {
        setToolbar(binding.gameDownloadListToolbar)
        binding.gameDownloadListToolbar.title = "下载管理"
        binding.listView.layoutManager = LinearLayoutManager(this)
        // With no item animator, the frequent item changes redraw without the default change
        // animation.
        binding.listView.itemAnimator = null
        binding.listView.adapter = adapter
        binding.listView.addItemDecoration(
            LinearDividerDecoration.newBuilder(this)
                .setSize(resources.getDimensionPixelSize(R.dimen.y20))
                .setTrailingSkipCount(2)
                .setLeadingSkipCount(0).build()
        )
    }

    /**
     * Hides the loading indicator whatever the status; only SUCCEED and FAILED do anything more.
     */
    override fun enqueueRequest(request: Resource<String>) {
        LogUtils.debug("删除下载游戏完成，更新下载列表")
        binding.gameDownloadLoading.visibility = View.GONE
        if (request.status == ResourceStatus.SUCCEED) {
            adapter.removeItem(request.data ?: "")
        } else if (request.status == ResourceStatus.FAILED) {
            // Shows the error message when there is one, otherwise a fixed delete-failed text.
            ToastUtil.show(this, request.error?.msg ?: "删除失败!")
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so that no later callback reaches this activity once it
        // is torn down.
        GameDownloadHelper.getInstance().removeObserver(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Loads the bodies on IO, then awaits them on Main, so the adapter and empty view change
        // only on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val downloadList = async {
                GameDownloadHelper.getInstance().getAllBodies()
            }
            withContext(Dispatchers.Main) {
                val model = downloadList.await()
                adapter.setDataChanged(model)
                // An empty result shows the empty placeholder, and any other result hides it.
                if (model.isEmpty()) {
                    binding.gameDownloadListEmpty.visibility = View.VISIBLE
                } else {
                    binding.gameDownloadListEmpty.visibility = View.GONE
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_download_center
    }

    /**
     * Called from the delete dialog's confirm button; the loading indicator stays visible until
     * enqueueRequest hides it.
     */
    private fun startDownload2(body: GameDownloadBody) {
        binding.gameDownloadLoading.visibility = View.VISIBLE
        GameDownloadHelper.getInstance().sendBodyTask(body)
    }

    /** 按钮点击事件 */
    private fun setDownloadButtonAction(body: GameDownloadBody) {
        val filePath = body.filePath
        // An empty address and an address that WEB_URL does not match are handled the same way: a
        // warning, a report with code 2 and the URL, and no task.
        if (body.downloadUrl.isEmpty()) {
            ToastUtil.showWarning(this, "下载地址异常，请联系客服!")
            GameDownloadHelper.getInstance().sendReportTask(
                2,
                body.platformGameId, body.downloadUrl
            )
            return
        }
        if (!PatternsCompat.WEB_URL.toRegex().matches(body.downloadUrl)) {
            ToastUtil.showWarning(this, "下载地址异常，请联系客服!")
            GameDownloadHelper.getInstance().sendReportTask(
                2,
                body.platformGameId, body.downloadUrl
            )
            return
        }
        // States 0, 3, 4 and 5 resend the full game task, 2 sends a platform task, 6 and 7 open or
        // install, and any other state does nothing.
        when (body.downloadState) {
            0, 3, 4 -> {
                GameDownloadHelper.getInstance().sendGameTask(
                    body.gameId,
                    body.gameName,
                    body.gameLogo,
                    body.platformId,
                    body.platformGameId,
                    body.downloadUrl
                )
            }

            2 -> {
                GameDownloadHelper.getInstance().sendPlatformTask(
                    body.gameId,
                    body.platformId,
                    body.platformGameId
                )
            }

            5 -> {
                GameDownloadHelper.getInstance().sendGameTask(
                    body.gameId,
                    body.gameName,
                    body.gameLogo,
                    body.platformId,
                    body.platformGameId,
                    body.downloadUrl
                )
            }

            6 -> {
                // 已安装则直接打开，否则安装
                if (DeviceUtils.isAppInstalled(this, body.filePackageName)) {
                    DeviceUtils.launchApp(this, body.filePackageName)
                } else {
                    // Installs from the path read at the start of this method, wrapped in the
                    // helper's modify call on this body.
                    GameDownloadHelper.getInstance().modify(body) {
                        DeviceUtils.installApkFromPath(AppContextHolder.context, filePath)
                    }
                }
            }

            7 -> {
                // Runs in a coroutine on the main dispatcher, since the file-size check below
                // touches the disk.
                lifecycleScope.launch {
                    // 若应用已安装则直接打开
                    if (DeviceUtils.isAppInstalled(AppContextHolder.context, body.filePackageName)) {
                        DeviceUtils.launchApp(AppContextHolder.context, body.filePackageName)
                        return@launch
                    }
                    // 下载是否完成，判断文件大小和总大小差在100以内直接安装
                    if (body.downloadProgress == body.downloadTotal
                        && FileUtils.INSTANCE.getPathSize(filePath) >= body.downloadTotal - 100
                    ) {
                        GameDownloadHelper.getInstance().modify(body) {
                            DeviceUtils.installApkFromPath(AppContextHolder.context, filePath)
                        }
                        return@launch
                    }
                    // Reached when the package is not installed and the download does not count as
                    // complete, so the full game task is sent again.
                    GameDownloadHelper.getInstance().sendGameTask(
                        body.gameId,
                        body.gameName,
                        body.gameLogo,
                        body.platformId,
                        body.platformGameId,
                        body.downloadUrl
                    )
                }
            }
        }
    }

    private fun showDeleteDialog(body: GameDownloadBody) {
        showMsgAlert(this) {
            setTitle("提示")
            setContent("是否删除该下载游戏？")
            // The button set through withCancelButton is the one that confirms the delete: it
            // closes the dialog and then starts the removal.
            withCancelButton("是的") {
                it.dismissAllowingStateLoss()
                startDownload2(body)
            }
            // The neutral button has no action attached.
            withNeutralButton("取消", null)
        }
    }
}
