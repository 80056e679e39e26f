package com.taptap.sdk.core

/**
 * Options that the host app gives at init.
 */
class TapSdkOptions(
    val gameVersion: String? = null,
    val channel: String? = null
)
