/*
 * Embeds a WebView so a theme's HTML content renders inline within an Epoxy list. The constructor
 * turns on JavaScript and DOM storage, exposes an AndroidJsBridge to page scripts under the name
 * "android", and calls CommonUtils.afterPageLoaded on the view each time a page finishes loading.
 * setContent prefixes CommonUtils.getHtmlHead() to the content and loads the result as HTML.
 */
package com.gartelix.app.home.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.epoxy.ModelView;
import com.airbnb.epoxy.TextProp;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.gartelix.app.common.CommonUtils;
import com.gartelix.app.common.AndroidJsBridge;

@SuppressLint({"SetJavaScriptEnabled"})
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public final class ThemeGameWebView extends FrameLayout {

    public final WebView webView;

    public ThemeGameWebView(Context context) {
        this(context, null);
    }

    public ThemeGameWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.webView = new WebView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving the web content full width and a
        // height that follows the page.
        addView(this.webView, new FrameLayout.LayoutParams(-1, -2));
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        // Nested scrolling is off, so scroll gestures are left to the enclosing list.
        this.webView.setNestedScrollingEnabled(false);
        this.webView.addJavascriptInterface(new AndroidJsBridge(context), "android");
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                CommonUtils.afterPageLoaded(ThemeGameWebView.this.webView);
            }
        });
    }

    @TextProp
    public final void setContent(CharSequence content) {
        // Null content leaves the previously loaded page in place.
        if (content == null) {
            return;
        }
        String html = CommonUtils.getHtmlHead() + ((Object) content);
        // Loads the string as UTF-8 text/html, with null for both the base URL and the history
        // URL.
        this.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
