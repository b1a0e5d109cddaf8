/*
 * Shows a game activity's title and HTML body in a bottom sheet that opens fully expanded.
 * initView sets up the Tencent SDK web view with zoom, JavaScript, DOM storage, a JS bridge and a
 * client that drives the loading indicator, and it registers a sheet callback. initData reads the
 * title and content from the arguments and loads the content behind the shared HTML head. Tapping
 * the cover image or hiding the sheet dismisses the dialog.
 */
package com.gartelix.app.game;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ui2.TextHelper;

import com.gartelix.app.databinding.FragmentGameActivityDetailBinding;
import com.gartelix.component.base.BaseBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yhjy.app.R;

import logger.LogUtils;

import com.gartelix.app.common.AndroidJsBridge;
import com.gartelix.app.common.CommonUtils;

public final class GameActivityDialog extends BaseBottomSheetDialog<FragmentGameActivityDetailBinding> {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_activity_detail;
    }

    @Override
    public int dialogExpandState() {
        return BottomSheetBehavior.STATE_EXPANDED;
    }


    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        // A missing title or content key reads as an empty string, not null.
        String gameActivityTitle = arguments.getString("extras_game_activity_title", "");
        getBinding().titleText.setText(gameActivityTitle);
        getBinding().titleText.setSelected(true);
        String gameActivityContent = arguments.getString("extras_game_activity_content", "");
        // Blank content loads nothing, so the web view stays empty.
        if (TextHelper.isNotBlank(gameActivityContent)) {
            String content = CommonUtils.getHtmlHead() + gameActivityContent;
            getBinding().webView.loadDataWithBaseURL(null, content,
                    "text/html", "utf-8", null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        getBinding().webView.getSettings().setSupportZoom(true);
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.setWebViewClient(new LoadingWebViewClient());
        getBinding().webView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach AndroidJsBridge through the global name "android". This works only
        // because JavaScript is enabled above.
        getBinding().webView.addJavascriptInterface(new AndroidJsBridge(requireContext()), "android");
        getBinding().coverImage.setOnClickListener(v -> dismissAllowingStateLoss());

        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = getBottomSheetBehavior();

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                // A positive offset means the page is scrolled down from its top. For example, at
                // offset 120 a drag forces the sheet back to expanded, so the sheet cannot be
                // pulled down while the content is scrolled. At offset 0 the drag proceeds
                // normally.
                int webTopBottom = getBinding().webView.computeVerticalScrollOffset();
                if (state == BottomSheetBehavior.STATE_DRAGGING) {
                    if (webTopBottom > 0) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    // Swiping the sheet to hidden also tears down the dialog. The state-loss
                    // variant avoids an exception if state was already saved.
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });

    }


    /**
     * Toggles the loading view around each page load. It is shown when a page starts and hidden
     * when the page finishes, and then CommonUtils.afterPageLoaded runs on the web view.
     */
    public final class LoadingWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            LogUtils.debug("加载地址：" + url);
            try {
                // Checks for a null binding or a detached view, since page callbacks can arrive
                // after the dialog's view is gone. Any exception is printed rather than
                // propagated.
                if (getBinding() != null && getBinding().gameActivityLoading != null && getBinding().gameActivityLoading.isAttachedToWindow()) {
                    getBinding().gameActivityLoading.setVisibility(View.GONE);
                }
                CommonUtils.afterPageLoaded(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            try {
                if (getBinding() != null && getBinding().gameActivityLoading != null && getBinding().gameActivityLoading.isAttachedToWindow()) {
                    getBinding().gameActivityLoading.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
