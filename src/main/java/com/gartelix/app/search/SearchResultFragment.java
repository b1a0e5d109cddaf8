/*
 * Shows the games that match a search key in a pull-to-refresh list. initData fills the adapter
 * with any games passed in the arguments, which ArgumentsFactory.buildArguments builds, and starts
 * observing the view model's results. Refresh and load-more gestures ask the view model for
 * another search with the stored key. Each result comes back through ResultObserver and
 * dispatchResult to handleResult. handleResult uses the loadState set by the last gesture to
 * finish the refresh layout and to tell the adapter whether the batch came from a load-more.
 */
package com.gartelix.app.search;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartelix.app.databinding.FragmentSearchResultBinding;
import com.gartelix.app.game.adapter.GameListAdapter;
import com.gartelix.app.search.viewmodel.SearchViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.Game;
import com.yhjy.app.R;

import app.errors.ApiException;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logger.LogUtils;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;

import com.gartelix.widget.refresh.LoadType;

import app.ui2.BundleUtil;

public final class SearchResultFragment extends BaseFragment<FragmentSearchResultBinding> implements OnRefreshLoadMoreListener {

    /**
     * Static holder for buildArguments, built in the shape of a Kotlin companion object.
     */
    public static final ArgumentsFactory Companion = new ArgumentsFactory(null);

    /**
     * Starts empty and is replaced in initData; every refresh and load-more request sends this
     * key.
     */
    public String searchKey = "";

    public final GameListAdapter adapter = new GameListAdapter();

    /**
     * The view model is created on the first call to getViewModel, and ViewModelInitializer
     * requires that call to run on the main thread.
     */
    public final Lazy<SearchViewModel> viewModel = LazyKt.lazy(
            new ViewModelInitializer()
    );

    /**
     * onRefresh and onLoadMore set this just before each request, and handleResult reads it when a
     * result arrives. Until the first gesture it stays Default.
     */
    public LoadType loadState = LoadType.Default;

    @Override // com.gartelix.component.base.BaseFragment
    public void initData() {
        Bundle bundle;
        Bundle arguments = getArguments();
        // If there are no arguments, an empty bundle is used instead, which gives an empty key
        // and, further down, an empty game list.
        if (arguments == null) {
            bundle = Bundle.EMPTY;
        } else {
            bundle = arguments;
        }
        String string = bundle.getString("search_key", "");
        Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(EXTRA_SEARCH_KEY, \"\")");
        this.searchKey = string;
        Intrinsics.checkNotNullExpressionValue(bundle, "bundle");
        // The class-typed getter only exists from API 33; older releases use the untyped one.
        List<Game> parcelableArrayList3 = Build.VERSION.SDK_INT >= 33 ? bundle.getParcelableArrayList("search_request_list", Game.class) : bundle.getParcelableArrayList("search_request_list");
        if (parcelableArrayList3 == null) {
            parcelableArrayList3 = CollectionsKt.emptyList();
        }
        // The passed-in games are shown at once with the append flag false, the same flag
        // handleResult passes for every state except LoadMore.
        this.adapter.setDataChanged(parcelableArrayList3, false, null);
        // This is the first access to the lazy view model here, so it creates the view model if it
        // does not exist yet.
        ResourceObserver.observe(getViewModel().getGameResults(), this, new ResultObserver());
    }

    private final class ViewModelInitializer extends Lambda<SearchViewModel> implements Function0<SearchViewModel> {
        @Override
        public final SearchViewModel invoke() {
            SearchResultFragment fragment = SearchResultFragment.this;
            // Throws unless the call runs on the main looper's thread.
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                throw new RuntimeException("create ViewModel must call in mainThread!");
            }
            MutableCreationExtras extras = new MutableCreationExtras();
            // The factory gets this fragment both as its constructor argument and as the lifecycle
            // owner entry in the creation extras.
            extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
            return new AndroidViewModelFactory(SearchResultFragment.this).create(SearchViewModel.class, extras);
        }

        ViewModelInitializer() {
            super(0);
        }
    }

    private final class ResultObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            invoke((Resource) o);
            return Unit.INSTANCE;
        }

        /**
         * Passes every emitted resource on to handleResult through dispatchResult.
         */
        public final void invoke(Resource<List<Game>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            dispatchResult(SearchResultFragment.this, it);
        }

        ResultObserver() {
            super(1);
        }
    }

    @Override // com.gartelix.component.base.BaseFragment
    public int getLayoutResId() {
        return R.layout.fragment_search_result;
    }

    @Override // com.gartelix.component.base.BaseFragment
    public void initView() {
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        this.loadState = LoadType.LoadMore;
        getViewModel().searchGames(this.searchKey, this.loadState);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        this.loadState = LoadType.Refresh;
        getViewModel().searchGames(this.searchKey, this.loadState);
    }

    /**
     * Only FAILED and SUCCEED change the screen; any other state returns at once. On failure the
     * log line is a fixed prefix followed by the exception message, or the text "null" when the
     * resource has no throwable. Only the refresh layout is finished, and the list stays as it
     * was.
     */
    public final void handleResult(Resource<List<Game>> resource) {
        List<Game> emptyList;
        switch (resource.getState()) {
            case FAILED: {
                StringBuilder sb = new StringBuilder();
                sb.append("搜索相关游戏失败");
                ApiException throwable2 = resource.getThrowable();
                sb.append(throwable2 != null ? throwable2.getMsg() : null);
                LogUtils.error(sb.toString());
                getBinding().refreshLayout.finishWithDefaultDelay(this.loadState);
                return;
            }
            case SUCCEED:
                break;
            default:
                return;
        }
        // A missing result counts as an empty list. For example, after onLoadMore a SUCCEED with
        // no result calls finishWithDelay(LoadMore, true) and gives the adapter an empty list with
        // the append flag true.
        List<Game> result = resource.getResult();
        if (result == null || (emptyList = result) == null) {
            emptyList = CollectionsKt.emptyList();
        }
        List<Game> list = emptyList;
        getBinding().refreshLayout.finishWithDelay(this.loadState, list.isEmpty());
        this.adapter.setDataChanged(list, this.loadState == LoadType.LoadMore, null);
    }

    public static final void dispatchResult(SearchResultFragment fragment, Resource resource) {
        fragment.handleResult(resource);
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel.getValue();
    }

    /**
     * Writes the bundle under the same two keys that initData reads; neither parameter may be
     * null.
     */
    public static final class ArgumentsFactory {
        public ArgumentsFactory() {
        }

        public ArgumentsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Bundle buildArguments(String key, List<Game> result) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(result, "result");
            return BundleUtil.buildBundle(new SearchBundleBuilder(key, result));
        }
    }
}
