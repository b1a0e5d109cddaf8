/*
 * Runs a paged carousel on a ViewPager2 inside a FrameLayout, with timed auto-advance,
 * touch-driven pausing, optional looping and optional rounded corners. A posted Runnable advances
 * one page and reposts itself, and the running flag decides whether start() and stop() act, so
 * only one task is pending at a time. The page-change callback records selected positions, turns
 * them into data indices with wrapIndex for the external listener, and, in loop mode, jumps off
 * the end pages once scrolling goes idle. Corners are cut by drawing DST_OUT paths over the
 * children inside an offscreen layer. Set loop and startItem before setAdapter, and call
 * setLifecycleOwner for lifecycle pausing.
 */
package com.gartelix.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import com.gartelix.banner.listener.BannerListener
import app.ui2.ScreenUtils

/**
 * Implements DefaultLifecycleObserver so that, once registered through setLifecycleOwner,
 * onResume, onPause, onStop and onDestroy control the auto-play task.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * Holds the position mapping that the page-change callback uses to report data indices instead
     * of ViewPager positions.
     */
    companion object LoopIndex {

        /**
         * 根据循环模式将 ViewPager 的当前位置转换为数据列表的位置。
         * 如果循环模式关闭，直接返回传入的位置。
         * 如果循环模式开启，通过计算返回调整后的数据位置，处理边界（首尾）位置逻辑。
         * @param isLoop 是否循环
         * @param vpPosition ViewPager 的当前位置
         * @param dataCount 数据集的总数量
         * @return 返回数据集中的对应位置
         */
        fun wrapIndex(isLoop: Boolean, vpPosition: Int, dataCount: Int): Int {
            // Example with dataCount 3 and pages 0 to 4: page 0 gives 2, page 4 gives 0, and page
            // 2 gives 1. When loop is off, page 2 stays 2.
            if (isLoop) {
                return when (vpPosition) {
                    0 -> dataCount - 1  // 当 viewPager 在第一页时（虚拟索引为0），返回数据的最后一项
                    dataCount + 1 -> 0  // 当 viewPager 在最后一页时（虚拟索引为 dataCount + 1），返回数据的第一项
                    else -> vpPosition - 1  // 其他情况，减去偏移量（因为虚拟索引从1开始）
                }
            } else {
                return vpPosition  // 如果不是循环模式，直接返回当前的 viewPager 位置
            }
        }
    }
    /**
     * Painted with DST_OUT (set in init), so wherever its paths are filled, the pixels already in
     * the layer are erased rather than covered.
     */
    private val maskPaint = Paint()
    /**
     * Used for saveLayer with no xfermode, so the finished layer is composited normally on
     * restore.
     */
    private val layerPaint = Paint()
    /**
     * Used directly as path coordinates, so it is in canvas pixels. A value of 0 or less skips the
     * layer and all corner work.
     */
    private var cornerRadius = 0f
    /**
     * When all four flags are false, dispatchDraw rounds every corner. Setting any flag limits
     * rounding to the corners whose flags are set.
     */
    private var cornerTopLeft = false;           // 是否启用左上角圆角
    private var cornerTopRight = false;          // 是否启用右上角圆角
    private var cornerBottomLeft = false;        // 是否启用左下角圆角
    private var cornerBottomRight = false;       // 是否启用右下角圆角


    /**
     * Added as the only child in init and filled to match the parent.
     */
    val viewPager = ViewPager2(context)                                // Banner 的核心ViewPager
    /**
     * Holds a ViewPager position, not a data index. The page callback's listener and playNext
     * write it, and onAttachedToWindow reapplies it.
     */
    private var currentPosition = 0                      // 当前轮播的位置

    private var adapter: BannerViewAdapter<*, *>? = null // Banner 轮播的适配器

    /**
     * Receives scroll state unchanged, but gets scrolled and selected positions after wrapIndex
     * has mapped them to data indices.
     */
    var externalListener: BannerListener? = null
    var interceptTouch = true                            // 是否处理与父布局之间的滑动冲突
    val transformers = CompositePageTransformer()        // 页面变换器组合
    /**
     * Integer division halves the system value, for example 16 becomes 8, so smaller drags count
     * as swipes in onInterceptTouchEvent.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2   // 控制滑动灵敏度，取系统默认值的一半

    private var startX = 0f                              // 按下时的横坐标
    private var startY = 0f                              // 按下时的纵坐标

    /**
     * setAdapter reads this once to choose the adapter mode and the initial page, so change it
     * before setAdapter. The page callback reads it on every event.
     */
    var loop = true                                      // 是否支持循环翻页
    /**
     * start, stop and playNext each do nothing while this is false.
     */
    var autoPlay = true                                  // 是否支持自动翻页
    /**
     * Delay in milliseconds passed to postDelayed, both for the first post and for each repost.
     */
    var interval = 4000L                                 // 自动翻页间隔时间
    var scrollTime = 600                                 // 滚动速度
        set(scrollTime) {                                // 设置滚动速度后重绘
            field = scrollTime
            invalidate()
        }

    /**
     * In loop mode this is used directly as the ViewPager position. Otherwise startItem - 1 is
     * used. So the default 1 shows the first data item in both modes.
     */
    var startItem = 1                                    // 默认启动项位置，即设置适配器时自动展示的item
    /**
     * Recomputed on every ACTION_MOVE in onInterceptTouchEvent.
     */
    var interceptPageChange = false                      // 是否禁止父布局拦截当前滑动
    /**
     * Keeps start() from posting a second task while one is scheduled. Detach and the lifecycle
     * callbacks reset it so the next start() posts again.
     */
    private var running = false

    // 自动翻页任务
    private val autoPlayTask = Runnable { playNext() }

    /**
     * The same instance is registered in init and unregistered in onDestroy.
     */
    private val pageChangeCallback = OnPageChangeCallback()

    init {
        // Only the composite is installed. Transformers added later through addPageTransformer go
        // into it and take effect without installing it again.
        viewPager.setPageTransformer(transformers)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        pageChangeCallback.setListener { currentPosition = it }                                   // 设置对应的页面通知监听
        viewPager.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Keeps two pages on each side laid out, so neighbours shown through the padding from
        // setPagePadding are already bound.
        viewPager.offscreenPageLimit = 2
        ScrollSpeedManger.Companion.attach(this)
        addView(viewPager)

        maskPaint.color = Color.WHITE
        maskPaint.isAntiAlias = true
        maskPaint.style = Paint.Style.FILL
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        layerPaint.xfermode = null
    }

    /**
     * 重写dispatchDraw方法，用于实现 Banner 的圆角效果
     * 当设置了圆角时，通过擦除各个角的区域来裁剪显示区域，从而达到圆角效果
     * */

    override fun dispatchDraw(canvas: Canvas) {
        // The layer makes DST_OUT erase only what the children drew, not whatever lies beneath in
        // the window. Both branches restore to composite that layer back.
        if (cornerRadius > 0) {
            // 创建图层，用于绘制圆角效果
            canvas.saveLayer(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), layerPaint, Canvas.ALL_SAVE_FLAG)
            super.dispatchDraw(canvas)
            // 根据标志位决定是否对各个角进行圆角绘制
            if (!cornerTopRight && !cornerTopLeft && !cornerBottomRight && !cornerBottomLeft) {
                drawTopLeft(canvas)             // 默认情况下四个角都绘制圆角
                drawTopRight(canvas)
                drawBottomLeft(canvas)
                drawBottomRight(canvas)
                canvas.restore()
            } else {
                if (cornerTopLeft) drawTopLeft(canvas)         // 仅绘制指定的圆角
                if (cornerTopRight) drawTopRight(canvas)
                if (cornerBottomLeft) drawBottomLeft(canvas)
                if (cornerBottomRight) drawBottomRight(canvas)
                canvas.restore()
            }
        } else {
            super.dispatchDraw(canvas)
        }
    }

    /**
     * 重写dispatchTouchEvent方法，处理触摸事件
     * 当用户触摸屏幕时，停止自动播放；释放触摸时，重新启动自动播放
     * */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With user input off, touches neither pause nor resume auto-play.
        if (!viewPager.isUserInputEnabled) return super.dispatchTouchEvent(ev)
        // Every DOWN or MOVE pauses. Release, cancel or outside restarts, so the next page comes a
        // full interval after the finger lifts.
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP,             // 释放屏幕、取消或触摸在外部，恢复自动播放
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> start()
            else -> stop()                     // 其余触摸事件，停止自动播放
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 绘制左下角的圆角效果
     * 通过擦除角落区域，达到绘制圆角的目的
     * */
    fun drawBottomLeft(canvas: Canvas) {
        // With radius 20 and height 200, the path runs (0,180), (0,200), (20,200), then arcs
        // through RectF(0,160,40,200) from 90° round to 180°, back to (0,180). It fills only the
        // sliver outside the arc. The erasing only works inside a layer like the one dispatchDraw
        // opens.
        val mHeight = height.toFloat()
        val baseLeftBottomPath = Path().apply {             // 左下角圆角路径
            moveTo(0f, mHeight - cornerRadius)              // 设置起始点
            lineTo(0f, mHeight)                             // 左下角的起点
            lineTo(cornerRadius, mHeight)
            arcTo(
                RectF(0f, mHeight - 2 * cornerRadius, 2 * cornerRadius, mHeight), 90f, 90f
            )                                               // 绘制左下角圆弧
            close()                                         // 路径闭合，绘制圆角区域
        }
        canvas.drawPath(baseLeftBottomPath, maskPaint)      // 填充指定路径
    }

    /**
     * 绘制右下角的圆角效果
     * 通过擦除角落区域，达到绘制圆角的目的
     * */
    fun drawBottomRight(canvas: Canvas) {
        // The arc starts at 0°, the point (w, h-r), and sweeps +90° to (w-r, h), closing the area
        // between the corner point and the arc.
        val mHeight = height.toFloat()
        val mWidth = width.toFloat()
        val baseRightBottomPath = Path().apply {            // 右下角圆角路径
            moveTo(mWidth - cornerRadius, mHeight)          // 设置起始点
            lineTo(mWidth, mHeight)                         // 右下角的起点
            lineTo(mWidth, mHeight - cornerRadius)
            arcTo(
                RectF(mWidth - 2 * cornerRadius, mHeight - 2 * cornerRadius, mWidth, mHeight),
                0f,
                90f
            )                                              // 绘制右下角圆弧
            close()                                        // 路径闭合，绘制圆角区域
        }
        canvas.drawPath(baseRightBottomPath, maskPaint)    // 填充指定路径
    }

    /**
     * 绘制左上角的圆角效果
     * 通过擦除角落区域，达到绘制圆角的目的
     * */
    fun drawTopLeft(canvas: Canvas) {
        // The arc starts at -90°, the top point (r, 0), and sweeps -90° back to the left point (0,
        // r), so the filled region is the corner outside the circle.
        val baseLeftTopPath = Path().apply {               // 左上角圆角路径
            moveTo(0f, cornerRadius)                       // 设置起始点
            lineTo(0f, 0f)                                 // 左上角的起点
            lineTo(cornerRadius, 0f)
            arcTo(
                RectF(0f, 0f, 2 * cornerRadius, 2 * cornerRadius), -90f, -90f
            )                                               // 绘制左上角圆弧
            close()                                        // 路径闭合，绘制圆角区域
        }
        canvas.drawPath(baseLeftTopPath, maskPaint)        // 填充指定路径
    }

    /**
     * 绘制右上角的圆角效果
     * 通过擦除角落区域，达到绘制圆角的目的
     * */
    fun drawTopRight(canvas: Canvas) {
        // The arc starts at 0°, the point (w, r), and sweeps -90° up to (w-r, 0), matching where
        // the lines ended.
        val mWidth = width.toFloat()
        val baseRightTopPath = Path().apply {              // 右上角圆角路径
            moveTo(mWidth - cornerRadius, 0f)              // 设置起始点
            lineTo(mWidth, 0f)                             // 右上角的起点
            lineTo(mWidth, cornerRadius)
            arcTo(
                RectF(mWidth - 2 * cornerRadius, 0f, mWidth, 2 * cornerRadius), 0f, -90f
            )                                              // 绘制右上角圆弧
            close()                                        // 路径闭合，绘制圆角区域
        }
        canvas.drawPath(baseRightTopPath, maskPaint)       // 填充指定路径
    }

    /**
     * 翻到下一页，并安排下一次自动翻页
     * */
    fun playNext() {
        // Uses the ViewPager count, which includes any extra loop pages. For example, with count 5
        // and current page 4, (4+1) % 5 gives 0. With count 0 it returns without posting again.
        if (autoPlay) {
            val count = getItemCount()
            if (count == 0) return
            currentPosition = (getCurrentItem() + 1) % count
            setCurrentItem(currentPosition, true)
            // Reposting from inside the task keeps the chain going until removeCallbacks clears
            // it.
            postDelayed(autoPlayTask, interval)
        }
    }

    /**
     * 配置左右两侧的页边距，增加页面切换的视觉效果
     * 左右间距将由screenStartMargin/screenEndMargin和pageMargin的值相加而来
     * screenStartMargin/screenEndMargin控制RecyclerView的左右内间距，pageMargin控制item的间距
     * trBias在0到1之间时为页面添加缩放效果
     * */
    fun setPageSpacing(screenStartMargin: Int, screenEndMargin: Int, pageMargin: Int, trBias: Float): BannerView {
        // Arguments are in dp and are converted by ScreenUtils.dpToPx. Each call adds new
        // transformers to the composite, so repeated calls stack effects.
        if (pageMargin > 0) {
            addPageTransformer(MarginPageTransformer(ScreenUtils.dpToPx(context, pageMargin)))  // 设置页边距
        }
        // 缩放因子在0到1之间时添加缩放变换
        if (trBias < 1 && trBias > 0) {
            addPageTransformer(ScaleInTransformer(trBias))
        }

        // 通过RecyclerView设置左右边距，保证切换效果符合需求
        val startPadding = if (screenStartMargin > 0) {
            ScreenUtils.dpToPx(context, screenStartMargin + pageMargin)
        } else 0

        val endPadding = if (screenEndMargin > 0) {
            ScreenUtils.dpToPx(context, screenEndMargin + pageMargin)
        } else 0

        setPagePadding(startPadding, endPadding)
        return this
    }

    /**
     * 设置ViewPager内部RecyclerView在滑动方向上的内间距
     * */
    fun setPagePadding(startPadding: Int, endPadding: Int) {
        // Relies on the RecyclerView being ViewPager2's first child. Padding goes on the scrolling
        // axis only, and the other two sides copy the ViewPager's own padding.
        val rv = viewPager.getChildAt(0) as RecyclerView
        if (viewPager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            rv.setPadding(viewPager.paddingLeft, startPadding, viewPager.paddingRight, endPadding)
        } else {
            rv.setPadding(startPadding, viewPager.paddingTop, endPadding, viewPager.paddingBottom)
        }
        // Lets neighbouring pages draw inside the padding so they show at the edges.
        rv.clipToPadding = false                                             // 禁用clipToPadding
    }

    /**
     * 两侧使用相同的边距，并使用默认缩放因子
     * */
    fun setScreenMargin(screenMargin: Int, pageMargin: Int): BannerView {
        // Always applies a scale factor of 0.85, which is inside the (0,1) range, so scaling is
        // always added.
        setPageSpacing(screenMargin, screenMargin, pageMargin, 0.85f)
        return this
    }

    /**
     * 添加页面变换器
     * */
    fun addPageTransformer(transformer: ViewPager2.PageTransformer): BannerView {
        transformers.addTransformer(transformer)
        return this
    }

    /**
     * 设置圆角效果
     * @param angle 圆角的大小
     * */
    fun setCornerRadius(angle: Float): BannerView {
        // Stored only. It takes effect at the next dispatchDraw, since this does not invalidate.
        cornerRadius = angle
        return this// 设置圆角的大小
    }

    /**
     * 设置各个角的圆角效果
     * @param topLeft 是否启用左上角圆角
     * @param topRight 是否启用右上角圆角
     * @param bottomLeft 是否启用左下角圆角
     * @param bottomRight 是否启用右下角圆角
     * */
    fun setCorners(topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean): BannerView {
        cornerTopLeft = topLeft
        cornerTopRight = topRight
        cornerBottomLeft = bottomLeft
        cornerBottomRight = bottomRight
        return this
    }

    /**
     * 设置所有角的圆角效果
     * @param isAll 是否启用所有圆角
     * */
    fun setAllCorners(isAll: Boolean): BannerView {
        // Passing false clears every flag, which dispatchDraw treats as "round all four". So both
        // true and false round every corner when the radius is above 0.
        cornerTopLeft = isAll
        cornerTopRight = isAll
        cornerBottomLeft = isAll
        cornerBottomRight = isAll
        return this
    }
    /**
     * Without this call the lifecycle overrides below are never invoked.
     */
    fun setLifecycleOwner(owner: LifecycleOwner) =
        owner.lifecycle.addObserver(this)                 // 将Lifecycle监听器添加到LifecycleOwner中,用于维护自动滑动逻辑
    fun setCurrentItem(position: Int, smooth: Boolean): BannerView {
        // Takes a ViewPager position. In loop mode data item i is at page i + 1.
        viewPager.setCurrentItem(position, smooth)
        return this
    }
    /**
     * 手动控制用户滑动开关
     * @param inputEnabled 是否允许用户滑动翻页
     **/
    fun setUserInputEnabled(inputEnabled: Boolean) {
        viewPager.isUserInputEnabled = inputEnabled
    }

    /**
     * 配置轮播项所要使用的适配器，并跳转到默认启动项。
     * 非循环模式下关闭适配器的循环模式。
     * @param adapter 配置的轮播项适配器，泛型表示适配器的具体类型。
     */
    fun setAdapter(adapter: BannerViewAdapter<*, *>): BannerView {
        // 赋值
        this.adapter = adapter
        // 如果不是循环模式，则设置适配器为关闭循环模式
        if (!loop) {
            // The adapter's mode is changed only when looping is off. Otherwise it is left as it
            // is.
            adapter.setLoopMode(0)
        }

        // 注册适配器数据变更观察器，监听数据变化
        adapter.registerAdapterDataObserver(adapterObserver)

        // 设置 ViewPager 的适配器
        viewPager.adapter = adapter // 注意，必须先设置适配器再设置初始位置，否则itemCount始终为0

        // 设置初始页面
        setCurrentItem(if (loop) startItem else startItem - 1, false)
        return this
    }



    /**
     * 获取当前轮播页。
     * 通过 viewPager 获取当前页面的位置。
     * @return 当前轮播页的位置。
     */
    fun getCurrentItem(): Int = viewPager.currentItem


    /**
     * 获取 Banner 的总条目数
     * 总条目数通过 viewPager 获取
     * @return Banner 中的条目总数
     */
    fun getItemCount(): Int = viewPager.adapter?.itemCount ?: 0

    /**
     * 获取 Banner 的真实条目数
     * 直接返回适配器中数据的数量，不包括 loop 模式下的额外页面
     * @return Banner 中的真实条目数
     */
    fun getRealCount(): Int = adapter?.getDataCount() ?: 0

    /**
     * 启动自动轮播
     */
    fun start() {
        // Removing before posting keeps at most one pending task.
        if (autoPlay && !running) {
            running = true
            removeCallbacks(autoPlayTask)
            postDelayed(autoPlayTask, interval)
        }
    }

    /**
     * 停止自动轮播
     */
    fun stop() {
        if (autoPlay && running) {
            running = false
            removeCallbacks(autoPlayTask)
        }
    }

    /**
     * 重写 onAttachedToWindow 方法，Banner 启动时，设置当前显示的条目
     * 确保 Banner 被正确地绑定到窗口上时，显示正确的页面
     */
    override fun onAttachedToWindow() {
        // Reapplies the last recorded page without animation before the parent attach work runs.
        setCurrentItem(currentPosition, false) // 设置当前条目为 currentPosition
        super.onAttachedToWindow() // 调用父类的 onAttachedToWindow 方法，确保正常初始化流程
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The pending task is dropped and running cleared, so start() after reattaching posts
        // again.
        removeCallbacks(autoPlayTask)
        running = false
    }

    /**
     * 自定义的 AdapterDataObserver，用于监听数据变化，并根据条目数量决定是否启动或停止自动轮播
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Counts ViewPager pages, so in loop mode the extra pages are included in the
            // comparison with 1.
            if (getItemCount() <= 1) stop() else start() // 如果条目数小于等于 1，停止轮播；否则启动轮播
        }
    }

    /**
     * DOWN keeps the parent from intercepting. MOVE keeps that block only while motion along the
     * pager axis passes touchSlop and is larger than the cross motion. For example, horizontal dx
     * 12, dy 5 and slop 8 keep the block, while dx 6 releases it. The return value is always the
     * superclass result.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // 根据滑动方向决定是否禁止父布局拦截触摸事件
        if (!viewPager.isUserInputEnabled || !interceptTouch) return super.onInterceptTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = e.x
                val y = e.y
                val dx = abs(x - startX)
                val dy = abs(y - startY)
                interceptPageChange = if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    dx > touchSlop && dx > dy
                } else {
                    dy > touchSlop && dy > dx
                }
                parent.requestDisallowInterceptTouchEvent(interceptPageChange)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        // Clearing running first makes start() repost even if a task was still pending, so
        // auto-play restarts with a full interval.
        if (isAttachedToWindow) {
            removeCallbacks(autoPlayTask)
            running = false
            start()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        removeCallbacks(autoPlayTask)
        running = false
    }

    override fun onStop(owner: LifecycleOwner) {
        // 在停止轮播时，移除自动轮播的任务
        removeCallbacks(autoPlayTask)
        running = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Also drops the pending task, so no page change fires after destruction.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback) // 移除 OnPageChangeCallback
        removeCallbacks(autoPlayTask) // 移除自动轮播的任务
        running = false
    }
    /**
     * An inner class, so it reads loop and calls the outer getRealCount, getItemCount and
     * setCurrentItem directly.
     */
    inner class OnPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        private var listener: ((Int) -> Unit)? = null
        /**
         * Set true in both DRAGGING and SETTLING and cleared on IDLE. onPageSelected ignores
         * selections made while it is false.
         */
        var userDragging = false
        /**
         * Stays -1 until a selection is recorded, which turns off the idle correction.
         */
        var lastPosition = -1

        fun setListener(listener: (Int) -> Unit) {
            this.listener = listener
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    userDragging = true
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    userDragging = true
                }
                ViewPager2.SCROLL_STATE_IDLE -> {
                        // Example with 3 data items and 5 pages: settling on page 0 jumps to page
                        // 3, and settling on page 4 jumps to page 1. Both jumps are without
                        // animation, so the switch is not seen.
                        userDragging = false
                        // 停止滚动时，若停在首尾的虚拟页，需要setCurrentItem修正位置
                        if (lastPosition != -1 && loop) {
                            if (lastPosition == 0) {
                                setCurrentItem(getRealCount(), false)
                            } else if (lastPosition == getItemCount() - 1) {
                                setCurrentItem(1, false)
                            }
                        }
                }
            }
            // 若外部设置了监听器，则调用onPageScrollStateChanged来通知滚动状态的改变。
            externalListener?.onPageScrollStateChanged(state)
        }

        // 滑动过程中实时回调
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // 如果不是循环状态，position=绝对位置
            // 如果是循环状态，需要换算为数据位置
            val realPosition = wrapIndex(loop, position, getRealCount())

            // Example: in loop mode with current page 2, scrolling at position 2 maps to 1, which
            // equals 2 - 1 and is reported. Position 1 maps to 0 and is skipped.
            if (externalListener == null) return
            // 仅当换算后的位置等于 currentItem-1 时才通知外部
            val cur = getCurrentItem()

            if (realPosition != cur - 1) return
            externalListener?.onPageScrolled(realPosition, positionOffset, positionOffsetPixels)
        }

        /**
         * The internal listener gets the raw ViewPager position, which it stores in
         * currentPosition. The external listener gets the mapped data index.
         */
        override fun onPageSelected(position: Int) {
            if (userDragging) {
                lastPosition = position
                val realPosition = wrapIndex(loop, position, getRealCount())
                externalListener?.onPageSelected(realPosition)
                listener?.invoke(lastPosition)
            }
        }
    }
}
