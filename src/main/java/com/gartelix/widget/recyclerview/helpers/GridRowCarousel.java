/*
 * An Epoxy carousel whose items are laid out by a grid layout manager built from spanCount and
 * orientation.
 */
package com.gartelix.widget.recyclerview.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.ModelView;

/**
 * 网格行布局,垂直滚动
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class GridRowCarousel extends Carousel {

	public GridRowCarousel(@NonNull Context context) {
		this(context, null);
	}

	/**
	 * 列数
	 */
	public int spanCount = 1;

	/**
	 * 方向
	 */
	public int orientation = VERTICAL;

	public GridRowCarousel(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@NonNull
	@Override
	public RecyclerView.LayoutManager createLayoutManager() {
		// The fields are read only when the carousel asks for its layout manager, and the manager
		// is never reversed. Later changes to spanCount or orientation do not reach a manager that
		// already exists.
		return new GridLayoutManager(getContext(), spanCount, orientation, false);
	}

	public static final class Companion {

		public Companion() {
		}
	}

	public static final Companion Companion = new Companion();
}
