/*
 * Shows one about-us entry's HTML content in an SDK WebView. initData reads the id and title that
 * the list fragment put in the arguments, sets the toolbar title, requests the detail from the
 * view model and observes its state. On success, handleState prefixes a shared HTML head to the
 * content and loads the result as a data string. Both the back press and the toolbar icon step
 * back through the page history first, and only leave the fragment when there is nothing left to
 * go back to.
 */
package com.gartelix.app.user;

import app.request.Resource;
import app.request.ResourceObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.gartelix.app.databinding.FragmentAboutUsWebBinding;
import com.gartelix.app.user.viewmodel.AboutUsViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yhjy.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.gartelix.app.common.AndroidJsBridge;
import com.gartelix.app.common.CommonUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.home.AboutDetail;

public final class AboutUsWebFragment extends BaseFragment<FragmentAboutUsWebBinding> {
    /**
     * Created lazily on first access, with this fragment as lifecycle owner. A first access from
     * any thread other than the main thread throws.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new Function0<AboutUsViewModel>() {
        @Override
        public final AboutUsViewModel invoke() {
            AboutUsWebFragment fragment = AboutUsWebFragment.this;
            Thread currentThread = Thread.currentThread();
            if (Intrinsics.areEqual(currentThread, Looper.getMainLooper().getThread())) {
                MutableCreationExtras extras = new MutableCreationExtras();
                extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
                return new AndroidViewModelFactory(AboutUsWebFragment.this).create(AboutUsViewModel.class, extras);
            }
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
    });

    public final AboutUsViewModel getViewModel() {
        return (AboutUsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about_us_web;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        // Zoom, wide viewport and overview mode scale wide pages to fit the screen. JavaScript and
        // DOM storage are enabled so that page scripts and the bridge below can run.
        getBinding().aboutUsWebView.getSettings().setSupportZoom(true);
        getBinding().aboutUsWebView.getSettings().setUseWideViewPort(true);
        getBinding().aboutUsWebView.getSettings().setJavaScriptEnabled(true);
        getBinding().aboutUsWebView.getSettings().setDomStorageEnabled(true);
        getBinding().aboutUsWebView.getSettings().setLoadWithOverviewMode(true);
        getBinding().aboutUsWebView.setWebViewClient(new WebViewClient());
        getBinding().aboutUsWebView.setWebChromeClient(new WebChromeClient());
        WebView webView = getBinding().aboutUsWebView;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Page scripts reach the bridge as the global object named android.
        webView.addJavascriptInterface(new AndroidJsBridge(requireContext), "android");
        // The back-press handler mirrors the toolbar click. It steps back through the page history
        // if possible, otherwise it leaves via goBack.
        setOnHandleBackPressed(new Function0() {
            @Override
            public Object invoke() {
                onBack();
                return Unit.INSTANCE;
            }

            public final void onBack() {
                if (((FragmentAboutUsWebBinding) AboutUsWebFragment.this.getBinding()).aboutUsWebView.canGoBack()) {
                    ((FragmentAboutUsWebBinding) AboutUsWebFragment.this.getBinding()).aboutUsWebView.goBack();
                } else {
                    AboutUsWebFragment.this.goBack();
                }
            }
        });
        getBinding().aboutUsToolbar.setNavigationOnClickListener(view -> initView$lambda$0(this, view));
    }

    /**
     * Static target of the toolbar navigation click, with the same back logic as the back-press
     * handler.
     */
    public static final void initView$lambda$0(AboutUsWebFragment aboutUsWebFragment, View it) {
        Intrinsics.checkNotNullParameter(aboutUsWebFragment, "aboutUsWebFragment");
        if (aboutUsWebFragment.getBinding().aboutUsWebView.canGoBack()) {
            aboutUsWebFragment.getBinding().aboutUsWebView.goBack();
        } else {
            aboutUsWebFragment.goBack();
        }
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // Falling back to Bundle.EMPTY gives id 0 and an empty title when no arguments were
            // set, instead of a null dereference.
            arguments = Bundle.EMPTY;
        }
        int id = arguments.getInt("about_us_id", 0);
        String title = arguments.getString("about_us_title", "");
        getBinding().aboutUsToolbar.setTitle(title);
        // The detail request is sent before its state is observed. All later updates then go
        // through handleState.
        getViewModel().loadDetail(id);
        ResourceObserver.observe(getViewModel().getDetailState(), this, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Resource<AboutDetail>) (Resource) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Resource<AboutDetail> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AboutUsWebFragment.this.handleState(it);
            }
        });
    }

    public final void handleState(Resource<AboutDetail> state) {
        switch (state.getStatus()) {
            case LOADING:
                View view = getBinding().aboutUsLoading;
                Intrinsics.checkNotNullExpressionValue(view, "binding.aboutUsLoading");
                view.setVisibility(View.VISIBLE);
                return;
            case SUCCEED:
                View view2 = getBinding().aboutUsLoading;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.aboutUsLoading");
                view2.setVisibility(View.GONE);
                AboutDetail detail = state.getData();
                // String concatenation turns a null detail or null content into the literal text
                // null after the head.
                String text = CommonUtils.getHtmlHead() + (detail != null ? detail.getAppDisplayContent() : null);
                // Null base and history URLs load the string as standalone UTF-8 HTML.
                getBinding().aboutUsWebView.loadDataWithBaseURL((String) null, text, "text/html", "utf-8", (String) null);
                return;
            // On failure only the loading view is hidden, and the WebView keeps whatever it showed
            // before.
            case FAILED:
                View view3 = getBinding().aboutUsLoading;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.aboutUsLoading");
                view3.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
