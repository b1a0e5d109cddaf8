/*
 * Loads a paged game list for the type read from the fragment arguments and renders the observed
 * resource into the loading view, refresh layout, adapter and empty view. Each load request first
 * sets loadMode, and the observer reads that same field when a result arrives, so the current mode
 * decides how the result is shown. Login changes trigger an Append reload; the auth registration
 * made in initData is removed in onDestroyView.
 */
package com.gartelix.app.game

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartelix.platform.work.auth.LoginStateListener
import com.gartelix.app.databinding.FragmentGameListBinding
import com.gartelix.app.game.adapter.GameListAdapter
import com.gartelix.app.game.viewmodel.GameListViewModel
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.work.auth.AuthTaskCore
import android.os.Looper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.yhjy.app.R
import com.gartelix.widget.refresh.LoadType
import app.request.ResourceStatus
import app.request.observeResource

/**
 * Shows a paged game list with pull-to-refresh, load-more and append paging, registered with auth
 * while its view lives.
 */
class GameListFragment : BaseFragment<FragmentGameListBinding>(), OnRefreshLoadMoreListener,
    LoginStateListener {

    companion object {
        const val defaultIndex : Int = 0
    }

    /**
     * Created on first access, and throws if that access is off the main thread; the fragment is
     * passed as lifecycle owner through the creation extras.
     */
    private val viewModel : GameListViewModel by lazy {
        if (!Looper.getMainLooper().isCurrentThread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(GameListViewModel::class.java, extras)
    }
    /**
     * Stays 0 until initData reads the arguments.
     */
    private var listType : Int = defaultIndex

    val adapter = GameListAdapter()
    var loadMode : LoadType = LoadType.Default

    override fun getLayoutResId(): Int =
        R.layout.fragment_game_list


    override fun initData() {
        AuthTaskCore.addObserver(this)

        // Missing arguments or a missing key give type 1, not defaultIndex.
        listType = (arguments ?: Bundle.EMPTY)
            .getInt("extras_game_list_type", 1)
        // The first load uses the initial Default mode and is requested before the resource is
        // observed.
        viewModel.load(listType, loadMode)

        viewModel.games.observeResource(this) {
            when (it.state) {
                // Only Default and Append show the full loading view; Refresh and LoadMore rely on
                // the refresh layout's own indicator.
                ResourceStatus.LOADING -> if (loadMode == LoadType.Default || loadMode == LoadType.Append) {
                    binding.gameListLoading.visibility = View.VISIBLE
                }

                ResourceStatus.SUCCEED -> {
                    binding.gameListLoading.visibility = View.GONE

                    val data = it.data ?: emptyList()
                    // The current mode and whether this page came back empty are handed to the
                    // refresh layout to finish its pending state.
                    binding.refreshLayout.finishWithDelay(loadMode, data.isEmpty())
                    // The flag is true only for LoadMore and false for Default, Refresh and
                    // Append.
                    adapter.setDataChanged(data, loadMode == LoadType.LoadMore)

                    binding.gameListEmpty.apply {
                        // The empty view shows only when a non-LoadMore load returns nothing: a
                        // Refresh with 0 items shows it, while a LoadMore with 0 items keeps it
                        // hidden over the rows already listed.
                        visibility = if (loadMode == LoadType.LoadMore || data.isNotEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }

                ResourceStatus.FAILED -> {
                    binding.gameListLoading.visibility = View.GONE
                    // Failure leaves the adapter and empty view untouched and only ends the
                    // loading and refresh states.
                    binding.refreshLayout.finishWithDefaultDelay(loadMode)
                }
            }
        }
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GameListFragment.adapter
        }
    }

    /**
     * Unregisters before the view is torn down so auth stops calling into a dead view.
     */
    override fun onDestroyView() {
        AuthTaskCore.removeObserver(this)
        super.onDestroyView()
    }

    /**
     * hideLoadingView is not used; an Append reload shows the loading view while it runs.
     */
    override fun onLoginStateChanged(hideLoadingView: Boolean) {
        loadMode = LoadType.Append
        viewModel.load(listType, loadMode)
    }

    /**
     * The mode must be set before load because the observer reads it when the page arrives.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMode = LoadType.LoadMore
        viewModel.load(listType, loadMode)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadMode = LoadType.Refresh
        viewModel.load(listType, loadMode)
    }

}
