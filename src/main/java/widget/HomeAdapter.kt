package widget

import adapter.SearchHotKeyAdapter
import com.gartelix.platform.data.model.SearchConfig

/**
 * The home page's hot-keyword flipper: the same keyword rows as the category page's.
 */
class HomeAdapter : SearchHotKeyAdapter() {

    /**
     * Only forwards to setDataChanged; the list is handled by the parent.
     */
    fun setData(list: List<SearchConfig>) = setDataChanged(list)
}
