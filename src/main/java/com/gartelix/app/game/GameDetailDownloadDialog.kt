/*
 * Shows a bottom sheet listing one game's download platforms and runs each platform's download,
 * install, launch, online-play or recharge action. initData reads the game id, avatar and unlock
 * flag from the arguments. It also registers the dialog with GameDownloadHelper as an observer and
 * subscribes to the view model's platform list and unlock results, which onPlatformsLoaded and
 * onUnlockResult render. A download click passes real-name verification and then the permission
 * chain (notification, then install packages); it then reaches either an action chooser or
 * startDownload, which branches on the stored download state. Download updates arriving through
 * the single-argument startDownload rewrite the matching row's button text, and onPause, onResume
 * and onDestroyView stop, restart and detach the animations and the observer.
 */
package com.gartelix.app.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.core.app.NotificationManagerCompat
import androidx.core.util.PatternsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartelix.app.databinding.DialogGameDetailDownloadBinding
import com.gartelix.app.game.adapter.GamePlatformAdapter
import com.gartelix.app.game.viewmodel.GameViewModel
import com.gartelix.app.main.notice.PermissionPromptDialog
import com.gartelix.app.quick.NorteRexActivity
import com.gartelix.app.service.OnlineServiceActivity
import com.gartelix.component.alert.showMsgAlert
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseBottomSheetDialog
import com.gartelix.platform.data.db.UserDatabase
import com.gartelix.platform.data.model.GamePlatform
import com.gartelix.platform.data.model.PermissionPrompt
import com.gartelix.platform.route.RouteHelper
import com.gartelix.platform.work.download.GameDownloadBody
import com.gartelix.platform.work.download.GameDownloadHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R
import app.AppHolder
import app.download.db.GameDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logger.LogUtils
import permission.PermissionCallback
import permission.PermissionChecker
import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import net.ellazo.ResultBody
import app.snackbar.ToastUtil
import app.ui2.DeviceUtils
import app.ui2.FileUtils
import app.ui2.ScreenUtils
import app.ui2.TextHelper
import app.ui2.ThemeUtils
import app.ui2.WatermarkHelper
import app.ui2.buildBundle
import app.ui2.setDebouncedClickListener

/**
 * Registered with GameDownloadHelper as an observer from initData until onDestroyView; the
 * GameDownloadService override startDownload(body) refreshes a row's status text.
 */
class GameDetailDownloadDialog : BaseBottomSheetDialog<DialogGameDetailDownloadBinding>(), GameDownloadService {

    companion object

    /**
     * Created with the dialog and kept across view recreation; it receives the game id in initData
     * and its click listeners are wired in initView.
     */
    private val platformAdapter = GamePlatformAdapter()

    /**
     * Set from the extras_game_id argument in initData, defaulting to 0; used for platform
     * loading, unlock requests, download lookups and every customer-service route.
     */
    private var gameId: Int = 0

    /**
     * Passed to GameDownloadBody.create when a platform has no existing download record.
     */
    private var gameAvatar: String = ""

    /**
     * The platform unlock container is shown only when this is true and the loaded platform list
     * is non-empty.
     */
    private var showDiscountUnlock: Boolean = false

    /**
     * Invoked after each successful unlock result, once the platforms have been reloaded; it stays
     * null unless setPermissionCallback was called.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Holds the scale animator from startUnlockAnimation so onPause can cancel it; each onResume
     * replaces it with a new one.
     */
    private var unlockAnimator: ValueAnimator? = null

    fun setPermissionCallback(callbacks: () -> Unit) {
        pendingCallback = callbacks
    }

    /**
     * Last step of the permission chain: whenGranted runs directly when the permission is granted.
     * On denial it goes to showPermissionDeniedAlert, whose two buttons both invoke it, so the
     * download flow continues either way.
     */
    fun requestInstallPackagesPermission(whenGranted: (() -> Unit)? = null) {
        PermissionChecker.create().permission("android.permission.REQUEST_INSTALL_PACKAGES")
            .request { permissions, allGranted ->
                LogUtils.debug("$permissions\t是否全部授权：$allGranted")
                if (allGranted) {
                    whenGranted?.invoke()
                } else {
                    showPermissionDeniedAlert(whenGranted)
                }
            }
    }

