/*
 * Shows paged Game items as rows of item_game_list, and PagingDataAdapter loads the pages and
 * diffs them with Game.DIFF_CALLBACK. Callers pass a PagingData stream and a Lifecycle to
 * submitPagingData. A slot can hold a null placeholder, so binding and clicks skip positions with
 * no loaded item. Binding stores the avatar URL as a view tag. The image loads when the row is
 * attached and is disposed on detach or recycle.
 */
package com.gartelix.app.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import com.gartelix.platform.data.model.Game
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R
import app.ui2.TextHelper
import app.ui2.setDebouncedClickListener
import app.snackbar.ToastUtil
import com.gartelix.app.common.CommonUtils

class GamePagingListAdapter : PagingDataAdapter<Game, GamePagingListAdapter.ViewHolder>(Game.DIFF_CALLBACK) {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ShapeableImageView
        val title: MaterialTextView
        val describe: MaterialTextView
        val category: MaterialTextView
        val openTable: MaterialTextView
        val discount: MaterialTextView
        val line: View

        init {
            // Rounds all four logo corners by the x20 dimension in pixels, once per holder.
            val round = view.resources.getDimensionPixelSize(R.dimen.x20).toFloat()
            logo = view.findViewById(R.id.game_logo)
            logo.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(round).build()
            title = view.findViewById(R.id.game_title)
            describe = view.findViewById(R.id.game_describe)
            category = view.findViewById(R.id.game_category)
            openTable = view.findViewById(R.id.game_open_table)
            discount = view.findViewById(R.id.game_discount)
            line = view.findViewById(R.id.game_line)
        }
    }

    // Each position is its own view type, so the view type is used as the item position
    override fun getItemViewType(position: Int) = position

    /**
     * View types equal positions, so the captured viewType is the index the click handler later
     * passes to getItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_game_list, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.itemView.setDebouncedClickListener(onClick = { v ->
            onItemClick(this@GamePagingListAdapter, viewType, parent, context, v)
        })
        return viewHolder
    }

    /**
     * Enqueues an asynchronous Coil request into the view. The same placeholder is shown while
     * loading, on error and for null data, and the image is sized to the view's measured size.
     */
    fun loadImage(view: ShapeableImageView, url: String) {
        val imageLoader = view.context.imageLoader
        val imageRequest = ImageRequest.Builder(view.context).data(url).target(view).apply {
            placeholder(R.drawable.icon_game_placeholder)
            error(R.drawable.icon_game_placeholder)
            fallback(R.drawable.icon_game_placeholder)
            size(ViewSizeResolver(view))
            crossfade(true)
        }.build()
        imageLoader.enqueue(imageRequest)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder slot that has not loaded yet. The row is then
        // left unbound, and no tag is set.
        getItem(position)?.let { item ->
            // 游戏封面
            holder.logo.setTag(R.id.game_logo, item.gameAvatar)
            // 游戏名称
            holder.title.text = item.gameName
            // 游戏分类
            holder.category.isVisible = TextHelper.isNotBlank(item.catName)
            holder.category.text = item.catName
            // 游戏描述
            holder.describe.text = item.contentBrief
            // 游戏开服
            holder.openTable.text = if (TextHelper.isNotBlank(item.serverName)) {
                item.serverName
            } else {
                "动态开服"
            }
            // 折扣
            if (item.discount.startsWith("10")) {
                holder.discount.text = "解锁"
            } else {
                CommonUtils.setDiscountText(holder.discount, item.discount)
            }
            // 底部分隔线
            holder.line.isVisible = position < itemCount - 1
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The tag is null if binding was skipped for a placeholder, and then no image is loaded.
        val tag = holder.logo.getTag(R.id.game_logo)
        (tag as? String)?.let { loadImage(holder.logo, it) }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels the pending or running request when the row leaves the screen.
        holder.logo.dispose()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.logo.dispose()
        super.onViewRecycled(holder)
    }

    /**
     * 直接提交 PagingData
     */
    fun submitPagingData(lifecycle: Lifecycle, data: PagingData<Game>) {
        // The Lifecycle-bound submitData collects the stream without a coroutine from the caller.
        // New data replaces the PagingData shown before.
        super.submitData(lifecycle, data)
    }

    companion object {
        private fun onItemClick(
            adapter: GamePagingListAdapter,
            position: Int,
            parent: ViewGroup,
            context: Context,
            view: View
        ) {
            // Calling getItem also tells the paging system which position was accessed. A null
            // placeholder makes the click do nothing.
            adapter.getItem(position)?.let { game ->
                if (game.gameStatus != 1) {
                    ToastUtil.show(parent, "游戏已下架!")
                    // let is inline, so this return leaves onItemClick itself and the detail
                    // screen is not opened.
                    return
                }
                CommonUtils.openGameDetail(context, game)
            }
        }
    }
}
