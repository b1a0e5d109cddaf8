/*
 * Hosts the main screen: a three-page ViewPager2 that cannot be swiped and is switched by the
 * bottom navigation or by AppManager.mainTabEvent, plus a chain of startup popups. initData reads
 * a MainNoticeBody from the arguments. requestPermissions then either finds every listed
 * permission granted or shows PermissionPromptDialog. The all-granted path and both prompt
 * callbacks end by initializing AppManager and SdkInitHelper and calling showMainNoticeDialog,
 * which runs update alert, then official notice, then a coupon request whose LiveData results open
 * a new-user coupon or upgrade reward dialog. MainActivity.setPopupFinished is set false when an
 * official notice or coupon dialog opens, and true when the chain ends: a coupon dialog is
 * destroyed, there are no coupons, or the coupon request fails.
 */
package com.gartelix.app.main

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.viewpager2.widget.ViewPager2
import com.gartelix.app.databinding.FragmentMainContentBinding
import com.gartelix.app.main.notice.NewUserCouponDialog
import com.gartelix.app.main.notice.OfficialNoticeDialog
import com.gartelix.app.main.notice.PermissionPromptDialog
import com.gartelix.app.main.notice.SingleNewUserCouponDialog
import com.gartelix.app.main.notice.UpdateAlertDialog
import com.gartelix.app.main.notice.UpgradeRewardDialog
import com.gartelix.app.main.viewmodel.MainViewModel
import com.gartelix.app.service.OnlineServiceTaskHelper
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.data.model.CouponNotice
import com.gartelix.platform.data.model.MainNoticeBody
import com.gartelix.platform.data.model.PermissionPrompt
import com.yhjy.app.R
import app.AppManager
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logger.LogUtils
import app.adapter.toPageAdapter
import permission.PermissionChecker
import app.request.Resource
import app.request.ResourceStatus
import app.sdk.SdkInitHelper
import app.ui2.DeviceUtils
import app.ui2.StatusBarUtils
import app.ui2.TextHelper
import app.ui2.buildBundle

/**
 * 主框架页面内容Fragment（底部导航栏）
 */
class MainFragment : BaseFragment<FragmentMainContentBinding>() {

