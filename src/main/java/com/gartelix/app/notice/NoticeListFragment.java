/*
 * Drives a paged notice list. initView reads the type from the arguments and wires the refresh
 * layout, the divider and the adapter. initData subscribes to the view model's LiveData and starts
 * the first load. Every load first stores its kind in loadState, and renderState reads that same
 * field when the result arrives to decide on the loading view, on appending or replacing rows, and
 * on the empty view. Row taps go from the adapter's listener to openDetail, which redraws the row
 * and hands a bundle to the host activity.
 */
package com.gartelix.app.notice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.databinding.FragmentNoticeListBinding;
import com.gartelix.app.notice.viewmodel.NoticeViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.recyclerview.LinearDividerDecoration;
import com.gartelix.platform.data.model.NoticeList;
import com.gartelix.widget.refresh.LoadType;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yhjy.app.R;

import java.util.ArrayList;
import java.util.List;

import app.errors.ApiException;
import app.request.Resource;
import app.request.ResourceObserver;
import app.snackbar.ToastUtil;
import app.ui2.FragmentHost;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One tab of the notice box: the notices of the type in "notice_type" (apiservice_notice), paged,
 * with pull-to-refresh and load-more. A tap marks the notice read and asks the host to open its
 * detail (NoticeActivity page 1).
 */
public final class NoticeListFragment extends BaseFragment<FragmentNoticeListBinding> implements OnRefreshLoadMoreListener {

    /**
     * newInstance is how the fragment gets its type: the system recreates fragments through the
     * empty constructor and restores only the arguments bundle.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final NoticeListFragment newInstance(int type) {
            NoticeListFragment fragment = new NoticeListFragment();
            Bundle args = new Bundle();
            args.putInt("notice_type", type);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The adapter belongs to the fragment instance, so its current list is kept when the view is
     * rebuilt while the fragment lives.
     */
    public final NoticeListAdapter adapter = new NoticeListAdapter();

    /**
     * Holds the kind of load in flight. renderState reads it when the result arrives, so it must
     * be set before each loadNoticeList call.
     */
    public LoadType loadState = LoadType.Default;

    /**
     * Set in initView from the arguments, and 1 when the key is absent.
     */
    public int noticeType;

    /**
     * Stays null when the host does not implement FragmentHost; taps then only mark the notice
     * read.
     */
    public FragmentHost listener;

