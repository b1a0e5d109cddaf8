/*
 * Shows search keywords from SearchConfig items as a tappable list, with ListAdapter diffing each
 * submitted list through SearchConfig.DIFF_CALLBACK. A tap hands the bound keyword to
 * onKeywordClick, which callers set and may leave null.
 */
package com.gartelix.app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartelix.platform.data.model.SearchConfig
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R
import app.ui2.setDebouncedClickListener

class HomeSearchAdapter :
    ListAdapter<SearchConfig, HomeSearchAdapter.ViewHolder>(SearchConfig.DIFF_CALLBACK) {

    var onKeywordClick: ((String) -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: MaterialTextView = view.findViewById(R.id.home_search_text)
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_home_search, parent, false)
    )


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val keyword = getItem(position).searchName
        holder.textView.text = keyword
        // The lambda captures the keyword at bind time, and each rebind replaces the listener.
        holder.itemView.setDebouncedClickListener { onKeywordClick?.invoke(keyword) }
    }

    fun setDataChanged(data: List<SearchConfig>) = super.submitList(data)
}
