/*
 * Reads the coupon status from its arguments in initView. In initData it observes couponListResult
 * and starts the first load. Refresh and load-more set loadState before calling loadCoupons, which
 * turns that state into a page number and asks the coupon repository to post results into
 * couponListResult. renderState reads the same loadState to choose whether to show the full-screen
 * loader, how to pass the page to the adapter and whether to show the empty view, so loadState
 * must be set before each load.
 */
package com.gartelix.app.user;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartelix.app.coupon.viewmodel.CouponCenterViewModel;
import com.gartelix.app.databinding.FragmentCouponListBinding;
import com.gartelix.app.user.adapter.CouponListAdapter;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.CouponList;
import com.gartelix.widget.refresh.LoadType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yhjy.app.R;

import java.util.List;

import app.errors.ApiException;
import app.home.CouponStatus;
import app.request.Resource;
import app.request.ResourceObserver;
import app.snackbar.ToastUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One page of my coupons: the coupons of the status in "coupon_status", paged, with pull-to-refresh
 * and load-more (CouponApi apimy_coupon).
 */
public final class CouponListFragment extends BaseFragment<FragmentCouponListBinding> implements OnRefreshLoadMoreListener {

    /**
     * Filters by the same status this page loads; the filter is set in initView.
     */
    public final CouponListAdapter adapter = new CouponListAdapter();

    public final ResultLiveData<List<CouponList>> couponListResult = new ResultLiveData<>();

    /**
     * Shared between loadCoupons and renderState, it records which kind of request the current
     * result answers.
     */
    public LoadType loadState = LoadType.Default;

    /**
     * Holds the unused code until initView reads the argument.
     */
    public int status = CouponStatus.UNUSED.getCode();

    /**
     * The last page requested, counted from 1. A load-more increments it before asking.
     */
    public int page = 1;

    /**
     * Built lazily on the main thread, with this fragment as lifecycle owner in the extras. A call
     * from any other thread gets a RuntimeException.
     */
    public final Lazy<CouponCenterViewModel> viewModelLazy = LazyKt.lazy(() -> {
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this);
        return new AndroidViewModelFactory(this).create(CouponCenterViewModel.class, extras);
    });

    /**
     * The status code goes into the arguments rather than a field, so it is still there when the
     * fragment is recreated.
     */
    public static CouponListFragment newInstance(int status) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("coupon_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    public final CouponCenterViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        // A missing bundle or a missing key falls back to the unused status code.
        status = arguments.getInt("coupon_status", CouponStatus.UNUSED.getCode());
        adapter.setStatusFilter(status);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        getBinding().listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Each Resource posted to couponListResult is passed to renderState.
        ResourceObserver.observe(couponListResult, getViewLifecycleOwner(), resource -> {
            renderState(resource);
            return Unit.INSTANCE;
        });
        // A page shown again after the pager dropped its view starts over from page 1.
        loadState = LoadType.Default;
        loadCoupons();
    }

    /**
     * A first load and a refresh ask for page 1, a load-more for the next page.
     */
    public final void loadCoupons() {
        // Example: after pages 1 and 2 have loaded, a load-more asks for page 3, while a refresh
        // or a first load goes back to 1.
        page = loadState == LoadType.LoadMore ? page + 1 : 1;
        getViewModel().couponRepository.loadCouponList(getViewLifecycleOwner(), status, page, couponListResult);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadState = LoadType.Refresh;
        loadCoupons();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadState = LoadType.LoadMore;
        loadCoupons();
    }

    /**
     * Acts only on LOADING, SUCCEED and FAILED; any other state is ignored.
     */
    public final void renderState(Resource<List<CouponList>> resource) {
        switch (resource.getState()) {
            case LOADING:
                // The full-screen loading view is only for the first load.
                if (loadState == LoadType.Default) {
                    getBinding().loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCEED: {
                List<CouponList> list = resource.getResult();
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                getBinding().loadingView.setVisibility(View.GONE);
                // Ends the refresh or load-more gesture that matches loadState, and tells it
                // whether this page came back empty.
                getBinding().refreshLayout.finishWithDelay(loadState, list.isEmpty());
                boolean isLoadMore = loadState == LoadType.LoadMore;
                // Passes in the loaded page and isLoadMore. Mask 4 leaves the third parameter at
                // its default.
                CouponListAdapter.setDataChanged$default(adapter, list, isLoadMore, null, 4, null);
                // The empty view shows only when a first load or a refresh returns nothing. An
                // empty load-more page does not show it.
                boolean showEmpty = !isLoadMore && list.isEmpty();
                getBinding().emptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
                break;
            }
            case FAILED: {
                getBinding().loadingView.setVisibility(View.GONE);
                getBinding().refreshLayout.finishWithDefaultDelay(loadState);
                ApiException error = resource.getThrowable();
                String msg;
                // With no error, or an error without a message, the snackbar gets an empty string.
                if (error == null || (msg = error.getMsg()) == null) {
                    msg = "";
                }
                ToastUtil.showFragmentSnackBar(this, msg);
                break;
            }
            default:
                break;
        }
    }
}
