/*
 * Reports connectivity from the active network that the system ConnectivityManager returns,
 * looking the service up again from the given Context on every call.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // No active network reads as not connected.
        return getActiveNetworkInfo2(context)?.isConnected ?: false
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun isNotWifi(context: Context): Boolean {
        // With no active network the type is null, which differs from TYPE_WIFI, so having no
        // network also counts as not Wi-Fi.
        return getConnectivityManager(context).activeNetworkInfo?.type != ConnectivityManager.TYPE_WIFI
    }

    /**
     * Returns the current [ConnectivityManager].
     */
    @JvmStatic
    fun getConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Returns the [NetworkInfo] of the current active network object.
     *
     * Requires the [android.Manifest.permission.ACCESS_NETWORK_STATE] permission.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getActiveNetworkInfo2(context: Context): NetworkInfo? = getConnectivityManager(context).activeNetworkInfo
}
