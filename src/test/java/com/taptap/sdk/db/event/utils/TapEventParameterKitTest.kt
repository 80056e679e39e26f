/*
 * Tests the general-parameter filling and the device, network, OS and identifier helpers it reads,
 * with Robolectric shadows supplying platform state. Each test sets shadow state before calling
 * the code, because the helpers query the platform on every call. fill runs TapEventLogger.init
 * before filling a fresh JSONObject, so the options and the install UUID are in place when
 * parameters are read.
 */
package com.taptap.sdk.db.event.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import com.taptap.sdk.core.TapSdkOptions
import com.taptap.sdk.kit.internal.identifier.TapIdentifierUtil
import com.taptap.sdk.kit.internal.utils.DeviceUtils
import com.taptap.sdk.kit.internal.utils.NetworkUtil
import com.taptap.sdk.kit.internal.utils.OSUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class TapEventParameterKitTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This shadow of the app's TelephonyManager is shared by the tests that set operator name,
     * IMEI, data network type and permission.
     */
    private val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * init has to come first: it stores the options and loads the install UUID that the filled
     * install_uuid value is compared with.
     */
    private fun fill(options: TapSdkOptions): JSONObject {
        TapEventLogger.init(app, options)
        return JSONObject().also { TapEventParameterKit.fillingGeneralParameter(app, it) }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    fun fillsAllGeneralParametersFromDeviceAndOptions() {
        ShadowBuild.setBrand("Xiaomi")
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14")
        telephony.setNetworkOperatorName("CMCC")
        telephony.setImei("860000000000001")
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        // Registers 100 total, 50 free and 40 available blocks for the data directory. rom is
        // expected to be 40 times the block size and total_rom 100 times the block size.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 40)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1000; totalMem = 4000 })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")

        val json = fill(TapSdkOptions(gameVersion = "1.0.3", channel = "TapTap"))
        // The filled object must hold exactly 26 keys, so adding or dropping a parameter changes
        // this count.
        assertEquals(26, json.length())
        assertEquals("Xiaomi", json.getString("dv"))
        assertEquals(TapIdentifierUtil.getInstallUUID(), json.getString("install_uuid"))
        assertEquals(360, json.getInt("width"))
        assertEquals(640, json.getInt("height"))
        assertEquals("CMCC", json.getString("provider"))
        assertEquals("1.0.3", json.getString("app_version"))
        assertEquals("mobile", json.getString("network_type"))
        assertEquals("4G", json.getString("mobile_type"))
        assertEquals(40L * ShadowStatFs.BLOCK_SIZE, json.getLong("rom"))
        assertEquals(100L * ShadowStatFs.BLOCK_SIZE, json.getLong("total_rom"))
        assertEquals(1000L, json.getLong("ram"))
        assertEquals(4000L, json.getLong("total_ram"))
        // The brand set above selects the table row whose version property was overridden just
        // before.
        assertEquals("MIUI", json.getString("mos"))
        assertEquals("V14", json.getString("mosv"))
        assertEquals("TapTap", json.getString("channel"))
        assertEquals("860000000000001", json.getString("device_id1"))
        assertEquals("a1b2", json.getString("android_id"))
    }

    @Test
    fun appVersionFallsBackToPackageVersion() {
        // Edits the shadow package info so that getPackageVersion reads 2.1.0.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.1.0"
        // A null gameVersion and an empty one are both expected to fall back to the package
        // version name.
        assertEquals("2.1.0", fill(TapSdkOptions(gameVersion = null)).getString("app_version"))
        assertEquals("2.1.0", fill(TapSdkOptions(gameVersion = "")).getString("app_version"))
    }

    @Test
    fun identifiersAreKeptInStorage() {
        // A second init must reload the same stored install UUID rather than create a new one. The
        // device ID, stored under its own key, must also stay the same and differ from the install
        // UUID.
        TapIdentifierUtil.init(app)
        val installUUID = TapIdentifierUtil.getInstallUUID()
        val deviceId = TapIdentifierUtil.getUniqueDeviceId(app)
        TapIdentifierUtil.init(app)
        assertEquals(installUUID, TapIdentifierUtil.getInstallUUID())
        assertEquals(deviceId, TapIdentifierUtil.getUniqueDeviceId(app))
        assertNotEquals(installUUID, deviceId)
    }

    @Test
    fun customOSTable() {
        // Sets the version properties that OSUtil's table names. The mixed-case brands below check
        // that matching ignores case.
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_14")
        ShadowSystemProperties.override("ro.build.version.opporom", "V15")
        ShadowSystemProperties.override("ro.vivo.os.version", "13")
        assertEquals("EMUI" to "EmotionUI_14", OSUtil.getCustomOS("HONOR") to OSUtil.getCustomOSVersion("HONOR"))
        assertEquals("ColorOS" to "V15", OSUtil.getCustomOS("OnePlus") to OSUtil.getCustomOSVersion("OnePlus"))
        assertEquals("Funtouch" to "13", OSUtil.getCustomOS("vivo") to OSUtil.getCustomOSVersion("vivo"))
        // An unlisted brand gives an empty name and an empty version.
        assertEquals("" to "", OSUtil.getCustomOS("samsung") to OSUtil.getCustomOSVersion("samsung"))
        // With the platform-version property unset the result is Android, and after it is set to a
        // non-empty value it becomes HarmonyOS.
        assertEquals("Android", DeviceUtils.getOSType())
        ShadowSystemProperties.override("hw_sc.build.platform.version", "4.0.0")
        assertEquals("HarmonyOS", DeviceUtils.getOSType())
    }

    @Test
    fun connectedTypeFollowsActiveNetworkTransport() {
        // The same active network handle is reused, and on each pass its capabilities are replaced
        // with ones that have a single transport.
        val network = connectivity.activeNetwork
        for ((transport, expected) in listOf(
            NetworkCapabilities.TRANSPORT_WIFI to "wifi",
            NetworkCapabilities.TRANSPORT_CELLULAR to "mobile",
            NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet"
        )) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(transport)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            assertEquals(expected, NetworkUtil.getConnectedType(app))
        }
        // After the active network info is cleared, the result is expected to be "none".
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals("none", NetworkUtil.getConnectedType(app))
    }

    @Test
    fun networkTypeMapsGenerations() {
        for ((type, expected) in listOf(
            TelephonyManager.NETWORK_TYPE_NR to "5G",
            TelephonyManager.NETWORK_TYPE_LTE to "4G",
            TelephonyManager.NETWORK_TYPE_HSPA to "3G",
            TelephonyManager.NETWORK_TYPE_EDGE to "2G",
            TelephonyManager.NETWORK_TYPE_IWLAN to "unknown"
        )) {
            // Each data network type set on the shadow must map to its listed label. IWLAN is
            // outside the table and gives "unknown".
            telephony.setDataNetworkType(type)
            assertEquals(expected, NetworkUtil.getNetworkType(app))
        }
        // With read-phone-state revoked, the shadow throws SecurityException, which getNetworkType
        // turns into "unknown".
        telephony.setReadPhoneStatePermission(false)
        assertEquals("unknown", NetworkUtil.getNetworkType(app))
    }

    @Test
    fun imeiIsEmptyWhenUnreadable() {
        // With no IMEI set, the result is expected to be empty.
        assertEquals("", DeviceUtils.getIMEI(app))
        telephony.setImei("860000000000001")
        // An IMEI that is set still reads as empty once the permission is revoked, because the
        // SecurityException is caught.
        telephony.setReadPhoneStatePermission(false)
        assertEquals("", DeviceUtils.getIMEI(app))
    }
}
