/*
 * Abstract holder for nine typed views of one layout: a FrameLayout, a ShapeableImageView, a plain
 * View, a LinearLayout, a MultiTypeListView, a MaterialTextView, a RefreshViewLayout, a
 * MaterialToolbar and an AppCompatImageView. A subclass maps the inflated tree and passes all nine
 * in through the constructor. They are then stored as final fields next to the ViewDataBinding
 * state. The constructor's parameter order is the contract the subclass must follow.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout appBar;
    @NonNull
    public final ShapeableImageView userCenterAvatar;
    /**
     * userCenterBottom is a plain View, so the cast accepts any view type in its slot.
     */
    @NonNull
    public final View userCenterBottom;
    @NonNull
    public final LinearLayout userCenterInfo;
    @NonNull
    public final MultiTypeListView listView;
    @NonNull
    public final MaterialTextView nicknameText;
    @NonNull
    public final RefreshViewLayout refreshLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatImageView topImage;
    /**
     * The arguments after the local field count run in the same order as the field declarations.
     * Each is stored once, after the parent is set up. A view passed in the wrong position fails
     * only where the subclass casts it.
     */
    public FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout appBar, ShapeableImageView userCenterAvatar, View userCenterBottom, LinearLayout userCenterInfo
        , MultiTypeListView listView, MaterialTextView nicknameText, RefreshViewLayout refreshLayout
        , MaterialToolbar toolbar, AppCompatImageView topImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.userCenterAvatar = userCenterAvatar;
        this.userCenterBottom = userCenterBottom;
        this.userCenterInfo = userCenterInfo;
        this.listView = listView;
        this.nicknameText = nicknameText;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.topImage = topImage;
    }
}
