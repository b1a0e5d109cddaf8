/*
 * Abstract holder for four typed views of one layout: a RecyclerView, a LoadingView, an
 * AppCompatImageView and a RefreshViewLayout. A subclass casts them from its mapped slots and
 * passes them in. This class only stores them beside the ViewDataBinding state.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentTaskCenterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LoadingView taskCenterLoading;
    @NonNull
    public final AppCompatImageView parallaxImage;
    @NonNull
    public final RefreshViewLayout refreshLayout;
    public FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, LoadingView taskCenterLoading, AppCompatImageView parallaxImage
        , RefreshViewLayout refreshLayout
    ) {
        // Each field is set exactly once from its argument in declaration order. Because the
        // fields are final, a subclass cannot replace a view later.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.taskCenterLoading = taskCenterLoading;
        this.parallaxImage = parallaxImage;
        this.refreshLayout = refreshLayout;
    }
}
