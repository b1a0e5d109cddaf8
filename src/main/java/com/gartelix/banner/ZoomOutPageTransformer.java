package com.gartelix.banner;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks and fades pages as they leave the centre; the centred page is shown at full size.
 */
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1 || position > 1) { // [-Infinity,-1) or (1,+Infinity]
            // Pages fully off screen are hidden.
            view.setAlpha(0f);
        } else { // [-1,1]
            // With position -0.5 the page is scaled to 0.925 and faded to 0.75.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // The shrunken page is moved back toward the centre so the gap between pages stays
            // small.
            if (position < 0) {
                // For a 1080×600 page at scale 0.85 the margins are 81 and 45, giving a shift of
                // 58.5 px toward the centre.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Maps scale 0.85..1 linearly onto alpha 0.5..1.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
