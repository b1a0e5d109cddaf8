/*
 * Shows one paged list of wallet records whose type comes from the record_type argument, which
 * Factory.newInstance sets. initData reads the type, asks WalletViewModel for the first page and
 * observes pagedRecordList. The pull-to-refresh and load-more callbacks set refreshMode and
 * request again with the same type. updateRecords reads the stored refreshMode to decide whether
 * to show the full-screen loader, how to finish the refresh layout, what flag the adapter gets and
 * whether the empty hint may show, so refreshMode must be set before each load request.
 */
package com.gartelix.app.wallet;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;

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
import com.yhjy.app.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.gartelix.widget.refresh.LoadType;

import java.util.List;

import app.ui2.BundleUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WalletIncomeRecordFragment extends BaseFragment<FragmentWalletRecordListBinding> implements OnRefreshLoadMoreListener {
    /**
     * Created with the fragment and kept across loads; updateRecords is the only code here that
     * passes it data.
     */
    public final WalletRecordAdapter adapter = new WalletRecordAdapter();
    public final Lazy viewModel$delegate = LazyKt.lazy(() -> {
        WalletIncomeRecordFragment fragment = this;
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
        return new AndroidViewModelFactory(fragment).create(WalletViewModel.class, extras);
    });
    /**
     * Defaults to 0 when the argument is missing; set once in initData and reused by every later
     * refresh and load-more.
     */
    public int recordType;
    /**
     * Starts as Default and keeps its last value between loads; it is read when a result arrives,
     * so it describes the most recent request.
     */
    public LoadType refreshMode;
    /**
     * Shared Factory that the tab classes use to build instances carrying their record type.
     */
    public static final Factory INSTANCE = new Factory(null);

    public WalletIncomeRecordFragment() {
        this.refreshMode = LoadType.Default;
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wallet_record_list;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // A fragment created without newInstance has no arguments; Bundle.EMPTY keeps getInt
        // working and yields type 0.
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        this.recordType = arguments.getInt("record_type", 0);
        getViewModel().loadPagedRecords(this.refreshMode, this.recordType);
        ResourceObserver.observe(getViewModel().getPagedRecordList(), this, new Function1<Resource<List<WalletRecord>>, Unit>() {
            @Override
            public Unit invoke(Resource<List<WalletRecord>> resource) {
                WalletIncomeRecordFragment.this.updateRecords(resource);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initView() {
        getBinding().walletRecordRefresh.setOnRefreshLoadMoreListener(this);
        getBinding().walletRecordList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().walletRecordList.setAdapter(this.adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshMode = LoadType.Refresh;
        // Keeps recordType, so a refresh reloads the list of the same record type.
        getViewModel().loadPagedRecords(this.refreshMode, this.recordType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshMode = LoadType.LoadMore;
        getViewModel().loadPagedRecords(this.refreshMode, this.recordType);
    }

    public final void updateRecords(Resource<List<WalletRecord>> resource) {
        ResourceStatus state = resource.getState();
        switch (state) {
            case LOADING:
                // Only the first load shows the full-screen loader; refresh and load-more requests
                // leave it hidden.
                if (this.refreshMode == LoadType.Default) {
                    getBinding().walletRecordLoading.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case SUCCEED:
                List<WalletRecord> list = resource.getResult();
                // A null result is treated as an empty page, so the finish and empty-hint logic
                // below still run.
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                List<WalletRecord> records = list;
                getBinding().walletRecordLoading.setVisibility(View.GONE);
                // Ends the refresh layout for the current mode and also tells it whether this page
                // came back empty.
                getBinding().walletRecordRefresh.finishWithDelay(this.refreshMode, records.isEmpty());
                // The second argument is true only in LoadMore mode, e.g. a load-more that returns
                // 20 records passes true, while a refresh that returns 20 passes false.
                this.adapter.setDataChanged(records, this.refreshMode == LoadType.LoadMore, null);
                View walletRecordListEmpty = getBinding().walletRecordListEmpty;
                // the empty hint only shows for a first load or refresh that returned nothing
                boolean showEmpty = !((this.refreshMode == LoadType.LoadMore) || !records.isEmpty());
                walletRecordListEmpty.setVisibility(showEmpty ? 0 : 8);
                return;
            case FAILED:
                // On failure the adapter and empty hint are left unchanged, so earlier records
                // stay visible; only the loader is hidden and the layout finished.
                getBinding().walletRecordLoading.setVisibility(View.GONE);
                getBinding().walletRecordRefresh.finishWithDefaultDelay(this.refreshMode);
                return;
            default:
                return;
        }
    }

    public static final class Factory {
        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Factory() {
        }

        /**
         * Stores type in the arguments bundle under record_type, which initData reads back; unlike
         * a constructor parameter, arguments survive fragment re-creation.
         */
        public final WalletIncomeRecordFragment newInstance(final int type) {
            WalletIncomeRecordFragment fragment = new WalletIncomeRecordFragment();
            fragment.setArguments(BundleUtil.buildBundle(new Function1<Bundle, Unit>() {
                @Override
                public Unit invoke(Bundle bundle) {
                    bundle.putInt("record_type", type);
                    return Unit.INSTANCE;
                }
            }));
            return fragment;
        }
    }
}
