/*
 * Hosts an online game page in a web view whose URL comes from the launching intent, with a
 * floating close button above it. initView sets up the web settings and builds the float window,
 * which becomes visible only after its state listener reports success. Tapping the button opens a
 * confirm dialog whose confirm action finishes the activity. Back navigation walks the page
 * history first. The lifecycle callbacks pause, resume and finally destroy the web view.
 */
package com.gartelix.app.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.gartelix.app.databinding.ActivityOnlinePlayGameBinding;
import com.gartelix.component.alert.MsgAlertDialog;
import com.gartelix.component.alert.MsgAlertDialogKt;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.widget.window.FloatWindow;
import com.gartelix.widget.window.IFloatWindowProvider;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.yhjy.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import logger.LogUtils;

import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

public final class OnlinePlayGameActivity
        extends BaseActivity<ActivityOnlinePlayGameBinding> {
  /**
   * Static holder with no members. Both constructors only create an empty instance.
   */
  public static final Companion Companion = new Companion(null);
  
  /**
   * Called from the float window's state listener. A failed creation is only logged, and the
   * window stays hidden.
   */
  public static void onFloatWindowCreated(IFloatWindowProvider provider, boolean success, String e) {
    LogUtils.debug("悬浮窗创建结果：" + success + "\tmsg:" + e);
    if(!success) return;
    provider.setVisible(true);
  }
  
  /**
   * 获取布局文件ID
   *
   * @return 布局文件ID
   */
  @Override
  public int getLayoutResId() {
    return R.layout.activity_online_play_game;
  }
  
  /**
   * 初始化数据
   */
  @Override
  public void initData() {
    Intent intent = getIntent();
    // A missing intent or missing extras fall back to Bundle.EMPTY, so the key lookup below never
    // runs on null.
    Bundle bundle = intent == null ? Bundle.EMPTY : intent.getExtras();
    if(bundle == null) bundle = Bundle.EMPTY;
    String url = bundle.getString("online_play_url", "");
    // A blank or absent URL leaves the web view empty instead of loading an empty address.
    if(TextHelper.isNotBlank(url)) {
      getBinding().webView.loadUrl(url);
    }
  }
  
  /**
   * 初始化视图
   */
  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void initView() {
    setStatusBarColor(Color.TRANSPARENT);
    WebSettings settings = getBinding().webView.getSettings();
    settings.setJavaScriptEnabled(true); // 支持js
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setAppCacheEnabled(true); // 启用缓存
    settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存默认模式
    settings.setSupportZoom(false); // 不支持缩放
    settings.setBuiltInZoomControls(false); // 不使用内置缩放机制
    settings.setDisplayZoomControls(false); // 不显示屏幕上的缩放按钮
    settings.setDomStorageEnabled(true); // 开启DOM本地缓存，H5的一种缓存形式
    settings.setBlockNetworkImage(false); // 不阻止加载网络图片
    getBinding().webView.setWebViewClient(new WebViewClient());
    getBinding().webView.setWebChromeClient(new WebChromeClient());
    // The listener is attached right after create(). Visibility is switched on only through
    // onFloatWindowCreated, and only on success.
    IFloatWindowProvider provider = createFloatWindow().create();
    provider.setStateListener((result, e) -> onFloatWindowCreated(provider, result, e));
  }
  
  @Override
  public void onBackPressed() {
    // Back first steps through the page history. Only when there is none left does the back
    // dispatcher handle the press.
    if(getBinding().webView.canGoBack()) {
      getBinding().webView.goBack();
    } else {
      getOnBackPressedDispatcher().onBackPressed();
    }
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy. After destroy the web view must not be used again.
    getBinding().webView.clearHistory();
    getBinding().webView.destroy();
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // JavaScript timers stop while the activity is in the background and start again in onResume,
    // so game scripts do not keep running unseen.
    getBinding().webView.pauseTimers();
    getBinding().webView.onPause();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    getBinding().webView.resumeTimers();
    getBinding().webView.onResume();
  }
  
  public final MaterialShapeDrawable createButtonBackground() {
    // Pill corners make a rounded capsule, or a circle on a square view, filled with the theme's
    // accent color.
    int fillColor = ThemeUtils.resolveColor(this, R.attr.colorAccent);
    ShapeAppearanceModel shapeAppearance =
            ShapeAppearanceModel.builder()
                    .setAllCornerSizes(ShapeAppearanceModel.PILL)
                    .build();
    MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearance);
    drawable.setTint(fillColor);
    return drawable;
  }
  
  public final IFloatWindowProvider createFloatWindow() {
    // Vertical offset for the window, used together with Gravity.END so the window starts on the
    // end edge.
    int offsetY = getResources().getDimensionPixelOffset(R.dimen.x100);
    FrameLayout hud = new FrameLayout(this);
    hud.setBackground(createButtonBackground());
    AppCompatImageView imageView = new AppCompatImageView(this);
    imageView.setImageResource(R.drawable.svg_mini_close);
    int imageSize = getResources().getDimensionPixelSize(R.dimen.x40);
    hud.addView(imageView, imageSize, imageSize);
    // The icon is x40 on each side with x10 padding all round, so the content is square and the
    // pill background shows as a circle.
    int imagePadding = getResources().getDimensionPixelSize(R.dimen.x10);
    hud.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
    // 使用默认的防抖间隔
    ViewExtensionsKt.setDebouncedClickListener(
            hud,
            0L,
            view -> onCloseClicked(OnlinePlayGameActivity.this, view));
    // Built with this activity as lifecycle owner and with adsorption turned off. The dock mode
    // value is passed as given.
    return new FloatWindow.Builder(this)
            .setGravity(Gravity.END, 0, offsetY)
            .setDockMode(3)
            .setView(hud)
            .setLifecycleOwner(this)
            .setAdsorbEnabled(false)
            .setAnimOffset(1.0f, 0.6f)
            .build();
  }
  
  /**
   * Static bridge called by the debounced click lambda. The clicked view is not used.
   */
  public static void onCloseClicked(OnlinePlayGameActivity activity, View it) {
    activity.showExitConfirm();
  }
  
  public final void showExitConfirm() {
    // 显示退出确认弹窗
    MsgAlertDialogKt.showMsgAlertFromActivity(
            OnlinePlayGameActivity.this,
            new Function1<MsgAlertDialog.Builder, Unit>() {
              @Override
              public Unit invoke(MsgAlertDialog.Builder builder) {
                builder.setTitle("提示");
                builder.setContent("确定要退出当前游戏吗?");
                builder.setContentGravity(Gravity.CENTER);
                // The cancel button is given no action.
                builder.withCancelButton("取消", null);
                builder.withConfirmButton("确定", new Function1<MsgAlertDialog, Unit>() {
                  @Override
                  public Unit invoke(MsgAlertDialog msgAlertDialog) {
                    // Dismisses the dialog first, then finish() closes the activity and the game
                    // page with it.
                    msgAlertDialog.dismissAllowingStateLoss();
                    finish();
                    return Unit.INSTANCE;
                  }
                });
                return Unit.INSTANCE;
              }
            }
    );
  }
  
  public static final class Companion {
    public Companion() {
    }
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
