/*
 * ViewPager2 page transformer that draws the current page (position 0) at full size and scales
 * pages down to minScale as they move one step away. The pivot shifts so a shrinking page
 * contracts toward the centre page.
 */
package com.gartelix.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    /**
     * Default used by the no-argument constructor.
     */
    private static final float MIN_SCALE = 0.85f;
    public float minScale = MIN_SCALE;

    public ScaleInTransformer() {

    }

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {

        int pageWidth = view.getWidth();

        //沿着中间线滑动
        view.setPivotY(view.getHeight() / 2);
        // 沿x轴的轴心
        view.setPivotX(pageWidth / 2);

        if (position < -1) { // [-Infinity,-1)
            // 越界
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            // Matches the pivot reached at position -1, so the page does not jump when it crosses
            // that boundary.
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {// 左边
                // Scale grows linearly from minScale at -1 to 1 at 0; with minScale 0.85 and
                // position -0.5 it is 0.5*0.15+0.85 = 0.925, with the pivot at 0.75 of the width.
                float scaleFactor = (1 + position) * (1 - minScale) + minScale;
                  view.setScaleX(scaleFactor);
                  view.setScaleY(scaleFactor);
                view.setPivotX((position * -0.5f + 0.5f) * pageWidth);
            } else {//右边
                // Mirror of the left case: position 0.5 gives scale 0.925 and a pivot at 0.25 of
                // the width, reaching the left edge at position 1.
                float scaleFactor = (1 - position) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * ((1 - position) * 0.5f));
            }
        } else {
            // Pages more than one step to the right stay at minScale with the pivot on their left
            // edge, the same state as position 1.
            view.setPivotX(0);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }
}
