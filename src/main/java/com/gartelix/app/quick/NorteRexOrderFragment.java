/*
 * Shows a paged, pull-to-refresh list of orders and lets each row trigger a pay-state request
 * through the view model. initData sends the first Default request and observes two streams: the
 * order list goes to showListResult, and the pay result goes to showActionResult. A successful pay
 * result either removes the row at the position it returns or reloads the list when no position
 * comes back. loadType is shared state, written by the gesture callbacks and read by both
 * handlers. A row tap builds OrderJumpArgs and navigates through the FragmentHost found in
 * onAttach, if any.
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

import com.gartelix.app.databinding.FragmentNorteRexOrderBinding;
import com.gartelix.app.quick.adapter.NorteRexOrderAdapter;
import com.gartelix.app.quick.viewmodel.NorteRexOrderViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.NorteRexOrder;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.gartelix.widget.refresh.LoadType;

import net.ellazo.ResultBody;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DisplayName(
    name = ""
)
public final class NorteRexOrderFragment extends BaseFragment<FragmentNorteRexOrderBinding> implements OnRefreshLoadMoreListener {
   public final NorteRexOrderAdapter adapter;
   /**
    * Written by onRefresh and onLoadMore before each request and never reset to Default, so later
    * loads skip the full-screen overlay. showActionResult also reuses it for its reload.
    */
   public LoadType loadType;
   /**
    * Created on first getValue and throws unless that first access is on the main thread; the
    * fragment is passed as lifecycle owner through the creation extras.
    */
   public final Lazy viewModelLazy;
   /**
    * Null when the attached context is not a FragmentHost, in which case row taps do nothing.
    */
   public FragmentHost navigator;

   public NorteRexOrderFragment() {
      this.adapter = new NorteRexOrderAdapter();
      this.loadType = LoadType.Default;
      this.viewModelLazy = LazyKt.lazy(new Function0<NorteRexOrderViewModel>() {
         public final NorteRexOrderViewModel invoke() {
            NorteRexOrderFragment owner = NorteRexOrderFragment.this;
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
               throw new RuntimeException("create ViewModel must call in mainThread!");
            } else {
               MutableCreationExtras extras = new MutableCreationExtras();
               extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), owner);
               return new AndroidViewModelFactory(NorteRexOrderFragment.this).create(NorteRexOrderViewModel.class, extras);
            }
         }
      });
   }

   public final void showActionResult(Resource<ResultBody<Integer>> resource) {
      switch (resource.getState()) {
         // The action overlay is shown whatever loadType holds, unlike list loading.
         case LOADING: {
            View loadingView = getBinding().loadingView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.norteRexOrderLoading");
            loadingView.setVisibility(View.VISIBLE);
            break;
         }
         case SUCCEED: {
            ToastUtil.showFragmentSnackBar(this, "");
            View loadingView = getBinding().loadingView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.norteRexOrderLoading");
            loadingView.setVisibility(View.GONE);
            ResultBody<Integer> body = resource.getResult();
            // A missing body and a body with null data both become position -1.
            Integer data = body != null ? body.getResult() : null;
            int position;
            if (data != null) {
               position = data;
            } else {
               position = -1;
            }

            // With -1 the whole list is requested again using the last gesture's type, so after a
            // load-more the reload is also sent as load-more. Any other value, for example 2,
            // removes only the adapter item at position 2.
            if (position == -1) {
               this.getViewModel().refresh(this.loadType);
            } else {
               this.adapter.removeItem(position);
            }
            break;
         }
         case FAILED: {
            // On failure the list is left as it was, and no refresh-layout finish call is made
            // here, since this path does not come from a pull gesture.
            ApiException error = resource.getThrowable();
            String msg;
            if (error == null || (msg = error.getMsg()) == null) {
               msg = "";
            }
            ToastUtil.showFragmentSnackBar(this, msg);
            View loadingView = getBinding().loadingView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.norteRexOrderLoading");
            loadingView.setVisibility(View.GONE);
            break;
         }
         default:
            break;
      }

   }

   public final void showListResult(Resource<List<NorteRexOrder>> resource) {
      switch (resource.getState()) {
         case LOADING:
            // Only the first Default load shows the overlay; refresh and load-more requests leave
            // it hidden.
            if (this.loadType == LoadType.Default) {
               View loadingView = getBinding().loadingView;
               Intrinsics.checkNotNullExpressionValue(loadingView, "binding.norteRexOrderLoading");
               loadingView.setVisibility(View.VISIBLE);
            }
            break;
         case SUCCEED: {
            List<NorteRexOrder> list = resource.getResult();
            // A null page is treated as empty so the isEmpty checks below are safe.
            if (list == null) {
               list = CollectionsKt.emptyList();
            }

            View loadingView = getBinding().loadingView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.norteRexOrderLoading");
            loadingView.setVisibility(View.GONE);
            // The refresh layout gets the gesture type and whether the returned page was empty.
            getBinding().refreshLayout.finishWithDelay(this.loadType, list.isEmpty());
            boolean isLoadMore = this.loadType == LoadType.LoadMore;
            // mask 4 leaves the third argument at its default value
            this.adapter.setDataChanged(list, isLoadMore, null);
            View emptyLayout = getBinding().emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "binding.norteRexOrderEmpty");
            boolean showEmpty;
            // An empty page shows the empty view only when it is not a load-more. For example, an
            // empty Refresh result gives VISIBLE (0), while an empty load-more page keeps the
            // existing rows and gives GONE (8).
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
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.norteRexOrderLoading");
            loadingView.setVisibility(View.GONE);
            ApiException error = resource.getThrowable();
            String msg;
            // Uses the literal when the exception or its message is missing.
            if (error == null || (msg = error.getMsg()) == null) {
               msg = "";
            }
            ToastUtil.showFragmentSnackBar(this, msg);
            // No page arrived, so the refresh layout is finished without an empty flag.
            getBinding().refreshLayout.finishWithDefaultDelay(this.loadType);
            break;
         }
         default:
            break;
      }

   }

   @Override
   public int getLayoutResId() {
      return com.yhjy.app.R.layout.fragment_quick_recharge_order;
   }

   @Override
   public void initData() {
      // The first request goes out before either observer is attached; the list stream and the
      // pay-result stream are observed independently.
      this.getViewModel().refresh(this.loadType);
      ResourceObserver.observe(this.getViewModel().getOrderList(), this, (Function1)(new Function1<Resource<List<NorteRexOrder>>, Unit>() {
         public final Unit invoke(Resource<List<NorteRexOrder>> resource) {
            Intrinsics.checkNotNullParameter(resource, "");
            NorteRexOrderFragment.this.showListResult(resource);
            return Unit.INSTANCE;
         }
      }));
      ResourceObserver.observe(this.getViewModel().getPayResult(), this, (Function1)(new Function1<Resource<ResultBody<Integer>>, Unit>() {
         public final Unit invoke(Resource<ResultBody<Integer>> resource) {
            Intrinsics.checkNotNullParameter(resource, "");
            NorteRexOrderFragment.this.showActionResult(resource);
            return Unit.INSTANCE;
         }
      }));
   }

   @Override
   public void initView() {
      getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
      getBinding().list.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      getBinding().list.setAdapter(this.adapter);
      this.adapter.setOnItemClickListener((Function1)(new Function1<NorteRexOrder, Unit>() {
         public final Unit invoke(NorteRexOrder order) {
            Intrinsics.checkNotNullParameter(order, "");
            // The jump flag is true only when the fragment sits inside NorteRexActivity, whereas
            // GameJumpArgs always writes true.
            boolean isJump = NorteRexOrderFragment.this.requireActivity() instanceof NorteRexActivity;
            FragmentHost host = NorteRexOrderFragment.this.navigator;
            if (host != null) {
               // Uses navigation code 30, the same code the game selector uses, with a Bundle
               // filled by OrderJumpArgs.
               host.navigate(30, BundleUtil.buildBundle(new OrderJumpArgs(isJump, order)));
            }
            return Unit.INSTANCE;
         }
      }));
      this.adapter.setOnActionListener((Function2)(new Function2<Integer, NorteRexOrder, Unit>() {
         public final Unit invoke(Integer position, NorteRexOrder order) {
            Intrinsics.checkNotNullParameter(order, "order");
            // The adapter position and order id go to the view model; the outcome returns on the
            // pay-result stream handled by showActionResult.
            NorteRexOrderFragment.this.getViewModel().fetchPayState(position, order.getOrderId());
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
      // Set before the request so the arriving page is handled as an appended load-more.
      this.loadType = LoadType.LoadMore;
      this.getViewModel().refresh(this.loadType);
   }

   @Override
   public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
      Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
      // Set before the request so the arriving page is handled as a refresh.
      this.loadType = LoadType.Refresh;
      this.getViewModel().refresh(this.loadType);
   }

   public final NorteRexOrderViewModel getViewModel() {
      return (NorteRexOrderViewModel)this.viewModelLazy.getValue();
   }
}
