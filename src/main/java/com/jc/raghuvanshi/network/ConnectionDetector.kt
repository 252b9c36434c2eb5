/*
 * Reports connectivity by scanning every network that ConnectivityManager lists and returning true
 * at the first one found CONNECTED.
 */
package com.jc.raghuvanshi.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectionDetector(private val _context: Context) {

    fun isConnectingToInternet(): Boolean {
        val connectivity = _context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivity
            .allNetworkInfo
        // An empty list falls straight through to false.
        for (networkInfo in info)
            if (networkInfo.state == NetworkInfo.State.CONNECTED) return true
        return false
    }
}
