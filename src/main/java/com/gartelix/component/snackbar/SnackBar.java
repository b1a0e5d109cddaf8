/*
 * maker is a single static Maker, so a color set on it applies to every bar made afterwards,
 * anywhere. make finds a host view group, builds the content with the message on a rounded
 * background of that color, and wraps it in a SnackBar. Bars can come only from make, since the
 * constructor is private.
 */
package com.gartelix.component.snackbar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.snackbar.ToastUtil;

/**
 * A bottom bar whose content is a {@link SnackBarContentLayout} on a rounded background; made
 * through {@link #maker}.
 */
public final class SnackBar extends BaseTransientBottomBar<SnackBar> {

    public static final Maker maker = new Maker();

    private SnackBar(@NonNull ViewGroup parent, @NonNull SnackBarContentLayout content) {
        // The content serves both as the bar's view and as its content-view callback, which
        // BaseTransientBottomBar uses for the show and hide animations.
        super(parent, content, content);
    }

    public static final class Maker {

        @ColorInt
        private int backgroundColor = 0xCC000000;

        @ColorInt
        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        /**
         * A short bar with the message, placed in the nearest coordinator layout or content frame
         * above view; null when view is in no such parent.
         */
        @Nullable
        public SnackBar make(@NonNull View view, @NonNull CharSequence msg) {
            ViewGroup parent = findSuitableParent(view);
            if (parent == null) {
                return null;
            }
            SnackBarContentLayout content = new SnackBarContentLayout(parent.getContext());
            content.setMessage(msg);
            ToastUtil.setRoundedBackground(content, backgroundColor, 10);
            SnackBar snackBar = new SnackBar(parent, content);
            // The bar's own frame is cleared so that only the rounded content shows.
            snackBar.getView().setBackgroundColor(Color.TRANSPARENT);
            snackBar.setDuration(LENGTH_SHORT);
            return snackBar;
        }

        @Nullable
        private static ViewGroup findSuitableParent(View view) {
            ViewGroup fallback = null;
            View current = view;
            // Walks up from view. A CoordinatorLayout or the activity's content frame
            // (android.R.id.content) is returned at once. Any other FrameLayout is remembered,
            // each higher one replacing the last, and is returned if neither is met.
            while (current != null) {
                if (current instanceof CoordinatorLayout) {
                    return (ViewGroup) current;
                }
                if (current instanceof FrameLayout) {
                    if (current.getId() == android.R.id.content) {
                        return (ViewGroup) current;
                    }
                    fallback = (ViewGroup) current;
                }
                ViewParent parent = current.getParent();
                // The walk ends when the parent is not a View, as at the root of the hierarchy.
                current = parent instanceof View ? (View) parent : null;
            }
            return fallback;
        }
    }
}
