/*
 * Holds the four views of a refreshable order list with an empty state and a loading indicator.
 * FragmentNorteRexOrderBindingImpl hands them in, and they are exposed as public final fields.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentNorteRexOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RefreshViewLayout refreshLayout;

    /**
     * Parameter order differs from the game selector binding: loadingView comes before
     * refreshLayout, and the Impl passes them in this order.
     */
    public FragmentNorteRexOrderBinding(
        Object bindingComponent, View root, int localFieldCount,
        LinearLayout emptyLayout, RecyclerView list, LoadingView loadingView, RefreshViewLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.list = list;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
    }
}
