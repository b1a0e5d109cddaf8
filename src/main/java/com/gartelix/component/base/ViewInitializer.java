/*
 * Declares the layout id and the view and data setup hooks. Each default method delegates to a
 * static helper in the nested class, which the base classes also call from their overrides. As a
 * result, every class shares one default: layout id 0 and hooks that do nothing.
 */
package com.gartelix.component.base;

import androidx.annotation.LayoutRes;

public interface ViewInitializer {

    @LayoutRes
    default int getLayoutResId() { return ViewInitializerDefaults.defaultLayoutResId(this); }

    default void initView() { ViewInitializerDefaults.defaultInitView(this); }

    default void initData() { ViewInitializerDefaults.defaultInitData(this); }


    /**
     * Static holder for the defaults, so classes that override the hooks can still call the shared
     * implementation explicitly.
     */
    final class ViewInitializerDefaults {
        @LayoutRes
        public static int defaultLayoutResId(ViewInitializer initializer) {
            // 无默认布局，由子类提供或覆盖 getLayoutResId
            return 0;
        }

        public static void defaultInitView(ViewInitializer initializer) {
            // 默认空实现（不做任何初始化）
        }

        public static void defaultInitData(ViewInitializer initializer) {
            // 默认空实现（不做任何初始化）
        }
    }
}
