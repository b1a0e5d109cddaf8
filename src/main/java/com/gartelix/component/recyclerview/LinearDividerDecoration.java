/*
 * Draws a divider between the items of a linearly laid out RecyclerView and reserves space for it,
 * with optional skipped positions at the start and end of the list. Builder collects the settings,
 * and build() turns its mode into skip counts and the first-divider flag. The decoration keeps a
 * reference to that same builder. getItemOffsets reserves space after each item that is not
 * skipped, plus space before item 0 when showFirstDivider is set. onDraw then paints the divider
 * into that space, choosing drawVertical or drawHorizontal from builder.orientation, which must
 * match the layout manager's orientation.
 */
package com.gartelix.component.recyclerview;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动绘制分隔符的<code>ItemDecoration</code>的子类，支持跳过个别位置不显示分隔符。
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Drawn once per non-skipped child; its intrinsic height (vertical lists) or intrinsic width
     * (horizontal lists) is both the reserved gap and the painted thickness.
     */
    public final Drawable divider;
    public final Builder builder;

    /**
     * Scratch rectangle reused for every child on each draw pass to avoid allocating during
     * drawing; it is only valid right after getDecoratedBoundsWithMargins fills it.
     */
    public final Rect itemBounds = new Rect();

    public LinearDividerDecoration(@NonNull Builder builder) {
        // A drawable set directly on the builder wins; otherwise a solid block of builder.color
        // sized builder.size is used.
        this.divider = builder.drawable != null ? builder.drawable : new SizedColorDrawable(builder);
        this.builder = builder;
    }

    /**
     * Paints vertical bars for a horizontal list, each in the right-hand offset that
     * getItemOffsets reserved after its child.
     */
    public final void drawHorizontal(@NonNull Canvas canvas, @NonNull RecyclerView parent) {
        canvas.save();

        // 竖直方向的起始位置
        final int top;
        // 竖直方向的结束位置
        final int bottom;

        // With clipToPadding on, bars run from the top padding plus topMargin down to the bottom
        // padding minus bottomMargin, and nothing may spill into the start/end padding.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop() + builder.topMargin;
            bottom = parent.getHeight() - parent.getPaddingBottom() - builder.bottomMargin;

            // 调整绘制区域的位置
            canvas.clipRect(
                    parent.getPaddingStart(),
                    top,
                    parent.getWidth() - parent.getPaddingEnd(),
                    bottom
            );
        } else {
            // Without clipping the bars span the full height, inset only by the builder margins.
            top = builder.topMargin;
            bottom = parent.getHeight() - builder.bottomMargin;
        }

        final int childCount = parent.getChildCount();
        // With no adapter the count is 0, so isSkippedPosition is true for every position and
        // nothing is drawn.
        final int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Positions come from the adapter, not the child index, so skip rules follow the data
            // while scrolling.
            final int itemPosition = parent.getChildAdapterPosition(child);

            // 判断是否不需要绘制分隔符
            if (isSkippedPosition(itemPosition, itemCount)) {
                continue;
            }

            if (parent.getLayoutManager() != null) {
                // Decorated bounds include the offsets from getItemOffsets, so their right edge is
                // the outer edge of the reserved divider space.
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, itemBounds);
            }
            // Adding the translation keeps the bar attached to its child while the item is being
            // animated.
            final int right = (int) (itemBounds.right + child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        // The leading bar is placed in the left offset of the first attached child, whichever
        // adapter position it currently holds.
        if (childCount > 0 && builder.showFirstDivider) {
            final View child = parent.getChildAt(0);

            if (parent.getLayoutManager() != null) {
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, itemBounds);
            }

            final int left = (int) (itemBounds.left + child.getTranslationX());
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Same scheme as drawHorizontal, rotated: full-width bars sit at the bottom of each child's
     * decorated bounds.
     */
    public final void drawVertical(@NonNull Canvas canvas, @NonNull RecyclerView parent) {
        canvas.save();

        // 水平方向的起始位置
        final int left;
        // 水平方向的结束位置
        final int right;

        // Unlike drawHorizontal, the clip here uses the margin-adjusted left and right, so the
        // margins shorten the visible bar.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingStart() + builder.leftMargin;
            right = parent.getWidth() - parent.getPaddingEnd() - builder.rightMargin;

            // 调整绘制区域的位置
            canvas.clipRect(
                    left,
                    parent.getPaddingTop(),
                    right,
                    parent.getHeight() - parent.getPaddingBottom()
            );
        } else {
            left = builder.leftMargin;
            right = parent.getWidth() - builder.rightMargin;
        }

        final int childCount = parent.getChildCount();
        final int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int itemPosition = parent.getChildAdapterPosition(child);
            // 判断是否不需要绘制分隔符
            if (isSkippedPosition(itemPosition, itemCount)) {
                continue;
            }

            if (parent.getLayoutManager() != null) {
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, itemBounds);
            }
            // The bar occupies the last getIntrinsicHeight pixels of the decorated bounds, which
            // is exactly the bottom offset reserved for this child.
            final int bottom = (int) (itemBounds.bottom + child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        // Drawn in the top offset that getItemOffsets gives position 0 when showFirstDivider is
        // set.
        if (childCount > 0 && builder.showFirstDivider) {
            final View child = parent.getChildAt(0);

            if (parent.getLayoutManager() != null) {
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, itemBounds);
            }

            final int top = (int) (itemBounds.top + child.getTranslationY());
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * True for positions before leadingSkipCount or within the last trailingSkipCount items.
     * Example: 10 items, leading 0, trailing 1 gives positions 0–8 a divider and skips 9, so
     * nothing follows the last item.
     */
    public final boolean isSkippedPosition(int itemPosition, int itemCount) {
        return itemPosition < builder.leadingSkipCount || itemPosition >= itemCount - builder.trailingSkipCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets must agree with the draw methods, which paint only inside the space reserved
        // here.
        final int itemPosition = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;

        if (builder.orientation == LinearLayoutManager.VERTICAL) {
            final int dividerHeight = divider.getIntrinsicHeight();
            // Checked before the skip test, so with showFirstDivider set, item 0 always gets space
            // on both sides. This holds even when position 0 would otherwise be skipped.
            if (itemPosition == 0 && builder.showFirstDivider) {
                outRect.set(0, dividerHeight, 0, dividerHeight);
            } else if (isSkippedPosition(itemPosition, itemCount)) {
                // 不预留分隔符的位置
            } else {
                outRect.set(0, 0, 0, dividerHeight);
            }
        } else {
            final int dividerWidth = divider.getIntrinsicWidth();
            if (itemPosition == 0 && builder.showFirstDivider) {
                outRect.set(dividerWidth, 0, dividerWidth, 0);
            } else if (isSkippedPosition(itemPosition, itemCount)) {
                // 不预留分隔符的位置
            } else {
                outRect.set(0, 0, dividerWidth, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a layout manager there are no decorated bounds to measure, so nothing is drawn.
        if (parent.getLayoutManager() == null) return;

        if (builder.orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    /**
     * 创建一个新的<code>Builder</code>
     */
    @NonNull
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * <code>LinearDividerDecoration</code>的构建器。
     * 通过指定分割线的分割方式{@link #mode}，可以绘制包含自定义外边距的分割线。
     */
    public static class Builder extends ContextWrapper {
        /**
         * Only values 0 to 3 have an effect in build(); any other value leaves the skip counts as
         * set and showFirstDivider false.
         */
        public int mode = 0;
        /**
         * No setter exists; assign the field directly to replace the color block with any
         * drawable.
         */
        public Drawable drawable = null;
        public int orientation = LinearLayoutManager.VERTICAL;
        /**
         * Used as pixels for both intrinsic width and height of the default color drawable.
         */
        public int size = 1;
        public int leftMargin = 0;
        public int topMargin = 0;
        public int rightMargin = 0;
        public int bottomMargin = 0;
        public int color = Color.GRAY;
        /**
         * Compared against adapter positions in isSkippedPosition; build() may shift them by one.
         */
        public int leadingSkipCount = 0;
        public int trailingSkipCount = 0;
        /**
         * Always overwritten by build(), so setting it beforehand has no effect.
         */
        public boolean showFirstDivider = false;

        public Builder(Context base) {
            super(base);
        }

        /**
         * 绘制分割线的模式
         *
         * @param mode 分割模式
         */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * 分割线的方向。
         *
         * @param orientation 方向，可选项参考{@link LinearLayoutManager#setOrientation(int)}
         */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * 设置分割线的长或者宽。
         */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        /**
         * 设置左外边距。
         *
         * @see #setRightMargin(int)
         */
        public Builder setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        /**
         * 设置右外边距。
         *
         * @see #setLeftMargin(int)
         */
        public Builder setRightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        /**
         * 设置上外边距（横向列表的分割线从这里开始）。
         *
         * @see #setBottomMargin(int)
         */
        public Builder setTopMargin(int topMargin) {
            this.topMargin = topMargin;
            return this;
        }

        /**
         * 设置下外边距（横向列表的分割线在这里结束）。
         *
         * @see #setTopMargin(int)
         */
        public Builder setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return this;
        }

        /**
         * 开头跳过的位置数：这些位置之后不画分割线。
         */
        public Builder setLeadingSkipCount(int leadingSkipCount) {
            this.leadingSkipCount = leadingSkipCount;
            return this;
        }

        /**
         * 结尾跳过的位置数：最后这些位置之后不画分割线（build 还会按分割模式再加）。
         */
        public Builder setTrailingSkipCount(int trailingSkipCount) {
            this.trailingSkipCount = trailingSkipCount;
            return this;
        }


        /**
         * 设置分割线的颜色。
         */
        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }


        /**
         * 根据分割模式以及已经设置好的配置信息，创建对应的<code>LinearDividerDecoration</code>
         *
         * @return 用于{@link RecyclerView#addItemDecoration(RecyclerView.ItemDecoration)}的<code>LinearDividerDecoration</code>.
         */
        public LinearDividerDecoration build() {
            // These counters are changed in place each time build runs. Example: mode 0, 5 items,
            // trailing 0 becomes 1, so items 0–3 get a divider below and item 4 none. Mode 1 does
            // the same but also draws a divider before item 0.
            if (mode == 0 || mode == 1) {
                trailingSkipCount++;
            } else if (mode == 2) {
                // Lowering leadingSkipCount lets one more leading item draw its divider. Starting
                // from 0 it becomes -1, which also turns on the first divider. Starting from 2 it
                // becomes 1, so only item 0 stays skipped.
                leadingSkipCount--;
            } else if (mode == 3) {
                trailingSkipCount++;
            }

            // 判断是否需要在起始位置显示分隔符
            showFirstDivider = mode == 2 && leadingSkipCount < 0 || mode == 1;
            // The decoration keeps this builder and reads its margins and counts on every layout
            // and draw, so later changes to these fields take effect. The divider drawable is
            // fixed at this point.
            return new LinearDividerDecoration(this);
        }
    }

    /**
     * A plain ColorDrawable reports -1 for intrinsic size, which would give no reserved space;
     * overriding both dimensions with builder.size lets the same drawable serve vertical and
     * horizontal lists.
     */
    public static class SizedColorDrawable extends ColorDrawable {
        public final int width;
        public final int height;

        public SizedColorDrawable(@NonNull Builder builder) {
            super(builder.color);
            this.width = builder.size;
            this.height = builder.size;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }
    }
}
