/*
 * Reports to JavaScript whether the currently active network carries VPN transport.
 */
package com.elvito.wizardbucks.react

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

public class VpnDetectionRNModule(val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "VpnDetectionModule"
    }

    @ReactMethod
    fun isAppRoutedThroughVPN(promise: Promise) {
        try {
            val cm = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            // With no active network the capabilities are null, and the result falls back to
            // false.
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            promise.resolve(capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false)
        } catch (e: Exception) {
            // Errors such as a SecurityException are rejected with the code "VPN_CHECK_ERROR".
            promise.reject("VPN_CHECK_ERROR", e.message, e)
        }
    }
}
