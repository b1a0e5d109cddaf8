/*
 * Shows one game's detail page. The GameDetail passed in the arguments paints a first view, then
 * GameViewModel fetches the full detail, which GameDetailItemController renders into a
 * RecyclerView. Four resource streams from the view model (detail, favorite status, gift
 * operations, recommended games) each have a binder. Each binder writes into the shared
 * detailItems and calls refreshDetailUi to rebind, or updates the overlay, star and toasts.
 * Favorite, gift receive, download and recharge first send a user without a stored mobile to the
 * auth route. Sharing checks READ_PHONE_STATE, may show a prompt dialog, and still shares if that
 * prompt is cancelled.
 */
package com.gartelix.app.game

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.annotations.DisplayName
import com.yhjy.app.R
import com.gartelix.app.databinding.FragmentGameDetailBinding
import com.gartelix.app.download.DownloadCenterActivity
import com.gartelix.app.game.media.GameMediaPreviewActivity
import com.gartelix.app.game.viewmodel.GameViewModel
import com.gartelix.app.main.notice.PermissionPromptDialog
import com.gartelix.app.share.ShareCore
import com.gartelix.component.alert.showMsgAlert
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.data.db.UserDatabase
import com.gartelix.platform.data.model.Game
import com.gartelix.platform.data.model.GameDetail
import com.gartelix.platform.data.model.PermissionPrompt
import com.gartelix.platform.route.RouteHelper
import com.gartelix.platform.work.auth.AuthTaskCore
import com.gartelix.widget.refresh.RefreshViewHeader
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import permission.PermissionChecker
import favorite.FavoriteRepository
import app.snackbar.ToastUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import coil.Coil
import coil.request.ImageRequest
import com.gartelix.platform.work.auth.LoginStateListener
import net.ellazo.ResultBody
import logger.LogUtils
import com.gartelix.widget.refresh.LoadType
import app.sdk.SdkInitHelper
import app.home.GameDetailBody
import app.home.GameDetailBody.GameDetailInfo
import app.ui2.DeviceUtils
import app.ui2.ThemeUtils
import app.ui2.buildBundle
import app.ui2.TextHelper.copyToClipboard
import app.ui2.setDebouncedClickListener
import app.ui2.TextHelper.isNotBlank
import java.util.ArrayList

/**
 * Also listens for pull-to-refresh and login changes. Both reload the detail with a different
 * loadMode so the full-screen loading overlay stays hidden.
 */
