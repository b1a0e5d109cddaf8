/*
 * The selection lives in each item's isSelected flag, and binding styles the title, indicator and
 * background from it. A tap changes the selection by submitting copied items with new flags, and
 * then reports the position to the listener. The diff callback of CategoryType compares the old
 * and new lists.
 */
package com.gartelix.app.category.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartelix.platform.data.model.CategoryType
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R
import app.ui2.ThemeUtils
import app.ui2.setDebouncedClickListener

/**
 * The category page's side navigation. The selected tab shows its indicator; a tap selects it and
 * reports its position.
 */
class CategoryNavTabAdapter :
    ListAdapter<CategoryType, CategoryNavTabAdapter.ViewHolder>(CategoryType.diffCallback) {

    /**
     * Null until setOnItemClickListener is called; taps still change the selection without it.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val indicator: View = view.findViewById(R.id.category_nav_tab_indicator)
        val title: MaterialTextView = view.findViewById(R.id.category_nav_tab_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_nay_tab, parent, false)
        val holder = ViewHolder(view)
        // The listener is set once per holder, so the position is read at tap time rather than
        // captured.
        holder.itemView.setDebouncedClickListener {
            val position = holder.bindingAdapterPosition
            // A holder with no adapter position, such as one being removed, ignores the tap.
            if (position == RecyclerView.NO_POSITION) return@setDebouncedClickListener
            select(position)
            onItemClickListener?.invoke(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.title.text = item.name
        holder.indicator.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.title.setTextColor(
            if (item.isSelected) ThemeUtils.resolveColor(context, R.attr.colorAccent)
            else ThemeUtils.resolveColor(context, android.R.attr.textColorSecondary)
        )
        holder.title.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.itemView.setBackgroundColor(if (item.isSelected) Color.WHITE else Color.TRANSPARENT)
    }

    /**
     * Marks the tab at [position] as the only selected one. New items are submitted so that the
     * diff sees the changed selection.
     */
    private fun select(position: Int) {
        // A tap on the tab that is already selected submits nothing, but the click listener below
        // still runs.
        if (getItem(position).isSelected) return
        // Example: [A selected, B, C] with a tap on 2 becomes copies [A, B, C selected]; the old
        // items are not modified.
        submitList(currentList.mapIndexed { index, item ->
            CategoryType(item.id, item.name, item.avatar, item.sort, item.status).apply {
                isSelected = index == position
            }
        })
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * The list is submitted as given; its own isSelected flags decide which tab looks selected.
     */
    fun setDataChanged(data: List<CategoryType>) = submitList(data)
}
