/*
 * Sorts the current connection into fixed labels. getConnectedType reads the transports of the
 * active network from ConnectivityManager. getNetworkType maps the telephony data network type to
 * a generation label. Neither method returns null, and each falls back to "none" or "unknown".
 */
package com.taptap.sdk.kit.internal.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

internal object NetworkUtil {
    /**
     * 联网方式：wifi, mobile, ethernet, none
     */
    fun getConnectedType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // If there is no active network, or it has no capabilities, the result is "none".
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        // The checks run in order, so a network that has both Wi-Fi and cellular transports
        // reports "wifi". Other transports on their own fall through to "none".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "none"
        }
    }

    /**
     * 移动网络制式：5G, 4G, 3G, 2G, unknown
     */
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Reading dataNetworkType needs phone-state permission. Without it, the SecurityException
        // returns "unknown" at once, before the mapping below runs.
        val type = try {
            manager.dataNetworkType
        } catch (e: SecurityException) {
            return "unknown"
        }
        // For example, NETWORK_TYPE_HSPA gives "3G". Types that are not listed, such as IWLAN or
        // UNKNOWN, give "unknown".
        return when (type) {
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
            else -> "unknown"
        }
    }
}
