/*
 * Reports the active network's transport as "WIFI", "MOBILE" or "VPN", and an empty string
 * otherwise. It asks the ConnectivityManager each time it is read, so the result is never cached.
 * isConnected is simply whether that string is non-empty.
 */
package de.miratix.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkInfoService(private val applicationContext: Context) : INetworkInfoService {
    override val connectionType: String
        get() {
            val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // Checks run in order, so a network with both Wi-Fi and VPN transports reports "WIFI".
            return when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "WIFI"
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "MOBILE"
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> "VPN"
                else -> ""
            }
        }

    /**
     * With no active network the capabilities are null, giving "" and so false. An Ethernet-only
     * network also gives false.
     */
    override val isConnected: Boolean
        get() = this.connectionType.isNotEmpty()
}
