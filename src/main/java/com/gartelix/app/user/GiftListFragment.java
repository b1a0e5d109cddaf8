/*
 * Shows a paged gift list with pull-to-refresh and load-more, and opens a detail dialog when an
 * item is tapped. initData starts the first load and observes the view model's result, and
 * renderState handles each Resource: it switches the loading and empty views, ends the refresh
 * layout's animation and submits the page to the adapter. loadState is the state they share.
 * onRefresh and onLoadMore set it before asking for data, and renderState reads it to decide
 * whether to append and which views to show. The view model is built lazily on first access, which
 * must happen on the main thread.
 */
package com.gartelix.app.user;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartelix.app.databinding.FragmentGiftListBinding;
import com.gartelix.app.game.GameGiftDetailDialog;
import com.gartelix.app.user.adapter.GiftListAdapter;
import com.gartelix.app.user.viewmodel.GiftViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.GiftList;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;

import com.gartelix.widget.refresh.LoadType;

import app.ui2.BundleUtil;

public final class GiftListFragment extends BaseFragment<FragmentGiftListBinding> implements OnRefreshLoadMoreListener {
   /**
    * One adapter serves the fragment's whole lifetime; load-more pages are appended to it, while
    * other loads replace its contents.
    */
   public final GiftListAdapter adapter = new GiftListAdapter();
   /**
    * Records the kind of the latest load request and is never reset, so after a refresh it stays
    * Refresh until another request changes it. It starts at Default so that the first load shows
    * the full-screen loading view.
    */
   public LoadType loadState = LoadType.Default;
   public final Lazy viewModelLazy;

