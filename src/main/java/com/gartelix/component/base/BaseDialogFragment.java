/*
 * Dialog-fragment counterpart of the activity base. onCreate applies a no-title style taken from
 * dialogStyle. onCreateView inflates the binding tied to the view lifecycle. onViewCreated sets
 * light-navigation-bar appearance on the dialog window, makes the root clickable with focus
 * deferred to its children, and then runs initView and initData. onDestroyView unbinds the
 * binding. Subclasses choose the layout through getLayoutResId and can change the theme by
 * overriding dialogStyle.
 */
package com.gartelix.component.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import ui.binding.BindingUtils;

import com.yhjy.app.R;

public class BaseDialogFragment<V extends ViewDataBinding> extends DialogFragment implements ViewInitializer {

    public V binding;

    public final V getBinding() {
        return binding;
    }

    public final void setBinding(@NonNull V binding) {
        this.binding = binding;
    }

    @LayoutRes
    @Override
    public int getLayoutResId() {
        return ViewInitializer.ViewInitializerDefaults.defaultLayoutResId(this);
    }

    /**
     * Does nothing before the dialog exists or when it has no window; 0 means no dimming behind
     * the dialog and 1 a fully opaque dim.
     */
    public void setDimAmount(@FloatRange(from = 0.0f, to = 1.0f) float dimAmount) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setDimAmount(dimAmount);
    }

    // config dialog style
    public int dialogStyle() {
        return R.style.Dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate rather than later.
        setStyle(DialogFragment.STYLE_NO_TITLE, dialogStyle());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The controller is created on each view creation and sets only the navigation bar
                // appearance; the status bar is left unchanged.
                WindowInsetsControllerCompat windowInsetsController =
                        WindowCompat.getInsetsController(window, view);
                windowInsetsController.setAppearanceLightNavigationBars(true);
            }
        }
        handleRootViewFocus(view);

        initView();
        initData();
    }

    /**
     * A clickable root consumes taps on its empty areas, and the focus mode lets child inputs take
     * focus before the root does.
     */
    public final void handleRootViewFocus(@NonNull View view) {
        // 1. 让根容器能被点击
        view.setClickable(true);
        // 2. 关键：设置根容器的焦点阻碍模式（Descendant Focusability）
        // FOCUS_AFTER_DESCENDANTS 意味着：只有当子视图都不需要焦点时，根容器才会获得焦点。
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BindingUtils.inflateBinding(inflater, getLayoutResId(), container);
        // Uses the view lifecycle owner rather than the fragment, so binding observers stop when
        // the view is destroyed even if the fragment instance stays alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding removes the binding's listeners; the field still references the old binding
        // until onCreateView assigns a new one.
        binding.unbind();
    }

    @Override
    public void initData() {
        ViewInitializer.ViewInitializerDefaults.defaultInitData(this);
    }

    @Override
    public void initView() {
        ViewInitializer.ViewInitializerDefaults.defaultInitView(this);
    }
}
