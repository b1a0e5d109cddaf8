/*
 * Shows a game ranking list in a RecyclerView and fetches it through a lazily created
 * GameListViewModel. initData starts the request and sends each Resource state to handleResult,
 * which toggles the loading view, gives the list to GameRankingController's adapter and closes the
 * refresh layout. Pull-to-refresh and login-state changes both set loadMode and then call
 * observeGames again. handleResult reads that shared field to decide whether to show the centered
 * loader and how to finish the refresh. Scrolling fades in the root background and the toolbar
 * tints over the height of the toolbar.
 */
package com.gartelix.app.game;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.databinding.ActivityRankingGameListBinding;
import com.gartelix.app.game.viewmodel.GameListViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.work.auth.AuthTaskCore;
import com.gartelix.widget.refresh.RefreshViewHeader;
import com.yhjy.app.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.gartelix.widget.refresh.LoadType;

import com.gartelix.platform.work.auth.LoginStateListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.request.Resource;
import app.request.ResourceObserver;

import app.ui2.ThemeUtils;

public final class GameRankingListActivity
        extends BaseActivity<ActivityRankingGameListBinding>
        implements OnRefreshListener, LoginStateListener {
  /**
   * Built on the first getViewModel call. The factory receives this activity under the
   * lifecycle-owner key, and creation throws a RuntimeException when it starts off the main
   * thread.
   */
  public final Lazy viewModelLazy;
  public final GameRankingController rankingController = new GameRankingController();
  /**
   * Set before a request by onRefresh (Refresh) or onLoginStateChanged (Append) and read in
   * handleResult. It is never reset, so a later result reuses the last mode set.
   */
  public LoadType loadMode = LoadType.Default;
  /**
   * Running sum of every dy the scroll listener reports, so it tracks how far the list has moved
   * from its top.
   */
  public float scrollY;
  
  public GameRankingListActivity() {
    this.viewModelLazy = LazyKt.lazy(new Function0<GameListViewModel>() {
      @Override
      public GameListViewModel invoke() {
        if(!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
          throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), GameRankingListActivity.this);
        return new AndroidViewModelFactory(GameRankingListActivity.this)
                .create(GameListViewModel.class, extras);
      }
    });
  }
  
  /**
   * 获取布局文件ID
   *
   * @return 布局文件ID
   */
  @Override
  public int getLayoutResId() {
    return R.layout.activity_ranking_game_list;
  }
  
  /**
   * 初始化数据
   */
  @Override
  public void initData() {
    getViewModel().observeGames();
    // 接收数据状态
    ResourceObserver.observe(getViewModel().getGames(), this, new Function1<Resource<List<Game>>, Unit>() {
      @Override
      public Unit invoke(Resource<List<Game>> it) {
        handleResult(it);
        return Unit.INSTANCE;
      }
    });
    // Paired with removeObserver in onDestroy, which drops this activity from AuthTaskCore before
    // super.onDestroy runs.
    AuthTaskCore.INSTANCE.addObserver(this);
  }
  
  /**
   * 初始化视图
   */
  @Override
  public void initView() {
    setStatusBarColor(Color.TRANSPARENT);
    setToolbar(getBinding().gameRankingToolbar);
    getBinding().getRoot().setBackgroundColor(Color.WHITE);
    getBinding().refreshLayout.setOnRefreshListener(this);
    RefreshViewHeader refreshHeader = new RefreshViewHeader(this);
    refreshHeader.setPrimaryColors(ThemeUtils.resolveColor(this, R.attr.colorAccent));
    getBinding().refreshLayout.setRefreshHeader(refreshHeader);
    getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
    getBinding().recyclerView.setAdapter(rankingController.getAdapter());
    final int textColorPrimary = ThemeUtils.resolveColor(this, R.attr.textColorPrimary);
    getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // dy is positive when scrolling down and negative when scrolling up, so scrollY falls back
        // toward 0 as the list returns to the top.
        scrollY += dy;
        int toolbarHeight = getBinding().gameRankingToolbar.getBottom();
        if (scrollY <= toolbarHeight) {
          // 逐渐显示
          float alpha = scrollY / toolbarHeight;
          int bgColor = ThemeUtils.withAlpha(Color.WHITE, alpha);
          getBinding().rootLayout.setBackgroundColor(bgColor);
          
          int iconColor = ThemeUtils.blend(Color.WHITE, textColorPrimary, alpha);
          getBinding().gameRankingToolbar.setNavigationIconTint(iconColor);
          getBinding().imageView.setImageTintList(ColorStateList.valueOf(iconColor));
        } else {
          // 显示完全
          getBinding().rootLayout.setBackgroundColor(Color.WHITE);
          getBinding().gameRankingToolbar.setNavigationIconTint(textColorPrimary);
          getBinding().imageView.setImageTintList(ColorStateList.valueOf(textColorPrimary));
        }
      }
    });
  }
  
  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    loadMode = LoadType.Refresh;
    getViewModel().observeGames();
  }
  
  @Override
  public void onLoginStateChanged(boolean totalLoaded) {
    loadMode = LoadType.Append;
    // 加载更多数据
    getViewModel().observeGames();
  }
  
  @Override
  public void onDestroy() {
    AuthTaskCore.INSTANCE.removeObserver(this);
    super.onDestroy();
  }
  
  public final GameListViewModel getViewModel() {
    return (GameListViewModel) viewModelLazy.getValue();
  }
  
  public final void handleResult(Resource<List<Game>> resource) {
    switch(resource.getStatus()) {
      case LOADING:
        // Refresh is left out, so during a pull refresh only the pull-down header shows progress.
        if(loadMode == LoadType.Default || loadMode == LoadType.Append) {
          getBinding().gameRankingLoading.setVisibility(View.VISIBLE);
        }
        break;
      case SUCCEED:
        getBinding().gameRankingLoading.setVisibility(View.GONE);
        List<Game> data = resource.getData();
        // A succeeded result with null data clears the list instead of keeping the old entries.
        if(data == null) data = CollectionsKt.emptyList();
        rankingController.setGameList(data);
        // loadMode tells the refresh layout which kind of load to finish. A failure finishes the
        // same way but leaves the current list untouched.
        getBinding().refreshLayout.finishWithDefaultDelay(loadMode);
        break;
      case FAILED:
        getBinding().gameRankingLoading.setVisibility(View.GONE);
        getBinding().refreshLayout.finishWithDefaultDelay(loadMode);
        break;
    }
  }
}
