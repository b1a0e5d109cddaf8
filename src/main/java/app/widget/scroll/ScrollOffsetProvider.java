/*
 * A nested-scroll part that consumes a scroll distance and reports its scroll range and current
 * scroll offset.
 */
package app.widget.scroll;

import com.gartelix.widget.nestedScroll.NestedScrollComponent;

public interface ScrollOffsetProvider extends NestedScrollComponent {

    /**
     * 处理滑动距离
     * @param dy 滑动距离
     */
    int consumeScroll(int dy);
    int getScrollOffsetRange();
    int getCurrentScroll();
}