    /**
     * Skips the runtime request when notifications are already enabled and goes straight to the
     * install-packages step. Otherwise it asks for POST_NOTIFICATIONS and continues to that step
     * on grant, or shows an alert on denial that can ask again.
     */
    fun requestNotificationPermission(whenGranted: (() -> Unit)?) {
        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        if (notificationManagerCompat.areNotificationsEnabled()) {
            requestInstallPackagesPermission(whenGranted)
            return
        }
        PermissionChecker.create().permission("android.permission.POST_NOTIFICATIONS")
            .request { permissions, allGranted ->
                LogUtils.debug("$permissions\t是否全部授权：$allGranted")
                if (allGranted) {
                    requestInstallPackagesPermission(whenGranted)
                } else {
                    showNotificationDeniedAlert(whenGranted)
                }
            }
    }

    /**
     * Runs callback immediately only when both listed permissions are already granted; otherwise
     * it shows PermissionPromptDialog with the prompts built below.
     */
    fun showPermissionPrompt(callback: (() -> Unit)?) {
        if (PermissionChecker.isGranted(
                requireContext(),
                "android.permission.POST_NOTIFICATIONS",
                "com.android.permission.GET_INSTALLED_APPS"
            )
        ) {
            callback?.invoke()
            return
        }
        val permissionPrompts = mutableListOf<PermissionPrompt>()
        // The notification prompt is added only when POST_NOTIFICATIONS is missing, so when only
        // the other permission is missing the list handed to the dialog is empty.
        if (!PermissionChecker.isGranted(requireContext(), "android.permission.POST_NOTIFICATIONS")) {
            permissionPrompts.add(
                PermissionPrompt(
                    R.drawable.svg_notice,
                    "",
                    getString(R.string.permissions_notification_description),
                    listOf("android.permission.POST_NOTIFICATIONS")
                )
            )
        }
        val tag = PermissionPromptDialog::class.java.simpleName
        val dialog = PermissionPromptDialog()
        val bundle = buildBundle {
            putParcelableArrayList("permission_request_list", ArrayList(permissionPrompts))
        }
        showChildDialog(dialog, tag, bundle)
        // Confirm starts the notification and then install-packages chain, and cancel goes to the
        // denial alert; both paths can still end in callback.
        dialog.setOnConfirmCallback { requestNotificationPermission(callback) }
            .setOnCancelCallback { showPermissionDeniedAlert(callback) }
    }

