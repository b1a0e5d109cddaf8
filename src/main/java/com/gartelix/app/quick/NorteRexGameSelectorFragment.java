/*
 * Shows a paged, pull-to-refresh list of games from the view model and hands a tapped game to the
 * hosting activity for navigation. initData issues the first request with the Default load type
 * and observes the view model's game list, routing every Resource to showListResult. That method
 * drives the loading overlay, the refresh layout, the adapter and the empty view. The refresh and
 * load-more callbacks store the gesture in loadType before each request, so each result is read in
 * light of the latest gesture. Navigation works only when onAttach found a FragmentHost context.
 */
package com.gartelix.app.quick;

import app.annotations.DisplayName;
import app.request.Resource;
import app.request.ResourceObserver;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.errors.ApiException;
import app.snackbar.ToastUtil;
import app.ui2.BundleUtil;
import app.ui2.FragmentHost;
import app.ui2.ThemeUtils;

import com.gartelix.app.databinding.FragmentNorteRexGameSelectorBinding;
import com.gartelix.app.quick.adapter.NorteRexGameSelectorAdapter;
import com.gartelix.app.quick.viewmodel.NorteRexGameSelectViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.recyclerview.LinearDividerDecoration;
import com.gartelix.platform.data.model.NorteRexGame;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.gartelix.widget.refresh.LoadType;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DisplayName(
    name = ""
)
public final class NorteRexGameSelectorFragment extends BaseFragment<FragmentNorteRexGameSelectorBinding> implements OnRefreshLoadMoreListener {
   /**
    * Shared between the gesture callbacks, which write it before each request, and showListResult,
    * which reads it. It starts as Default and no shown code sets it back, so only the first load
    * can show the full-screen loading view.
    */
   public LoadType loadType;
   /**
    * Built on first getValue; the block throws unless that first access happens on the main
    * thread, and it passes this fragment as lifecycle owner through the creation extras.
    */
   public final Lazy viewModelLazy;
   public final NorteRexGameSelectorAdapter adapter;
   /**
    * Stays null when the attached context is not a FragmentHost; item taps then do nothing.
    */
   public FragmentHost navigator;

