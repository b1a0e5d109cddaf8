/*
 * Static helpers that wrap DataBindingUtil for data-binding layouts. inflateBinding uses parent
 * only for layout parameters and never attaches to it, so the caller must add the root view
 * itself. setContentBinding makes the layout the activity's content view and returns its binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BindingUtils {

    public static <V extends ViewDataBinding> V inflateBinding(@NonNull LayoutInflater inflater, @LayoutRes int layoutId, @Nullable ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    public static <V extends ViewDataBinding> V setContentBinding(@NonNull AppCompatActivity activity, @LayoutRes int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