@DisplayName(name = "")
class GameDetailFragment : BaseFragment<FragmentGameDetailBinding>(),
    OnRefreshListener, LoginStateListener {

    /** 游戏ID */
    private var gameId: Int = 0

    /** TopBar 显示/隐藏控制 */
    private var scrollOffset: Float = 0F

    /** 是否已解锁折扣 */
    private var discountUnlocked: Boolean = false

    /** 分享相关 */
    private var phonePermissionGranted: Boolean = false
    /**
     * Set from the detail's gameAvatar on each successful load and passed to the download dialog
     * as "game_avatar". It stays empty until the first load succeeds.
     */
    private var gameCover: String = ""

    /** 游戏详情数据 缓存好，传递给Item */
    private var detailItems = GameDetailBody()
    /**
     * Owns the RecyclerView adapter. Every rebind goes through setData(detailItems) in
     * refreshDetailUi, and all of its click listeners are registered once in initView.
     */
    private val itemController = GameDetailItemController()

    /** 当前的操作模式 */
    private var loadMode = LoadType.Default

    /**
     * Built on first access, which happens in initData. The check throws a RuntimeException if
     * that first access runs off the main thread.
     */
    private val viewModel: GameViewModel by lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        // The creation extras hand this fragment to AndroidViewModelFactory as the lifecycle
        // owner.
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(GameViewModel::class.java, extras)
    }

    /**
     * A missing "extras_game_body" argument leaves gameId at 0, and that 0 is still sent to
     * loadDetail.
     */
    override fun initData() {
        val bundle = arguments ?: Bundle.EMPTY
        // On API 33 and up the typed getParcelable is used. Older versions use the deprecated
        // untyped call with a safe cast, so a value of another type becomes null instead of
        // throwing.
        val detail: GameDetail? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("extras_game_body", GameDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("extras_game_body") as? GameDetail
        }
        gameId = detail?.id ?: 0

        // 将游戏详情数据传给 Items
        detailItems.setLifecycleOwner(this@GameDetailFragment)
        // The safe call means the preview detail is copied only when detailItems already has a
        // detail holder; otherwise refreshDetailUi rebinds the list but skips the header.
        if (detail != null) {
            detailItems.detail?.setDetail(detail)
        }
        // Rebinds right away so the passed-in preview is visible while loadDetail runs.
        refreshDetailUi()
        // 加载游戏详情
        viewModel.loadDetail(gameId)

        // 登录状态监听
        AuthTaskCore.addObserver(this)
        // Each stream gets its own binder. A successful gameDetail result calls loadGames in turn,
        // and that answer arrives on the games stream observed below.
        viewModel.gameDetail.observeResource(this, this::bindDetailState)
        viewModel.statusResult.observeResource(this, this::bindFavoriteState)
        viewModel.actionResult.observeResource(this, this::bindActionState)
        viewModel.games.observeResource(this, this::bindGameListState)
    }

    /**
     * The button backgrounds are styled before the listeners are set. Both styles take the accent
     * colour from the theme attribute colorAccent.
     */
    override fun initView() {
        styleDownloadButton()
        styleRechargeButton()
        binding.root.setBackgroundColor(Color.WHITE)

        // The navigation icon finishes the whole host activity, not just this fragment.
        binding.xToolbar.setNavigationOnClickListener { requireActivity().finish() }

        // Logo 圆角
        binding.gameDetailToolbarLogo.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(resources.getDimensionPixelSize(R.dimen.x10).toFloat())
            .build()

        // SdkInitHelper.isChannelDownloaded() decides the visibility of both the top
        // download-center button and the bottom download button.
        val isChannelDownloaded = SdkInitHelper.isChannelDownloaded()

        // 顶部的“下载中心”按钮显示与隐藏
        binding.gameDetailTopDownload.visibility = if (isChannelDownloaded) View.VISIBLE else View.GONE

        // 打开"下载"按钮
        binding.gameDetailTopDownload.setDebouncedClickListener { onDownloadCenterClick(it) }

        // Header 刷新头部
        binding.refreshLayout.setRefreshHeader(RefreshViewHeader(requireContext()).apply {
            setPrimaryColors(ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent))
        })
        binding.refreshLayout.setOnRefreshListener(this@GameDetailFragment)

        // 列表
        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerList.adapter = itemController.adapter

        // 滚动监听，控制顶部TopBar渐显
        val resY200 = resources.getDimensionPixelSize(R.dimen.y200)
        // scrollOffset adds up every dy, so it tracks the total scroll distance. For example, with
        // resY200 = 200 px, scrolling down 50 px gives alpha 0.25, and any offset of 200 or more
        // keeps alpha at 1. The title shows only while the offset is 0 or less.
        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                binding.gameDetailToolbarTitle.visibility = if (scrollOffset > 0) View.GONE else View.VISIBLE
                binding.xToolbarLayout.alpha = if (scrollOffset >= resY200) 1F else (scrollOffset / resY200)
            }
        })

        // 收藏按钮
        binding.likedExplodeView.setOnClickListener(this::onFavoriteClick)

        // 下载按钮（仅在渠道下载时显示）
        binding.gameDetailDownload.isVisible = SdkInitHelper.isChannelDownloaded()
        // The download button, the discount item and the recharge button all lead to
        // showDownloadDialog, so all three pass the same login check.
        binding.gameDetailDownload.setOnClickListener { showDownloadDialog() }
        binding.gameDetailRecharge.setDebouncedClickListener { onRechargeClick(it) }

        itemController.setOnDiscountClickListener { showDownloadDialog() }
        // Starts the preview with a shared-element transition named
        // "extras_media_transition_name". The list is copied into an ArrayList because
        // putParcelableArrayList takes one, and pos becomes the starting index.
        itemController.setOnMediaClickListener { v, pos, list ->
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                v,
                "extras_media_transition_name"
            ).toBundle() ?: Bundle.EMPTY
            RouteHelper.getInstance().createRouteFromFragment(this, GameMediaPreviewActivity::class.java)
                .putParcelableArrayList("game_media_list", ArrayList(list))
                .putInt("game_media_index", pos)
                .launch(options)
        }
        // The receive callback is attached after show. It sends the gift id to requestOperation,
        // and the result comes back through bindActionState.
        itemController.setOnShowGiftDetailClickListener { data ->
            val giftDetail = GameGiftDetailDialog()
            val args = buildBundle { putParcelable("extras_game_gift_detail", data) }
            showDialogAllowingStateLoss(giftDetail, GameGiftDetailDialog::class.java.simpleName, args)
            giftDetail.setOnReceiveClickListener { viewModel.requestOperation(it.id) }
        }
        // After the login check there are two paths. A gift already received (isReceive == 1) with
        // non-blank record content copies that content to the clipboard and shows a toast. Any
        // other gift sends a new request.
        itemController.setOnGiftReceiveClickListener { data ->
            // 是否已登录
            if (!UserDatabase.getInstance().hasMobile()) {
                RouteHelper.getInstance().createAuthRouteFromFragment(this@GameDetailFragment).launch()
                return@setOnGiftReceiveClickListener
            }
            if (data.isReceive == 1 && isNotBlank(data.giftRecordContent)) {
                copyToClipboard(data.giftRecordContent) { ToastUtil.show(this@GameDetailFragment, "") }
                return@setOnGiftReceiveClickListener
            }
            viewModel.requestOperation(data.id)
        }

        // 活动规则
        itemController.setActivityDetailClickListener { data ->
            showGameActivityDialog(buildBundle {
                putString("extras_game_activity_title", data.gameTitle)
                putString("extras_game_activity_content", data.giftContent)
            })
        }

        // VIP 表格展开/收起
        itemController.setOnVipTableExtendClickListener {
            // Passes the clicked value to detailItems.setLoading and then rebinds the whole list,
            // not just the table item.
            detailItems.setLoading(it)
            // 重新绑定数据
            refreshDetailUi()
        }
    }

    /**
     * 收藏状态
     */
    private fun bindFavoriteState(resource: Resource<ResultBody<Int>>) {
        // Fed by loadStatus from onFavoriteClick. A missing result body defaults to 1, which the
        // code treats as not favorited.
        when (resource.status) {
            ResourceStatus.LOADING -> {
                binding.gameDetailLoading.isGone = false
            }
            ResourceStatus.SUCCEED -> {
                binding.gameDetailLoading.isGone = true
                val status = resource.result?.result ?: 1
                // A status of 0 means the game is now a favorite: the explode animation plays,
                // FavoriteRepository stores true and the selected star is shown. Any other value
                // stores false and shows the plain star.
                if (status == 0) {
                    ToastUtil.show(this@GameDetailFragment, "")
                    binding.likedExplodeView.explode()
                    FavoriteRepository.setFavorite(gameId, true)
                    binding.favoriteStarView.isSelected = true
                    binding.favoriteStarView.setImageResource(R.drawable.svg_star_sel)
                } else {
                    FavoriteRepository.setFavorite(gameId, false)

                    binding.favoriteStarView.isSelected = false
                    binding.favoriteStarView.setImageResource(R.drawable.svg_star_opt)
                }
            }
            ResourceStatus.FAILED -> {
                binding.gameDetailLoading.isGone = true

                // The fallback message depends on the current star state, but a message carried by
                // the throwable is preferred when present.
                val errorMsg = if (binding.favoriteStarView.isSelected) {
                    ""
                } else {
                    ""
                }
                ToastUtil.show(this@GameDetailFragment, resource.throwable?.msg ?: errorMsg)
            }
            else -> {}
        }
    }

    /**
     * 游戏详情
     */
    private fun bindDetailState(resource: Resource<GameDetailInfo>) {
        // The overlay appears only in Default mode. Refreshes and login-triggered reloads rely on
        // the refresh header instead.
        when (resource.status) {
            ResourceStatus.LOADING -> {
                if (loadMode == LoadType.Default) {
                    binding.gameDetailLoading.isGone = false
                }
            }
            ResourceStatus.SUCCEED -> {
                // 加载结束动画
                binding.gameDetailLoading.isGone = true
                // The mode is passed in so the refresh header finishes in the way that matches how
                // this load started.
                binding.refreshLayout.finishWithDefaultDelay(loadMode)
                val safeData = resource.result
                val detail = safeData?.detail
                // The data may be null. After storing it, the code rebinds, loads games of the
                // same gameCat (0 if missing), and records the cover. It then marks the discount
                // unlocked only when isUnlock == 1, and selects the star when collection == 0. The
                // share listener is replaced on each success so it always shares the latest
                // detail.
                detailItems.setDetail(safeData)

                // 刷新界面
                refreshDetailUi()

                // 加载兄弟游戏
                viewModel.loadGames(detail?.gameCat ?: 0)

                // 记录封面，用于分享
                gameCover = detail?.gameAvatar ?: ""

                // 是否解锁了折扣
                discountUnlocked = detail?.isUnlock == 1

                // 显示已收藏星标
                setFavoriteStar(safeData?.collection == 0)

                // 初始化分享按钮
                binding.gameDetailShare.setDebouncedClickListener {
                    // 点击分享
                    onShareClick(detail, this@GameDetailFragment, binding.gameDetailShare)
                }
            }
            ResourceStatus.FAILED -> {
                // 加载结束动画
                binding.gameDetailLoading.isGone = true
                // On failure, previously shown data stays in place. Only the overlay and the
                // refresh header are closed.
                binding.refreshLayout.finishWithDefaultDelay(loadMode)
                val errorMsg = resource.throwable?.msg ?: ""
                ToastUtil.show(this@GameDetailFragment, errorMsg)
            }
            else -> {}
        }
    }

    /**
     * 设置收藏标性
     */
    private fun setFavoriteStar(bool: Boolean) {
        // Uses the same two star states as bindFavoriteState. Collection 0 from the detail and
        // status 0 from a toggle both produce the selected star.
        if (bool) {
            binding.favoriteStarView.isSelected = true
            binding.favoriteStarView.setImageResource(R.drawable.svg_star_sel)
        } else {
            binding.favoriteStarView.isSelected = false
            binding.favoriteStarView.setImageResource(R.drawable.svg_star_opt)
        }
    }

    /**
     * 游戏列表
     */
    private fun bindGameListState(resource: Resource<List<Game>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {}
            ResourceStatus.SUCCEED -> {
                // A null result becomes an empty list, which clears the recommendations before the
                // rebind.
                val games = resource.result ?: emptyList()
                detailItems.setRecommend(games)
                // 刷新界面
                refreshDetailUi()
            }
            // On failure the error is only logged, so earlier recommendations stay on screen.
            ResourceStatus.FAILED -> {
                LogUtils.error("" + resource.throwable?.msg)
            }
            else -> {}
        }
    }

    /**
     * 显示游戏活动详情
     *
     * @param arguments 游戏活动参数
     */
    private fun showGameActivityDialog(arguments: Bundle?) {
        // Uses the same steps as showDialogAllowingStateLoss, with the tag taken from the dialog
        // class name.
        val dialog = GameActivityDialog()
        val tag = dialog::class.java.simpleName
        val f = childFragmentManager
        try {
            val oldFragment = f.findFragmentByTag(tag)
            // Only a visible old instance with the same tag is removed, so the same dialog is not
            // stacked twice. A hidden one is left in place.
            if (oldFragment != null && oldFragment.isVisible()) {
                f.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            }
            if (arguments != null) {
                dialog.arguments = arguments
            }
            dialog.show(f, tag)
        } catch (e : Exception) {
            // DialogFragment.show commits without allowing state loss and can throw
            // IllegalStateException after the state is saved. This catch prints the error instead
            // of crashing.
            e.printStackTrace()
        }
    }

    /**
     * 移除同标签的可见弹窗后显示新弹窗
     */
    private fun showDialogAllowingStateLoss(dialog: DialogFragment, tag: String, arguments: Bundle?) {
        // All dialogs go through childFragmentManager, so they belong to this fragment rather than
        // the activity.
        val f = childFragmentManager
        try {
            val oldFragment = f.findFragmentByTag(tag)
            if (oldFragment != null && oldFragment.isVisible()) {
                f.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            }
            if (arguments != null) {
                dialog.arguments = arguments
            }
            dialog.show(f, tag)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示游戏下载弹窗
     */
    private fun showDownloadDialog() {
        // 是否已登录
        if (!UserDatabase.getInstance().hasMobile()) {
            RouteHelper.getInstance().createAuthRouteFromFragment(this@GameDetailFragment).launch()
            return
        }
        val tag = "" + gameId + "" + discountUnlocked
        LogUtils.debug(tag)
        val dialog = GameDetailDownloadDialog()
        // The download dialog receives the game id, the cover from the last successful load and
        // the current discount flag. Opening it before the first load finishes sends an empty
        // cover and false.
        val args = buildBundle {
            putInt("extras_game_id", gameId)
            putString("game_avatar", gameCover)
            putBoolean("show_discount_unlock", discountUnlocked)
        }
        showDialogAllowingStateLoss(dialog, GameDetailDownloadDialog::class.java.simpleName, args)
        // 状态监听
        dialog.setPermissionCallback {
            // The callback is attached after show. Reloading the detail updates isUnlock, which
            // refreshes discountUnlocked for the next time the dialog opens.
            viewModel.loadDetail(gameId)
        }
    }

    /**
     * Fed by requestOperation from the gift flows. Success reloads the detail so gift states such
     * as isReceive are refreshed, and that reload uses whatever loadMode is current.
     */
    private fun bindActionState(resource: Resource<ResultBody<Any>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                binding.gameDetailLoading.isGone = false
            }
            ResourceStatus.SUCCEED -> {
                binding.gameDetailLoading.isGone = true
                viewModel.loadDetail(gameId)
                ToastUtil.show(this@GameDetailFragment, "")
            }
            ResourceStatus.FAILED -> {
                binding.gameDetailLoading.isGone = true
                ToastUtil.show(this@GameDetailFragment, resource.throwable?.msg ?: "")
            }
            else -> {}
        }
    }

    /**
     * setData always runs, so recommendations can be rebound even before any detail exists. The
     * header title (name followed by a tab) and the logo are skipped when detailItems.detail is
     * null. Each call queues a new Coil request for the avatar.
     */
    private fun refreshDetailUi(){
        itemController.setData(detailItems)
        val detailInfo = detailItems.detail ?: return
        val name = detailInfo.detail.gameName
        binding.xHeaderTitle.text = "${name}"+"\t"
        val imageView = binding.gameDetailToolbarLogo
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(detailInfo.detail.gameAvatar)
                .target(imageView)
                .build()
        )
    }

    /**
     * 显示权限提示
     *
     * @param permissions 权限列表
     */
    private fun showPermissionDialog(permissions: List<String>) {
        // Shown after a denial. Confirm checks the permissions again: if they are granted it
        // records true, otherwise it opens the app's system settings page. Cancel records false.
        phonePermissionGranted = false
        showMsgAlert {
            setTitle("")
            setContent(getString(R.string.share_permissions_denied_desc))
            withCancelButton("") {
                phonePermissionGranted = false
                it.dismissAllowingStateLoss()
            }
            withConfirmButton("") {
                when {
                    PermissionChecker.isGranted(requireActivity(), permissions) -> {
                        it.dismissAllowingStateLoss()
                        phonePermissionGranted = true
                    }
                    else -> {
                        DeviceUtils.openAppDetailsSettings(requireActivity())
                        it.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * 分享游戏
     *
     * @param title    分享标题
     * @param content  分享内容
     * @param cover    分享缩略图
     * @param shareUrl 分享URL
     */
    private fun shareGame(title: String, content: String, cover: String, shareUrl: String) {
        // When READ_PHONE_STATE is already granted, sharing starts directly and no prompt is
        // shown.
        if (PermissionChecker.isGranted(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            )) {
            ShareCore.with(requireActivity(), title, content, cover, shareUrl)
            LogUtils.debug("用户已授权，正常使用APP")
            return
        }
        val dialog = PermissionPromptDialog()
        val tag = PermissionPromptDialog::class.java.simpleName
        val data: MutableList<PermissionPrompt> = ArrayList()

        // 手机状态
        val readPhoneState: List<String> = listOf(Manifest.permission.READ_PHONE_STATE)
        // Each permission that is not yet granted adds one PermissionPrompt with an icon, title,
        // description and its permission list. The dialog reads this list from
        // "permission_request_list".
        if (!PermissionChecker.isGranted(requireContext(), readPhoneState)) {
            data.add(
                PermissionPrompt(
                    R.drawable.svg_mobile_state,
                    "",
                    getString(R.string.permissions_read_phone_state_description),
                    readPhoneState
                )
            )
        }

        // 设置参数
        val arguments = buildBundle {
            putParcelableArrayList(
                "permission_request_list",
                ArrayList(data)
            )
        }
        showDialogAllowingStateLoss(dialog, tag, arguments)
        // 弹窗的确定事件
        dialog.setOnConfirmCallback {
            val permissions: List<String> = listOf(
                Manifest.permission.READ_PHONE_STATE
            )
            PermissionChecker.create().permission(permissions).request { _, allGranted ->
                phonePermissionGranted = allGranted
                if (allGranted) {
                    ShareCore.with(requireActivity(), title, content, cover, shareUrl)
                } else {
                    showPermissionDialog(listOf(Manifest.permission.READ_PHONE_STATE))
                }
            }
        }
            // 拒绝授权时仍可分享
            .setOnCancelCallback {
                // Cancelling the prompt still shares, without asking for the permission.
                ShareCore.with(requireActivity(), title, content, cover, shareUrl)
            }
    }

    /**
     * 充值入口
     *
     * @param v 按钮
     */
    private fun onRechargeClick(v: View) {
        // The recharge button opens the same download dialog, with the same login check.
        showDownloadDialog()
    }

    /**
     * 收藏游戏入口
     *
     * @param v 按钮
     */
    private fun onFavoriteClick(v: View) {
        // Logged-out users go to the auth route. Otherwise the game id is sent to loadStatus, and
        // the answer is handled by bindFavoriteState.
        if (!UserDatabase.getInstance().hasMobile()) {
            RouteHelper.getInstance().createAuthRouteFromFragment(this@GameDetailFragment).launch()
            return
        }
        // 收藏
        viewModel.loadStatus(gameId)
    }

    /**
     * 下载管理入口
     *
     * @param v 按钮
     */
    private fun onDownloadCenterClick(v: View) {
        // setRequireAuth(true) is set on this route, unlike the other routes here, which do their
        // own hasMobile check.
        RouteHelper.getInstance().createRouteFromFragment(
            this@GameDetailFragment,
            DownloadCenterActivity::class.java
        )
            .setRequireAuth(true).launch()
    }

    /**
     * 分享游戏入口
     *
     * @param shareBtn 分享按钮
     */
    private fun onShareClick(detail: GameDetail?, view: GameDetailFragment, shareBtn: View?) {
        // Null detail fields become empty strings before shareGame. The detail is the one captured
        // when the share listener was last set in bindDetailState.
        val name = detail?.gameName ?: ""
        val content = detail?.contentBrief ?: ""
        val ico = detail?.gameAvatar ?: ""
        val link = detail?.shareUrl ?: ""
        view.shareGame(name, content, ico, link)
    }

    private fun styleDownloadButton() {
        // Half the view's height is used as the corner radius so the progress view matches the
        // pill shape. The button background is a white pill with a 4-unit accent-coloured stroke.
        val radius = (binding.gameDetailDownload.height / 2).toFloat()
        val strokeColor=ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent)
        binding.downProgressView.apply {
            setCornerRadius(radius)
            setBackgroundDrawableColor(Color.TRANSPARENT)
        }
        val shape = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build()
        ).apply {
            setStroke(4f, strokeColor)
            setTint(Color.WHITE)
        }
        binding.gameDetailDownload.background = shape
    }
    private fun styleRechargeButton() {
        val strokeColor=ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent)
        val shape = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build()
        ).apply {
            // The recharge button is a filled pill with no stroke. Despite the local name,
            // strokeColor here is the fill colour.
            setTint(strokeColor) // 设置背景色
        }
        binding.gameDetailRecharge.background = shape
    }

    /**
     * Refresh mode keeps the overlay hidden and lets bindDetailState close the refresh header.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadMode = LoadType.Refresh
        viewModel.loadDetail(gameId)
    }


    /**
     * A login change reloads the detail in Append mode, so favorite, gift and discount states
     * reflect the new user.
     */
    override fun onLoginStateChanged(loadMore: Boolean) {
        loadMode = LoadType.Append
        viewModel.loadDetail(gameId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // ShareCore receives the result before the superclass handles it.
        ShareCore.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Removes the login observer that initData registered, so a destroyed view is no longer
        // reloaded on login changes.
        AuthTaskCore.removeObserver(this)
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_game_detail

}