    /**
     * The lazy creates the view model on the first getViewModel call and throws if that first call
     * is off the main thread. The extras pass this fragment as the lifecycle owner for the factory
     * that builds NoticeViewModel.
     */
    public final Lazy<NoticeViewModel> viewModelLazy = LazyKt.lazy(() -> {
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this);
        return new AndroidViewModelFactory(this).create(NoticeViewModel.class, extras);
    });

    public final NoticeViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is captured on attach so openDetail can navigate without casting the context on
        // every tap.
        if (context instanceof FragmentHost) {
            listener = (FragmentHost) context;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notice_list;
    }

    @Override
    public void initView() {
        // Bundle.EMPTY stands in when the fragment has no arguments, so getInt falls back to type
        // 1.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        noticeType = arguments.getInt("notice_type", 1);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        getBinding().noticeList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The divider takes its color from the theme's colorButtonNormal attribute and has size 1.
        int dividerColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.colorButtonNormal);
        getBinding().noticeList.addItemDecoration(LinearDividerDecoration.newBuilder(requireContext())
                .setSize(1)
                .setColor(dividerColor)
                .build());
        getBinding().noticeList.setAdapter(adapter);
        // The method reference adapts openDetail to the adapter's OnNoticeClickListener.
        adapter.itemClickListener = this::openDetail;
    }

    @Override
    public void initData() {
        // The observer is tied to the view's lifecycle rather than the fragment's, because
        // renderState writes to the view binding.
        ResourceObserver.observe(getViewModel().getNoticeListLiveData(), getViewLifecycleOwner(), resource -> {
            renderState(resource);
            return Unit.INSTANCE;
        });
        // The first load uses Default, the only state in which renderState shows the full-screen
        // loading view.
        loadState = LoadType.Default;
        getViewModel().loadNoticeList(noticeType, loadState);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Set before the request so the result replaces the current rows.
        loadState = LoadType.Refresh;
        getViewModel().loadNoticeList(noticeType, loadState);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the request so the result is appended to the current rows.
        loadState = LoadType.LoadMore;
        getViewModel().loadNoticeList(noticeType, loadState);
    }

    /**
     * The notice is marked read in place before its detail opens, so the dot is gone on return.
     */
    public final void openDetail(int position, NoticeList notice) {
        // Only unread notices change. The NoticeList object is edited in place, and
        // notifyItemChanged reruns onBindViewHolder, which hides the dot.
        if (notice.isShow() != 1) {
            notice.setIsShow(1);
            adapter.notifyItemChanged(position);
        }
        // Navigation needs a host. Page 1 gets the id, this tab's type and the title.
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("notice_id", notice.getId());
            bundle.putInt("notice_type", noticeType);
            bundle.putString("notice_title", notice.getName());
            listener.navigate(1, bundle);
        }
    }

    public final void renderState(Resource<List<NoticeList>> resource) {
        // States other than loading, success and failure are ignored.
        switch (resource.getState()) {
            case LOADING:
                // The full-screen loading view is only for the first load.
                if (loadState == LoadType.Default) {
                    getBinding().loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCEED: {
                List<NoticeList> list = resource.getResult();
                // A missing result is treated as an empty page.
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                getBinding().loadingView.setVisibility(View.GONE);
                // The refresh layout ends the indicator for whichever load ran and is told whether
                // this page came back empty.
                getBinding().refreshLayout.finishWithDelay(loadState, list.isEmpty());
                boolean isLoadMore = loadState == LoadType.LoadMore;
                // A load-more page is appended to the current rows; anything else replaces them.
                // With 20 rows on screen, a load-more page of 10 gives 30 rows, while a refresh
                // returning 10 gives 10.
                adapter.setDataChanged(list, isLoadMore);
                // An empty load-more page hides the empty view because the earlier rows stay on
                // screen; only an empty first load or refresh shows it.
                boolean showEmpty = !isLoadMore && list.isEmpty();
                getBinding().listEmptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
                break;
            }
            case FAILED: {
                getBinding().loadingView.setVisibility(View.GONE);
                getBinding().refreshLayout.finishWithDefaultDelay(loadState);
                ApiException error = resource.getThrowable();
                String msg;
                // A missing error or message becomes an empty string for the snackbar.
                if (error == null || (msg = error.getMsg()) == null) {
                    msg = "";
                }
                // The repository answers a failed first page as an empty list with a message;
                // the empty view shows when nothing is listed yet.
                if (loadState != LoadType.LoadMore && adapter.getItemCount() == 0) {
                    getBinding().listEmptyView.setVisibility(View.VISIBLE);
                }
                // The message appears for every failure, load-more included.
                ToastUtil.showFragmentSnackBar(this, msg);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The adapter reports the tapped row's current position together with the notice at that
     * position.
     */
    public interface OnNoticeClickListener {
        void onNoticeClick(int position, NoticeList notice);
    }

    /**
     * Notice rows: the title with a red dot while unread (is_show not 1), and the brief below it.
     */
    public static final class NoticeListAdapter extends ListAdapter<NoticeList, NoticeListAdapter.ViewHolder> {
        /**
         * Set by the fragment in initView; while it is null, taps do nothing.
         */
        public OnNoticeClickListener itemClickListener;

        public NoticeListAdapter() {
            super(NoticeList.DIFF_CALLBACK);
        }

        /**
         * Builds a new list instead of changing getCurrentList, because ListAdapter's current list
         * is read-only and submitting the same list instance again is ignored.
         */
        public final void setDataChanged(List<NoticeList> data, boolean isLoadMore) {
            List<NoticeList> merged = new ArrayList<>();
            if (isLoadMore) {
                merged.addAll(getCurrentList());
            }
            merged.addAll(data);
            submitList(merged);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The click listener is set once per holder, not on every bind, and reads the adapter
            // position at tap time, so it still points at the right notice after rows move.
            ViewHolder holder = new ViewHolder(parent.getContext());
            ViewExtensionsKt.setDebouncedClickListener(holder.itemView, 0L, v -> {
                int position = holder.getBindingAdapterPosition();
                // NO_POSITION occurs while the row is being removed or the list is mid-update, and
                // such taps are dropped.
                if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                    itemClickListener.onNoticeClick(position, getItem(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            NoticeList notice = getItem(position);
            holder.titleView.setText(notice.getName());
            holder.briefView.setText(notice.getNoticeContentBrief());
            // The dot shows for any is_show value other than 1, for example 0.
            holder.dotView.setVisibility(notice.isShow() == 1 ? View.GONE : View.VISIBLE);
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public final MaterialTextView titleView;
            public final View dotView;
            public final MaterialTextView briefView;

            /**
             * The row is built in code rather than inflated: a vertical LinearLayout with a header
             * of title and dot, and the brief below it.
             */
            public ViewHolder(Context context) {
                super(new LinearLayout(context));
                LinearLayout row = (LinearLayout) itemView;
                int padding = context.getResources().getDimensionPixelSize(R.dimen.x30);
                // RecyclerView.LayoutParams is used because the row is a direct child of the
                // RecyclerView: full width, with height from its content.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                row.setBackgroundColor(Color.WHITE);

                LinearLayout header = new LinearLayout(context);
                header.setOrientation(LinearLayout.HORIZONTAL);
                header.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                titleView = new MaterialTextView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(ThemeUtils.resolveColor(context, R.attr.textColorPrimary));
                titleView.setMaxLines(1);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                // Zero width with weight 1 gives the title the width the dot leaves over, so a
                // long title is cut to one line while the dot stays visible at the end.
                header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                int dotSize = context.getResources().getDimensionPixelSize(R.dimen.x14);
                dotView = new View(context);
                // PILL corners round the square dotSize by dotSize view into a circle.
                MaterialShapeDrawable dot = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build());
                dot.setTint(Color.parseColor("#FF3A0B"));
                dotView.setBackground(dot);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                dotParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.x12));
                header.addView(dotView, dotParams);

                briefView = new MaterialTextView(context);
                briefView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                briefView.setTextColor(ThemeUtils.resolveColor(context, R.attr.textColorSecondary));
                // The brief is capped at two lines, with an ellipsis at the end.
                briefView.setMaxLines(2);
                briefView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams briefParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                briefParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.x12);
                row.addView(briefView, briefParams);
            }
        }
    }
}
