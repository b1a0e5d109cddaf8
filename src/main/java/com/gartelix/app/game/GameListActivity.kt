/*
 * Shows a paged list of games of one of two kinds, chosen by an intent extra, below an icon header
 * inside a pull-to-refresh layout. initData reads the kind, adds a scroll listener that fades the
 * toolbar in, and collects paging data from the view model into the adapter. A load-state listener
 * on that adapter then switches the loading, empty and header views. The refresh, load-more and
 * login-change callbacks each set loadType before asking the adapter to reload, and the listener
 * reads that field to decide whether the full-screen loader and the empty view apply. The login
 * observer added in initData is removed in onDestroy.
 */
package com.gartelix.app.game

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartelix.app.databinding.ActivityGameListBinding
import com.gartelix.app.game.adapter.GameListHeaderAdapter
import com.gartelix.app.game.adapter.GamePagingListAdapter
import com.gartelix.app.game.viewmodel.GameListViewModel
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseActivity
import com.gartelix.platform.work.auth.AuthTaskCore
import com.gartelix.widget.refresh.RefreshViewFooter
import com.gartelix.widget.refresh.RefreshViewHeader
import com.yhjy.app.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.gartelix.widget.refresh.LoadType
import com.gartelix.platform.work.auth.LoginStateListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui2.ThemeUtils

class GameListActivity : BaseActivity<ActivityGameListBinding>(), OnRefreshLoadMoreListener,
    LoginStateListener {

    /**
     * Read from the intent extra in initData, defaulting to 1; it selects the toolbar title, the
     * header icon and which paging flow is collected.
     */
    private var gameListType: Int = 0
    /**
     * Running sum of vertical scroll deltas in pixels; it drives how opaque the toolbar background
     * is.
     */
    private var scrollOffset = 0f
    /**
     * Set by each refresh, load-more or login callback before it triggers a load, and read by the
     * load-state listener and by finishWithDefaultDelay.
     */
    private var loadType = LoadType.Default

    private val adapter = GamePagingListAdapter()
    private val viewModel: GameListViewModel by lazy {
        // The view model is built lazily on first access, and this check throws if that access
        // happens off the main thread; the factory receives this activity as lifecycle owner
        // through the creation extras.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(GameListViewModel::class.java, extras)
    }

    override fun getLayoutResId() = R.layout.activity_game_list

    override fun initData() {

        AuthTaskCore.addObserver(this)

        gameListType = (intent?.extras ?: Bundle.EMPTY).getInt(
            "extras_game_list_type",
            1
        )

        binding.gameListToolbar.title = if (gameListType == 1) {
            "0.1折游戏"
        } else "新游戏上架"

        val threshold = resources.getDimensionPixelSize(R.dimen.y200)
        val accentColor = ThemeUtils.resolveColor(this@GameListActivity, R.attr.colorAccent)

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                // Past the threshold the bar is fully opaque with elevation; below it both colours
                // scale linearly, so with a 200 px threshold and a 50 px offset the alpha is 0.25.
                if (scrollOffset >= threshold) {
                    binding.containerLayout.setBackgroundColor(accentColor)
                    binding.gameListToolbar.setTitleTextColor(Color.WHITE)
                    binding.containerLayout.elevation = 4f
                } else {
                    val alpha = scrollOffset / threshold
                    binding.containerLayout.setBackgroundColor(
                        ThemeUtils.withAlpha(
                            accentColor,
                            alpha
                        )
                    )
                    binding.gameListToolbar.setTitleTextColor(ThemeUtils.withAlpha(Color.WHITE, alpha))
                    binding.containerLayout.elevation = 0f
                }
            }
        })

        val headerIcon = if (gameListType == 1) {
            R.drawable.icon_zero_dot_one_discount_list
        } else R.drawable.icon_new_game_grounding_list

        val headerAdapter = GameListHeaderAdapter(headerIcon)

        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = ConcatAdapter(headerAdapter, adapter)


        lifecycleScope.launch {
            // collectLatest abandons work on an older PagingData when a newer one arrives; each
            // emission first ends any running refresh or load-more animation, then hands the data
            // to the adapter bound to this lifecycle.
            viewModel.pagingFlow(gameListType).collectLatest { pagingData ->
                binding.refreshLayout.finishWithDefaultDelay(loadType)
                adapter.submitPagingData(lifecycle, pagingData)
            }
        }
        adapter.addLoadStateListener { combinedLoadStates ->
            val isLoading = combinedLoadStates.refresh is LoadState.Loading
            // 仅在首次加载或刷新时显示全局加载动画
            if (isLoading && loadType != LoadType.LoadMore) {
                // 首次加载或下拉刷新状态
                binding.gameListLoading.visibility = View.VISIBLE
            } else {
                // 加载完成（成功、错误或无 Loading 状态）
                binding.gameListLoading.visibility = View.GONE
                // The header is hidden while the list has no items, and the empty view appears
                // only when a first load or refresh ends with no items, so a load-more result
                // never switches it on.
                binding.refreshLayout.finishWithDefaultDelay(loadType)
                // 处理首次加载错误或空数据的显示
                headerAdapter.setHeaderVisible(adapter.itemCount > 0)
                binding.gameListEmpty.visibility =
                    if (loadType != LoadType.LoadMore && adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initView() {

        setAppearanceLightStatusBars(true)
        setStatusBarColor(Color.TRANSPARENT)
        setToolbar(binding.gameListToolbar)

        val header = RefreshViewHeader(this@GameListActivity)
        header.setPrimaryColors(Color.WHITE)
        binding.refreshLayout.setRefreshHeader(header)

        val footer = RefreshViewFooter(this@GameListActivity)
        footer.setPrimaryColors(Color.WHITE)
        binding.refreshLayout.setRefreshFooter(footer)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * A login change reloads the list from the start so that its content matches the new state.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        loadType = LoadType.Append
        adapter.refresh()
    }

    override fun onDestroy() {
        // Pairs with addObserver in initData, so the observer registry no longer holds this
        // activity once it is destroyed.
        AuthTaskCore.removeObserver(this)
        super.onDestroy()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadType = LoadType.LoadMore
        adapter.retry()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-down refresh counts as not LoadMore, so the full-screen loader shows while it
        // runs.
        loadType = LoadType.Refresh
        adapter.refresh()
    }
}
