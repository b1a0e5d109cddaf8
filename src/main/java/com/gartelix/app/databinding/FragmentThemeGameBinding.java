/*
 * Abstract holder for three typed views of one layout: a LoadingView, a MultiTypeListView and a
 * MaterialToolbar. They come in through the constructor from a subclass that maps the inflated
 * tree.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentThemeGameBinding extends ViewDataBinding {
    @NonNull
    public final LoadingView gameSpecialTopicLoading;
    @NonNull
    public final MultiTypeListView scrollList;
    @NonNull
    public final MaterialToolbar toolbar;
    public FragmentThemeGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingView gameSpecialTopicLoading, MultiTypeListView scrollList, MaterialToolbar toolbar
    ) {
        // The parent is set up before the three final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameSpecialTopicLoading = gameSpecialTopicLoading;
        this.scrollList = scrollList;
        this.toolbar = toolbar;
    }
}
