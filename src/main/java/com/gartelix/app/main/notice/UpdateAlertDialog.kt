/*
 * Shows an app update notice and downloads the new APK with OkDownload, showing progress until the
 * file is handed to the installer. The companion's show packs an UpdateBody into the arguments and
 * displays the dialog. initData reads that body, sets forced mode and builds one DownloadTask that
 * points at a per-version file name inside downloadDir. Either action button first removes other
 * files from that folder and then enqueues the task, and the listener drives the progress views
 * and ends by installing or by clearing the folder. initData must run before any click, because
 * downloadDir and downloadTask are only set there.
 */
package com.gartelix.app.main.notice

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.text.format.Formatter
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import app.AppHolder

import com.liulishuo.okdownload.core.cause.EndCause

import com.gartelix.app.databinding.DialogUpdateAlertBinding
import com.gartelix.component.base.BaseDialogFragment
import com.gartelix.platform.data.model.UpdateBody
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.yhjy.app.R

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator

import java.io.File
import java.math.RoundingMode

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed

import logger.LogUtils

import app.snackbar.ToastUtil

import app.ui2.BundleUtil
import app.ui2.DeviceUtils
import app.ui2.FileUtils
import app.ui2.NumberParser
import app.ui2.ThemeUtils

class UpdateAlertDialog : BaseDialogFragment<DialogUpdateAlertBinding>() {
    companion object Launcher {
        fun show(
            fragmentManager: FragmentManager,
            updateBody: UpdateBody
        ): UpdateAlertDialog {
            // The class's simple name serves as the tag, so an instance already shown under it can
            // be found and removed before the new one is shown.
            val tag = UpdateAlertDialog::class.java.simpleName
            val dig = UpdateAlertDialog()
            val args = BundleUtil.buildBundle {
                putParcelable(
                    "version_info",
                    updateBody
                )
            }
            try {
                var fm: Fragment? = fragmentManager.findFragmentByTag(tag)
                // An instance found under the tag is removed only while it is visible; a hidden
                // one stays in the manager.
                if (fm != null && fm.isVisible) {
                    fragmentManager.beginTransaction().remove(fm).commitAllowingStateLoss()
                }
                args?.let(dig::setArguments)
                dig.show(fragmentManager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dig
        }
    }

    /**
     * Set in initData when versionUpdateStatus is 1; in forced mode the dialog cannot be cancelled
     * and the later button is hidden.
     */
    private var forceUpdate = false // 是否强制更新
    private var downloadTask: DownloadTask? = null // 下载任务
    /**
     * Run from onDestroyView, before the superclass tears the view down.
     */
    private var onDestroyCallback: (() -> Unit)? = null
    /**
     * Empty until initData fills it; deleteCacheApkFile and the failure branch of taskEnd both
     * read it.
     */
    private var downloadDir = ""

    fun setOnDestroyCallback(callback: (() -> Unit)) {
        this.onDestroyCallback = callback
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_update_alert
    }

    override fun initView() {
        binding.progressBar.isVisible = false
        binding.nowInstallText.isVisible = false
        binding.laterButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.nowButton.background = createButtonBackground()
        binding.nowInstallText.background = createButtonBackground()
    }

    override fun initData() {
        // Without arguments, Bundle.EMPTY yields a null versionInfo, which closes the dialog
        // below.
        val bundle = arguments ?: Bundle.EMPTY
        // API 33 and later use the typed lookup; older versions read an untyped Parcelable and
        // safe-cast it, so a value of another type also becomes null.
        val versionInfo = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("version_info", UpdateBody::class.java)
        } else {
            bundle.getParcelable<Parcelable>("version_info") as? UpdateBody
        }
        if (versionInfo == null) {
            LogUtils.error("为获取到下载信息，关闭更新弹框!")
            dismissAllowingStateLoss()
            return
        }
        // 初始化强制更新标签
        this.forceUpdate =
            versionInfo.versionUpdateStatus == 1
        // In forced mode, back presses and outside taps do not dismiss the dialog.
        super.setCancelable(!this.forceUpdate)
        showUpgradeButtons(this.forceUpdate)
        binding.titleText.text = String.format("发现最新版本：v%s", versionInfo.versionName)
        binding.contentText.text = versionInfo.versionMessage
        this.downloadDir = getDownloadDir().absolutePath
        // deleteCacheApkFile computes the same name, so it keeps the file for this version while
        // deleting the others.
        val apkFileName =
            getApkFileName(versionInfo, getString(requireContext().applicationInfo.labelRes))
        // 配置下载任务
        downloadTask = DownloadTask.Builder(
            versionInfo.versionPackageUrlFile,
            downloadDir,
            apkFileName
        ).setMinIntervalMillisCallbackProcess(100).build()
        // Both buttons run the same sequence. nowInstallText only reappears after a download has
        // ended, so it repeats cleanup and download.
        binding.nowButton.setOnClickListener { deleteCacheApkFile(versionInfo) { enqueueDownload() } }
        binding.nowInstallText.setOnClickListener { deleteCacheApkFile(versionInfo) { enqueueDownload() } }
    }

    /**
     * 显示 按钮操作区域
     */
    private fun showUpgradeButtons(forceUpdate: Boolean) {
        binding.nowButton.isVisible = true
        // Only the later button depends on forced mode; the now button is always shown here.
        binding.laterButton.isGone = forceUpdate
    }

    private fun enqueueDownload() {
        downloadTask?.enqueue(object : DownloadListener4WithSpeed() {
            override fun taskStart(task: DownloadTask) {
                // Callbacks can arrive after the view is gone, so UI changes are skipped unless
                // the root is still attached.
                if (binding == null || !binding.root.isAttachedToWindow) return
                binding.progressBar.isVisible = true
                binding.progressSpendText.isVisible = true
                binding.progressText.isVisible = true
                binding.nowButton.isVisible = false
                binding.nowInstallText.isVisible = false
                // INVISIBLE keeps the later button's space in the layout when the update is
                // optional; GONE removes it in forced mode.
                binding.laterButton.visibility = if (!forceUpdate) View.INVISIBLE else View.GONE
            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {}

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}

            override fun infoReady(task: DownloadTask, info: com.liulishuo.okdownload.core.breakpoint.BreakpointInfo, fromBreakpoint: Boolean, model: com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel) {}

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {}

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: com.liulishuo.okdownload.core.breakpoint.BlockInfo, blockSpeed: SpeedCalculator) {}

            override fun taskEnd(
                task: DownloadTask,
                state: EndCause,
                realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                val msg = (task.file?.absolutePath ?: "更新安装包未找到!")
                LogUtils.error(msg)
                // Installation happens only when the task ended with COMPLETED and has a file. Any
                // other end cause, or a null file, takes the run branch.
                task.file?.takeIf { state == EndCause.COMPLETED }?.let {
                    DeviceUtils.installApk(AppHolder.AppContextHolder.getContext(), it)
                    if (binding != null && binding.nowInstallText.isAttachedToWindow) {
                        // nowInstallText is shown only if the progress bar is visible, that is,
                        // only after taskStart has run.
                        if (binding.progressBar.isVisible) binding.nowInstallText.isVisible = true
                    }
                } ?: run {
                    LogUtils.error("找不到下载的文件")
                    ToastUtil.showError(AppHolder.AppContextHolder.getContext(), "")
                    // On failure the whole download directory is deleted, not just this task's
                    // file.
                    val fileDelete = FileUtils.INSTANCE.deleteRecursively(File(downloadDir))
                    LogUtils.debug("更新失败，删除本地已下载的安装包：${fileDelete}")
                    if (binding != null && binding.nowInstallText.isAttachedToWindow) {
                        if (binding.progressBar.isVisible) binding.nowInstallText.isVisible = true
                    }
                }

            }

            override fun progress(
                task: DownloadTask,
                currentOffset: Long,
                taskSpeed: SpeedCalculator
            ) {
                if (binding == null || !binding.root.isAttachedToWindow) return
                // The total comes from the task's breakpoint info and is 0 while it is unknown.
                val totalLength = task.info?.totalLength ?: 0L
                // No percentage before the length is known: dividing by 0 would crash the page.
                if (totalLength <= 0L) return
                // The percentage is built from currentOffset and totalLength by NumberParser
                // helpers, then fixed at 2 decimal places with RoundingMode.UP, so it rounds away
                // from zero.
                val percent = NumberParser.scale(
                    NumberParser.multiply2(
                        NumberParser.divide2(
                            currentOffset,
                            totalLength
                        ), 100
                    ), 2, RoundingMode.UP
                ).toDouble()
                // 刷新进度条
                binding.progressBar.setProgressPercentage(percent)
                binding.progressSpendText.text = taskSpeed.speed()
                val size =
                    Formatter.formatFileSize(requireContext(), currentOffset)
                val totalSize =
                    Formatter.formatFileSize(requireContext(), totalLength)
                // Shows downloaded and total sizes as locale-formatted strings, such as 1.20
                // MB/5.00 MB.
                binding.progressText.text = String.format("%s/%s", size, totalSize)
            }
        })
    }

