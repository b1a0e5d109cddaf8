/*
 * Shows the list of questions with pull-to-refresh and opens one through the hosting activity.
 * initData starts the first load and observes the QuestionViewModel's list, and onRefresh starts
 * later loads. The loadMode field records whether the current load is the first one or a refresh.
 * handleListState uses it to choose between the full-screen loading view and the refresh layout's
 * own indicator. Item clicks go to the FragmentHost captured in onAttach, passing the question's
 * id and title in a bundle.
 */
package com.gartelix.app.user;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.request.Resource;
import app.request.ResourceObserver;

import com.gartelix.app.databinding.FragmentQuestionListBinding;
import com.gartelix.app.user.adapter.QuestionListAdapter;
import com.gartelix.app.user.viewmodel.QuestionViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.recyclerview.LinearDividerDecoration;
import com.gartelix.platform.data.model.QuestionList;
import com.yhjy.app.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.gartelix.widget.refresh.LoadType;

import java.util.List;

import app.ui2.BundleUtil;
import app.ui2.FragmentHost;
import app.ui2.ThemeUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class QuestionListFragment extends BaseFragment<FragmentQuestionListBinding> implements OnRefreshListener {
    /**
     * Set in onAttach only when the context implements FragmentHost; it stays null otherwise, and
     * item clicks then do nothing.
     */
    public FragmentHost host;
    public final QuestionListAdapter adapter = new QuestionListAdapter();
    /**
     * Starts as Default, and onRefresh switches it to Refresh. Nothing here switches it back, so
     * once the first pull happens every later result is treated as a refresh.
     */
    public LoadType loadMode;
    public final Lazy<QuestionViewModel> viewModel;

    public QuestionListFragment() {
        this.loadMode = LoadType.Default;
        // Built lazily on the first getViewModel call, with this fragment as lifecycle owner;
        // throws unless that call is on the main thread.
        this.viewModel = LazyKt.lazy(() -> {
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                throw new RuntimeException("create ViewModel must call in mainThread!");
            } else {
                MutableCreationExtras extras = new MutableCreationExtras();
                extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this);
                return new AndroidViewModelFactory(this).create(QuestionViewModel.class, extras);
            }
        });
    }

    public static final FragmentHost getHost(QuestionListFragment this$) {
        return this$.host;
    }

    public static final void initData$handleState(QuestionListFragment this$, Resource it) {
        this$.handleListState(it);
    }

    public static final void onBackClick(QuestionListFragment this$, View v) {
        Intrinsics.checkNotNullParameter(this$, "this$0");
        this$.requireActivity().finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question_list;
    }

    public final QuestionViewModel getViewModel() {
        return (QuestionViewModel)this.viewModel.getValue();
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener((v) -> onBackClick(this, v));
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().questionList.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        getBinding().questionList.addItemDecoration(this.createDivider());
        getBinding().questionList.setAdapter(this.adapter);
        // The keys about_us_id and about_us_title must match the ones QuestionDetailFragment
        // reads, or the detail opens with id 0 and an empty title.
        this.adapter.setOnItemClickListener((QuestionList it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            FragmentHost fragmentHost = getHost(this);
            if (fragmentHost != null) {
                fragmentHost.navigate(0, BundleUtil.build((group) -> {
                    group.putInt("about_us_id", it.getId());
                    group.putString("about_us_title", it.getQuestionTitle());
                    return Unit.INSTANCE;
                }));
            }

            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        this.getViewModel().loadList();
        ResourceObserver.observe(this.getViewModel().getQuestions(), this, (Resource<List<QuestionList>> it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            initData$handleState(this, it);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            this.host = (FragmentHost)context;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        this.loadMode = LoadType.Refresh;
        this.getViewModel().loadList();
    }

    /**
     * Draws lines of size 1 in the theme's colorControlHighlight, inset on both sides by the x30
     * dimension.
     */
    public final LinearDividerDecoration createDivider() {
        int color = ThemeUtils.resolveColor(this.requireContext(), android.R.attr.colorControlHighlight);
        LinearDividerDecoration decoration = LinearDividerDecoration.newBuilder(this.requireContext())
                .setLeftMargin(this.getResources().getDimensionPixelSize(R.dimen.x30))
                .setRightMargin(this.getResources().getDimensionPixelSize(R.dimen.x30)).setMode(3).setColor(color).setSize(1).build();
        Intrinsics.checkNotNullExpressionValue(decoration, "newBuilder(requireContex…e(1)\n            .build()");
        return decoration;
    }

    public final void handleListState(Resource<List<QuestionList>> it) {
        // LOADING shows the full-screen view only on a Default load. SUCCEED and FAILED always
        // finish the refresh layout with the current mode, and hide that view only on a Default
        // load.
        switch (it.getStatus()) {
            case LOADING:
                if (this.loadMode == LoadType.Default) {
                    View loadingView = getBinding().loadingView;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.questionLoading");
                    loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCEED:
                getBinding().refreshLayout.finishWithDefaultDelay(this.loadMode);
                QuestionListAdapter listAdapter = this.adapter;
                List<QuestionList> questions = it.getData();
                // A null list is replaced by an empty one, so the adapter never receives null.
                if (questions == null) {
                    questions = CollectionsKt.emptyList();
                }

                listAdapter.setDataChanged(questions);
                if (this.loadMode == LoadType.Default) {
                    View loadingView = getBinding().loadingView;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.questionLoading");
                    loadingView.setVisibility(View.GONE);
                }
                break;
            case FAILED:
                // On failure the adapter is left untouched, so rows from an earlier success stay
                // visible.
                getBinding().refreshLayout.finishWithDefaultDelay(this.loadMode);
                if (this.loadMode == LoadType.Default) {
                    View loadingView = getBinding().loadingView;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.questionLoading");
                    loadingView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }
}
