package favorite

import com.gartelix.component.arch.EventHub
import java.util.concurrent.ConcurrentHashMap

/**
 * The followed flag of each game toggled on its detail page. A change makes the "followed" list of
 * My games reload (CollectionListFragment observes the EventHub page event).
 */
object FavoriteRepository {

    private val favorites = ConcurrentHashMap<Int, Boolean>()

    @JvmStatic
    fun setFavorite(gameId: Int, favorite: Boolean) {
        // put returns the previous value, null the first time, so the first set always posts and
        // repeating the same value posts nothing.
        if (favorites.put(gameId, favorite) != favorite) {
            EventHub.INSTANCE.pageEvent.postValue(gameId)
        }
    }
}