    /**
     * Checks the URL, may show a notice alert, then branches on body.downloadState. For example, a
     * state-0 body on special type 10 shows the downloading alert and then falls into the 0, 3, 4
     * branch, which queues a game task with the body's ids, name, logo and URL.
     */
    fun startDownload(platform: GamePlatform, body: GameDownloadBody) {
        val filePath = body.filePath
        // An empty URL, or one the WEB_URL pattern rejects, stops here: an error alert with a
        // customer-service button is shown, and a report with code 2, the platform game id and the
        // URL is sent.
        if (body.downloadUrl.isEmpty() || !PatternsCompat.WEB_URL.matcher(body.downloadUrl)
                .matches()
        ) {
            showErrorMessage("下载地址异常，请联系客服!")
            GameDownloadHelper.getInstance()
                .sendReportTask(2, body.platformGameId, body.downloadUrl)
            return
        }
        // Only a state-0 body on a platform whose special type is not 6 gets a notice: type 10
        // gets the downloading alert and other types get the discount alert. The branch below
        // still runs after the alert is shown.
        if (platform.platformGameSpecialType != 6 && body.downloadState == 0) {
            if (platform.platformGameSpecialType == 10) {
                showDownloadingAlert()
            } else {
                showDiscountAlert()
            }
        }
        when (body.downloadState) {
            // State 2 sends a platform task keyed by the game, platform and platform game ids
            // rather than a full game task.
            2 -> {
                GameDownloadHelper.getInstance()
                    .sendPlatformTask(body.gameId, body.platformId, body.platformGameId)
            }

            // State 5 queues the full game task again with the stored URL.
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

            // State 7 first launches the game and closes the sheet if its package is already
            // installed.
            7 -> {
                lifecycleScope.launch {
                    val context = AppHolder.getAppContext()
                    if (DeviceUtils.isAppInstalled(context, body.filePackageName)) {
                        DeviceUtils.launchApp(context, body.filePackageName)
                        dismissAllowingStateLoss()
                        return@launch
                    }
                    // A finished download whose file is still on disk only needs installing
                    if (body.downloadProgress == body.downloadTotal && FileUtils.INSTANCE.getPathSize(
                            filePath
                        ) >= body.downloadTotal - 100
                    ) {
                        // Installation and dismissal are passed as the block given to
                        // GameDownloadHelper.modify rather than run directly.
                        GameDownloadHelper.getInstance().modify(body) {
                            DeviceUtils.installApkFromPath(AppHolder.getAppContext(), filePath)
                            dismissAllowingStateLoss()
                        }
                    } else {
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

            // State 6 launches the package if it is installed; otherwise it installs from the
            // stored path without the size check that state 7 applies.
            6 -> {
                val context = AppHolder.getAppContext()
                if (DeviceUtils.isAppInstalled(context, body.filePackageName)) {
                    DeviceUtils.launchApp(context, body.filePackageName)
                    dismissAllowingStateLoss()
                } else {
                    GameDownloadHelper.getInstance().modify(body) {
                        DeviceUtils.installApkFromPath(AppHolder.getAppContext(), filePath)
                        dismissAllowingStateLoss()
                    }
                }
            }

            // States 0, 3 and 4 all queue the full game task; any other state does nothing beyond
            // the alert above.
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

            else -> {}
        }
    }

    /**
     * Called from lottieListener one second after the unlock animation ends.
     */
    private fun hideUnlockContainer() {
        binding.gameUnlockContainer.setVisibility(View.GONE)
    }

    // Removes a visible dialog with the same tag before showing the new one
    private fun showChildDialog(dialog: DialogFragment, tag: String, bundle: Bundle?) {
        val fragmentManager = childFragmentManager
        // Any exception from the removal or from show is printed and swallowed, so the child
        // dialog may not appear, for example after the state has been saved.
        try {
            val fragment = fragmentManager.findFragmentByTag(tag)
            // Only a visible fragment with this tag is removed; a hidden one stays, and the new
            // dialog is added under the same tag.
            if (fragment != null && fragment.isVisible) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            // A null bundle leaves the dialog's existing arguments untouched.
            if (bundle != null) {
                dialog.arguments = bundle
            }
            dialog.show(fragmentManager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders the platform resource: loading shows the spinner; success hides it, toggles the
     * empty view and unlock container and replaces the adapter data; failure hides the spinner and
     * shows the error text in a toast.
     */
    fun onPlatformsLoaded(resource: Resource<List<GamePlatform>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                binding.gamePlatformLoading.setVisibility(View.VISIBLE)
            }

            ResourceStatus.SUCCEED -> {
                // Null data is treated as an empty list, which shows the empty view and hides the
                // unlock container.
                val platforms = resource.data ?: emptyList()
                // For example, showDiscountUnlock true with three platforms shows the container,
                // while zero platforms keeps it hidden.
                val isVisible = showDiscountUnlock && platforms.isNotEmpty()
                binding.gamePlatformUnlockContainer.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
                LogUtils.debug("" + binding.gamePlatformUnlockContainer.isVisible)

                binding.gamePlatformLoading.setVisibility(View.GONE)
                binding.gamePlatformEmpty.setVisibility(if (platforms.isNotEmpty()) View.GONE else View.VISIBLE)
                platformAdapter.setDataChanged(platforms)
            }

            ResourceStatus.FAILED -> {
                binding.gamePlatformLoading.setVisibility(View.GONE)
                // A null error produces a toast with an empty string.
                ToastUtil.show(this, resource.error?.msg ?: "")
            }

            else -> {}
        }
    }

    /**
     * Handles the result of gameViewModel.requestAction. On success the unlock button loses its
     * text, icon and clickability, the platforms are reloaded for gameId, pendingCallback runs and
     * the Lottie animation plays; lottieListener hides the container again one second after the
     * animation ends.
     */
    fun onUnlockResult(resource: Resource<ResultBody<Any>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                binding.gamePlatformLoading.setVisibility(View.VISIBLE)
            }

            ResourceStatus.SUCCEED -> {
                binding.gameUnlockAction.text = ""
                binding.gameUnlockAction.setClickable(false)
                binding.gameUnlockAction.compoundDrawablePadding = 0
                binding.gameUnlockAction.setCompoundDrawables(null, null, null, null)
                binding.gamePlatformLoading.setVisibility(View.GONE)
                gameViewModel.loadPlatforms(gameId)
                pendingCallback?.invoke()
                binding.gameUnlockContainer.setVisibility(View.VISIBLE)
                binding.unlockAnimation.playAnimation()
            }

            ResourceStatus.FAILED -> {
                binding.gamePlatformLoading.setVisibility(View.GONE)
                val error = resource.error
                // Error code 205 always shows the message alert with empty content. Any other
                // error, or a missing one, shows its message in the alert when that message is
                // non-blank, and otherwise falls back to a toast.
                if (error == null || error.code != 205) {
                    val errorMsg = resource.error?.msg
                    if (TextHelper.isNotBlank(errorMsg)) {
                        showMessageAlert(errorMsg ?: "")
                    } else {
                        ToastUtil.show(this, resource.error?.msg ?: "")
                    }
                } else {
                    showMessageAlert("")
                }
            }

            else -> {}
        }
    }

    /**
     * Used when a platform has both a download URL and an H5 URL. The listener looks up the
     * existing download record by game, platform and platform game ids, builds a new body from the
     * platform when none exists, and passes it to startDownload.
     */
    fun showActionSelectDialog(platform: GamePlatform) {
        val dialog = GameActionSelectDialog()
        val tag = GameActionSelectDialog::class.java.simpleName
        val bundle = buildBundle {
            putInt("extras_game_id", gameId)
            putParcelable("platform_game", platform)
        }
        showChildDialog(dialog, tag, bundle)
        dialog.setListener {
            val body =
                GameDownloadHelper.getInstance().findBody(
                    gameId,
                    platform.platformId,
                    platform.platformGameId
                )
            if (body != null) {
                startDownload(platform, body)
            } else {
                // A new body is built from the platform's name, id, platform game id and download
                // URL plus gameAvatar.
                val newDownloadTask = GameDownloadBody.create(
                    gameId,
                    platform.platformName,
                    gameAvatar,
                    platform.platformId,
                    platform.platformGameId,
                    platform.downUrl
                )
                startDownload(platform, newDownloadTask)
            }
        }
    }

    /**
     * Unverified users are sent to authentication and the sheet closes. Verified users pass the
     * permission prompt, then the two URLs decide the path: both non-blank opens the chooser, and
     * only H5 non-blank opens online play and closes the sheet. Any other combination goes to
     * startDownload, whose URL check rejects a new body with a blank address.
     */
    fun onDownloadClick(platform: GamePlatform) {
        if (!UserDatabase.getInstance().isRealNameVerified()) {
            RouteHelper.getInstance().createAuthRouteFromFragment(this).launch()
            dismissAllowingStateLoss()
        } else {
            showPermissionPrompt {
                if (TextHelper.isNotBlank(platform.downUrl) && TextHelper.isNotBlank(platform.h5Url)) {
                    // 显示选择对话框
                    showActionSelectDialog(platform)
                } else if (TextHelper.isBlank(platform.downUrl) && TextHelper.isNotBlank(platform.h5Url)) {
                    RouteHelper.getInstance().createRouteFromFragment(this, OnlinePlayGameActivity::class.java)
                        .putString("online_play_url", platform.h5Url).setRequireAuth(true).launch()
                    dismissAllowingStateLoss()
                } else {
                    val gameDownloadBody =
                        GameDownloadHelper.getInstance().findBody(
                            gameId,
                            platform.platformId,
                            platform.platformGameId
                        )
                    if (gameDownloadBody != null) {
                        startDownload(platform, gameDownloadBody)
                    } else {
                        val newDownloadTask = GameDownloadBody.create(
                            gameId,
                            platform.platformName,
                            gameAvatar,
                            platform.platformId,
                            platform.platformGameId,
                            platform.downUrl
                        )
                        startDownload(platform, newDownloadTask)
                    }
                }
            }
        }
    }

    /**
     * Pulses gamePlatformService from scale 0.8 to 1.0 and back once per second, repeating until
     * onPause cancels it. The update listener is added right after start, and exceptions while
     * scaling are printed and ignored.
     */
    fun startUnlockAnimation() {
        val animator = ValueAnimator.ofFloat(0.8f, 1.0f, 0.8f)
        unlockAnimator = animator
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()

        animator.addUpdateListener { animation ->
            try {
                val value = animation.animatedValue as Float
                binding.gamePlatformService.setScaleX(value)
                binding.gamePlatformService.setScaleY(value)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Status 1 blocks the recharge route: special type 7 shows an error alert with empty content,
     * and other types show platformGameStatusMsg. Any other status opens NorteRexActivity with
     * mode 30 and the platform game id, requires auth, and closes the sheet.
     */
    fun openNorteRex(platform: GamePlatform) {
        if (platform.platformGameSpecialType == 7 && platform.platformGameStatus == 1) {
            showErrorMessage("")
        } else if (platform.platformGameStatus == 1) {
            showErrorMessage(platform.platformGameStatusMsg)
        } else {
            RouteHelper.getInstance().createRouteFromFragment(this, NorteRexActivity::class.java)
                .putInt("quick_recharge_mode", 30)
                .putInt("extras_platform_game_id", platform.platformGameId)
                .setRequireAuth(true)
                .launch()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Observers are registered before the arguments are read. gameId is assigned before
     * loadPlatforms, so the first request uses the argument value. Missing arguments fall back to
     * Bundle.EMPTY, which gives id 0, an empty avatar and no discount unlock.
     */
    override fun initData() {
        GameDownloadHelper.getInstance().addObserver(this)
        gameViewModel.getPlatforms().observeResource(this) { resource ->
            onPlatformsLoaded(resource)
        }
        gameViewModel.getOperationResult().observeResource(this) { resource ->
            onUnlockResult(resource)
        }
        val userNumbre = UserDatabase.getInstance().mobile
        // The watermark drawable built from userNumbre becomes the list background when the helper
        // delivers it.
        WatermarkHelper.instance.generateWatermark(this, requireContext(), Color.WHITE, userNumbre) {
            binding.listView.background = it
        }
        val arguments = getArguments() ?: Bundle.EMPTY
        gameId = arguments.getInt("extras_game_id", 0)
        gameAvatar = arguments.getString("game_avatar", "")
        showDiscountUnlock = arguments.getBoolean("show_discount_unlock", false)
        gameViewModel.loadPlatforms(gameId)
        platformAdapter.setGameId(gameId)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_game_detail_download

    override fun initView() {
        // FLAG_SECURE on the dialog window keeps the sheet's content out of screenshots and
        // non-secure displays.
        getDialog()?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding.gameOnlineService.shapeAppearanceModel =
            ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build()
        binding.gameOnlineService.setDebouncedClickListener {
            RouteHelper.getInstance().createRouteFromFragment(this, OnlineServiceActivity::class.java)
                .putInt("extras_online_service_game_id", gameId)
                .launch()
        }
        binding.unlockAnimation.setAnimation("lottie_done.json")
        binding.unlockAnimation.addAnimatorListener(lottieListener)
        binding.close.setOnClickListener {
            dismiss()
        }
        // The list is fixed at half the screen height, for example 1200 px on a 2400 px screen.
        val popupHeight = ScreenUtils.getScreenHeight() / 2
        binding.listView.layoutParams.height = popupHeight
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = platformAdapter
        // Adapter clicks go to onDownloadClick, openNorteRex and the customer-service screen
        // respectively.
        platformAdapter.setOnDownloadClickListener { platform ->
            onDownloadClick(platform)
        }
        platformAdapter.setOnRechargeClickListener { platform ->
            openNorteRex(platform)
        }
        platformAdapter.setOnDiscountClickListener {
            RouteHelper.getInstance().createRouteFromFragment(this, OnlineServiceActivity::class.java)
                .putInt("extras_online_service_game_id", gameId)
                .launch()
        }
        binding.gamePlatformService.setDebouncedClickListener {
            RouteHelper.getInstance().createRouteFromFragment(this, OnlineServiceActivity::class.java)
                .putInt("extras_online_service_game_id", gameId)
                .launch()
        }
        val arrowSize =
            resources.getDimensionPixelSize(R.dimen.x10).toFloat()
        // The unlock tip gets rounded corners plus an outward triangular arrow of size x10 on its
        // right edge, tinted with the theme accent at 0.7 alpha.
        val unlockTipsShape = ShapeAppearanceModel.builder()
            .setAllCornerSizes(resources.getDimensionPixelSize(R.dimen.x8).toFloat())
            .setRightEdge(
                OffsetEdgeTreatment(TriangleEdgeTreatment(arrowSize, false), 0f)
            ).build()
        val colorAccent =
            ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent)
        binding.unlockTips.background = MaterialShapeDrawable(unlockTipsShape).apply {
            setTint(ThemeUtils.withAlpha(colorAccent, 0.7f))
            paintStyle = Paint.Style.FILL
        }
        binding.gameUnlockAction.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build()
        ).apply {
            setTint(colorAccent)
        }
        // This button checks real-name verification too, but unlike onDownloadClick it leaves the
        // sheet open; for verified users requestAction's result arrives in onUnlockResult.
        binding.gameUnlockAction.setDebouncedClickListener {
            if (!UserDatabase.getInstance().isRealNameVerified()) {
                RouteHelper.getInstance().createAuthRouteFromFragment(this).launch()
            } else {
                gameViewModel.requestAction(gameId)
            }
        }
    }

    /**
     * The Lottie listener is detached and the dialog leaves GameDownloadHelper's observers before
     * super.onDestroyView runs.
     */
    override fun onDestroyView() {
        binding.unlockAnimation.removeAnimatorListener(lottieListener)
        binding.unlockAnimation.clearAnimation()
        GameDownloadHelper.getInstance().removeObserver(this)
        super.onDestroyView()
    }

    /**
     * Both the Lottie animation and the scale animator stop while the dialog is paused.
     */
    override fun onPause() {
        super.onPause()
        binding.unlockAnimation.pauseAnimation()
        unlockAnimator?.cancel()
    }

    /**
     * Each resume replays the Lottie animation and builds a new scale animator, so the unlock
     * animation also plays on resume, not only after a successful unlock.
     */
    override fun onResume() {
        super.onResume()
        binding.unlockAnimation.playAnimation()
        startUnlockAnimation()
    }

    /**
     * Declared below initView but initialized during construction, so it already exists when
     * initView attaches it. It hides the unlock container one second after any Lottie run ends.
     */
    private val lottieListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            binding.root.postDelayed({
                hideUnlockContainer()
            }, 1000L)
        }
    }

    /**
     * Creates the GameViewModel on the first access to gameViewModel and throws off the main
     * thread. The lazy caches the instance for the dialog's lifetime, and the creation extras pass
     * this dialog as the lifecycle owner.
     */
    private val viewModelLazy = lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val creationExtras = MutableCreationExtras()
        creationExtras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this)
        AndroidViewModelFactory(this).create(GameViewModel::class.java, creationExtras)
    }

    val gameViewModel: GameViewModel
        get() = viewModelLazy.value

    /**
     * Shows the message centered, with a neutral button that closes the alert and opens customer
     * service for gameId; used for bad download URLs and blocked recharge.
     */
    fun showErrorMessage(errorMsg: String) {
        showMsgAlert(this) {
            title("")
            content(errorMsg)
            contentGravity(Gravity.CENTER)
            withNeutralButton("") { dialog ->
                dialog.dismissAllowingStateLoss()
                RouteHelper.getInstance().createRoute(requireContext(), OnlineServiceActivity::class.java)
                    .putInt("extras_online_service_game_id", gameId)
                    .launch()
            }
        }
    }

    /**
     * Both buttons close the alert and run callback, so a denial still lets the download flow
     * continue.
     */
    fun showPermissionDeniedAlert(callback: (() -> Unit)?) {
        showMsgAlert(this) {
            title("")
            content("拒绝授权后，将会导致下载功能无法正常使用!")
            withCancelButton("") {
                it.dismissAllowingStateLoss()
                callback?.invoke()
            }
            withConfirmButton("") {
                it.dismissAllowingStateLoss()
                callback?.invoke()
            }
        }
    }

    /**
     * Shown before the state branch for state-0 bodies on special type 10; confirm opens customer
     * service.
     */
    fun showDownloadingAlert() {
        showMsgAlert(this) {
            title("游戏正在下载中")
            content("")
            withCancelButton("") {
                it.dismissAllowingStateLoss()
            }
            withConfirmButton("") {
                it.dismissAllowingStateLoss()
                RouteHelper.getInstance().createRoute(requireContext(), OnlineServiceActivity::class.java)
                    .putInt("extras_online_service_game_id", gameId)
                    .launch()
            }
        }
    }

    /**
     * Cancel continues with callback, and confirm asks again through requestAndCallback. On a
     * second denial, Android 12 (S) and later open the notification settings instead and do not
     * invoke callback; earlier versions continue.
     */
    fun showNotificationDeniedAlert(callback: (() -> Unit)?) {
        showMsgAlert(this) {
            title("")
            content("拒绝授权后，将会导致下载功能无法正常使用!")
            withCancelButton("") {
                it.dismissAllowingStateLoss()
                callback?.invoke()
            }
            withConfirmButton("") {
                it.dismissAllowingStateLoss()
                PermissionChecker.requestAndCallback(
                    requireActivity(),
                    "android.permission.POST_NOTIFICATIONS",
                    object : PermissionCallback {
                        override fun onDenied() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                DeviceUtils.openNotificationSettings(requireContext())
                                return
                            }
                            callback?.invoke()
                        }

                        override fun onGranted() {
                            callback?.invoke()
                        }
                    }
                )
            }
        }
    }

