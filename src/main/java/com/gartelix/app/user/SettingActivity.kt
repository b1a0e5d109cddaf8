/*
 * Drives a settings screen that shows and clears the external cache size, stores the
 * delete-APK-after-install preference, checks for app updates and opens policy pages. At startup,
 * initData resolves a path on the IO dispatcher, stores it in cacheSizeText and passes it to the
 * view model's loadUpdate. updateState then quietly fills in the version row and caches the result
 * in latestUpdate. Tapping the upgrade row either starts checkUpdate, whose checkVersionState
 * result ends in a dialog or a toast, or reuses latestUpdate right away. Both state handlers write
 * latestUpdate, and showUpdateDialogOrToast reads it.
 */
package com.gartelix.app.user

import android.os.Looper
import android.text.format.Formatter
import android.view.Gravity
import android.view.View
import androidx.core.util.PatternsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.gartelix.app.databinding.ActivitySettingBinding
import com.gartelix.app.main.notice.UpdateAlertDialog
import com.gartelix.app.privacy.PrivacyPolicyActivity
import com.gartelix.app.user.viewmodel.SettingViewModel
import com.gartelix.component.alert.showMsgAlert
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseActivity
import com.gartelix.platform.data.model.UpdateBody
import com.gartelix.platform.route.RouteHelper
import com.gartelix.platform.route.launch
import com.yhjy.app.R
import app.ui2.DeviceUtils
import app.ui2.FileUtils
import app.ui2.PreferenceStore
import app.ui2.TextHelper
import app.ui2.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.LogUtils
import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import app.sdk.SdkInitHelper
import app.snackbar.ToastUtil

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    /**
     * Creation is lazy and throws unless the first access is on the main thread. The extras pass
     * this activity as the lifecycle owner to the factory. The first access happens in initData's
     * lifecycleScope coroutine or in a click listener, and both run on the main thread.
     */
    private val viewModel: SettingViewModel by lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(SettingViewModel::class.java, extras)
    }
    /**
     * Stays null until a SUCCEED arrives from either state. Once it is set, a tap on the upgrade
     * row decides locally and makes no new check.
     */
    private var latestUpdate: UpdateBody? = null
    /**
     * Holds the value from SdkInitHelper.getApkPath and is passed to both loadUpdate and
     * checkUpdate. A tap before the coroutine in initData finishes passes an empty string.
     */
    private var cacheSizeText = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        setToolbar(binding.settingToolbar)
        binding.settingToolbar.title = "设置"
        binding.root.setBackgroundColor(
            ThemeUtils.resolveColor(
                this,
                android.R.attr.windowBackground
            )
        )
        // Fills in the cache size label as soon as the view is set up.
        lifecycleScope.launch {
            setAppCacheView()
        }
    }


    override fun initData() {
        lifecycleScope.launch {
            // The path is resolved off the main thread, and loadUpdate runs only after it is
            // known, so the automatic version check always follows this lookup.
            val data = async(Dispatchers.IO) {
                val context = this@SettingActivity
                SdkInitHelper.getApkPath(context)
            }.await()
            cacheSizeText = data
            viewModel.loadUpdate(cacheSizeText)
        }
        // Two separate streams: updateState belongs to the automatic check and only updates the
        // row, while checkVersionState belongs to the user's tap and ends in a dialog or toast.
        viewModel.updateState.observeResource(this) { handleUpdateResult(it) }
        viewModel.checkVersionState.observeResource(this) { handleCheckVersionResult(it) }
        binding.settingCacheLoading.bindLifecycle(this)
        binding.settingCheckVersionLoading.bindLifecycle(this)
        // Defaults to checked when the key was never stored, and every toggle writes the key back
        // straight away.
        binding.settingDeleteApk.isChecked =
            PreferenceStore.instance.getBoolean("installation_complete_delete_apk", true)
        binding.settingDeleteApk.setOnCheckedChangeListener { button, checked ->
            PreferenceStore.instance.putBoolean(
                "installation_complete_delete_apk",
                checked
            )
        }
        binding.settingClearCache.setOnClickListener {
            showCacheAlertDialog()
        }
        // The row is shown only when isChannelDownloaded is true, so its click handler can only
        // fire in that case.
        binding.settingCheckUpgrade.visibility =
            if (SdkInitHelper.isChannelDownloaded()) View.VISIBLE else View.GONE
        binding.settingCheckUpgrade.setOnClickListener {
            if (latestUpdate == null) {
                viewModel.checkUpdate(cacheSizeText)
            } else {
                showUpdateDialogOrToast()
            }
        }
        // Every policy entry opens the same PrivacyPolicyActivity and differs only in the title
        // and numeric id it passes along.
        binding.settingUserAgreement.setOnClickListener {
            RouteHelper.instance.createRoute(this, PrivacyPolicyActivity::class.java)
                .putString("privacy_policy_title", "用户服务协议")
                .putInt("privacy_policy_id", 3)
                .launch()
        }
        binding.settingPrivacy.setOnClickListener {
            RouteHelper.instance.createRoute(this, PrivacyPolicyActivity::class.java)
                .putString("privacy_policy_title", "隐私政策")
                .putInt("privacy_policy_id", 5)
                .launch()
        }
        binding.settingPermission.setOnClickListener {
            RouteHelper.instance.createRoute(this, PrivacyPolicyActivity::class.java)
                .putString("privacy_policy_title", "应用权限说明")
                .putInt("privacy_policy_id", 2)
                .launch()
        }
        binding.settingDataShare.setOnClickListener {
            RouteHelper.instance.createRoute(this, PrivacyPolicyActivity::class.java)
                .putString("privacy_policy_title", "星辰盒子数据共享情况说明")
                .putInt("privacy_policy_id", 4)
                .launch()
        }
        binding.settingAbout.setOnClickListener {
            RouteHelper.instance.createRoute(this, PrivacyPolicyActivity::class.java)
                .putString("privacy_policy_title", "关于我们")
                .putInt("privacy_policy_id", 7)
                .launch()
        }
    }

    /**
     * Restores the size label and stops the spinner first, so calling this also ends a clear
     * operation. It then sums the external cache on IO and formats the byte count as a readable
     * size string before setting it on the main thread.
     */
    private suspend fun setAppCacheView() {
        binding.settingCacheLoading.visibility = View.GONE
        binding.settingCacheSize.visibility = View.VISIBLE
        binding.settingCacheLoading.stop()
        val appCacheSizeText = withContext(Dispatchers.IO) {
            val cacheSize = FileUtils.INSTANCE.getExternalCacheSize(this@SettingActivity)
            Formatter.formatFileSize(this@SettingActivity, cacheSize)
        }
        withContext(Dispatchers.Main) {
            binding.settingCacheSize.text = appCacheSizeText
        }
    }

    /**
     * Swaps the size label for a running spinner. If externalCacheDir is null, there is nothing to
     * delete, so the label comes back and the method returns at once.
     */
    private fun clearAppCache() {
        binding.settingCacheSize.visibility = View.GONE
        binding.settingCacheLoading.visibility = View.VISIBLE
        binding.settingCacheLoading.start()
        val extCache = externalCacheDir
        if (extCache == null) {
            binding.settingCacheLoading.visibility = View.GONE
            binding.settingCacheSize.visibility = View.VISIBLE
            binding.settingCacheLoading.stop()
            return
        }
        lifecycleScope.launch {
            // A one-item flow: flowOn moves the emit and the recursive delete onto IO, while
            // collect runs in lifecycleScope's context. The deletion result is logged, and then
            // the size is measured again, which also hides the spinner.
            flow {
                emit(extCache)
            }.map {
                FileUtils.INSTANCE.deleteRecursively(it)
            }.flowOn(Dispatchers.IO).collect {
                LogUtils.debug("清除缓存：$it")
                withContext(Dispatchers.Main) {
                    setAppCacheView()
                }
            }
        }
    }

    /**
     * LOADING turns off clicks on the upgrade row and shows the spinner. SUCCEED stores the result
     * and compares version codes. For example, remote 12 against local 10 shows the dot and the
     * new version name, while 10 or lower shows the installed version.
     */
    private fun handleUpdateResult(it: Resource<UpdateBody>) {
        when (it.status) {
            ResourceStatus.LOADING -> {
                binding.settingCheckUpgrade.isClickable = false
                binding.settingCheckVersionText.visibility = View.INVISIBLE
                binding.settingCheckVersionLoading.visibility = View.VISIBLE
                binding.settingCheckVersionLoading.start()
            }
            ResourceStatus.SUCCEED -> {
                it.data?.apply {
                    latestUpdate= this
                    val newVersionName =
                        if (TextHelper.isNotBlank(versionName)) versionName else ""
                    binding.settingCheckUpgrade.isClickable = true
                    binding.settingCheckVersionText.visibility = View.VISIBLE
                    binding.settingCheckVersionLoading.visibility = View.GONE
                    binding.settingCheckVersionLoading.stop()
                    val versionCode: Long = DeviceUtils.getVersionCode(this@SettingActivity)
                    if (this.versionCode > versionCode) {
                        binding.settingCheckVersionDot.visibility = View.VISIBLE
                        binding.settingCheckVersionText.text =
                            String.format(
                                "发现最新版本：v%s",
                                newVersionName
                            )
                    } else {
                        binding.settingCheckVersionDot.visibility = View.GONE
                        binding.settingCheckVersionText.text =
                            String.format(
                                "当前版本：v%s",
                                DeviceUtils.getVersionName(this@SettingActivity)
                            )
                    }
                }
            }
            // On failure, the row shows the installed version and becomes clickable again, and
            // latestUpdate keeps whatever value it had before.
            ResourceStatus.FAILED -> {
                binding.settingCheckUpgrade.isClickable = true
                val versionName: String = DeviceUtils.getVersionName(this)
                binding.settingCheckVersionText.text = String.format("当前版本：v%s", versionName)
                binding.settingCheckVersionText.visibility = View.VISIBLE
                binding.settingCheckVersionLoading.visibility = View.GONE
                binding.settingCheckVersionLoading.stop()
            }
            else -> {}
        }
    }

    /**
     * Handles only the user-triggered check. On success, latestUpdate is replaced with the new
     * data, even when that data is null, before the dialog-or-toast decision.
     */
    private fun handleCheckVersionResult(it: Resource<UpdateBody>) {
        when (it.status) {
            ResourceStatus.LOADING -> {
                binding.settingCheckVersionLoading.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCEED -> {
                binding.settingCheckVersionLoading.visibility = View.GONE
                latestUpdate = it.data
                showUpdateDialogOrToast()
            }
            ResourceStatus.FAILED -> {
                binding.settingCheckVersionLoading.visibility = View.GONE
                val msg = it.error?.msg ?: "获取最新版本失败!"
                ToastUtil.show(this, msg)
            }
            else -> {}
        }
    }

    /**
     * Shows the up-to-date toast unless latestUpdate exists, its package URL is non-blank and
     * fully matches WEB_URL, and its versionCode is above the installed one. For example, remote
     * 12 with a valid URL against local 10 opens UpdateAlertDialog, while the same URL with remote
     * 10 gives the toast.
     */
    private fun showUpdateDialogOrToast() {
        val versionPackageUrlFile = latestUpdate?.versionPackageUrlFile ?: ""
        val localVersionCode: Long = DeviceUtils.getVersionCode(this)
        if (latestUpdate == null
            ||
            !TextHelper.isNotBlank(versionPackageUrlFile)
            ||
            !PatternsCompat.WEB_URL.toRegex().matches(versionPackageUrlFile)
        ) {
            ToastUtil.show(this, "当前已是最新版本!")
            return
        }
        // A missing versionCode counts as 0, which can never be greater than the installed code.
        if ((latestUpdate?.versionCode ?: 0) > localVersionCode) {
            latestUpdate?.let { UpdateAlertDialog.show(supportFragmentManager, it) }
        } else {
            ToastUtil.show(this, "当前已是最新版本!")
        }
    }

    /**
     * Measures the cache on IO before asking. A size of zero or less shows a toast and no dialog.
     * Otherwise, a confirmation appears in which cancel does nothing and confirm starts
     * clearAppCache.
     */
    private fun showCacheAlertDialog() {
        lifecycleScope.launch {
            val appCacheSize = async(Dispatchers.IO) {
                FileUtils.INSTANCE.getExternalCacheSize(this@SettingActivity)
            }.await()
            if (appCacheSize <= 0) {
                ToastUtil.show(this@SettingActivity, "暂无缓存垃圾")
            } else {
                showMsgAlert(this@SettingActivity) {
                    setTitle("提示")
                    setContent("您确认清除所有缓存吗？")
                    setContentGravity(Gravity.CENTER)
                    withCancelButton("取消", null)
                    withConfirmButton("清除") { dialog ->
                        dialog.dismissAllowingStateLoss()
                        clearAppCache()
                    }
                }
            }
        }
    }
}
