package com.gartelix.app.home

import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.HomeBody
import app.ui2.BundleUtil
import app.ui2.ScreenUtils
import app.ui2.ThemeUtils
import app.ui2.setDebouncedClickListener
import com.gartelix.app.databinding.FragmentHomeBinding
import com.gartelix.app.home.viewmodel.HomeViewModel
import com.gartelix.app.main.MainActivity
import com.gartelix.app.main.notice.NewUserCouponDialog
import com.gartelix.app.main.notice.SingleNewUserCouponDialog
import com.gartelix.app.main.notice.UpgradeRewardDialog
import com.gartelix.app.notice.NoticeActivity
import com.gartelix.app.quick.NorteRexActivity
import com.gartelix.app.search.SearchActivity
import com.gartelix.app.service.OnlineServiceActivity
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.data.db.HomeDatabase
import com.gartelix.platform.data.model.CouponNotice
import com.gartelix.platform.data.model.SearchConfig
import com.gartelix.platform.route.RouteHelper
import com.gartelix.platform.route.launch
import com.gartelix.platform.work.auth.AuthTaskCore
import com.gartelix.widget.refresh.RefreshViewHeader
import com.gartelix.widget.window.FloatWindow
import com.gartelix.widget.window.IFloatWindowProvider
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.yhjy.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logger.LogUtils
import com.gartelix.platform.work.auth.LoginStateListener
import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import com.gartelix.widget.refresh.LoadType
import widget.HomeAdapter

class HomeFragment : BaseFragment<FragmentHomeBinding>(), com.scwang.smart.refresh.layout.listener.OnRefreshListener, LoginStateListener {

    private val itemController = HomeItemController()
    private var loadState = LoadType.Default
    private val adapter = HomeAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    private val viewModel by lazy {
        // Creating the ViewModel off the main thread throws, so the first access to viewModel must
        // happen on the main thread. Lifecycle callbacks and observers meet this.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        // The fragment is passed as OWNER_KEY so the factory can tie the ViewModel to this
        // fragment.
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(HomeViewModel::class.java, extras)
    }

    /**
     * 悬浮窗初始化，懒加载，直到要使用时才构建
     */
    private val floatWindow: IFloatWindowProvider by lazy {
        buildFloatWindow()
    }