   public NorteRexGameSelectorFragment() {
      this.loadType = LoadType.Default;
      this.viewModelLazy = LazyKt.lazy(new Function0<NorteRexGameSelectViewModel>() {
         public final NorteRexGameSelectViewModel invoke() {
            NorteRexGameSelectorFragment owner = NorteRexGameSelectorFragment.this;
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
               throw new RuntimeException("create ViewModel must call in mainThread!");
            } else {
               MutableCreationExtras extras = new MutableCreationExtras();
               extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), owner);
               return new AndroidViewModelFactory(NorteRexGameSelectorFragment.this).create(NorteRexGameSelectViewModel.class, extras);
            }
         }
      });
      this.adapter = new NorteRexGameSelectorAdapter();
   }

   public final void showListResult(Resource<List<NorteRexGame>> resource) {
      switch (resource.getState()) {
         case LOADING:
            // A refresh or load-more in progress shows no loading overlay, only the initial
            // Default load does.
            if (this.loadType == LoadType.Default) {
               View loadingView = getBinding().loadingView;
               Intrinsics.checkNotNullExpressionValue(loadingView, "binding.norteRexLoading");
               loadingView.setVisibility(View.VISIBLE);
            }
            break;
         case SUCCEED: {
            List<NorteRexGame> list = resource.getResult();
            // A null result is treated as an empty page, so the isEmpty checks below never see
            // null.
            if (list == null) {
               list = CollectionsKt.emptyList();
            }

            View loadingView = getBinding().loadingView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.norteRexLoading");
            loadingView.setVisibility(View.GONE);
            // The refresh layout is given the gesture type and whether this page came back empty.
            getBinding().refreshLayout.finishWithDelay(this.loadType, list.isEmpty());
            // True only for a load-more result; Default and Refresh results pass false to the
            // adapter.
            boolean isLoadMore = this.loadType == LoadType.LoadMore;
            // mask 4 leaves the third argument at its default value
            this.adapter.setDataChanged(list, isLoadMore, null);
            View emptyLayout = getBinding().emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "binding.norteRexGameListEmpty");
            boolean showEmpty;
            // An empty load-more page keeps the rows already shown and hides the empty view; an
            // empty Default or Refresh result shows it. For example, Refresh with zero games gives
            // VISIBLE (0), load-more with zero games gives GONE (8).
            if (this.loadType != LoadType.LoadMore && list.isEmpty()) {
               showEmpty = true;
            } else {
               showEmpty = false;
            }

            emptyLayout.setVisibility(showEmpty ? 0 : 8);
            break;
         }
         case FAILED: {
            View loadingView = getBinding().loadingView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.norteRexLoading");
            loadingView.setVisibility(View.GONE);
            ApiException error = resource.getThrowable();
            String msg;
            // Falls back to the literal when there is no exception or the exception carries no
            // message.
            if (error == null || (msg = error.getMsg()) == null) {
               msg = "";
            }
            ToastUtil.showFragmentSnackBar(this, msg);
            // No page arrived, so the refresh layout is finished without an empty-page flag.
            getBinding().refreshLayout.finishWithDefaultDelay(this.loadType);
            break;
         }
         default:
            break;
      }

   }

   @Override
   public int getLayoutResId() {
      return com.yhjy.app.R.layout.fragment_quick_recharge_game_selector;
   }

   @Override
   public void initData() {
      // The first request is sent before the observer is attached, using the Default type set in
      // the constructor.
      this.getViewModel().refresh(this.loadType);
      ResourceObserver.observe(this.getViewModel().getGameList(), this, (Function1)(new Function1<Resource<List<NorteRexGame>>, Unit>() {
         public final Unit invoke(Resource<List<NorteRexGame>> resource) {
            Intrinsics.checkNotNullParameter(resource, "");
            NorteRexGameSelectorFragment.this.showListResult(resource);
            return Unit.INSTANCE;
         }
      }));
   }

   @Override
   public void initView() {
      getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
      getBinding().list.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      getBinding().list.addItemDecoration(this.createDivider());
      getBinding().list.setAdapter(this.adapter);
      // A tap wraps the game in GameJumpArgs, builds a Bundle from it and asks the host to
      // navigate with code 30, the same code the order list uses.
      this.adapter.setOnItemClickListener((Function1)(new Function1<NorteRexGame, Unit>() {
         public final Unit invoke(NorteRexGame it) {
            Intrinsics.checkNotNullParameter(it, "");
            FragmentHost host = NorteRexGameSelectorFragment.this.navigator;
            if (host != null) {
               host.navigate(30, BundleUtil.buildBundle(new GameJumpArgs(it)));
            }
            return Unit.INSTANCE;
         }
      }));
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      if (context instanceof FragmentHost) {
         this.navigator = (FragmentHost)context;
      }

   }

   @Override
   public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
      Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
      // loadType must change before the request, because showListResult reads it when the result
      // arrives.
      this.loadType = LoadType.LoadMore;
      this.getViewModel().refresh(this.loadType);
   }

   @Override
   public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
      Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
      this.loadType = LoadType.Refresh;
      this.getViewModel().refresh(this.loadType);
   }

   public final NorteRexGameSelectViewModel getViewModel() {
      return (NorteRexGameSelectViewModel)this.viewModelLazy.getValue();
   }

   public final LinearDividerDecoration createDivider() {
      // The divider colour comes from the theme's colorButtonNormal attribute and is resolved
      // against the current context each time a divider is built.
      int color = ThemeUtils.resolveColor(this.requireContext(), android.R.attr.colorButtonNormal);
      LinearDividerDecoration decoration = LinearDividerDecoration.newBuilder(this.requireContext()).setMode(3).setColor(color).setSize(1).build();
      Intrinsics.checkNotNullExpressionValue(decoration, "newBuilder(requireContex…e(1)\n            .build()");
      return decoration;
   }
}
