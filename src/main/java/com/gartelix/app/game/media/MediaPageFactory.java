/*
 * Creates one pager page per media item. createFragment picks the video or image fragment from the
 * media's boolean type. It then attaches the media as arguments through MediaBundleBuilder, so the
 * fragment finds it under "game_media".
 */
package com.gartelix.app.game.media;

import androidx.fragment.app.Fragment;

import app.ui2.BundleUtil;

import com.gartelix.component.adapter.FragmentPageAdapter;
import com.gartelix.platform.data.model.GameMediaBody;

public final class MediaPageFactory implements FragmentPageAdapter.PageItem {

    public final GameMediaBody media;

    public MediaPageFactory(GameMediaBody media) {
        this.media = media;
    }

    @Override
    public Fragment createFragment() {
        final Fragment fragment;
        // True selects the video fragment; false selects the image fragment.
        if (media.getMediaType()) {
            fragment = new GameVideoPreviewFragment();
        } else {
            fragment = new GameImagePreviewFragment();
        }
        fragment.setArguments(BundleUtil.buildBundle(new MediaBundleBuilder(media)));
        return fragment;
    }

    @Override
    public String getTitle() {
        // Delegates to the interface's default title implementation.
        return FragmentPageAdapter.PageItem.DefaultImpls.getTitle(this);
    }
}
