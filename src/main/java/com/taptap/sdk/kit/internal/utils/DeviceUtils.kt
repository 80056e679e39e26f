/*
 * Reads device facts, one value per method, from build constants, system services, storage
 * statistics and system properties. Nothing is cached, so each call queries the platform again.
 * Methods that take a context look up the telephony, activity or package service on that context.
 */
package com.taptap.sdk.kit.internal.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemProperties
import android.telephony.TelephonyManager

internal object DeviceUtils {
    fun getDeviceBrand(): String = Build.BRAND

    fun getDeviceModel(): String = Build.MODEL

    /**
     * 屏幕宽高（像素），[0] 为宽，[1] 为高
     */
    fun getDeviceSize(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    fun getOS(): Int = Build.VERSION.SDK_INT

    fun getCarrier(context: Context): String = telephony(context).networkOperatorName

    fun getPackageVersion(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /**
     * Takes the first entry of the supported ABI list, which is the most preferred one.
     */
    fun getCPUAbi(): String = Build.SUPPORTED_ABIS[0]

    /**
     * data 分区的可用与总字节数
     */
    fun getRemainingRomSize(): Long = StatFs(Environment.getDataDirectory().path).availableBytes

    /**
     * The available size and this total both come from StatFs on the data directory, in bytes.
     */
    fun getDeviceTotalRom(context: Context): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    /**
     * Available and total RAM each build their own MemoryInfo snapshot per call, in bytes.
     */
    fun getRemainingRamSize(context: Context): Long = memoryInfo(context).availMem

    fun getDeviceTotalRam(context: Context): Long = memoryInfo(context).totalMem

    fun getCPUHardware(): String = Build.HARDWARE

    /**
     * An unset system property reads as empty and gives "Android". Any non-empty value gives
     * "HarmonyOS".
     */
    fun getOSType(): String =
        if (SystemProperties.get("hw_sc.build.platform.version").isEmpty()) "Android" else "HarmonyOS"

    /**
     * IMEI，无权限或读取不到时为空字符串
     */
    fun getIMEI(context: Context): String = try {
        telephony(context).imei ?: ""
    } catch (e: SecurityException) {
        ""
    }

    private fun telephony(context: Context) =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getMemoryInfo fills the passed object in place, so the new MemoryInfo is returned only
        // after it has been filled.
        return ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
    }
}
