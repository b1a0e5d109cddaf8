/*
 * Shows a new-user guidance page: a view model loads the guidance, and its title and HTML content
 * are placed in the toolbar and a JavaScript-enabled WebView. initData starts the load and sends
 * each status update to renderState, which switches the loading view and fills the page on
 * success. The two nested client classes drive a separate progress bar from page-load events, and
 * back presses step through the WebView's history before leaving the screen.
 */
package com.gartelix.app.home;

import app.request.Resource;
import app.request.ResourceObserver;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.home.NewUserGuidance;

import com.gartelix.app.databinding.ActivityNewUserGuidanceBinding;
import com.gartelix.app.home.viewmodel.NewUserGuidanceViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yhjy.app.R;

import app.ui2.ThemeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.gartelix.app.common.AndroidJsBridge;
import com.gartelix.app.common.CommonUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class NewUserGuidanceActivity extends BaseActivity<ActivityNewUserGuidanceBinding> {

    /**
     * Built on first access rather than at construction, so the factory receives a fully
     * constructed activity as lifecycle owner through the creation extras.
     */
    public final Lazy<NewUserGuidanceViewModel> viewModel = LazyKt.lazy(
            new Function0<NewUserGuidanceViewModel>() {
                @Override
                public NewUserGuidanceViewModel invoke() {
                    NewUserGuidanceActivity host = NewUserGuidanceActivity.this;
                    // Creation off the main thread throws, so the first getViewModel call must
                    // happen on the UI thread.
                    if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                        throw new RuntimeException("create ViewModel must call in mainThread!");
                    }
                    MutableCreationExtras extras = new MutableCreationExtras();
                    extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), host);
                    return new AndroidViewModelFactory(NewUserGuidanceActivity.this).create(NewUserGuidanceViewModel.class, extras);
                }
            }
    );

    public final NewUserGuidanceViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_user_guidance;
    }

    @Override
    public void initData() {
        // Starts the request, then routes each status update of the guidance LiveData to
        // renderState, with this activity as the lifecycle owner.
        getViewModel().loadGuidance();

        ResourceObserver.observe(getViewModel().getGuidanceLiveData(), this, new Function1<Resource<NewUserGuidance>, Unit>() {
            @Override
            public Unit invoke(Resource<NewUserGuidance> resource) {
                renderState(resource);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        MaterialToolbar toolbar = getBinding().newUserGuidanceToolbar;
        setToolbar(toolbar);

        View rootView = getBinding().getRoot();
        // Paints the root with the theme's windowBackground attribute, resolved at runtime.
        rootView.setBackgroundColor(ThemeUtils.resolveColor(NewUserGuidanceActivity.this, android.R.attr.windowBackground));
        // 设置可以放大缩小
        getBinding().webView.getSettings().setSupportZoom(true);
        // 设置可以运行JS脚本
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        // 设置可以使用localStorage
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        // 监听网页加载进度
        getBinding().webView.setWebViewClient(new PageLoadClient());
        // The web client shows and hides the progress bar at page start and finish; the chrome
        // client sets its percentage in between.
        getBinding().webView.setWebChromeClient(new ProgressChromeClient());
        // Page scripts reach the bridge object under the name android; this relies on JavaScript
        // being enabled above.
        getBinding().webView.addJavascriptInterface(new AndroidJsBridge(NewUserGuidanceActivity.this), "android");
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView; only when there is no history
        // left does the press go to the dispatcher.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * LOADING shows the loading view, SUCCEED and FAILED hide it, and any other status leaves the
     * screen unchanged.
     */
    public final void renderState(Resource<NewUserGuidance> resource) {
        switch (resource.getStatus()) {
            case LOADING -> {
                getBinding().newUserGuidanceLoading.setVisibility(View.VISIBLE);
            }
            case SUCCEED -> {
                getBinding().newUserGuidanceLoading.setVisibility(View.GONE);
                NewUserGuidance data = resource.getData();
                // A success with null data only hides the loader, leaving the title and page
                // untouched.
                if (data != null) {
                    getBinding().newUserGuidanceToolbar.setTitle(data.getAppDisplayTitle());
                    // The shared HTML head is prepended to the content fragment; the base URL and
                    // history URL are both passed as null.
                    String html = CommonUtils.getHtmlHead() + data.getAppDisplayContent();
                    getBinding().webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
            }
            // Failure only hides the loader; no message is shown on this screen.
            case FAILED -> {
                getBinding().newUserGuidanceLoading.setVisibility(View.GONE);
            }
            default -> {
            }
        }
    }

    /**
     * 是否加载完成并关闭进度条
     */
    public final class PageLoadClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // Touches the bar only when the binding and bar exist and the bar is attached to a
                // window; any exception is printed rather than thrown out of the WebView callback.
                if (getBinding() != null && getBinding().newUserGuidanceProgress != null && getBinding().newUserGuidanceProgress.isAttachedToWindow()) {
                    getBinding().newUserGuidanceProgress.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                if (getBinding() != null && getBinding().newUserGuidanceProgress != null && getBinding().newUserGuidanceProgress.isAttachedToWindow()) {
                    getBinding().newUserGuidanceProgress.setVisibility(View.GONE);
                }

                // The shared post-load step runs on the page even when the progress bar was not
                // updated.
                CommonUtils.afterPageLoaded(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (getBinding() != null && getBinding().newUserGuidanceProgress != null && getBinding().newUserGuidanceProgress.isAttachedToWindow()) {
                // newProgress is the WebView's load percentage, 0 to 100, set directly on the bar.
                getBinding().newUserGuidanceProgress.setProgress(newProgress);
            }
        }

    }
}
