/*
 * Shows one web page inside the smtt WebView, with its toolbar title and URL taken from intent
 * extras. initView sets the toolbar, the themed background and the WebView settings. It also
 * attaches a page client, a chrome client and a JavaScript bridge. initData reads the extras and
 * loads the link. The progress bar is shown when a page starts, advanced by the chrome client and
 * hidden when the page finishes. Back goes through the WebView's history before leaving the
 * screen.
 */
package com.gartelix.app.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.gartelix.app.databinding.ActivityHomeBannerWebBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.app.common.AndroidJsBridge;
import com.gartelix.app.common.CommonUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yhjy.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui2.ThemeUtils;
import app.ui2.TextHelper;

public final class HomeBannerWebActivity extends BaseActivity<ActivityHomeBannerWebBinding> {
    /**
     * Companion holds no members. The constructor that takes a DefaultConstructorMarker only
     * forwards to the no-argument constructor.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public final class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress updates apply only while the binding exists and the progress view is
            // attached to a window; callbacks that arrive later are ignored.
            if (getBinding() != null && getBinding().homeBannerWebProgress != null && getBinding().homeBannerWebProgress.isAttachedToWindow()) {
                getBinding().homeBannerWebProgress.setProgress(progress);
            }
        }
    }

    public final class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            try {
                // The same attachment guard as the chrome client, so a page finishing after the
                // view is detached does not touch the bar.
                if (getBinding() != null && getBinding().homeBannerWebProgress != null && getBinding().homeBannerWebProgress.isAttachedToWindow()) {
                    getBinding().homeBannerWebProgress.setVisibility(View.GONE);
                }
                // The bar is hidden first, then CommonUtils.afterPageLoaded runs on the WebView.
                // Any exception from either step is caught and printed, so it never reaches the
                // WebView callback.
                CommonUtils.afterPageLoaded(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            try {
                if (getBinding() != null && getBinding().homeBannerWebProgress != null && getBinding().homeBannerWebProgress.isAttachedToWindow()) {
                    // The bar is shown again on every page start, including in-page navigation, so
                    // each new load shows progress.
                    getBinding().homeBannerWebProgress.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home_banner_web;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Missing extras fall back to Bundle.EMPTY, so both lookups return their "" defaults
        // instead of failing.
        bundle = bundle != null ? bundle : Bundle.EMPTY;
        String title = bundle.getString("banner_web_title", "");
        getBinding().homeBannerWebToolbar.setTitle(title);
        String link = bundle.getString("banner_web_link", "");
        // A blank or missing link loads nothing and leaves the WebView empty; the title is still
        // set.
        if (TextHelper.isNotBlank(link)) {
            getBinding().webView.loadUrl(link);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        setToolbar(getBinding().homeBannerWebToolbar);
        // 根据当前主题应用背景颜色
        getBinding().getRoot().setBackgroundColor(ThemeUtils.resolveColor(this,
                android.R.attr.windowBackground));
        getBinding().webView.getSettings().setSupportZoom(true);
        // JavaScript and DOM storage are turned on for the loaded page; zoom is allowed as well.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);

        getBinding().webView.setWebViewClient(new PageWebViewClient());
        getBinding().webView.setWebChromeClient(new ProgressWebChromeClient());
        // The AndroidJsBridge instance is exposed to page scripts under the global name "android".
        getBinding().webView.addJavascriptInterface(new AndroidJsBridge(this),
                "android");
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first; only when there is none does the
        // dispatcher handle back and close the screen.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
