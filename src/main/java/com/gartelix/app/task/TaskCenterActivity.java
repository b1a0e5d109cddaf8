/*
 * Activity that hosts one of three screens in a single fragment container, chosen by the int extra
 * "task_center_mode", which defaults to 40 when missing. navigate either adds the task center
 * fragment as the bottom screen or replaces it with the real-name or nickname fragment pushed onto
 * the back stack; unknown modes show nothing. The back-stack listener set in initView then
 * restyles the toolbar, the status and navigation bars and the container constraints for whichever
 * BaseFragment it reports. TaskCenterFragment is transparent and overlaid; the other screens are
 * white and sit below the app bar.
 */
package com.gartelix.app.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintSet;

import com.gartelix.app.databinding.ActivityTaskCenterBinding;
import com.gartelix.app.user.ModifyNicknameFragment;
import com.gartelix.app.user.RealNameAuthFragment;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.helper.FragmentNavigator;
import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

import app.annotations.DisplayNames;

import app.ui2.ThemeUtils;
import app.ui2.FragmentNavigatorKt;
import app.ui2.FragmentHost;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCenterActivity extends BaseActivity<ActivityTaskCenterBinding> implements FragmentHost {

    /**
     * Created with the activity; navigate uses it to change fragments, and initView registers the
     * back-stack listener on it.
     */
    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    public final int getPrimaryTextColor() {
        // The first call resolves the theme color through the lazy below; later calls reuse that
        // value.
        return ((Number) primaryTextColor.getValue()).intValue();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A launch without extras falls back to an empty bundle, so the mode becomes 40 and an
        // empty bundle is passed on to the fragment.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null)
            bundle = Bundle.EMPTY;
        int mode = bundle.getInt("task_center_mode", 40);
        Intrinsics.checkNotNullExpressionValue(bundle, "bundle");
        navigate(mode, bundle);
    }

    @Override
    public void initView() {
        MaterialToolbar toolbar = getBinding().taskCenterToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.taskCenterToolbar");
        setToolbar(toolbar);
        // Resolved once here and captured by the listener as the navigation bar color behind the
        // task center screen.
        int colorWindowBg = ThemeUtils.resolveColor(this, android.R.attr.windowBackground);
        navigator.setBackStackListener(it -> {
            // Anything that is not a BaseFragment leaves the toolbar and bars unchanged.
            if (!(it instanceof BaseFragment)) {
                return Unit.INSTANCE;
            }
            String title = DisplayNames.getAnnotationName((Class<?>) it.getClass());
            getBinding().taskCenterToolbar.setTitle(title);
            // The task center screen draws behind a transparent app bar, so the toolbar text and
            // icon turn white and the container reaches the top of the parent.
            if (it instanceof TaskCenterFragment) {
                updateContentConstraints(true);
                setAppearanceLightStatusBars(false);
                setStatusBarColor(Color.TRANSPARENT);
                setNavigationBarColor(colorWindowBg);
                getBinding().taskCenterToolbar.setTitleTextColor(Color.WHITE);
                getBinding().taskCenterToolbar.setNavigationIconTint(Color.WHITE);
                getBinding().appBarContainer.setBackgroundColor(Color.TRANSPARENT);
            } else {
                // Other screens sit below a white app bar and use the theme's primary text color
                // for the toolbar.
                updateContentConstraints(false);
                setStatusBarColor(Color.WHITE);
                setNavigationBarColor(Color.WHITE);
                setAppearanceLightStatusBars(true);
                getBinding().taskCenterToolbar.setTitleTextColor(getPrimaryTextColor());
                getBinding().taskCenterToolbar.setNavigationIconTint(getPrimaryTextColor());
                getBinding().appBarContainer.setBackgroundColor(Color.WHITE);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void navigate(int mode, Bundle bundle) {
        switch (mode) {
            // Added without a back-stack entry, so it stays the bottom screen; the layout and
            // status bar are set right away for this first screen.
            case 40 -> {
                updateContentConstraints(true);
                setStatusBarColor(Color.TRANSPARENT);
                String tag = DisplayNames.getAnnotationName(TaskCenterFragment.class);
                navigator.addFragment(
                    getBinding().fragmentContainer.getId(),
                    TaskCenterFragment.class,
                    bundle, tag
                ).commitAllowingStateLoss();
            }
            case 42 -> {
                updateContentConstraints(false);
                setStatusBarColor(Color.WHITE);
                String tag = DisplayNames.getAnnotationName(RealNameAuthFragment.class);
                navigator.replaceFragment(getBinding().fragmentContainer.getId(),
                        RealNameAuthFragment.class,
                        bundle, tag)
                    .setTransition(4099)
                    .addToBackStack(tag)
                    .setReorderingAllowed(true)
                    .commitAllowingStateLoss();
            }
            case 41 -> {
                updateContentConstraints(false);
                setStatusBarColor(Color.WHITE);
                String tag = DisplayNames.getAnnotationName(ModifyNicknameFragment.class);
                navigator.replaceFragment(getBinding().fragmentContainer.getId(),
                        ModifyNicknameFragment.class,
                        bundle, tag)
                    .setTransition(4099)
                    .addToBackStack(tag)
                    .setReorderingAllowed(true)
                    .commitAllowingStateLoss();
            }
            // Unknown modes leave the container empty.
            default -> {}
        }

    }

    /**
     * Rebuilds the container's constraints. With isOverlay the container's top attaches to the
     * parent top, so content runs under the app bar; otherwise it attaches to the bottom of the
     * app bar. Start, end and bottom always pin to the parent. In these ConstraintSet calls 3, 4,
     * 6 and 7 are TOP, BOTTOM, START and END, and 0 is the parent.
     */
    public final void updateContentConstraints(boolean isOverlay) {
        ConstraintSet set = new ConstraintSet();
        // Cloning first keeps the constraints of every other view in the layout unchanged.
        set.clone(getBinding().rootLayout);
        if (isOverlay) {
            set.connect(getBinding().fragmentContainer.getId(), 3, 0, 3);
        } else {
            set.connect(getBinding().fragmentContainer.getId(), 3, getBinding().appBarContainer.getId(), 4);
        }
        set.connect(getBinding().fragmentContainer.getId(), 6, 0, 6);
        set.connect(getBinding().fragmentContainer.getId(), 7, 0, 7);
        set.connect(getBinding().fragmentContainer.getId(), 4, 0, 4);
        set.applyTo(getBinding().rootLayout);
    }

    /**
     * Resolved only on first access, from the activity's theme, and read through
     * getPrimaryTextColor.
     */
    public final Lazy primaryTextColor = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            return ThemeUtils.resolveColor(TaskCenterActivity.this, R.attr.textColorPrimary);
        }
    });
}
