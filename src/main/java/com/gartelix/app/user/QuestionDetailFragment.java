/*
 * Shows one question's content in an embedded web view. initData reads the id and title from the
 * arguments, starts the load on the QuestionViewModel and observes its result. handleDetailState
 * toggles the loading view and writes the returned content, after a shared HTML head, into the web
 * view. The toolbar's navigation button and the system back press both step back through the web
 * view's history first, and leave the fragment only once that history is empty.
 */
package com.gartelix.app.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.request.Resource;
import app.request.ResourceObserver;

import com.gartelix.app.databinding.FragmentQuestionDetailBinding;
import com.gartelix.app.user.viewmodel.QuestionViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yhjy.app.R;

import app.home.QuestionDetail;

import com.gartelix.app.common.AndroidJsBridge;
import com.gartelix.app.common.CommonUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetailFragment extends BaseFragment<FragmentQuestionDetailBinding> {
    /**
     * Built lazily on the first getViewModel call; throws unless that call happens on the main
     * thread.
     */
    public final Lazy<QuestionViewModel> viewModel = LazyKt.lazy(() -> {
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this);
        return new AndroidViewModelFactory(this).create(QuestionViewModel.class, extras);
    });

    public final QuestionViewModel getViewModel() {
        return (QuestionViewModel)this.viewModel.getValue();
    }

    /**
     * LOADING shows the loading view, while SUCCEED and FAILED both hide it; only SUCCEED writes
     * to the web view, and other statuses do nothing.
     */
    public final void handleDetailState(Resource<QuestionDetail> it) {
        switch (it.getStatus()) {
            case LOADING:
                View loadingView = getBinding().loadingView;
                Intrinsics.checkNotNullExpressionValue(loadingView, "binding.questionLoading");
                loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCEED:
                loadingView = getBinding().loadingView;
                Intrinsics.checkNotNullExpressionValue(loadingView, "binding.questionLoading");
                loadingView.setVisibility(View.GONE);
                // The content is appended raw after the head, so it is rendered as HTML rather
                // than as escaped text.
                String html = CommonUtils.getHtmlHead() + (it.getData() != null ? it.getData().getQuestionContent() : null);
                // With a null base URL the page loads as about:blank, so relative links inside the
                // content have no base to resolve against.
                getBinding().webView.loadDataWithBaseURL((String)null, html, "text/html", "utf-8", (String)null);
                break;
            case FAILED:
                loadingView = getBinding().loadingView;
                Intrinsics.checkNotNullExpressionValue(loadingView, "binding.questionLoading");
                loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Toolbar navigation steps back through the page history while there is any, and otherwise
     * leaves through goBack.
     */
    public static final void onNavigationClick(QuestionDetailFragment this$, View it) {
        Intrinsics.checkNotNullParameter(this$, "this$0");
        if (this$.getBinding().webView.canGoBack()) {
            this$.getBinding().webView.goBack();
        } else {
            this$.goBack();
        }

    }

    public static final void initView$navigateBack(QuestionDetailFragment this$) {
        this$.goBack();
    }

    public static final void initData$handleState(QuestionDetailFragment this$, Resource it) {
        this$.handleDetailState(it);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question_detail;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void initView() {
        getBinding().webView.getSettings().setSupportZoom(true);
        getBinding().webView.getSettings().setUseWideViewPort(true);
        // JavaScript is enabled here, which the bridge registered below needs in order to be
        // callable from the page.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getBinding().webView.setWebViewClient((WebViewClient)(new WebViewClient()));
        getBinding().webView.setWebChromeClient((WebChromeClient)(new WebChromeClient()));
        WebView webView = getBinding().webView;
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Page scripts reach the bridge as a global object named android.
        webView.addJavascriptInterface(new AndroidJsBridge(requireContext), "android");
        // Back press follows the same rule as the toolbar button: web history first, then leave
        // the fragment.
        this.setOnHandleBackPressed(() -> {
            if (getBinding().webView.canGoBack()) {
                getBinding().webView.goBack();
            } else {
                initView$navigateBack(QuestionDetailFragment.this);
            }
            return Unit.INSTANCE;
        });
        getBinding().toolbar.setNavigationOnClickListener((v) -> onNavigationClick(this, v));
    }

    @Override
    public void initData() {
        Bundle arguments = this.getArguments();
        // Missing arguments fall back to an empty bundle, which gives question id 0 and an empty
        // title.
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        int questionId = arguments.getInt("about_us_id", 0);
        String questionTitle = arguments.getString("about_us_title", "");
        getBinding().toolbar.setTitle((CharSequence)questionTitle);
        this.getViewModel().loadDetail(questionId);
        ResourceObserver.observe(this.getViewModel().getResult(), this, (Resource<QuestionDetail> it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            initData$handleState(QuestionDetailFragment.this, it);
            return Unit.INSTANCE;
        });
    }
}
