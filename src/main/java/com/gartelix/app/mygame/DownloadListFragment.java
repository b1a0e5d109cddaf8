/*
 * Shows a paged game list from DownloadListViewModel, with the same flow as the collection list:
 * each trigger writes a LoadType into loadType and calls refresh. One observer on
 * getDownloadResult then renders the outcome by the stored type. The triggers are the first load
 * in initData, pull-to-refresh, load-more and login changes from AuthTaskCore; this list has no
 * page-event subscription. The AuthTaskCore registration made in initData is removed in onDestroy.
 */
package com.gartelix.app.mygame;

import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartelix.widget.refresh.LoadType;
import com.gartelix.platform.work.auth.LoginStateListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.request.Resource;
import app.request.ResourceObserver;

import com.gartelix.app.databinding.FragmentDownloadListBinding;
import com.gartelix.app.game.adapter.GameListAdapter;
import com.gartelix.app.mygame.viewmodel.DownloadListViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.work.auth.AuthTaskCore;
import com.yhjy.app.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class DownloadListFragment
    extends BaseFragment<FragmentDownloadListBinding>
        implements OnRefreshLoadMoreListener, LoginStateListener {

    /**
     * Created on first use, only on the main thread, else it throws. This fragment goes into the
     * creation extras as the lifecycle owner for the factory.
     */
    private final Lazy<DownloadListViewModel> viewModelLazy = LazyKt.lazy(
            () -> {
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    throw new RuntimeException("create ViewModel must call in mainThread!");
                }
                MutableCreationExtras extras = new MutableCreationExtras();
                extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this);
                return new AndroidViewModelFactory(this).create(DownloadListViewModel.class, extras);
            }
    );

    private DownloadListViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    private final GameListAdapter adapter = new GameListAdapter();

    /**
     * Last requested load type, shared by the triggers that set it and renderState, which reads it
     * when the result arrives.
     */
    private LoadType loadType = LoadType.Default;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_download_list;
    }

    @Override
    public void initView() {
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        getBinding().listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().listView.setAdapter(this.adapter);
    }

    @Override
    public void initData() {
        AuthTaskCore.INSTANCE.addObserver(this);
        // The first load runs with Default, so the loading overlay shows while it runs.
        getViewModel().refresh(loadType);
        ResourceObserver.observe(getViewModel().getDownloadResult(), this, state -> {
            renderState(state);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onLoginStateChanged(boolean isLoggedIn) {
        // Login or logout reloads with Append, which also shows the overlay.
        loadType = LoadType.Append;
        getViewModel().refresh(loadType);
    }

    @Override
    public void onDestroy() {
        // Unregisters before teardown so the AuthTaskCore singleton no longer calls
        // onLoginStateChanged on this fragment.
        AuthTaskCore.INSTANCE.removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType = LoadType.LoadMore;
        getViewModel().refresh(loadType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadType = LoadType.Refresh;
        getViewModel().refresh(loadType);
    }

    private void renderState(Resource<List<Game>> state){
        switch (state.getState()){
            case LOADING:
                // Pull and load-more requests skip the overlay, since the refresh layout started
                // them by gesture.
                if(loadType == LoadType.Default || loadType == LoadType.Append) {
                    getBinding().downloadListLoading.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCEED:
                List<Game> data = state.getResult();
                // A null result counts as an empty list, so the isEmpty checks and setDataChanged
                // below always get a list.
                if (data == null) {
                    data = CollectionsKt.emptyList();
                }
                getBinding().downloadListLoading.setVisibility(View.GONE);
                // Receives the request type and whether zero games came back, so the layout can
                // close that request.
                getBinding().refreshLayout.finishWithDelay(loadType, data.isEmpty());
                // Worked case: a LoadMore that returns 0 games passes true, and the empty view
                // below stays hidden, so earlier pages remain visible.
                adapter.setDataChanged(data, loadType == LoadType.LoadMore, null);
                // The empty view only shows when a non-paged load returned no items
                getBinding().downloadListEmpty.setVisibility((loadType == LoadType.LoadMore || !data.isEmpty()) ? View.GONE : View.VISIBLE);
                break;
            case FAILED:
                getBinding().downloadListLoading.setVisibility(View.GONE);
                // A failed request only closes the overlay and the refresh layout; the list keeps
                // its current items.
                getBinding().refreshLayout.finishWithDefaultDelay(loadType);
                break;
        }
    }

}
