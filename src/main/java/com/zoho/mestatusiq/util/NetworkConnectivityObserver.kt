/*
 * Turns ConnectivityManager network callbacks into a cold Flow of ConnectivityObserver.Status
 * values. Collecting the flow registers a callback for Wi-Fi or cellular networks, and each
 * callback event sends its matching status into the flow's channel. Cancelling collection
 * unregisters the callback. Consecutive equal statuses are collapsed before they reach the
 * collector.
 */
package com.zoho.mestatusiq.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat.getSystemService
import com.zoho.mestatusiq.util.ConnectivityObserver.Status
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class NetworkConnectivityObserver(private val context: Context) : ConnectivityObserver {

    /**
     * The cast throws if the system service lookup returns null.
     */
    private val connectivityManager = getSystemService(
        context, ConnectivityManager::class.java
    ) as ConnectivityManager


    override fun observe(): Flow<Status> {
        return callbackFlow {

            val callback = object : ConnectivityManager.NetworkCallback(){
                override fun onAvailable(network: Network) {
                    // Callbacks arrive outside any coroutine, so the suspending send is launched
                    // in the flow's producer scope.
                    launch { send(Status.Available) }
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    launch { send(Status.Losing) }
                }

                override fun onUnavailable() {
                    launch { send(Status.Unavailable) }
                }

                override fun onLost(network: Network) {
                    launch { send(Status.Lost) }
                }

            }

            // A network matches if it has either transport, so both Wi-Fi and cellular networks
            // report here.
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            connectivityManager.registerNetworkCallback(networkRequest, callback)

            // Keeps the producer open until the collector cancels, then removes the callback.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(callback)
            }

            trySend(Status.Available)

        }.distinctUntilChanged()
    }
}

interface ConnectivityObserver {

    fun observe() : Flow<Status>

    enum class Status {
        Available, Unavailable, Losing, Lost
    }

}
