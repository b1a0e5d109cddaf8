/*
 * Shows a paged list of wallet records of one type, with pull-to-refresh and load-more.
 * newInstance stores the type in the arguments, and initData reads it back, starts the first load
 * and observes the view model's record list. Each update goes through handleRecordList into the
 * loading view, refresh layout, adapter and empty view. The refresh and load-more callbacks set
 * loadState before each request, and that shared field decides how the next result is shown. The
 * view model is created lazily on first use and must first be reached on the main thread.
 */
package com.gartelix.app.wallet;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartelix.app.databinding.FragmentWalletRecordListBinding;
import com.gartelix.app.wallet.adapter.WalletRecordAdapter;
import com.gartelix.app.wallet.viewmodel.WalletViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.WalletRecord;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import app.ui2.BundleUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.gartelix.widget.refresh.LoadType;

public final class WalletRecordListFragment extends BaseFragment<FragmentWalletRecordListBinding> implements OnRefreshLoadMoreListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from the arguments in initData and 0 when no record_type was given; it is sent with
     * every load request.
     */
    public int recordType;
    public final WalletRecordAdapter adapter = new WalletRecordAdapter();
    /**
     * Kind of the latest request: Default until the first refresh or load-more, then it keeps the
     * last gesture's value until the next one.
     */
    public LoadType loadState = LoadType.Default;
    /**
     * Holds the WalletViewModel once it exists; getViewModel triggers its creation.
     */
    public final Lazy viewModelDelegate;

    public WalletRecordListFragment() {
        final class ViewModelInitializer extends Lambda<WalletViewModel> implements Function0<WalletViewModel> {
            @Override
            public final WalletViewModel invoke() {
                WalletRecordListFragment fragment = WalletRecordListFragment.this;
                // Creation throws RuntimeException off the main thread, so the first getViewModel
                // call must come from the main thread.
                if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                    throw new RuntimeException("create ViewModel must call in mainThread!");
                }
                MutableCreationExtras extras = new MutableCreationExtras();
                // Passes this fragment to the factory as lifecycle owner through the creation
                // extras.
                extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
                return new AndroidViewModelFactory(WalletRecordListFragment.this).create(WalletViewModel.class, extras);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModelDelegate = LazyKt.lazy(new ViewModelInitializer());
    }

    @Override
    public void initData() {
        BaseBundle arguments = getArguments();
        // Missing arguments fall back to Bundle.EMPTY, so recordType becomes 0 instead of failing.
        recordType = (arguments == null ? Bundle.EMPTY : arguments).getInt("record_type", 0);
        // The first request uses the Default state, which is the only state that lets
        // handleRecordList show the loading view.
        getViewModel().loadRecordList(loadState, recordType);
        final class RecordListCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Resource) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Resource<List<WalletRecord>> it) {
                Intrinsics.checkNotNullParameter(it, "");
                WalletRecordListFragment.access$handleRecordList(WalletRecordListFragment.this, it);
            }

            public RecordListCallback() {
                super(1);
            }
        }
        // Every Resource emitted by the record list is routed to handleRecordList through the
        // static bridge.
        ResourceObserver.observe(getViewModel().getRecordList(), this, new RecordListCallback());
    }

    @Override
    public void initView() {
        // This fragment handles both the refresh and the load-more gestures.
        getBinding().walletRecordRefresh.setOnRefreshLoadMoreListener(this);
        getBinding().walletRecordList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().walletRecordList.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Set before the request so handleRecordList treats the result as load-more; it stays
        // LoadMore until a refresh.
        loadState = LoadType.LoadMore;
        getViewModel().loadRecordList(loadState, recordType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Refresh switches back to non-paged handling, which is what lets the empty view appear
        // again.
        loadState = LoadType.Refresh;
        getViewModel().loadRecordList(loadState, recordType);
    }

    public final void handleRecordList(Resource<List<WalletRecord>> resource) {
        ResourceStatus status = resource.getStatus();
        // showEmpty is the flag value and visible is View.VISIBLE (0); both are used in the
        // empty-view expression below.
        int showEmpty = 1;
        int visible = 0;
        switch (status) {
            case LOADING:
                // The loading view is only shown for the first load
                if (loadState == LoadType.Default) {
                    View loadingView = getBinding().walletRecordLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.walletRecordLoading");
                    loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCEED:
                {
                    // A null result is handled as an empty list.
                    List<WalletRecord> list = resource.getResult();
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    View loadingView = getBinding().walletRecordLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.walletRecordLoading");
                    loadingView.setVisibility(View.GONE);
                    // Tells the refresh layout how the request ended, including whether this page
                    // came back empty.
                    getBinding().walletRecordRefresh.finishWithDelay(loadState, list.isEmpty());
                    WalletRecordAdapter recordAdapter = adapter;
                    LoadType state = loadState;
                    LoadType loadMore = LoadType.LoadMore;
                    // The second argument is true only for load-more requests.
                    recordAdapter.setDataChanged(list, state == loadMore, null);
                    View emptyView = getBinding().walletRecordListEmpty;
                    Intrinsics.checkNotNullExpressionValue(emptyView, "binding.walletRecordListEmpty");
                    // The empty view is shown only when a non-paged load returns no records
                    emptyView.setVisibility((loadState == loadMore || !list.isEmpty() ? 0 : showEmpty) == 0 ? 8 : visible);
                    break;
                }
            case FAILED:
                {
                    View loadingView = getBinding().walletRecordLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.walletRecordLoading");
                    loadingView.setVisibility(View.GONE);
                    // On failure the adapter and empty view are not touched; only the loading view
                    // and refresh layout are reset, so the current list stays.
                    getBinding().walletRecordRefresh.finishWithDefaultDelay(loadState);
                    break;
                }
            // Any other status leaves the views unchanged.
            default:
                break;
        }
    }

    /**
     * Static bridge that RecordListCallback uses to reach handleRecordList.
     */
    public static final void access$handleRecordList(WalletRecordListFragment fragment, Resource resource) {
        fragment.handleRecordList(resource);
    }

    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.fragment_wallet_record_list;
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModelDelegate.getValue();
    }

    public static final class Companion {
        /**
         * Stores the type in the fragment arguments through RecordTypeArgs, so it survives when
         * the fragment is recreated from its saved arguments.
         */
        public final WalletRecordListFragment newInstance(int type) {
            WalletRecordListFragment fragment = new WalletRecordListFragment();
            fragment.setArguments(BundleUtil.buildBundle(new RecordTypeArgs(type)));
            return fragment;
        }

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
