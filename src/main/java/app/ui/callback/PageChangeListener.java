/*
 * Callbacks through which a paging view reports scroll state, scroll offset and page selection.
 */
package app.ui.callback;

import androidx.annotation.Px;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);
    void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);
    void onPageSelected(int position);
}
