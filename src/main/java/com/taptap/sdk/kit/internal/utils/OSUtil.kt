/*
 * Maps a device brand to a vendor system name and to the system property that holds that system's
 * version. Both getters share one table and return empty strings for brands that are not listed.
 * Brand matching lowercases the input first.
 */
package com.taptap.sdk.kit.internal.utils

import android.os.SystemProperties

internal object OSUtil {
    fun getCustomOS(brand: String): String = customOS(brand)?.first ?: ""

    /**
     * A listed brand whose property is unset still gives an empty version.
     */
    fun getCustomOSVersion(brand: String): String =
        customOS(brand)?.let { SystemProperties.get(it.second) } ?: ""

    /**
     * 厂商定制系统名及其版本号的系统属性
     */
    private fun customOS(brand: String): Pair<String, String>? = when (brand.lowercase()) {
        "xiaomi", "redmi" -> "MIUI" to "ro.miui.ui.version.name"
        "huawei", "honor" -> "EMUI" to "ro.build.version.emui"
        "oppo", "realme", "oneplus" -> "ColorOS" to "ro.build.version.opporom"
        "vivo" -> "Funtouch" to "ro.vivo.os.version"
        else -> null
    }
}
