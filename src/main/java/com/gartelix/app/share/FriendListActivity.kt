/*
 * Shows the invited-friends list in a pull-to-refresh layout, fetched through
 * InviteFriendsViewModel. initData issues the first request and observes inviteFriendListResult.
 * The refresh and load-more callbacks set viewRefreshState before each new request.
 * setInviteFriendListResult reads that shared field to decide on the spinner, whether to append or
 * replace rows, and whether to show the empty view.
 */
package com.gartelix.app.share

import android.os.Looper
import android.view.View
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartelix.app.databinding.ActivityFriendListBinding
import com.gartelix.app.share.adapter.FriendListAdapter
import com.gartelix.app.share.viewmodel.InviteFriendsViewModel
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseActivity
import com.gartelix.platform.data.model.InviteFriendList
import com.gartelix.widget.refresh.LoadType
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import app.ui2.ThemeUtils

/**
 * 邀请好友列表
 */
class FriendListActivity : BaseActivity<ActivityFriendListBinding>(), OnRefreshLoadMoreListener {

    private val adapter  = FriendListAdapter()
    /**
     * The kind of request last issued. It starts as Default, so only the first load counts as
     * Default. It keeps the last Refresh or LoadMore value afterwards.
     */
    private var viewRefreshState = LoadType.Default
    //在主线程用 AndroidViewModelFactory 创建 viewModel, 并把 activity 放进 extras
    private val viewModel by lazy {
        // The lazy delegate runs on first access, so the first use of viewModel must happen on the
        // main thread or it throws.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(InviteFriendsViewModel::class.java, extras)
    }

    override fun getLayoutResId(): Int {
        return com.yhjy.app.R.layout.activity_friend_list
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewRefreshState = LoadType.Refresh
        viewModel.getInviteFriendList(viewRefreshState)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewRefreshState = LoadType.LoadMore
        viewModel.getInviteFriendList(viewRefreshState)
    }

    private fun setInviteFriendListResult(result: Resource<List<InviteFriendList>>) {
        when (result.status) {
            ResourceStatus.LOADING -> {
                // Only the Default load shows the full-screen spinner. Refresh and load-more
                // requests leave it hidden.
                if(viewRefreshState == LoadType.Default) {
                    binding.friendListLoading.visibility = View.VISIBLE
                }
            }
            ResourceStatus.SUCCEED -> {
                // A null payload counts as an empty list, so a null first-load success shows the
                // empty view.
                val data = result.data ?: emptyList()
                //data 不为空 就显示内容 and 不显示空布局
                binding.friendListLoading.visibility = View.GONE
                binding.refreshLayout.finishWithDelay(viewRefreshState, data.isEmpty())
                // The second argument is true only for LoadMore.
                adapter.setDataChanged(data, viewRefreshState == LoadType.LoadMore)
                //更新 空布局
                binding.friendListEmpty.visibility = if (viewRefreshState != LoadType.LoadMore && data.isEmpty()) View.VISIBLE else View.GONE
            }
            ResourceStatus.FAILED -> {
                binding.friendListLoading.visibility = View.GONE
                // On failure the adapter rows and the empty view are left unchanged.
                binding.refreshLayout.finishWithDefaultDelay(viewRefreshState)
            }
        }
    }

    override fun initData() {
        // The request is sent before the observer is attached in the next statement.
        viewModel.getInviteFriendList(viewRefreshState)
        viewModel.inviteFriendListResult.observeResource(this) { result ->
            setInviteFriendListResult(result)
        }
    }

    override fun initView() {
        setToolbar(binding.friendListToolbar)
        binding.friendListToolbar.title = "邀请好友列表"
        binding.root.setBackgroundColor(ThemeUtils.resolveColor(this, android.R.attr.windowBackground))
        //刷新listener
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
    }
}
