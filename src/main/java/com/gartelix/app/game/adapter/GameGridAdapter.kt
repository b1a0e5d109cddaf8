/*
 * Shows games in a RecyclerView grid and diffs list updates with Game.DIFF_CALLBACK. Binding fills
 * the title and discount text and stores the logo URL as a view tag. The image is requested only
 * when the holder's view is attached to the window, and the request is cancelled on detach or
 * recycle, so off-screen rows keep no loads running. setDataChanged replaces or extends the
 * current list, and a debounced row click either opens the game detail or shows a toast, depending
 * on the game's status.
 */
package com.gartelix.app.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartelix.platform.data.model.Game
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R
import com.gartelix.app.common.CommonUtils
import coil.dispose
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import app.snackbar.ToastUtil
import app.ui2.setDebouncedClickListener

class GameGridAdapter :
    ListAdapter<Game, GameGridAdapter.ViewHolder>(Game.DIFF_CALLBACK) {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logoView = itemView.findViewById<ShapeableImageView>(R.id.game_logo)
        val titleView = itemView.findViewById<MaterialTextView>(R.id.game_title)
        val discountView = itemView.findViewById<MaterialTextView>(R.id.game_discount)

        init {
            // Rounds all four logo corners by a dimension resource, once per holder, so rebinding
            // does not rebuild the shape.
            val radius = itemView.resources.getDimensionPixelSize(R.dimen.x20).toFloat()
            logoView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(radius)
                .build()
        }
    }

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_game_grid, parent, false)
        val holder = ViewHolder(view)
        holder.itemView.setDebouncedClickListener {
            handleItemClick(this, viewType, parent, context, it)
        }
        return holder
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Reads the URL stored by onBindViewHolder, because loading starts here rather than during
        // binding.
        val value = holder.logoView.getTag(R.id.game_logo) as String
        loadLogo(holder.logoView, value)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels an in-flight request when the row leaves the screen, so a late result cannot
        // land in a view reused for another game.
        holder.logoView.dispose()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.logoView.dispose()
        super.onViewRecycled(holder)
    }

    fun loadLogo(imageView: ShapeableImageView, gameLogo: String?) {
        // The same placeholder covers loading, a failed load and null data, and the request is
        // sized to the view so the decoded bitmap matches its measured size.
        imageView.context.imageLoader.enqueue(ImageRequest.Builder(imageView.context).data(gameLogo)
            .target(imageView).apply {
                placeholder(R.drawable.icon_game_placeholder)
                error(R.drawable.icon_game_placeholder)
                fallback(R.drawable.icon_game_placeholder)
                size(ViewSizeResolver(imageView))
                crossfade(true)
            }.build())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.logoView.setTag(R.id.game_logo, item.gameAvatar)
        holder.titleView.text = item.gameName
        // A substring test, so any discount value containing those two characters shows the fixed
        // label; all other values are formatted by CommonUtils.
        if (item.discount.contains("10")) {
            holder.discountView.text = "解锁"
        } else {
            CommonUtils.setDiscountText(holder.discountView, item.discount)
        }
    }


    fun setDataChanged(
        data: List<Game>,
        isAppend: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        // A new list instance is built because ListAdapter ignores a submit of the list it already
        // holds. For example, appending 10 games to 20 current ones submits 30, while a non-append
        // call submits only the 10 new ones.
        val listData = mutableListOf<Game>()
        if (isAppend && currentList.isNotEmpty()) {
            listData.addAll(currentList)
        }
        listData.addAll(data)
        // The callback is wrapped in a Runnable, which ListAdapter runs once the diff result has
        // been applied.
        submitList(listData, if (callback != null) Runnable { callback.invoke() } else null)
    }

    companion object {

        /**
         * 处理条目点击事件
         * @param adapter 适配器实例
         * @param position 条目位置
         * @param parent 适配器容器
         * @param context 上下文
         * @param view 点击视图
         */
        fun handleItemClick(adapter: GameGridAdapter, position: Int, parent: ViewGroup, context: Context, view: View) {
            // Any status other than 1 shows a toast over the parent and stops, so the detail
            // screen opens only for status 1.
            if (adapter.getItem(position).gameStatus != 1) {
                ToastUtil.show(parent, "游戏已下架!")
                return
            }
            val item = adapter.getItem(position)
            CommonUtils.openGameDetail(context, item)
        }
    }
}
