/*
 * Full-screen pager for a game's images and videos. initData reads a start index and a
 * GameMediaBody list from the intent extras and builds one page per item through MediaPageFactory.
 * It then jumps to the index and shows a "position/count" title. initView sets the black chrome
 * and updates the title on each page change. setupSharedElements installs the enter transition and
 * maps the start page's views to the incoming shared element name. Back press makes the window
 * transparent before the dispatcher closes the screen.
 */
package com.gartelix.app.game.media;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.FragmentPageAdapterKt;

import com.gartelix.app.databinding.ActivityGameMediaPreviewBinding;
import com.gartelix.component.adapter.FragmentPageAdapter;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.platform.data.model.GameMediaBody;
import com.yhjy.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;


public final class GameMediaPreviewActivity extends BaseActivity<ActivityGameMediaPreviewBinding> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_game_media_preview;
    }

    @Override
    public void initData() {
        final Intent intent = this.getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        // A missing index defaults to 0, the first page.
        final int index = bundle.getInt("game_media_index", 0);
        final List<GameMediaBody> list;
        if (Build.VERSION.SDK_INT >= 33) {
            list = bundle.getParcelableArrayList("game_media_list", GameMediaBody.class);
        } else {
            list = bundle.getParcelableArrayList("game_media_list");
        }
        // A missing list becomes an empty list, so the adapter gets zero pages and the title reads
        // "1/0".
        final List<GameMediaBody> mediaList = (list == null ? CollectionsKt.emptyList() : list);

        getBinding().viewPager.setAdapter(this.buildAdapter(mediaList));
        getBinding().viewPager.setCurrentItem(index, false);
        // ViewPager2 rejects a limit of 0, so max keeps the value valid for an empty list. With 5
        // items the limit is 5, which keeps every page alive and never recreates a player or image
        // load while swiping.
        getBinding().viewPager.setOffscreenPageLimit(Math.max(1, mediaList.size()));

        // Title counts from 1: index 2 of 5 items gives "3/5".
        getBinding().gameMediaToolbar.setTitle((index + 1) + "/" + mediaList.size());
        // Uses the start index, so the shared element maps to the page opened from the caller.
        this.setupSharedElements(index);
    }

    @Override
    public void initView() {
        final com.google.android.material.appbar.MaterialToolbar toolbar = getBinding().gameMediaToolbar;
        this.setToolbar(toolbar);
        this.setAppearanceLightStatusBars(true);
        this.setStatusBarColor(Color.TRANSPARENT);
        this.setNavigationBarColor(Color.BLACK);
        getBinding().getRoot().setBackgroundColor(Color.BLACK);
        getBinding().viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                final RecyclerView.Adapter<?> adapter = getBinding().viewPager.getAdapter();
                // Reads the count from the adapter at each change, and shows 0 when no adapter is
                // set.
                getBinding().gameMediaToolbar.setTitle((position + 1) + "/" + (adapter != null ? adapter.getItemCount() : 0));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The colors are cleared before the dispatcher finishes the activity, so the return
        // transition isn't drawn over the black background set in initView.
        this.setStatusBarColor(Color.TRANSPARENT);
        this.setNavigationBarColor(Color.TRANSPARENT);
        getBinding().getRoot().setBackgroundColor(Color.TRANSPARENT);
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Removes the pager's views before the activity's own teardown runs.
        getBinding().viewPager.removeAllViews();
        super.onDestroy();
    }

    public final FragmentPageAdapter buildAdapter(java.util.List<GameMediaBody> list) {
        final FragmentPageAdapter adapter = FragmentPageAdapterKt.toPageAdapter(this);
        // collectionSizeOrDefault gives the list's size for a collection, so the ArrayList is
        // sized to one slot per page.
        final ArrayList<FragmentPageAdapter.PageItem> pages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (GameMediaBody media : list) {
            pages.add(new MediaPageFactory(media));
        }
        adapter.submitList(pages);
        return adapter;
    }

    public final void setupSharedElements(int position) {
        final Transition transition = TransitionInflater.from(this)
                .inflateTransition(R.transition.image_shared_element_transition);
        this.getWindow().setSharedElementEnterTransition(transition);

        // Maps the children of the current page to the shared element name of the enter transition.
        this.setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // ViewPager2's first child is its internal RecyclerView. The holder is looked up
                // at the position captured when the callback was made, so it stays the start page
                // even after swiping.
                final View child = getBinding().viewPager.getChildAt(0);
                if (child instanceof RecyclerView) {
                    final RecyclerView.ViewHolder holder = ((RecyclerView) child).findViewHolderForAdapterPosition(position);
                    final View itemView = holder != null ? holder.itemView : null;
                    if (itemView instanceof ViewGroup) {
                        final int size = ((ViewGroup) itemView).getChildCount();
                        for (int i = 0; i < size; i++) {
                            final String name = CollectionsKt.firstOrNull(names);
                            // Every child goes under the same key, either the first requested name
                            // or "extras_media_transition_name" when none are requested. So for an
                            // item with several children, only the last one stays in the map.
                            sharedElements.put(name != null ? name : "extras_media_transition_name", ((ViewGroup) itemView).getChildAt(i));
                        }
                    }
                }
            }
        });
    }
}