   public GiftListFragment() {
      // The initializer runs once, on the first getViewModel call, and the same view model is
      // returned after that.
      this.viewModelLazy = LazyKt.lazy(new Function0<GiftViewModel>() {
         @Override
         public GiftViewModel invoke() {
            GiftListFragment fragment = GiftListFragment.this;
            // If first access happens on a background thread, this throws instead of building the
            // view model.
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
               throw new RuntimeException("create ViewModel must call in mainThread!");
            }
            MutableCreationExtras extras = new MutableCreationExtras(CreationExtras.Empty.INSTANCE);
            // Passes this fragment to the factory as the lifecycle owner through the creation
            // extras.
            extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
            return new AndroidViewModelFactory(GiftListFragment.this).create(GiftViewModel.class, extras);
         }
      });
   }

   @Override
   public int getLayoutResId() {
      return com.yhjy.app.R.layout.fragment_gift_list;
   }

   public final GiftViewModel getViewModel() {
      return (GiftViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public void initData() {
      // The first request goes out with the Default state, which is the only state that makes
      // renderState show the loading view.
      this.getViewModel().loadGiftList(this.loadState);
      ResourceObserver.observe(this.getViewModel().getGiftListResult(), this, new Function1() {
         @Override
         public Object invoke(Object resource) {
            this.invoke((Resource<List<GiftList>>)resource);
            return Unit.INSTANCE;
         }

         public final void invoke(Resource<List<GiftList>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            GiftListFragment.dispatchState$renderState(GiftListFragment.this, it);
         }
      });
   }

   @Override
   public void initView() {
      getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
      getBinding().listView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      getBinding().listView.setAdapter(this.adapter);
      this.adapter.setOnItemClickListener(new Function1() {
         @Override
         public Object invoke(Object item) {
            this.invoke((GiftList)item);
            return Unit.INSTANCE;
         }

         public final void invoke(GiftList it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The dialog's simple class name is used as the tag, so a later tap finds and removes
            // a previous visible detail dialog.
            String tag = GameGiftDetailDialog.class.getSimpleName();
            GameGiftDetailDialog dialog = new GameGiftDetailDialog();
            FragmentManager childFragmentManager = GiftListFragment.this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Intrinsics.checkNotNullExpressionValue(tag, "tag");
            Bundle bundle = BundleUtil.buildBundle(new Function1() {
               @Override
               public Object invoke(Object arg) {
                  this.invoke((Bundle)arg);
                  return Unit.INSTANCE;
               }

               public final void invoke(Bundle bundle) {
                  Intrinsics.checkNotNullParameter(bundle, "bundle");
                  // Stores the tapped item, converted to a parcelable gift, under the key the
                  // detail dialog reads its arguments from.
                  bundle.putParcelable("extras_game_gift_detail", it.toGameGift(it));
               }
            });
            // Any exception while replacing or showing the dialog is printed and swallowed, so a
            // failed show leaves no dialog but does not crash the list.
            try {
               // Drop a still visible dialog with the same tag before showing a new one
               Fragment existing = childFragmentManager.findFragmentByTag(tag);
               if (existing != null && existing.isVisible()) {
                  childFragmentManager.beginTransaction().remove(existing).commitAllowingStateLoss();
               }
               if (bundle != null) {
                  dialog.setArguments(bundle);
               }
               dialog.show(childFragmentManager, tag);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });
   }

   @Override
   public void onLoadMore(RefreshLayout refreshLayout) {
      Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
      // The state must be set before the request so that renderState appends this page instead of
      // replacing the list.
      this.loadState = LoadType.LoadMore;
      this.getViewModel().loadGiftList(this.loadState);
   }

   @Override
   public void onRefresh(RefreshLayout refreshLayout) {
      Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
      // Refresh replaces the adapter's contents and hides the loading view, because that view is
      // shown only for Default.
      this.loadState = LoadType.Refresh;
      this.getViewModel().loadGiftList(this.loadState);
   }

   public final void renderState(Resource<List<GiftList>> resource) {
      ResourceStatus status = resource.getState();
      switch (status) {
         case LOADING:
            // A refresh or load-more leaves the full-screen loading view hidden and relies on the
            // refresh layout's own indicator.
            if (this.loadState == LoadType.Default) {
               View loadingView = getBinding().giftListLoading;
               Intrinsics.checkNotNullExpressionValue(loadingView, "binding.giftListLoading");
               loadingView.setVisibility(View.VISIBLE);
            }
            break;
         case SUCCEED: {
            List<GiftList> list = resource.getResult();
            // A success with no result counts as an empty page, so the layout still finishes and
            // the empty view can still show.
            if (list == null) {
               list = CollectionsKt.emptyList();
            }
            View loadingView = getBinding().giftListLoading;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.giftListLoading");
            loadingView.setVisibility(View.GONE);
            // Tells the refresh layout which kind of load ended and whether this page came back
            // empty.
            getBinding().refreshLayout.finishWithDelay(this.loadState, list.isEmpty());
            // The append flag is true only for LoadMore, so Default and Refresh results replace
            // the list.
            GiftListAdapter.submitList$default(this.adapter, list, this.loadState == LoadType.LoadMore, null, 4, null);
            View emptyView = getBinding().giftListEmpty;
            Intrinsics.checkNotNullExpressionValue(emptyView, "binding.giftListEmpty");
            // The empty view only shows for a first load or refresh that returned nothing
            boolean showEmpty = !(this.loadState == LoadType.LoadMore || !list.isEmpty());
            // 0 and 8 are VISIBLE and GONE. For example, a Refresh that returns no items shows the
            // empty view, while a LoadMore that returns no items keeps it hidden because earlier
            // pages are still listed.
            emptyView.setVisibility(showEmpty ? 0 : 8);
            break;
         }
         case FAILED: {
            View loadingView = getBinding().giftListLoading;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.giftListLoading");
            loadingView.setVisibility(View.GONE);
            // On failure the adapter and the empty view are left as they were; only the loading
            // view and the refresh animation are ended.
            getBinding().refreshLayout.finishWithDefaultDelay(this.loadState);
            break;
         }
         default:
            break;
      }
   }

   // Static accessor used by the observer callback
   public static final void dispatchState$renderState(GiftListFragment fragment, Resource resource) {
      fragment.renderState(resource);
   }
}
