/*
 * A nested-scroll part whose offset can be set directly and whose fling can be stopped; it reports
 * its range, offset and content height.
 */
package app.widget.scroll;

import com.gartelix.widget.nestedScroll.NestedScrollComponent;

public interface ScrollableView extends NestedScrollComponent {
    int getScrollOffsetRange();
    int getCurrentScroll();
    /**
     * 设置当前滑动距离
     */
    void scrollTo(int yOffset);
    /**
     * 停止惯性滑行
     */
    void stopScroll();
    int getContentHeight();
}
