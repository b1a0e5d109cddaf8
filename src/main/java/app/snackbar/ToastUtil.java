/*
 * Shows short messages as Toasts or SnackBars. Toasts use a SnackBarContentLayout as their custom
 * view, given a rounded background in SnackBar.maker's background color, so they look like the
 * snackbars. SnackBars are built by SnackBar.maker.make on a view taken from an Activity window, a
 * Fragment, a DialogFragment or a plain View. Null checks use "<this>" for the first argument, and
 * every public entry point fails fast on null input before building anything.
 */
package app.snackbar;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gartelix.component.snackbar.SnackBar;
import com.gartelix.component.snackbar.SnackBarContentLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 一个基于MaterialShapeDrawable圆角背景实现的Toast和SnackBar工具，支持以下功能
 * 1.支持自定义背景颜色、背景圆角
 * 2.支持Activity、Dialog、Fragment、View等
 */
public final class ToastUtil {

    /*---------------------------------------------------------------
    外部调用API，通过扩展函数的形式开放
    ---------------------------------------------------------------*/


    //region Toast

    public static final Toast makeToast(@NonNull Context context, @NonNull CharSequence msg, int duration) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");

        SnackBarContentLayout toastView = new SnackBarContentLayout(context);
        // The corner size of 10 is a pixel value, since setAllCornerSizes takes a float size in
        // pixels.
        setRoundedBackground(toastView, SnackBar.maker.getBackgroundColor(), 10);
        toastView.setMessage(msg);
        final Toast toast = new Toast(context);
        // Centered with zero x and y offsets, so the toast sits in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
        toast.setDuration(duration);
        // Shown before returning, so callers receive a toast that is already visible and can, for
        // example, cancel it.
        toast.show();
        return toast;
    }

    /**
     * 显示短时长的Toast
     */
    public static final Toast makeShortToast(@NonNull Context context, @NonNull CharSequence msg) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return makeToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * fragment 显示短时长的Toast
     */
    public static final Toast makeFragmentToast(@NonNull Fragment fragment, @NonNull CharSequence msg) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // path fails rather than showing nothing.
        Context context = fragment.requireContext();
        return makeToast(context, msg, Toast.LENGTH_SHORT);
    }


    /*
     * The short forms callers use: show / showError / showSuccess / showWarning give a
     * short toast from a context, fragment or view; showSnackbar shows a SnackBar on a view.
     */
    public static Toast show(Context context, CharSequence msg) { return makeShortToast(context, msg); }

    public static Toast show(Fragment fragment, CharSequence msg) { return makeFragmentToast(fragment, msg); }

    public static Toast show(View view, CharSequence msg) { return makeShortToast(view.getContext(), msg); }

    /**
     * showError, showSuccess and showWarning build exactly the same short toast as show; none of
     * them changes color or text.
     */
    public static Toast showError(Context context, CharSequence msg) { return makeShortToast(context, msg); }

    public static Toast showError(Fragment fragment, CharSequence msg) { return makeFragmentToast(fragment, msg); }

    public static Toast showSuccess(Context context, CharSequence msg) { return makeShortToast(context, msg); }

    public static Toast showSuccess(Fragment fragment, CharSequence msg) { return makeFragmentToast(fragment, msg); }

    public static Toast showWarning(Context context, CharSequence msg) { return makeShortToast(context, msg); }

    public static Toast showWarning(Fragment fragment, CharSequence msg) { return makeFragmentToast(fragment, msg); }

    /**
     * Returns Unit.INSTANCE when a SnackBar was shown and null when SnackBar.maker.make returned
     * null.
     */
    public static Unit showSnackbar(View view, CharSequence msg) { return showViewSnackBar(view, msg); }

    //endregion

    //region SnackBar

    @NonNull
    public static final View showActivitySnackBar(@NonNull Activity activity, @NonNull CharSequence msg) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The window's decor view is the anchor, so the SnackBar is placed against the whole
        // window.
        View content = activity.getWindow().getDecorView();
        final SnackBar sb = SnackBar.maker.make(content, msg);
        // make may return null; then nothing is shown, yet the decor view is still returned.
        if (sb != null) sb.show();
        // Runs after the show attempt; a null decor view throws here, which keeps the @NonNull
        // return promise.
        Intrinsics.checkNotNullExpressionValue(content, "this.window.decorView.al…r.make(it, msg)?.show() }");
        return content;
    }

    @NonNull
    public static final View showAppCompatSnackBar(@NonNull AppCompatActivity appCompatActivity, @NonNull CharSequence msg) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        View content = appCompatActivity.getWindow().getDecorView();
        final SnackBar sb = SnackBar.maker.make(content, msg);
        if (sb != null) sb.show();
        Intrinsics.checkNotNullExpressionValue(content, "this.window.decorView.al…r.make(it, msg)?.show() }");
        return content;
    }

    /**
     * view通用扩展函数  SnackBar
     */
    @Nullable
    public static final Unit showViewSnackBar(@NonNull View view, @NonNull CharSequence msg) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Stays null unless a SnackBar was really shown, so callers can tell the two outcomes
        // apart.
        Unit unit = null;
        SnackBar sb = SnackBar.maker.make(view, msg);
        if (sb != null) {
            sb.show();
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    /**
     * dialog 扩展函数
     */
    @Nullable
    public static final Unit showDialogSnackBar(@NonNull DialogFragment dialogFragment, @NonNull CharSequence msg) {
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");

        // getView is null before the dialog's view is created or after it is destroyed; then
        // nothing is shown and null is returned.
        View dialogView = dialogFragment.getView();
        if (dialogView != null) {
            SnackBar sb = SnackBar.maker.make(dialogView, msg);
            if (sb != null) {
                sb.show();
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * fragment 扩展函数
     */
    @Nullable
    public static final Unit showFragmentSnackBar(@NonNull Fragment fragment, @NonNull CharSequence msg) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");

        // Same rule as for dialogs: no fragment view means no SnackBar and a null result.
        View fragmentView = fragment.getView();
        if (fragmentView != null) {
            SnackBar sb = SnackBar.maker.make(fragmentView, msg);
            if (sb != null) {
                sb.show();
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    //endregion

    //region 设置背景

  public static final void setRoundedBackground(View view, @ColorInt int colorInt, float radius) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    // All four corners share one rounded treatment and the same radius.
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(
        ShapeAppearanceModel.builder()
            .setAllCorners(new RoundedCornerTreatment())
            .setAllCornerSizes(radius)
            .build());
    // The tint colors the shape's fill, and setBackground replaces whatever background the view
    // had before.
    materialShapeDrawable.setTint(colorInt);
    view.setBackground(materialShapeDrawable);
  }


    //endregion




}
