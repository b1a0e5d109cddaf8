/*
 * Shows a paged, pull-to-refresh list of games for one category id taken from the fragment
 * arguments. initView builds the view model and wires the refresh layout and list, and initData
 * starts collecting paged data into the adapter. The shared loadType field records what triggered
 * the latest load: pull-to-refresh, load-more, or a login change. The adapter's load-state
 * listener reads loadType to decide whether to show the spinner, finish the refresh animation and
 * show the empty view. Login changes reach this fragment through AuthTaskCore between initData and
 * onDestroyView.
 */
package com.gartelix.app.category

import android.os.Bundle
import android.os.Looper
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartelix.platform.work.auth.LoginStateListener
import com.gartelix.app.category.viewmodel.CategoryViewModel
import com.gartelix.app.databinding.FragmentCategoryListBinding
import com.gartelix.app.game.adapter.GamePagingListAdapter
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.work.auth.AuthTaskCore
import com.gartelix.widget.refresh.RefreshViewHeader
import com.yhjy.app.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.gartelix.widget.refresh.LoadType
import app.ui2.ThemeUtils

class CategoryListFragment : BaseFragment<FragmentCategoryListBinding>(),
    OnRefreshLoadMoreListener, LoginStateListener {
    /**
     * Null until initView runs, so collection in initData starts only if initView has already set
     * it.
     */
    private var viewModel: CategoryViewModel? = null
    private val gameAdapter = GamePagingListAdapter()
    private var categoryNavId = 0
    private var loadType = LoadType.Default

    override fun initData() {
        // Missing arguments fall back to Bundle.EMPTY, which makes the id 0.
        categoryNavId = (arguments ?: Bundle.EMPTY).getInt("extras_category_nav_id", 0)
        AuthTaskCore.addObserver(this)
        lifecycleScope.launch {
            viewModel?.pagedGames(categoryNavId)?.collect {
                // Each new PagingData emission ends any running refresh or load-more animation
                // before it is handed to the adapter.
                binding.refreshLayout.finishWithDefaultDelay(loadType)
                gameAdapter.submitPagingData(lifecycle, it)
            }
        }
        gameAdapter.addLoadStateListener {
            // While a refresh is loading, the spinner shows unless the load came from load-more;
            // in that case the spinner and empty view are hidden and the footer animation is
            // finished at once.
            if (it.refresh is LoadState.Loading) {
                if (loadType != LoadType.LoadMore) {
                    binding.categoryLoading.isVisible = true
                } else {
                    binding.categoryLoading.isVisible = false
                    binding.refreshLayout.finishWithDefaultDelay(loadType)
                    binding.categoryGameListEmpty.isVisible = false
                }
            } else {
                binding.categoryLoading.isVisible = false
                binding.refreshLayout.finishWithDefaultDelay(loadType)
                // The empty view shows only for a finished, non-load-more load with no items. A
                // load-more that ends with zero items leaves it hidden.
                binding.categoryGameListEmpty.isVisible =
                    gameAdapter.itemCount == 0 && loadType != LoadType.LoadMore
            }
        }
    }

    override fun initView() {
        // Creating the view model off the main thread throws instead of continuing.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        // The extras pass this fragment as lifecycle owner under the factory's own key.
        val creationExtras = MutableCreationExtras().apply {
            set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this@CategoryListFragment)
        }
        viewModel =
            AndroidViewModelFactory(this).create(CategoryViewModel::class.java, creationExtras)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        val refreshHeader = RefreshViewHeader(requireContext())
        refreshHeader.setPrimaryColors(
            ThemeUtils.resolveColor(
                requireContext(), R.attr.colorAccent
            )
        )
        binding.refreshLayout.setRefreshHeader(refreshHeader)
        binding.gameList.layoutManager = LinearLayoutManager(requireContext())
        binding.gameList.adapter = gameAdapter
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_category_list
    }

    /**
     * Load-more calls retry on the adapter rather than refresh.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadType = LoadType.LoadMore
        gameAdapter.retry()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadType = LoadType.Refresh
        gameAdapter.refresh()
    }

    override fun onDestroyView() {
        AuthTaskCore.removeObserver(this)
        super.onDestroyView()
    }

    /**
     * Append is not LoadMore, so the refresh triggered by a login change shows the spinner and may
     * show the empty view.
     */
    override fun onLoginStateChanged(loggedIn: Boolean) {
        this.loadType = LoadType.Append
        gameAdapter.refresh()
    }
}
