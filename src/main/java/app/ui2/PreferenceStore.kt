package app.ui2

import android.content.Context
import android.content.SharedPreferences
import app.AppHolder

/**
 * The app's own settings (privacy consent, delete-after-install, channel download state), kept in
 * one SharedPreferences file of the application context.
 */
object PreferenceStore {

    private const val NAME = "app_preference_store"

    @JvmField
    val instance: PreferenceStore = this

    @JvmStatic
    fun getInstance(): PreferenceStore = this

    /**
     * Looked up on each access rather than cached, so AppHolder.context must be set before first
     * use.
     */
    private val prefs: SharedPreferences
        get() = AppHolder.context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    /**
     * apply writes to disk in the background, and the new value can be read at once.
     */
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    /**
     * A null value removes the key.
     */
    fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
