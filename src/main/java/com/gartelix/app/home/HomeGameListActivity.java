/*
 * Shows the game list of one home module, chosen by an id and a title passed as extras. initData
 * reads them, sets the header, asks HomeViewModel for the first load and observes its list
 * LiveData. Each update flows through ResultObserver and handleResult into renderState. The
 * activity also registers with AuthTaskCore for login changes, and onDestroy removes it. The
 * loadType field records what started the latest request (Default, Refresh, LoadMore, or Append
 * after a login change). Because renderState reads it to choose the loading view, the empty view
 * and the adapter flag, it has to be set before each refreshGameList call.
 */
package com.gartelix.app.home;

import app.request.Resource;
import app.request.ResourceObserver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartelix.app.databinding.ActivityHomeGameListBinding;
import com.gartelix.app.game.adapter.GameListAdapter;
import com.gartelix.app.home.viewmodel.HomeViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.work.auth.AuthTaskCore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yhjy.app.R;

import com.gartelix.platform.work.auth.LoginStateListener;

import com.gartelix.widget.refresh.LoadType;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui2.ThemeUtils;

/// 展示首页模块游戏列表的界面
public final class HomeGameListActivity extends BaseActivity<ActivityHomeGameListBinding> implements OnRefreshLoadMoreListener, LoginStateListener {
    /// 列表数据适配器
    public final GameListAdapter adapter = new GameListAdapter();
    /// 最近一次刷新的事件
    public LoadType loadType = LoadType.Default;
    /// 首页模块的ID
    public int homeModelId;
    /// 数据加载器
    public final Lazy<HomeViewModel> viewModel = LazyKt.lazy(new Function0<HomeViewModel>() {
        @Override
        public HomeViewModel invoke() {
            HomeGameListActivity activity = HomeGameListActivity.this;
            // The lazy factory runs once, on the first getViewModel() call. It throws a
            // RuntimeException if that call is not on the main thread.
            if (!Intrinsics.areEqual(Thread.currentThread(),
                    Looper.getMainLooper().getThread())) {
                throw new RuntimeException("create ViewModel must call in mainThread!");
            }
            // The extras carry this activity under the factory's lifecycle-owner key, so the
            // created HomeViewModel is bound to this screen's lifecycle.
            MutableCreationExtras extras = new MutableCreationExtras();
            extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(),
                    activity);
            return new AndroidViewModelFactory(HomeGameListActivity.this)
                    .create(HomeViewModel.class, extras);
        }
    });

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home_game_list;
    }

    @Override
    public void initData() {
        // 根据外部传入的来更新获取的内容
        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        // Missing extras fall back to Bundle.EMPTY, giving module id 0 and an empty title.
        bundle = bundle != null ? bundle : Bundle.EMPTY;
        homeModelId = bundle.getInt("home_model_id", 0);
        String title = bundle.getString("home_model_title", "");
        applyTitle(title);
        // 首页获取对应模块ID下的游戏信息
        getViewModel().refreshGameList(loadType, homeModelId);
        // Every Resource emitted for the list goes to renderState through ResultObserver and
        // handleResult.
        ResourceObserver.observe(getViewModel().getGameListLiveData(),
                this, new ResultObserver());
        // Registering here is paired with removeObserver in onDestroy, so the activity is not kept
        // as a login listener after it is destroyed.
        AuthTaskCore.INSTANCE.addObserver(this);
    }

    @Override
    public void initView() {
        setToolbar(getBinding().homeGameTitle);
        getBinding().getRoot().setBackgroundColor(ThemeUtils.resolveColor(this,
                android.R.attr.windowBackground));
        // The activity handles both the pull-to-refresh and the load-more callbacks.
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        getBinding().recyclerView.setLayoutManager(
                new LinearLayoutManager(HomeGameListActivity.this));
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // A login change reloads the list as Append. renderState treats Append like Default: it
        // shows the loading view and passes false as the adapter flag.
        loadType = LoadType.Append;
        getViewModel().refreshGameList(loadType, homeModelId);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the addObserver call in initData.
        AuthTaskCore.INSTANCE.removeObserver(this);
        super.onDestroy();
    }

    public void renderState(Resource<List<Game>> resource) {
        switch (resource.getState()) {
            case LOADING:
                // The loading view appears only for Default and Append loads; during Refresh and
                // LoadMore it stays hidden here.
                if (loadType == LoadType.Default || loadType == LoadType.Append) {
                    getBinding().homeGameLoading.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCEED:
                List<Game> data = resource.getResult();
                // A null result is treated as an empty list, so the checks below never see null.
                data = data != null ? data : CollectionsKt.emptyList();
                getBinding().homeGameLoading.setVisibility(View.GONE);
                // Passes the load type and whether this result is empty; for example, a LoadMore
                // that returns no games passes LoadMore with true.
                getBinding().refreshLayout.finishWithDelay(loadType, data.isEmpty());
                // The empty view shows only when a load that is not LoadMore returns nothing. An
                // empty LoadMore page hides it, because earlier items are still listed.
                getBinding().gameListEmpty.setVisibility(loadType != LoadType.LoadMore
                        && data.isEmpty() ? View.VISIBLE : View.GONE);
                // The flag is true only for LoadMore; Default, Refresh and Append pass false. The
                // third argument is always null.
                adapter.setDataChanged(data,
                        loadType == LoadType.LoadMore, null);
                break;
            case FAILED:
                // On failure the loading view is hidden and the refresh layout is finished with
                // its default delay. The adapter is not touched, so the items already shown stay.
                getBinding().homeGameLoading.setVisibility(View.GONE);
                getBinding().refreshLayout.finishWithDefaultDelay(loadType);
                break;
        }
    }

    public HomeViewModel getViewModel() {
        // The first call creates the HomeViewModel through the lazy factory; later calls return
        // the same instance.
        return this.viewModel.getValue();
    }
    public void applyTitle(String title) {
        // 根据模块的标题设置它对应的图片
        switch (title) {
            case "今日推荐": {
                // For the six matched titles only the header image is set and the toolbar title is
                // left alone; any other title, including "", goes to the toolbar instead.
                getBinding().titleImage.setImageResource(R.mipmap.icon_home_today_recommend);
            }
            break;
            case "新游抢先玩": {
                getBinding().titleImage.setImageResource(R.mipmap.icon_home_new_game);
            }
            break;
            case "品质好游": {
                getBinding().titleImage.setImageResource(R.mipmap.icon_home_good_quality_game);
            }
            break;
            case "精品游戏": {
                getBinding().titleImage.setImageResource(R.mipmap.icon_home_boutioue_game);
            }
            break;
            case "充值白菜价": {
                getBinding().titleImage.setImageResource(R.mipmap.icon_home_low_recharge);
            }
            break;
            case "0.1折任意充": {
                getBinding().titleImage.setImageResource(R.mipmap.icon_home_off_any_charge);
            }
            break;
            default: {
                getBinding().homeGameTitle.setTitle(title);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 继续加载下一页的数据
        loadType = LoadType.LoadMore;
        // Only loadType changes here; the module id stays the same, and the next-page position is
        // up to HomeViewModel.
        getViewModel().refreshGameList(loadType, homeModelId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = LoadType.Refresh;
        // Refresh keeps the loading view hidden and makes a non-empty result go to the adapter
        // with false.
        getViewModel().refreshGameList(loadType, homeModelId);
    }

    /**
     * Adapts renderState to the Kotlin Function1 type that ResourceObserver.observe expects; the 1
     * passed to super is the arity.
     */
    private final class ResultObserver extends Lambda<Unit> implements Function1<Resource<List<Game>>, Unit> {
        @Override
        public Unit invoke(Resource<List<Game>> listResource) {
            HomeGameListActivity.handleResult(HomeGameListActivity.this, listResource);
            return Unit.INSTANCE;
        }

        ResultObserver() {
            super(1);
        }
    }

    /**
     * Static bridge used by ResultObserver; it only forwards the resource to renderState on the
     * given activity.
     */
    public static final void handleResult(HomeGameListActivity homeGameListActivity, Resource<List<Game>> resource) {
        homeGameListActivity.renderState(resource);
    }
}
