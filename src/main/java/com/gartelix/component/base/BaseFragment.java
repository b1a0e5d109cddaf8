/*
 * Base fragment that inflates a data-binding layout, paints its root with the theme's window
 * background, attaches the binding to the view lifecycle and sets up root focus handling. After
 * that, onViewCreated calls initView and then initData. Bar-color helpers act on the host
 * activity's window. Back handling either pops the parent manager's stack or registers an
 * OnBackPressedCallback bound to this fragment's lifecycle, which runs a given action or finishes
 * the activity.
 */
package com.gartelix.component.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import ui.binding.BindingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.StatusBarUtils;
import app.ui2.ThemeUtils;

public class BaseFragment<V extends ViewDataBinding> extends Fragment implements ViewInitializer {
    public V binding;

    /**
     * Fragments need a public no-argument constructor because the fragment manager recreates them
     * by reflection after process death or a configuration change.
     */
    public BaseFragment() {
    }

    @NonNull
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The resolved window background is painted onto the root, so the fragment is opaque when
        // it is added on top of another fragment's views.
        int backgroundColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.windowBackground);
        binding = BindingUtils.inflateBinding(inflater, getLayoutResId(), container);
        binding.getRoot().setBackgroundColor(backgroundColor);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        View root = binding.getRoot();
        // The root is made clickable so taps on empty space stop at this fragment instead of
        // falling through to views underneath.
        handleRootViewFocus(root);
        return binding.getRoot();
    }

    private void handleRootViewFocus(@NonNull View view) {
        // 1. 让根容器能被点击
        view.setClickable(true);
        // 2. 关键：设置根容器的焦点阻碍模式（Descendant Focusability）
        // FOCUS_AFTER_DESCENDANTS 意味着：只有当子视图都不需要焦点时，根容器才会获得焦点。
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only unbinds; the field keeps the old binding until the next onCreateView replaces it.
        binding.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView and initData run after the view exists, so both can use binding safely from
        // here.
        super.onViewCreated(view, savedInstanceState);

        initView();
        initData();
    }

    // change status bar color
    public void setStatusBarColor(@ColorInt int color) {
        // requireActivity throws if the fragment is not attached, so call these bar helpers only
        // while it is attached.
        StatusBarUtils.setStatusBarColor(requireActivity(), color);
    }

    /**
     * change navigator bar color
     */
    public void setNavigationBarColor(@ColorInt int color) {
        requireActivity().getWindow().setNavigationBarColor(color);
    }

    public void goBack() {
        // Pops the top entry of the parent fragment manager's back stack; with an empty stack
        // nothing is popped.
        getParentFragmentManager().popBackStack();
    }

    // default onBackPressed action is finish activity
    public void setDefaultOnBackPressed() {
        setOnHandleBackPressed(null);
    }

    /**
     * Each call adds a new enabled callback, and the dispatcher gives back presses to the most
     * recently added enabled one, so the latest registration wins. Because it is bound to this
     * fragment as lifecycle owner, it only receives presses while the fragment is at least started
     * and is removed when the fragment is destroyed.
     */
    public void setOnHandleBackPressed(Function0<Unit> action) {
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A null action, as passed by setDefaultOnBackPressed, makes the back press finish
                // the host activity.
                if (action != null) {
                    action.invoke();
                } else {
                    // defaults
                    requireActivity().finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        ViewInitializer.ViewInitializerDefaults.defaultInitView(this);
    }

    @Override
    public void initData() {
        ViewInitializer.ViewInitializerDefaults.defaultInitData(this);
    }
}