    /**
     * Shown before the state branch for state-0 bodies on special types other than 6 and 10;
     * confirm opens customer service.
     */
    fun showDiscountAlert() {
        showMsgAlert(this) {
            title("游戏正在下载中")
            content("此折扣仅可在乐玩盒APP中享受，游戏中直接充值可能无法享受折扣优惠，如遇问题可咨询客服!")
            withCancelButton("") {
                it.dismissAllowingStateLoss()
            }
            withConfirmButton("了解充值方法") {
                it.dismissAllowingStateLoss()
                RouteHelper.getInstance().createRoute(requireContext(), OnlineServiceActivity::class.java)
                    .putInt("extras_online_service_game_id", gameId)
                    .launch()
            }
        }
    }

    /**
     * Used for unlock failures: the cancel button has no handler, while confirm closes the alert
     * and opens customer service.
     */
    fun showMessageAlert(errorMsg: String) {
        showMsgAlert(this) {
            title("")
            content(errorMsg)
            contentGravity(Gravity.CENTER)
            withCancelButton("", null)
            withConfirmButton("") {
                it.dismissAllowingStateLoss()
                RouteHelper.getInstance().createRoute(requireContext(), OnlineServiceActivity::class.java)
                    .putInt("extras_online_service_game_id", gameId)
                    .launch()
            }
        }
    }

    /**
     * Updates the row for body.rowId only when that row is laid out and attached; off-screen rows
     * are skipped. State 2 shows the percentage, for example 42 becomes "42%", and other states
     * show the helper's status text fetched on the IO dispatcher; the text is set back on the
     * lifecycleScope coroutine after the await.
     */
    override fun startDownload(body: GameDownloadBody) {
        lifecycleScope.launch {
            val position = platformAdapter.findPosition(body.rowId)
            if (position == -1 || binding.listView.layoutManager == null) {
                return@launch
            }
            val layoutManager = binding.listView.layoutManager
            val itemView = layoutManager?.findViewByPosition(position)
            if (itemView == null || !itemView.isAttachedToWindow) {
                return@launch
            }
            val textView: MaterialTextView =
                itemView.findViewById(R.id.game_platform_download)
            if (body.downloadState != 2) {
                val downstate = async(Dispatchers.IO) {
                    GameDownloadHelper.getInstance().getStatusText(body.downloadState)
                }
                textView.text = downstate.await()
                return@launch
            }
            val progress = async(Dispatchers.IO) { body.progressPercent }
            LogUtils.error("下载百分比：" + progress.await())
            textView.text = buildString {
                append(progress.await())
                append("%")
            }
        }
    }
}
