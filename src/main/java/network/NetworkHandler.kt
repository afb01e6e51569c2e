/*
 * Reports whether the active network is connected. LocationService checks it before sending each
 * fix.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

class NetworkHandler(private val context: Context) {
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the left side is null, which is not equal to true, so the result
        // is false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
