/*
 * Shows one privacy policy, fetched by id, as HTML in a com.tencent.smtt WebView. initView sets up
 * the WebView: JavaScript, DOM storage, zoom, the two client classes that drive the progress bar,
 * a JS bridge named "android" and back handling. initData reads "privacy_policy_id" from the
 * arguments, asks the lazily created PrivacyPolicyViewModel to load it, then observes the result.
 * renderState maps each status to the loading view and loads the policy body into the WebView. The
 * view model can only be created on the main thread.
 */
package com.gartelix.app.privacy;

import app.request.Resource;
import app.request.ResourceObserver;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.gartelix.app.databinding.FragmentPrivacyPolicyBinding;
import com.gartelix.app.privacy.viewmodel.PrivacyPolicyViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.annotations.DisplayName;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logger.LogUtils;

import kotlin.jvm.internal.Lambda;

import app.home.PrivacyPolicy;

import com.gartelix.app.common.AndroidJsBridge;
import com.gartelix.app.common.CommonUtils;

import app.snackbar.ToastUtil;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

@DisplayName(name = "")
public final class PrivacyPolicyFragment extends BaseFragment<FragmentPrivacyPolicyBinding> {
    /**
     * Holds the view model; the first getValue runs ViewModelInitializer, and later calls reuse
     * that instance.
     */
    public final Lazy viewModelLazy;

