/*
 * Checks connectivity through the system ConnectivityManager.
 */
package de.miratix.ui.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * True while the active network is connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, which the == true test turns into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
