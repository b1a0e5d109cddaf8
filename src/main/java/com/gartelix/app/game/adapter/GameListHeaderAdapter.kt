package com.gartelix.app.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.yhjy.app.R

/**
 * The banner image above a game list: one row while the header is visible, none otherwise.
 */
class GameListHeaderAdapter(@DrawableRes private val headerIcon: Int) :
    RecyclerView.Adapter<GameListHeaderAdapter.ViewHolder>() {

    private var headerVisible = false

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.game_list_header_image)
    }

    override fun getItemCount() = if (headerVisible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_game_list_header, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image.setImageResource(headerIcon)
    }

    /**
     * Shows or hides the header row; nothing changes when the state is already the one asked for.
     */
    fun setHeaderVisible(visible: Boolean) {
        // Without this return a repeated call would report an insert or removal that getItemCount
        // doesn't match, and RecyclerView can throw on the mismatch.
        if (headerVisible == visible) return
        // The count must already hold the new value when RecyclerView handles the notify below.
        headerVisible = visible
        if (visible) notifyItemInserted(0) else notifyItemRemoved(0)
    }
}