    /**
     * Shows the progress bar when a page starts and hides it when the page finishes. URLs with one
     * fixed prefix go to an external app; any other URL is left to the default handling.
     */
    public final class PolicyWebViewClient extends WebViewClient {
        public PolicyWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            try {
                // Callbacks can arrive after the view is gone, so the bar is touched only while
                // binding and bar exist and the bar is attached. Anything thrown is caught and
                // printed, so it never propagates into the WebView.
                if (PrivacyPolicyFragment.this.getBinding() != null && ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).privacyPolicyProgress != null && ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).privacyPolicyProgress.isAttachedToWindow()) {
                    View progressView = ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).privacyPolicyProgress;
                    progressView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            try {
                if (PrivacyPolicyFragment.this.getBinding() != null && ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).privacyPolicyProgress != null && ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).privacyPolicyProgress.isAttachedToWindow()) {
                    View progressView = ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).privacyPolicyProgress;
                    progressView.setVisibility(View.GONE);
                }
                // Runs on every finished page, even when the progress bar was skipped.
                CommonUtils.afterPageLoaded(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url;
            String str;
            // A null request, URL or string becomes "", which fails the prefix test below and
            // falls through to default handling.
            if (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null || (str = url.toString()) == null) {
                str = "";
            }
            LogUtils.error("重定向地址：" + str);
            // The false argument makes the prefix match case-sensitive. A URL starting with this
            // prefix is opened externally; any other URL goes to the superclass.
            if (!StringsKt.startsWith(str, "https://ocpx-devcenter.bj.bcebos.com", false)) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            try {
                // ACTION_VIEW with FLAG_ACTIVITY_NEW_TASK hands the URL to whichever external app
                // claims it.
                Intent flags = new Intent("android.intent.action.VIEW").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrivacyPolicyFragment.this.startActivity(flags.setData(webResourceRequest != null ? webResourceRequest.getUrl() : null));
                return false;
            } catch (ActivityNotFoundException e) {
                ToastUtil.show(PrivacyPolicyFragment.this, "");
                return false;
            }
        }
    }

    /**
     * Copies the WebView's load progress onto the progress bar, with the same attachment guard as
     * the client above.
     */
    public final class ProgressChromeClient extends WebChromeClient {
        public ProgressChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            if (PrivacyPolicyFragment.this.getBinding() != null && ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).privacyPolicyProgress != null && ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).privacyPolicyProgress.isAttachedToWindow()) {
                ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).privacyPolicyProgress.setProgress(progress);
            }
        }
    }

    /**
     * The constructor only wires up the lazy; no view model exists until getViewModel is first
     * called.
     */
    public PrivacyPolicyFragment() {
        final class ViewModelInitializer extends Lambda<PrivacyPolicyViewModel> implements Function0<PrivacyPolicyViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final PrivacyPolicyViewModel invoke() {
                PrivacyPolicyFragment privacyPolicyFragment = PrivacyPolicyFragment.this;
                // Creation off the main thread throws, so the first getViewModel call must be made
                // on the main thread.
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    throw new RuntimeException("create ViewModel must call in mainThread!");
                }
                MutableCreationExtras mutableCreationExtras = new MutableCreationExtras();
                // Puts this fragment under the factory's lifecycle-owner key so the factory can
                // give the view model its owner.
                mutableCreationExtras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), privacyPolicyFragment);
                return new AndroidViewModelFactory(PrivacyPolicyFragment.this).create(PrivacyPolicyViewModel.class, mutableCreationExtras);
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Static forwarder that the observer callback in initData uses to reach renderState.
     */
    public static final void access$renderState(PrivacyPolicyFragment privacyPolicyFragment, Resource resource) {
        privacyPolicyFragment.renderState(resource);
    }

    public final PrivacyPolicyViewModel getViewModel() {
        return (PrivacyPolicyViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.fragment_privacy_policy;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initView() {
        getBinding().webView.getSettings().setSupportZoom(true);
        // JavaScript is needed for the bridge added below.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.setWebViewClient(new PolicyWebViewClient());
        getBinding().webView.setWebChromeClient(new ProgressChromeClient());
        Context requireContext = requireContext();
        // Page scripts reach AndroidJsBridge, built on the fragment's context, under the name
        // "android".
        getBinding().webView.addJavascriptInterface(new AndroidJsBridge(requireContext), "android");
        // Back first steps through the WebView's history and finishes the host activity only when
        // there is nothing left to go back to.
        setOnHandleBackPressed(new Function0<Unit>() {
            public final void handleBack() {
                if (((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).webView.canGoBack()) {
                    ((FragmentPrivacyPolicyBinding) PrivacyPolicyFragment.this.getBinding()).webView.goBack();
                } else {
                    PrivacyPolicyFragment.this.requireActivity().finish();
                }
            }

            @Override
            public Unit invoke() {
                handleBack();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        Bundle bundle = arguments == null ? Bundle.EMPTY : arguments;
        // A missing id is sent as 0. The load is started before the observer below is registered.
        getViewModel().loadPrivacyPolicy(bundle.getInt("privacy_policy_id", 0));
        // The observation is bound to this fragment's lifecycle, so updates reach renderState only
        // while the fragment is active.
        ResourceObserver.observe(getViewModel().getPrivacyPolicyLiveData(), this, new Function1<Resource<PrivacyPolicy>, Unit>() {
            @Override
            public Unit invoke(Resource<PrivacyPolicy> resource) {
                invoke2(resource);
                return Unit.INSTANCE;
            }

            public final void invoke2(Resource<PrivacyPolicy> resource) {
                PrivacyPolicyFragment.access$renderState(PrivacyPolicyFragment.this, resource);
            }
        });
    }

    /**
     * SUCCEED hides the loading view and renders the policy, leaving the WebView untouched if the
     * data is null. LOADING shows the loading view. FAILED only hides it, with no error shown. Any
     * other status changes nothing.
     */
    public final void renderState(Resource<PrivacyPolicy> resource) {
        switch (resource.getStatus()) {
            case SUCCEED:
                View loadingView = getBinding().privacyPolicyLoading;
                loadingView.setVisibility(View.GONE);
                PrivacyPolicy policy = resource.getData();
                if (policy != null) {
                    // The body is prefixed with CommonUtils' HTML head and loaded as UTF-8
                    // text/html. With a null base URL, relative links in the content have no
                    // origin to resolve against.
                    getBinding().webView.loadDataWithBaseURL(null, CommonUtils.getHtmlHead() + policy.getAppDisplayContent(), "text/html", "utf-8", null);
                    return;
                }
                return;
            case LOADING:
                View loadingView2 = getBinding().privacyPolicyLoading;
                loadingView2.setVisibility(View.VISIBLE);
                return;
            case FAILED:
                View loadingView3 = getBinding().privacyPolicyLoading;
                loadingView3.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
