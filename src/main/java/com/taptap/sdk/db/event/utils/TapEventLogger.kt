/*
 * Keeps the options passed to init for later reads and loads the install identifier; init has to
 * run before getSdkOptions is called.
 */
package com.taptap.sdk.db.event.utils

import android.content.Context
import com.taptap.sdk.core.TapSdkOptions
import com.taptap.sdk.kit.internal.identifier.TapIdentifierUtil

object TapEventLogger {
    private lateinit var sdkOptions: TapSdkOptions

    /**
     * 保存 SDK 配置并初始化设备标识
     */
    fun init(context: Context, sdkOptions: TapSdkOptions) {
        this.sdkOptions = sdkOptions
        TapIdentifierUtil.init(context)
    }

    /**
     * Throws UninitializedPropertyAccessException if init has not run yet.
     */
    fun getSdkOptions(): TapSdkOptions = sdkOptions
}
