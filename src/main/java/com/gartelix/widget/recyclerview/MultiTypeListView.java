/*
 * An Epoxy recycler view whose constructors both end in the three-argument super constructor with
 * a null or given attribute set and default style 0.
 */
package com.gartelix.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * 多类型列表视图
 */
public final class MultiTypeListView extends EpoxyRecyclerView {

	public MultiTypeListView(@NonNull Context context) {
		this(context, null);
	}

	public MultiTypeListView(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
}
