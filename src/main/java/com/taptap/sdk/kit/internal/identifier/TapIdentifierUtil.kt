/*
 * Provides identifiers kept in private shared preferences, plus the platform Android ID. init
 * loads or creates the install UUID and holds it in memory. getInstallUUID returns that held
 * value, so it stays empty until init runs.
 */
package com.taptap.sdk.kit.internal.identifier

import android.content.Context
import android.provider.Settings
import java.util.UUID

internal object TapIdentifierUtil {
    private const val PREFS_NAME = "tap_identifier"
    private const val KEY_INSTALL_UUID = "install_uuid"
    private const val KEY_UNIQUE_DEVICE_ID = "unique_device_id"

    private var installUUID = ""

    /**
     * Loads the install UUID, storing a new one on the first run.
     */
    fun init(context: Context) {
        installUUID = storedUUID(context, KEY_INSTALL_UUID)
    }

    fun getInstallUUID(): String = installUUID

    /**
     * SDK 生成的设备唯一标识，生成一次后保存
     */
    fun getUniqueDeviceId(context: Context): String = storedUUID(context, KEY_UNIQUE_DEVICE_ID)

    /**
     * A null from the settings provider becomes an empty string.
     */
    fun getAndroidID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Reads the key. If it is missing, creates a random UUID, saves it in the background with
     * apply, and returns it, so later calls with the same key get the same value.
     */
    private fun storedUUID(context: Context, key: String): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(key, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(key, it).apply() }
    }
}
