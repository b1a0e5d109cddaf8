/*
 * Shows the about-us entries in a pull-to-refresh list, fed by the about state of a view model.
 * initData starts the first load and observes that state, and handleState routes loading, success
 * and failure to the refresh layout, the list adapter and a full-screen loading view. loadState
 * tells the first load (Default), which shows and hides the loading view, from a pull refresh,
 * which only ends the refresh animation. Tapping an entry puts its id and title in a bundle and
 * asks the hosting activity to navigate.
 */
package com.gartelix.app.user;

import app.request.Resource;
import app.request.ResourceObserver;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartelix.app.databinding.FragmentAboutUsCenterBinding;
import com.gartelix.app.user.adapter.AboutUsBottomAdapter;
import com.gartelix.app.user.adapter.AboutUsHeaderAdapter;
import com.gartelix.app.user.adapter.AboutUsListAdapter;
import com.gartelix.app.user.viewmodel.AboutUsViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.recyclerview.LinearDividerDecoration;
import com.gartelix.platform.data.model.AboutBody;
import com.yhjy.app.R;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import app.ui2.BundleUtil;
import app.ui2.FragmentHost;
import app.ui2.ThemeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.gartelix.widget.refresh.LoadType;

public final class AboutUsCenterFragment extends BaseFragment<FragmentAboutUsCenterBinding> implements OnRefreshListener {
    /**
     * Built lazily on the first getViewModel call, with this fragment set as lifecycle owner in
     * the creation extras. A first call from any thread other than the main thread throws.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new Function0<AboutUsViewModel>() {
        @Override
        public final AboutUsViewModel invoke() {
            AboutUsCenterFragment fragment = AboutUsCenterFragment.this;
            Thread currentThread = Thread.currentThread();
            if (Intrinsics.areEqual(currentThread, Looper.getMainLooper().getThread())) {
                MutableCreationExtras extras = new MutableCreationExtras();
                extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
                return new AndroidViewModelFactory(AboutUsCenterFragment.this).create(AboutUsViewModel.class, extras);
            }
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
    });
    /**
     * Set in onAttach only when the context implements FragmentHost. While it is null, item taps
     * do nothing.
     */
    public FragmentHost listener;
    public final AboutUsListAdapter listAdapter = new AboutUsListAdapter();
    /**
     * The header and bottom adapters frame the list. Only listAdapter is given data, in
     * handleState.
     */
    public final ConcatAdapter concatAdapter = new ConcatAdapter(new AboutUsHeaderAdapter(), this.listAdapter, new AboutUsBottomAdapter());
    /**
     * onRefresh switches this to Refresh, and nothing in this class sets it back to Default. After
     * the first pull refresh, the loading view is therefore no longer toggled.
     */
    public LoadType loadState = LoadType.Default;

    public final AboutUsViewModel getViewModel() {
        return (AboutUsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about_us_center;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            this.listener = (FragmentHost) context;
        }
    }

    @Override
    public void initView() {
        // The toolbar navigation icon closes the whole activity, not just this fragment.
        getBinding().aboutUsToolbar.setNavigationOnClickListener(view -> initView$lambda$0(this, view));
        getBinding().aboutUsRefresh.setOnRefreshListener(this);
        getBinding().aboutUsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().aboutUsList.addItemDecoration(createDecoration());
        getBinding().aboutUsList.setAdapter(this.concatAdapter);
        // The keys about_us_id and about_us_title must match the ones AboutUsWebFragment reads in
        // initData. The type 0 passed to navigate is ignored by AboutUsActivity.
        this.listAdapter.setItemClickListener(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((AboutBody.Data) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(AboutBody.Data it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentHost host = AboutUsCenterFragment.this.listener;
                if (host != null) {
                    Bundle arg = BundleUtil.buildBundle(new Function1() {
                        @Override
                        public Object invoke(Object obj) {
                            invoke((Bundle) obj);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Bundle bundle) {
                            Intrinsics.checkNotNullParameter(bundle, "bundle");
                            bundle.putInt("about_us_id", it.getId());
                            bundle.putString("about_us_title", it.getAppDisplayTitle());
                        }
                    });
                    host.navigate(0, arg);
                }
            }
        });
    }

    /**
     * The toolbar click target finishes the host activity. requireActivity throws if the fragment
     * is detached.
     */
    public static final void initView$lambda$0(AboutUsCenterFragment aboutUsCenterFragment, View it) {
        Intrinsics.checkNotNullParameter(aboutUsCenterFragment, "aboutUsCenterFragment");
        FragmentActivity fragmentActivity = aboutUsCenterFragment.requireActivity();
        fragmentActivity.finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Set before loading so the states that follow end the refresh animation and leave the
        // loading view alone.
        this.loadState = LoadType.Refresh;
        getViewModel().loadAbout();
    }

    public final LinearDividerDecoration createDecoration() {
        // Builds a 1-unit divider in the theme's highlight color, inset on both sides by the x30
        // dimension.
        int highlightColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.colorControlHighlight);
        LinearDividerDecoration build = LinearDividerDecoration.newBuilder(requireContext()).setLeftMargin(getResources().getDimensionPixelSize(R.dimen.x30)).setRightMargin(getResources().getDimensionPixelSize(R.dimen.x30)).setMode(3).setColor(highlightColor).setSize(1).build();
        Intrinsics.checkNotNullExpressionValue(build, "newBuilder(requireContex\u2026e(1)\n            .build()");
        return build;
    }

    @Override
    public void initData() {
        // The load is started before the observer is registered. Every later state change reaches
        // handleState.
        getViewModel().loadAbout();
        ResourceObserver.observe(getViewModel().getAboutState(), this, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Resource<AboutBody>) (Resource) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Resource<AboutBody> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AboutUsCenterFragment.this.handleState(it);
            }
        });
    }

    public final void handleState(Resource<AboutBody> state) {
        switch (state.getStatus()) {
            // A null body or a null list becomes an empty list, so the adapter is cleared rather
            // than keeping the old rows.
            case SUCCEED:
                getBinding().aboutUsRefresh.finishWithDelay(this.loadState, false);
                AboutUsListAdapter aboutUsListAdapter = this.listAdapter;
                AboutBody body = state.getData();
                List<AboutBody.Data> list = body != null ? body.getAboutList() : null;
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                aboutUsListAdapter.setDataChanged(list);
                // Only the first load hides the loading view. During a refresh, the refresh header
                // shows progress instead.
                if (this.loadState == LoadType.Default) {
                    View view = getBinding().aboutUsLoading;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.aboutUsLoading");
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            // A failure leaves the current list as it is and only ends the animation, with the
            // layout's default delay.
            case FAILED:
                getBinding().aboutUsRefresh.finishWithDefaultDelay(this.loadState);
                if (this.loadState == LoadType.Default) {
                    View view2 = getBinding().aboutUsLoading;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.aboutUsLoading");
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            // While loading, the full-screen view appears only for the first load. A refresh
            // relies on the pull header.
            case LOADING:
                if (this.loadState == LoadType.Default) {
                    View view3 = getBinding().aboutUsLoading;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.aboutUsLoading");
                    view3.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
