/*
 * Lists a game's platforms through a ListAdapter diffed by GamePlatform.ITEM_CALLBACK. Click
 * listeners are attached once per holder and find the platform at tap time, while the three
 * callbacks and the game id are fields set from outside. Each bind tags the download view with a
 * key built from the game id and the platform's two ids, then reads that key's state on the IO
 * dispatcher. It writes the text only if the tag still matches, and findPosition rebuilds the same
 * key to locate a row.
 */
package com.gartelix.app.game.adapter

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import com.gartelix.app.common.CommonUtils
import com.gartelix.platform.data.model.GamePlatform
import com.gartelix.platform.work.download.GameDownloadHelper
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R
import app.AppHolder
import app.ui2.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The platforms a game is offered on, each with its discount and its recharge and download
 * buttons. The download button shows the stored state of that platform's download.
 */
class GamePlatformAdapter :
    ListAdapter<GamePlatform, GamePlatformAdapter.ViewHolder>(GamePlatform.ITEM_CALLBACK) {

    /**
     * Stays 0 until setGameId is called; every download key begins with it.
     */
    private var gameId = 0
    /**
     * All three callbacks may be null, and a tap made before one is set does nothing.
     */
    private var onDownloadClickListener: ((GamePlatform) -> Unit)? = null
    private var onRechargeClickListener: ((GamePlatform) -> Unit)? = null
    private var onDiscountClickListener: (() -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ShapeableImageView = view.findViewById(R.id.game_platform_logo)
        val name: MaterialTextView = view.findViewById(R.id.game_platform_name)
        val discount: MaterialTextView = view.findViewById(R.id.game_platform_discount)
        val recharge: MaterialTextView = view.findViewById(R.id.game_platform_recharge)
        val download: MaterialTextView = view.findViewById(R.id.game_platform_download)

        /**
         * Corners are rounded once per holder, using R.dimen.x20 in pixels as the radius, not on
         * each bind.
         */
        init {
            val round = view.resources.getDimensionPixelSize(R.dimen.x20).toFloat()
            logo.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(round).build()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_platform_list, parent, false)
        val holder = ViewHolder(view)
        // The item is fetched on each tap rather than captured here, because a holder is reused
        // for other positions.
        holder.download.setDebouncedClickListener {
            itemAt(holder)?.let { onDownloadClickListener?.invoke(it) }
        }
        holder.recharge.setDebouncedClickListener {
            itemAt(holder)?.let { onRechargeClickListener?.invoke(it) }
        }
        holder.discount.setDebouncedClickListener { onDiscountClickListener?.invoke() }
        return holder
    }

    private fun itemAt(holder: ViewHolder): GamePlatform? {
        // NO_POSITION comes back while the row is being removed or the adapter has pending
        // changes; the tap is then dropped.
        val position = holder.bindingAdapterPosition
        return if (position == RecyclerView.NO_POSITION) null else getItem(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The same drawable stands in while loading, on failure and when platformAvatar is null.
        holder.logo.load(item.platformAvatar) {
            placeholder(R.drawable.icon_game_placeholder)
            error(R.drawable.icon_game_placeholder)
            fallback(R.drawable.icon_game_placeholder)
        }
        holder.name.text = item.platformName
        CommonUtils.setDiscountText(holder.discount, item.discount)
        // The stored state is read off the main thread; a row rebound meanwhile keeps its new text.
        val key = downloadKey(item)
        // Example: gameId 12, platformId 3 and platformGameId 45 give the Base64 of the UTF-8 text
        // 12.3.45, with the newline that Base64.DEFAULT appends trimmed off.
        holder.download.tag = key
        AppHolder.scope.launch {
            val text = withContext(Dispatchers.IO) {
                val helper = GameDownloadHelper.getInstance()
                helper.getStatusText(helper.getState(key))
            }
            // Strings compare by value, so only a row rebound to a different platform or game id
            // drops this result.
            if (holder.download.tag == key) {
                holder.download.text = text
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Cancels the logo's pending Coil request so it cannot land on the row after reuse.
        holder.logo.dispose()
        super.onViewRecycled(holder)
    }

    /**
     * The download row id of a platform of this game, as GameDownloadBody keys it.
     */
    private fun downloadKey(platform: GamePlatform): String =
        Base64.encodeToString(
            "$gameId.${platform.platformId}.${platform.platformGameId}".toByteArray(Charsets.UTF_8),
            Base64.DEFAULT
        ).trim()

    /**
     * The position of the platform whose download has the given row id, or -1.
     */
    fun findPosition(key: String): Int = currentList.indexOfFirst { downloadKey(it) == key }

    /**
     * Only stores the id: rows already bound keep tags built from the old id until they rebind,
     * while findPosition uses the new one at once.
     */
    fun setGameId(gameId: Int) {
        this.gameId = gameId
    }

    fun setOnDownloadClickListener(listener: (GamePlatform) -> Unit) {
        onDownloadClickListener = listener
    }

    fun setOnRechargeClickListener(listener: (GamePlatform) -> Unit) {
        onRechargeClickListener = listener
    }

    fun setOnDiscountClickListener(listener: () -> Unit) {
        onDiscountClickListener = listener
    }

    /**
     * submitList diffs asynchronously, so currentList and findPosition still reflect the old list
     * until the diff is applied.
     */
    fun setDataChanged(data: List<GamePlatform>) = submitList(data)
}
