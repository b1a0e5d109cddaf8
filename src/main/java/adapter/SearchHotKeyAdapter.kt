package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.gartelix.app.search.SearchActivity
import com.gartelix.platform.data.model.SearchConfig
import com.gartelix.platform.route.RouteHelper
import com.google.android.material.textview.MaterialTextView
import com.yhjy.app.R
import app.ui2.setDebouncedClickListener

/**
 * Hot search keywords shown one at a time in the search bar's AdapterViewFlipper. Tapping the
 * keyword on show opens the search page with it as the default key.
 */
open class SearchHotKeyAdapter : BaseAdapter() {

    private val data = mutableListOf<SearchConfig>()

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): SearchConfig = data[position]

    /**
     * Two configs with the same searchId report the same item id.
     */
    override fun getItemId(position: Int): Long = data[position].searchId.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_hot_key, parent, false)
        val keyword = getItem(position).searchName
        view.findViewById<MaterialTextView>(R.id.search_hot_key_text).text = keyword
        // The listener is set again on every bind because a reused convertView still holds the
        // listener that captured the previous keyword.
        view.setDebouncedClickListener {
            RouteHelper.getInstance()
                .createRoute(it.context, SearchActivity::class.java)
                .putString("default_search_key", keyword)
                .launch()
        }
        return view
    }

    /**
     * Replaces the keywords; the flipper starts again from the new list.
     */
    fun setDataChanged(list: List<SearchConfig>) {
        // The entries are copied into data, so later changes to the caller's list do not reach the
        // flipper until the next call.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