    /**
     * Gives a fully rounded pill shape tinted with the theme's colorAccent. Each call makes a new
     * drawable, so the two buttons do not share one instance.
     */
    private fun createButtonBackground(): MaterialShapeDrawable {
        val primaryColor =
            ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent)
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL) // 完全圆角
                .build()
        return MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(primaryColor)
        }
    }

    @Synchronized
    private fun deleteCacheApkFile(body: UpdateBody, onCompleted: (() -> Unit)?) {
        // Runs in lifecycleScope, so if the fragment's lifecycle ends first, the coroutine is
        // cancelled and onCompleted never runs.
        lifecycleScope.launch {
            val suffixName = getApkFileName(
                body,
                getString(requireContext().applicationInfo.labelRes)
            )
            // listFiles returns null when the directory is missing or unreadable; that case is
            // treated as an empty folder.
            val cacheFiles = File(downloadDir).listFiles() ?: emptyArray()
            cacheFiles.forEach {
                val fileName = it.name
                // Only plain files whose names differ from this version's APK name are deleted;
                // subdirectories are left alone.
                if (it.isFile && fileName != suffixName) {
                    LogUtils.debug("${fileName}${FileUtils.INSTANCE.deleteRecursively(it)}")
                }
            }
            // Waits 200 ms after cleanup before starting the next step.
            delay(200)
            onCompleted?.invoke()
        }
    }

    override fun onDestroyView() {
        onDestroyCallback?.invoke()
        super.onDestroyView()
    }

    private fun getApkFileName(body: UpdateBody, appName: String): String {
        // For example, label Foo, versionName 1.2.0 and versionCode 12 give Foo_1.2.0_12.apk.
        return "${appName}_${body.versionName}_${body.versionCode}.apk"
    }

    private fun getDownloadDir(): File {
        // Prefers a version folder under the app's external files directory. If that yields null,
        // it falls back to the external cache directory, then to the system download cache
        // directory.
        return FileUtils.INSTANCE.getChildDirectory(requireContext().getExternalFilesDir(null), "version")
            ?: (requireContext().getExternalCacheDir() ?: Environment.getDownloadCacheDirectory())
    }
}