    /**
     * 构建悬浮窗
     */
    private fun buildFloatWindow(): IFloatWindowProvider {
        // The vertical offset is half the screen height, so the window starts at the middle of the
        // right edge. For example, a 2400 px screen gives an offset of 1200.
        val screenHeight = ScreenUtils.getScreenHeight()
        val itemView = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.window_online_service, null)
        // 绑定点击事件
        itemView.setDebouncedClickListener(onClick = ::onOnlineServiceClick)
        // 悬浮窗初始位置是右边中间位置
        // 开启停靠模式
        val floatWindow = FloatWindow.Builder(requireContext())
            .setGravity(Gravity.END, 0, screenHeight / 2)
            .setDockMode(3)
            .setView(itemView)
            .setLifecycleOwner(this)
            .setAnimOffset(1.0f, 0.6f)
            .build()
        return floatWindow
    }

    /**
     * 在线客服点击事件
     */
    private fun onOnlineServiceClick(itemView: View) {
        // The window is animated back into view before the service page opens.
        floatWindow.setVisibleAnimated(true, true)
        RouteHelper.getInstance()
            .createRouteFromFragment(this@HomeFragment, OnlineServiceActivity::class.java)
            .launch()
    }

    /**
     * 公告箱容器点击事件
     */
    private fun onNoticeClick(itemView: View?) {
        RouteHelper.getInstance()
            .createRouteFromFragment(this@HomeFragment, NoticeActivity::class.java)
            .setRequireAuth(true)
            .launch()
    }

    /**
     * 快捷充值点击事件
     */
    private fun onNorteRexClick(itemView: View) {
        RouteHelper.getInstance()
            .createRouteFromFragment(this@HomeFragment, NorteRexActivity::class.java)
            .putInt("quick_recharge_mode", 32)
            .setRequireAuth(true)
            .launch()
    }

    /**
     * 悬浮窗构建完成，返回后续操作
     */
    private fun onFloatWindowCreated(success: Boolean, msg: String) {
        LogUtils.debug("悬浮窗创建结果：$success\tmsg:$msg")
        // 悬浮窗构建失败，直接返回
        if (!success) return
        // Touching floatWindow here is safe from re-entry because initView already built it before
        // registering this listener.
        floatWindow.setVisible(true)
    }

    private fun handleHomeState(it: Resource<HomeBody>) {
        when (it.status) {
            ResourceStatus.LOADING -> {
                // A loading indicator only appears for the first load and for load-more. During
                // pull-to-refresh the refresh header already shows progress.
                when (loadState) {
                    LoadType.Default,
                    LoadType.Append -> {
                        binding.homeLoading.visibility = View.VISIBLE
                    }
                    else -> {
                        // no-ops
                    }
                }
            }
            ResourceStatus.SUCCEED -> {
                binding.homeLoading.visibility = View.GONE
                // The refresh layout must be told to finish in every terminal state, or its header
                // or footer stays spinning. SUCCEED and FAILED both do this.
                binding.refreshLayout.finishWithDefaultDelay(loadState)

                // A null body or null search list becomes an empty list. The flipper is cleared,
                // and a cleared list is still sent as a fragment result.
                it.data?.search.orEmpty().also {
                    // 设置热门搜索内容
                    setSearchHotKeys(it)
                    adapter.setData(it)
                    // The top search bar is clickable only when there are no hot keys. When keys
                    // exist, the flipper items handle the taps.
                    binding.homeTopSearch.isClickable = it.isEmpty()
                }

                // 重新设置标题内容
                it.data?.setTabs(viewModel.tabs)

                itemController.setData(it.data)

                // The scroll to the top is delayed by 200 ms so the controller can lay out the new
                // data first.
                binding.listView.postDelayed(::scrollListToTop, 200L)
            }
            ResourceStatus.FAILED -> {
                binding.homeLoading.visibility = View.GONE
                binding.refreshLayout.finishWithDefaultDelay(loadState)
            }
            else -> {
                // no-ops
            }
        }
    }

    private fun handleMsgUnread(unread: Resource<Int>) {
        when (unread.status) {
            ResourceStatus.SUCCEED -> {
                // A missing value counts as 0. Only exactly 1 shows the unread dot, and any other
                // value hides it.
                val status = unread.data ?: 0
                binding.homeMsgNoticeUnread.visibility = if (status == 1) View.VISIBLE else View.GONE
                LogUtils.debug("系统消息，状态：$status")
            }
            ResourceStatus.FAILED -> {
                binding.homeMsgNoticeUnread.visibility = View.GONE
                LogUtils.debug("系统消息，" + unread.error?.msg)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * 设置搜索背景
     */
    private fun setPillBackground(view: View) {
        // White at 30% alpha gives a translucent pill over the header background.
        val backgroundColor = ThemeUtils.withAlpha(Color.WHITE, 0.30f)
        val background = ShapeAppearanceModel.builder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .let { builder -> MaterialShapeDrawable(builder.build()) }.apply {
                setTint(backgroundColor)
            }
        view.background = background
    }

    private fun handleCouponReward(it: Resource<Pair<Int, List<CouponNotice>>>) {
        when (it.status) {
            ResourceStatus.LOADING -> {
                // 正在获取优惠券弹框内容
                (requireActivity() as MainActivity).setPopupFinished(false)
            }
            ResourceStatus.SUCCEED -> {
                LogUtils.debug("升级奖励获取成功：${it.data}")
                val result = it.data
                // A missing type falls back to 0, so an empty result goes down the new-user path.
                // That path then finishes the popup flow at once because the list is empty.
                val type = result?.first ?: 0
                val payload = result?.second.orEmpty()
                when (type) {
                    0 -> {
                        // 新用户注册优惠券
                        showNewUserCoupons(payload)
                    }
                    else -> {
                        // 用户升级奖励
                        showUpgradeReward(payload)
                    }
                }
            }
            ResourceStatus.FAILED -> {
                LogUtils.debug("升级奖励获取失败：${it.error?.msg}")
                // 弹框获得失败，继续处理其他未被执行的弹框
                (requireActivity() as MainActivity).setPopupFinished(true)
            }
            else -> {
                // no-ops
            }
        }
    }

    /**
     * 显示新用户优惠券弹框
     */
    private fun showNewUserCoupons(notices: List<CouponNotice>) {
        // An empty list shows nothing, but the popup flow must still be released.
        if (notices.isEmpty()) {
            // 优惠券空，不予显示，重置弹框流程标识
            (requireActivity() as MainActivity).setPopupFinished(true)
            return
        }
        // 多张优惠券弹框
        if (notices.size > 1) {
            val tag = NewUserCouponDialog::class.java.simpleName
            (requireActivity() as MainActivity).setPopupFinished(false)
            NewUserCouponDialog().also { dialog ->
                val arguments = BundleUtil.buildBundle {
                    putParcelableArrayList("extras_new_user_coupon", ArrayList(notices))
                }
                try {
                    // 清除之前的显示
                    var target = childFragmentManager.findFragmentByTag(tag)
                    // A visible dialog with the same tag is removed first, so repeated results
                    // never stack two copies. commitAllowingStateLoss avoids a crash if this runs
                    // after the state is saved.
                    if (null != target && target.isVisible) {
                        childFragmentManager.beginTransaction()
                            .remove(target)
                            .commitAllowingStateLoss()
                    }
                    // 绑定参数
                    if (null != arguments) {
                        dialog.arguments = arguments
                    }
                    // If show throws, the exception is only printed. The destroy callback is still
                    // set, but it never fires for a dialog that was not shown, so the popup flag
                    // stays false.
                    dialog.show(childFragmentManager, tag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The flow is released only when the dialog is destroyed, not when it is dismissed
                // early.
                dialog.setOnDestroyCallback {
                    (requireActivity() as MainActivity).setPopupFinished(true)
                }
            }
        } else {
            // 单张优惠券弹框
            notices.firstOrNull()?.also {
                showSingleNewUserCoupon(it)
            }
        }
    }

    /**
     * This path releases the popup flow on close rather than on destroy.
     */
    private fun showSingleNewUserCoupon(notice: CouponNotice) {
        val tag = SingleNewUserCouponDialog::class.java.simpleName
        (requireActivity() as MainActivity).setPopupFinished(false)
        SingleNewUserCouponDialog().also { dialog ->
            val arguments = BundleUtil.buildBundle { putParcelable("extras_new_user_coupon", notice) }
            try {
                // 清除之前的显示
                var target = childFragmentManager.findFragmentByTag(tag)
                if (null != target && target.isVisible) {
                    childFragmentManager.beginTransaction()
                        .remove(target)
                        .commitAllowingStateLoss()
                }
                // 绑定参数
                if (null != arguments) {
                    dialog.arguments = arguments
                }
                dialog.show(childFragmentManager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.setDestroyCallback {
                (requireActivity() as MainActivity).setPopupFinished(true)
            }
        }
    }

    /**
     * 显示升级奖励
     */
    private fun showUpgradeReward(notices: List<CouponNotice>) {
        val tag = UpgradeRewardDialog::class.java.simpleName
        (requireActivity() as MainActivity).setPopupFinished(false)
        UpgradeRewardDialog().also { dialog ->
            val arguments = BundleUtil.buildBundle {
                putParcelableArrayList("extras_upgrade_reward_coupon", ArrayList(notices))
            }
            try {
                // 清除之前的显示
                var target = childFragmentManager.findFragmentByTag(tag)
                if (null != target && target.isVisible) {
                    childFragmentManager.beginTransaction()
                        .remove(target)
                        .commitAllowingStateLoss()
                }
                // 绑定参数
                if (null != arguments) {
                    dialog.arguments = arguments
                }
                dialog.show(childFragmentManager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.setDestroyCallback {
                (requireActivity() as MainActivity).setPopupFinished(true)
            }
        }
    }

    override fun initData() {
        // The network request starts before the observers attach. The result is still delivered,
        // assuming bannerLiveData holds its latest value.
        viewModel.loadBanners()
        // 向验证器注册登录态监听
        AuthTaskCore.addObserver(this)
        viewModel.bannerLiveData.observeResource(this, ::handleHomeState)
        // 获取系统消息未读状态
        viewModel.countLiveData.observeResource(this, ::handleMsgUnread)
        // 获取优惠券
        viewModel.couponNoticeLiveData.observeResource(this, ::handleCouponReward)
        // Cached home data is read on IO and shown right away. A later network SUCCEED overwrites
        // it through handleHomeState.
        lifecycleScope.launch {
            val home = async(Dispatchers.IO) {
                HomeDatabase.getInstance().loadHomeData(this@HomeFragment)
            }.await()
            // 重新设置标题内容
            home.setTabs(viewModel.tabs)
            // 设置热门搜索内容
            home.search.also {
                setSearchHotKeys(it)
                adapter.setData(it)
                binding.homeTopSearch.isClickable = it.isEmpty()
            }
            itemController.setData(home)
        }
    }

    override fun initView() {
        binding.homeTopSearch.apply {
            // 设置搜索内容圆角，半圆
            setPillBackground(this)
        }

        // 设置根视图背景色为白色
        binding.root.setBackgroundColor(Color.WHITE)

        // 热门搜索内容
        binding.searchFlipper.apply {
            setInAnimation(requireContext(), android.R.animator.fade_in)
            setOutAnimation(requireContext(), android.R.animator.fade_out)
            setAdapter(this@HomeFragment.adapter)
        }

        // 配置刷新
        binding.refreshLayout.also {
            // Load-more stays off; this fragment is registered as the refresh listener, which keeps
            // its onRefresh callback wired.
            it.setEnableLoadMore(false)
            it.setOnRefreshListener(this)
        }
        // 设置headerView颜色
        val header = RefreshViewHeader(requireContext())
        header.setPrimaryColors(ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent))
        binding.refreshLayout.setRefreshHeader(header)
        // 配置listView
        binding.listView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setController(itemController)
        }
        // 搜索容器
        binding.homeTopSearch.setDebouncedClickListener(onClick = ::onSearchClick)
        // 公告箱容器
        binding.homeMsgNoticeContainer.setDebouncedClickListener(onClick = ::onNoticeClick)
        // 快捷充值
        binding.homeNorteRexContainer.setDebouncedClickListener(onClick = ::onNorteRexClick)
        // The window is created before the listener is set. onFloatWindowCreated reads
        // floatWindow, which would recurse into the lazy initializer if it ran during
        // construction.
        floatWindow.create()
        floatWindow.setStateListener(::onFloatWindowCreated)
    }

    /**
     * 搜索按钮点击事件
     */
    private fun onSearchClick(itemView: View) {
        RouteHelper.getInstance()
            .createRoute(requireContext(), SearchActivity::class.java)
            .launch()
    }

    override fun onLoginStateChanged(enabled: Boolean) {
        // The state is set before the request, so the LOADING status that follows shows the
        // in-page loader.
        loadState = LoadType.Append
        viewModel.loadBanners()

        // A login change also refreshes the unread dot, while pull-to-refresh does not.
        viewModel.loadCouponCount()
    }

    override fun onDestroyView() {
        // The login observer is removed here because it was registered for this view's lifetime in
        // initData.
        AuthTaskCore.removeObserver(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // 暂停时隐藏悬浮窗
        floatWindow.setVisibleAnimated(false, false)
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Refresh state keeps the in-page loader hidden while the header animates.
        loadState = LoadType.Refresh
        viewModel.loadBanners()
    }

    override fun onResume() {
        super.onResume()
        // The unread state is fetched again on every resume, so it reflects messages read on other
        // screens.
        viewModel.loadCouponCount()
        // 重新恢复悬浮窗显示
        floatWindow.setVisibleAnimated(true, false)
        // 判断APP启动后需要弹出的弹框是否已完成
        val isAdFinished = (requireActivity() as MainActivity).isPopupFinished()
        LogUtils.debug("APP默认启动后需要弹出的弹框是否已弹出完成：$isAdFinished")
        // Coupons are requested only after the startup popups are done, so the dialogs never
        // overlap them.
        if (isAdFinished) {
            // 请求优惠券弹框
            viewModel.loadUpgradeReward()
        }
    }

    /**
     * 设置热门搜索数据
     */
    private fun setSearchHotKeys(data: List<SearchConfig>) {
        // Hot keys are published to the parent under "search_hot_key_request" for any listener
        // there. Each call replaces the previous result.
        parentFragmentManager.setFragmentResult(
            "search_hot_key_request",
            BundleUtil.buildBundle {
                putParcelableArrayList("extras_search_hot_key", ArrayList(data))
            }
        )
    }

    /**
     * 列表滚动到顶部
     */
    private fun scrollListToTop() {
        binding.listView.scrollToPosition(0)
    }
}
