/*
 * Holds references to the four views of a refreshable list screen with an empty state and a
 * loading indicator. FragmentNorteRexGameSelectorBindingImpl finds them and passes them to the
 * constructor, after which callers read them as public final fields.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentNorteRexGameSelectorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RefreshViewLayout refreshLayout;
    @NonNull
    public final LoadingView loadingView;

    /**
     * Assigns each view exactly as passed; the annotations do not check for null.
     */
    public FragmentNorteRexGameSelectorBinding(
        Object bindingComponent, View root, int localFieldCount,
        LinearLayout emptyLayout, RecyclerView list, RefreshViewLayout refreshLayout, LoadingView loadingView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.loadingView = loadingView;
    }
}
