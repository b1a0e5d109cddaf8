/*
 * Base activity that locks the screen to portrait, inflates a data-binding layout and applies
 * status and navigation bar colors in onCreate, then calls initView and then initData. Subclasses
 * supply the layout through getLayoutResId, whose default from ViewInitializer is 0, and fill in
 * the two hooks. The binding field is null until onCreate assigns it. The toolbar overloads chain
 * down to the three-argument version, which installs a MaterialToolbar as the action bar.
 */
package com.gartelix.component.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.color.MaterialColors;

import ui.binding.BindingUtils;

import app.ui2.StatusBarUtils;

public class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity implements ViewInitializer {

    /**
     * Set in onCreate after inflation; getBinding returns whatever is stored, so calls before
     * onCreate see null.
     */
    public V binding;

    @NonNull
    public final V getBinding() {
        return binding;
    }

    public final void setBinding(@NonNull V binding) {
        this.binding = binding;
    }

    // 设置状态栏为浅色时使用
    public void setAppearanceLightStatusBars(boolean isLight) {
        StatusBarUtils.setAppearanceLightStatusBars(this, isLight);
    }


    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // inflate content view
        binding = BindingUtils.setContentBinding(this, getLayoutResId());

        // always set lifecycle owner
        binding.setLifecycleOwner(this);

        // Colors are applied after the content view is set, so they act on the window that already
        // holds the inflated layout.
        setStatusBarColor(getStatusBarColor());
        setAppearanceLightStatusBars(false);
        setNavigationBarColor(Color.WHITE);

        // init view and data
        initView();
        initData();
    }

    /**
     * change status bar color
     */
    public void setStatusBarColor(@ColorInt int color) {
        StatusBarUtils.setStatusBarColor(this, color);
    }

    /**
     * change navigator bar color
     */
    public void setNavigationBarColor(@ColorInt int color) {
        getWindow().setNavigationBarColor(color);
    }

    // current status bar bg color
    public int getStatusBarColor() {
        // Reads the theme's statusBarColor attribute and falls back to black when the theme does
        // not resolve it.
        return MaterialColors.getColor(this, android.R.attr.statusBarColor, Color.BLACK);
    }

    @LayoutRes
    @Override
    public int getLayoutResId() {
        // Returns 0 unless a subclass overrides it, so every subclass that inflates a layout must
        // provide its own id.
        return ViewInitializer.ViewInitializerDefaults.defaultLayoutResId(this);
    }

    @Override
    public void initData() {
        ViewInitializer.ViewInitializerDefaults.defaultInitData(this);
    }

    @Override
    public void initView() {
        ViewInitializer.ViewInitializerDefaults.defaultInitView(this);
    }

    public void setToolbar(@NonNull MaterialToolbar toolbar) {
        setToolbar(toolbar, true);
    }

    public void setToolbar(@NonNull MaterialToolbar toolbar, boolean showIcon) {
        setToolbar(toolbar, showIcon, true);
    }

    public void setToolbar(@NonNull MaterialToolbar toolbar, boolean showIcon, boolean showTitle) {
        // runOnUiThread runs the block at once on the main thread, or posts it there, so callers
        // on other threads can use this too.
        runOnUiThread(() -> {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // The title text is cleared, so with showTitle true the action bar shows an empty
                // title.
                actionBar.setTitle("");
                actionBar.setDisplayShowTitleEnabled(showTitle);
                actionBar.setDisplayHomeAsUpEnabled(showIcon);
            }
            // rewrite toolbar click action
            toolbar.setNavigationOnClickListener((v) -> getOnBackPressedDispatcher().onBackPressed());
        });
    }
}
