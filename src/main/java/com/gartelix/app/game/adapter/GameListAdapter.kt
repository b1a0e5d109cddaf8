/*
 * Shows Game items as rows of item_game_list, and ListAdapter diffs each new list against the old
 * one with Game.DIFF_CALLBACK. setDataChanged submits either a replacement list or the current
 * list with new items appended. Binding fills the text views and stores the avatar URL as a view
 * tag. The image is requested only when the row is attached, and the request is disposed when the
 * row is detached or recycled. Each holder gets one click listener, which finds its item through
 * the position carried in the view type.
 */
package com.gartelix.app.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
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

class GameListAdapter : ListAdapter<Game, GameListAdapter.ViewHolder>(Game.DIFF_CALLBACK) {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ShapeableImageView
        val title: MaterialTextView
        val describe: MaterialTextView
        val category: MaterialTextView
        val openTable: MaterialTextView
        val discount: MaterialTextView
        val line: View

        init {
            // Converts the x20 dimension to pixels and rounds all four logo corners by that
            // radius. This is done once per holder, not on every bind.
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
     * View types equal positions, so each holder serves one position only. Its click handler keeps
     * viewType as the index into the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_game_list, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.itemView.setDebouncedClickListener(onClick = { v ->
            onItemClick(this@GameListAdapter, viewType, parent, context, v)
        })
        return viewHolder
    }

    /**
     * Starts an asynchronous Coil request into the view. One placeholder covers loading, a failed
     * load and null data, and ViewSizeResolver waits for the view's measured size.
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
        val item = getItem(position)
        // The URL is only stored here. onViewAttachedToWindow reads this tag to start the load.
        holder.logo.setTag(R.id.game_logo, item.gameAvatar)
        holder.title.text = item.gameName
        holder.category.isVisible = TextHelper.isNotBlank(item.catName)
        holder.category.text = item.catName
        holder.describe.text = item.contentBrief
        holder.openTable.text = if (TextHelper.isNotBlank(item.serverName)) {
            item.serverName
        } else {
            "动态开服"
        }
        // A discount starting with "10", such as "10" or "10.0", gets the fixed label, and any
        // other value is formatted by CommonUtils.
        if (item.discount.startsWith("10")) {
            holder.discount.text = "解锁"
        } else {
            CommonUtils.setDiscountText(holder.discount, item.discount)
        }
        // Every row but the last shows the divider: with 5 items, positions 0 to 3 show it and
        // position 4 hides it.
        holder.line.isVisible = position < itemCount - 1
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Expects the String URL tag set in onBindViewHolder.
        loadImage(holder.logo, holder.logo.getTag(R.id.game_logo) as String)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels any request still in flight once the row leaves the screen.
        holder.logo.dispose()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.logo.dispose()
        super.onViewRecycled(holder)
    }

    /**
     * 数据更新
     */
    fun setDataChanged(data: List<Game>, append: Boolean = false, callback: (() -> Unit)? = null) {
        // A fresh list is always built, because ListAdapter ignores a submitList call with the
        // list instance it already holds.
        val newData: MutableList<Game> = mutableListOf()
        // In append mode the current items come first: 20 current items plus 10 new ones gives 30.
        // Without append, the new data replaces everything.
        if (append) {
            // 添加在后面
            currentList.takeIf { list ->
                list.isNotEmpty()
            }?.let(newData::addAll)
        }
        newData.addAll(data)
        // The callback runs as a Runnable after the diff has been applied.
        submitList(newData, if (callback != null) Runnable { callback() } else null)
    }

    companion object {
        private fun onItemClick(
            adapter: GameListAdapter,
            position: Int,
            parent: ViewGroup,
            context: Context,
            view: View
        ) {
            // Any status other than 1 shows a toast on the parent and stops there. Otherwise the
            // item is passed to CommonUtils.openGameDetail.
            if (adapter.getItem(position).gameStatus != 1) {
                ToastUtil.show(parent, "游戏已下架!")
                return
            }
            CommonUtils.openGameDetail(context, adapter.getItem(position))
        }
    }
}