    /**
     * Created once, on first access, with this fragment placed in the creation extras under the
     * factory's lifecycle-owner key; first access from any thread other than the main thread
     * throws RuntimeException.
     */
    private val viewModel: MainViewModel by lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(MainViewModel::class.java, extras)
    }
    /**
     * Set true once the permission step is over, whether the user granted, denied or cancelled.
     */
    private var permissionsGranted = false
    /**
     * Startup notice data taken from the arguments; when it is null, both the update step and the
     * official notice step are skipped and the chain goes straight to coupons.
     */
    private var mainNoticeBody: MainNoticeBody? = null
    override fun getLayoutResId(): Int = R.layout.fragment_main_content

    override fun initData() {
        // Falls back to the shared empty bundle so the lookups below return null instead of
        // failing.
        val arguments = arguments ?: Bundle.EMPTY
        // API 33 and up uses the typed getParcelable; older versions read the value untyped and
        // cast it safely, so a value of another type becomes null.
        mainNoticeBody = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("com.android.MAIN_TASK_RESULT", MainNoticeBody::class.java)
        } else {
            arguments.getParcelable<Parcelable>("com.android.MAIN_TASK_RESULT") as? MainNoticeBody
        }
        // Must run after mainNoticeBody is read, because when all permissions are already granted
        // it calls showMainNoticeDialog straight away.
        requestPermissions()
        OnlineServiceTaskHelper.observeMessages(this)
        // Both coupon streams lead to the same dialogs: the plain list always takes the new-user
        // path, while the paired result chooses by its first value.
        viewModel.couponNotices.observe(this) { handleCouponListResult(it) }
        viewModel.pagedCouponNotices.observe(this) { handleCouponPairResult(it) }
        // Swiping is off, so pages change only through the bottom navigation or mainTabEvent.
        binding.viewPager.isUserInputEnabled = false
        // Page order is 0 home, 1 category, 2 user center; the status bar colours in initView and
        // the menu item order values rely on these positions.
        binding.viewPager.adapter = toPageAdapter().also { adapter ->
            adapter.submitList(
                listOf(
                    HomePageItem(),
                    CategoryPageItem(),
                    UserCenterPageItem()
                )
            )

        }
    }

    /**
     * The pair's first value decides the dialog: (0, [a, b]) opens the new-user coupon flow, (3,
     * [a]) opens the upgrade reward dialog. Null data counts as (0, empty), which ends the popup
     * chain without showing a dialog.
     */
    private fun handleCouponPairResult(resource: Resource<Pair<Int, List<CouponNotice>>>) {
        if (resource.status == ResourceStatus.SUCCEED) {
            val data = resource.data
            val remainder = data?.first ?: 0
            val coupon = data?.second ?: emptyList()
            if (remainder == 0) {
                showNewUserCouponDialog(coupon)
            } else {
                showUpgradeRewardDialog(coupon)
            }
        } else if (resource.status == ResourceStatus.FAILED) {
            // A failed request ends the popup chain at once; any status other than success or
            // failure is ignored.
            LogUtils.debug("新人优惠券接口失败：${resource.error?.msg}")
            (requireActivity() as MainActivity).setPopupFinished(true)
        }
    }

    /**
     * Null data is handled as an empty list, so the popup chain is marked finished without a
     * dialog.
     */
    private fun handleCouponListResult(resource: Resource<List<CouponNotice>>) {
        if (resource.status == ResourceStatus.SUCCEED) {
            val data = resource.data
            showNewUserCouponDialog(data ?: emptyList())
        } else if (resource.status == ResourceStatus.FAILED) {
            LogUtils.debug("新人优惠券接口失败：${resource.error?.msg}")
            (requireActivity() as MainActivity).setPopupFinished(true)
        }
    }

    /**
     * 更新弹窗优先级高于公共通知
     */
    private fun showMainNoticeDialog() {
        // First step of the popup chain: an update dialog takes precedence, and once it is
        // destroyed the chain moves on to the official notice.
        LogUtils.debug("MainFragment接收数据：\n${mainNoticeBody}")
        val update = mainNoticeBody?.update
        val url = update?.versionPackageUrlFile.orEmpty()
        val versionCode = DeviceUtils.getVersionCode(requireContext())
        // The update dialog shows only when the package URL is non-blank and starts with http or
        // https, and the server versionCode is above the installed one, for example 121 against
        // 120.
        if (update != null && TextHelper.isNotBlank(url) && (url.startsWith("http") || url.startsWith("https"))
            && update.versionCode > versionCode
        ) {
            // The destroy callback chains the official notice step after the update dialog closes.
            UpdateAlertDialog.show(childFragmentManager, update)
                .setOnDestroyCallback {
                    showOfficialNoticeDialog(mainNoticeBody)
                }
            // Returning here bypasses isShowOfficialNotice, so after an update dialog the official
            // notice shows whenever its title and content are present.
            return
        }
        lifecycleScope.launch {
            // Waits for the view model's decision; false skips the notice and requests coupons
            // directly.
            val isShow = async { viewModel.isShowOfficialNotice(requireContext()) }.await()
            if (!isShow) {
                viewModel.getCouponNotice(requireContext())
            } else {
                showOfficialNoticeDialog(mainNoticeBody)
            }
        }
    }

    /**
     * Chooses by count: 0 coupons ends the chain, 2 or more open NewUserCouponDialog with the
     * whole list, and exactly 1 opens SingleNewUserCouponDialog.
     */
    private fun showNewUserCouponDialog(data: List<CouponNotice>) {
        if (data.isEmpty()) {
            // 没有优惠券不显示
            (requireActivity() as MainActivity).setPopupFinished(true)
        } else if (data.size > 1) {
            // The class name serves as the fragment tag for finding an existing copy; the chain is
            // marked busy before the dialog is shown.
            val tag = NewUserCouponDialog::class.java.simpleName
            (requireActivity() as MainActivity).setPopupFinished(false)
            val dialog = NewUserCouponDialog()
            val fragmentManager = childFragmentManager
            val bundle = buildBundle {
                putParcelableArrayList("extras_new_user_coupon", ArrayList(data))
            }
            try {
                // A visible dialog with the same tag is removed first so two copies don't stack;
                // commitAllowingStateLoss lets that removal go through even after state has been
                // saved.
                val fragment = fragmentManager.findFragmentByTag(tag)
                if (fragment != null && fragment.isVisible) {
                    fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                // Arguments are set only when buildBundle returns a bundle.
                if (bundle != null) {
                    dialog.arguments = bundle
                }
                dialog.show(fragmentManager, tag)
            } catch (e: Exception) {
                // Errors from removing or showing are only printed, and the callback below is
                // attached either way.
                e.printStackTrace()
            }
            // Destroying the dialog ends the popup chain.
            dialog.setOnDestroyCallback {
                (requireActivity() as MainActivity).setPopupFinished(true)
            }
        } else {
            data.firstOrNull()?.also {
                showSingleNewUserCouponDialog(it)
            }
        }
    }

    /**
     * A missing notice, or one with a blank title or content, goes straight to the coupon request;
     * otherwise the chain stays busy and the coupon request follows the notice's dismissal.
     */
    private fun showOfficialNoticeDialog(body: MainNoticeBody?) {
        val officialNotice = body?.notice
        if (officialNotice == null ||
            !TextHelper.isNotBlank(officialNotice.title) ||
            !TextHelper.isNotBlank(officialNotice.content)
        ) {
            viewModel.getCouponNotice(requireContext())
        } else {
            // Uses the same tag-based remove-then-show steps as the coupon dialogs, with the
            // notice as its argument.
            val tag = OfficialNoticeDialog::class.java.simpleName
            (requireActivity() as MainActivity).setPopupFinished(false)
            val dialog = OfficialNoticeDialog()
            val fragmentManager = childFragmentManager
            val bundle = buildBundle {
                putParcelable("extras_official_notice", officialNotice)
            }
            try {
                val fragment = fragmentManager.findFragmentByTag(tag)
                if (fragment != null && fragment.isVisible) {
                    fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                if (bundle != null) {
                    dialog.arguments = bundle
                }
                dialog.show(fragmentManager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Dismissal continues with the coupon request rather than marking the chain finished,
            // so the coupon result decides when the chain ends.
            dialog.setDismissCallback {
                viewModel.getCouponNotice(requireContext())
            }
        }
    }

    override fun initView() {
        // Keeps the screen on while this window is shown; on Android P and up, content may also
        // extend into the short-edge display cutout.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes object is modified and then assigned back, so the window applies the
            // new cutout mode.
            requireActivity().window.attributes = requireActivity().window.attributes.also {
                it.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 状态栏与页面背景色
                val color =
                    when (position) {
                        0, 2 -> Color.TRANSPARENT
                        else -> Color.WHITE
                    }
                StatusBarUtils.setStatusBarColor(requireActivity(), color)
                binding.root.setBackgroundColor(color)
            }
        })
        // Menu items map to pages by their order value, so the menu must use orders 0 to 2 in the
        // same order as the pager.
        binding.bottomNavigation.setOnItemSelectedListener(::onNavItemSelected)
        // Lets other code switch tabs. itemId serves as both pager index and menu position, so it
        // must be valid for both. The menu check is set here because moving the pager alone does
        // not update it.
        AppManager.mainTabEvent
            .observe(this) { itemId ->
                binding.viewPager.setCurrentItem(itemId, false)
                binding.bottomNavigation.menu.getItem(itemId).isChecked = true
            }
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        binding.viewPager.setCurrentItem(item.order, false)
        // Returning true lets the navigation show the item as selected.
        return true
    }

    /**
     * If every listed permission is granted, the app and SDK are initialized and the popup chain
     * starts at once; otherwise the prompt dialog lists only the groups PermissionChecker reports
     * as not granted.
     */
    private fun requestPermissions() {
        if (PermissionChecker.isGranted(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS,
                "com.android.permission.GET_INSTALLED_APPS",
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            permissionsGranted = true
            AppManager.initialize(requireContext())
            SdkInitHelper.init(requireContext())
            LogUtils.debug("用户已授权，正常使用APP")
            showMainNoticeDialog()
            return
        }
        // The three media permissions form a single storage prompt entry.
        val storage = listOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
        )
        val permissionRequestArray = ArrayList<PermissionPrompt>()
        if (!PermissionChecker.isGranted(requireContext(), storage)) {
            permissionRequestArray.add(
                PermissionPrompt(
                    R.drawable.svg_external_storage,
                    "存储权限",
                    getString(R.string.permissions_external_storage_description),
                    storage
                )
            )
        }
        // The notification entry appears only when notifications are disabled and
        // POST_NOTIFICATIONS is not granted; either one alone is enough to leave it out.
        if (
            !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() &&
            !PermissionChecker.isGranted(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
        ) {
            permissionRequestArray.add(
                PermissionPrompt(
                    R.drawable.svg_notice,
                    "通知权限",
                    getString(R.string.permissions_notification_description),
                    listOf(Manifest.permission.POST_NOTIFICATIONS)
                )
            )
        }
        if (!PermissionChecker.isGranted(requireContext(), "com.android.permission.GET_INSTALLED_APPS")) {
            permissionRequestArray.add(
                PermissionPrompt(
                    R.drawable.svg_app_list,
                    "读取应用列表权限",
                    getString(R.string.permissions_read_app_list_description),
                    listOf("com.android.permission.GET_INSTALLED_APPS")
                )
            )
        }
        // For example, with storage, notifications and app list granted but READ_PHONE_STATE
        // missing, the dialog lists only the device information entry.
        if (!PermissionChecker.isGranted(requireContext(), Manifest.permission.READ_PHONE_STATE)) {
            permissionRequestArray.add(
                PermissionPrompt(
                    R.drawable.svg_mobile_state,
                    "设备信息权限",
                    getString(R.string.permissions_read_phone_state_description),
                    listOf(Manifest.permission.READ_PHONE_STATE)
                )
            )
        }

        // Uses the same tag-based remove-then-show steps as the popup dialogs, but does not mark
        // the popup chain busy.
        val tag = PermissionPromptDialog::class.java.simpleName
        val dialog = PermissionPromptDialog()
        val fragmentManager = childFragmentManager
        val bundle = buildBundle {
            putParcelableArrayList("permission_request_list", ArrayList(permissionRequestArray))
        }
        try {
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null && fragment.isVisible) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            if (bundle != null) {
                dialog.arguments = bundle
            }
            dialog.show(fragmentManager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Confirm requests the full set again, including READ_MEDIA_VISUAL_USER_SELECTED, while
        // cancel skips the request; both then go on to initialization and the popup chain.
        dialog
            .setOnConfirmCallback {
                PermissionChecker.create()
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .permission(Manifest.permission.READ_MEDIA_VIDEO)
                    .permission(Manifest.permission.READ_MEDIA_AUDIO)
                    .permission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    .permission(Manifest.permission.POST_NOTIFICATIONS)
                    .permission("com.android.permission.GET_INSTALLED_APPS")
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request { permission, allGranted ->
                        LogUtils.debug("请求权限：$permission\t是否全部授权：$allGranted")
                        // Runs regardless of allGranted, so the app carries on after partial or
                        // total denial.
                        permissionsGranted = true
                        AppManager.initialize(requireContext())
                        SdkInitHelper.init(requireContext())
                        showMainNoticeDialog()
                    }
            }
            .setOnCancelCallback {
                permissionsGranted = true
                AppManager.initialize(requireContext())
                SdkInitHelper.init(requireContext())
                showMainNoticeDialog()
            }
    }

    /**
     * Hands every permission result to SdkInitHelper; nothing else here reacts to the request
     * code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        LogUtils.debug("权限是否被调用MainFragment：requestCode=${requestCode}\tpermissions=${permissions}")
        SdkInitHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** 新人优惠券(弹层形式) */
    private fun showSingleNewUserCouponDialog(data: CouponNotice) {
        // Follows the same show steps as the list dialog but passes a single coupon as its
        // argument.
        val tag = SingleNewUserCouponDialog::class.java.simpleName
        (requireActivity() as MainActivity).setPopupFinished(false)
        val dialog = SingleNewUserCouponDialog()
        val fragmentManager = childFragmentManager
        val bundle = buildBundle {
            putParcelable("extras_new_user_coupon", data)
        }
        try {
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null && fragment.isVisible) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            if (bundle != null) {
                dialog.arguments = bundle
            }
            dialog.show(fragmentManager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Destroying the dialog ends the popup chain.
        dialog.setDestroyCallback {
            (requireActivity() as MainActivity).setPopupFinished(true)
        }
    }

    /**
     * Opened when the paged result has a non-zero first value; the coupon list is passed as
     * arguments, and destroying the dialog ends the popup chain.
     */
    private fun showUpgradeRewardDialog(data: List<CouponNotice>) {
        val tag = UpgradeRewardDialog::class.java.simpleName
        (requireActivity() as MainActivity).setPopupFinished(false)
        val dialog = UpgradeRewardDialog()
        val fragmentManager = childFragmentManager
        val bundle = buildBundle {
            putParcelableArrayList("extras_upgrade_reward_coupon", ArrayList(data))
        }
        try {
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null && fragment.isVisible) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            if (bundle != null) {
                dialog.arguments = bundle
            }
            dialog.show(fragmentManager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.setDestroyCallback {
            (requireActivity() as MainActivity).setPopupFinished(true)
        }
    }

}
