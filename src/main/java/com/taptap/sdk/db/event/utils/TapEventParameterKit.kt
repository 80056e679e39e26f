/*
 * Fills a caller-supplied JSONObject with device, network, app and identifier fields shared by
 * events. fillingGeneralParameter writes each key through putProperty. Calling it again on the
 * same object overwrites earlier values rather than adding duplicates. Values come from
 * DeviceUtils, NetworkUtil, OSUtil and TapIdentifierUtil, and from the options read from
 * TapEventLogger on each call.
 */
package com.taptap.sdk.db.event.utils

import android.content.Context
import android.os.Build
import com.taptap.sdk.kit.internal.identifier.TapIdentifierUtil
import com.taptap.sdk.kit.internal.utils.DeviceUtils
import com.taptap.sdk.kit.internal.utils.NetworkUtil
import com.taptap.sdk.kit.internal.utils.OSUtil
import java.util.Locale
import org.json.JSONObject

internal object TapEventParameterKit {
    /**
     * put 增加公有字段
     *
     * @param context
     * @param parameter
     */
    fun fillingGeneralParameter(context: Context, parameter: JSONObject) {
        putProperty(parameter, "os", "Android")
        putProperty(parameter, "dv", DeviceUtils.getDeviceBrand())
        putProperty(parameter, "md", DeviceUtils.getDeviceModel())
        putProperty(parameter, "install_uuid", TapIdentifierUtil.getInstallUUID())
        // Index 0 is written as width and index 1 as height, so the returned array needs at least
        // two entries.
        val deviceSize = DeviceUtils.getDeviceSize(context)
        putProperty(parameter, "width", deviceSize[0])
        putProperty(parameter, "height", deviceSize[1])
        putProperty(parameter, "sv", DeviceUtils.getOS())
        putProperty(parameter, "provider", DeviceUtils.getCarrier(context))
        val gameVersion = TapEventLogger.getSdkOptions().gameVersion
        // A game version set in the options wins. When it is null or empty, the package version is
        // used; for example, an empty string falls back to the installed package's version.
        if (gameVersion.isNullOrEmpty()) {
            putProperty(parameter, "app_version", DeviceUtils.getPackageVersion(context))
        } else {
            putProperty(parameter, "app_version", gameVersion)
        }
        // This is a fixed literal rather than a value read at runtime, so it has to be changed
        // here when the SDK version changes.
        putProperty(parameter, "sdk_version", "4.5.0")
        putProperty(parameter, "network_type", NetworkUtil.getConnectedType(context))
        putProperty(parameter, "mobile_type", NetworkUtil.getNetworkType(context))
        putProperty(parameter, "cpu", DeviceUtils.getCPUAbi())
        putProperty(parameter, "rom", DeviceUtils.getRemainingRomSize())
        putProperty(parameter, "ram", DeviceUtils.getRemainingRamSize(context))
        putProperty(parameter, "total_rom", DeviceUtils.getDeviceTotalRom(context))
        putProperty(parameter, "total_ram", DeviceUtils.getDeviceTotalRam(context))
        putProperty(parameter, "hardWare", DeviceUtils.getCPUHardware())
        putProperty(parameter, "lang_system", Locale.getDefault().language)
        putProperty(parameter, "os_type", DeviceUtils.getOSType())
        // Both custom OS name and version are looked up from Build.BRAND, the device's brand
        // string.
        putProperty(parameter, "mos", OSUtil.getCustomOS(Build.BRAND))
        putProperty(parameter, "mosv", OSUtil.getCustomOSVersion(Build.BRAND))
        putProperty(parameter, "device_id5", TapIdentifierUtil.getUniqueDeviceId(context))
        putProperty(parameter, "channel", TapEventLogger.getSdkOptions().channel)
        putProperty(parameter, "device_id1", DeviceUtils.getIMEI(context))
        putProperty(parameter, "android_id", TapIdentifierUtil.getAndroidID(context))
    }

    private fun putProperty(parameter: JSONObject, key: String, value: Any?) {
        // JSONObject.put with a null value removes the key. So a field whose source returns null
        // is absent from the result rather than stored as null.
        parameter.put(key, value)
    }
}
