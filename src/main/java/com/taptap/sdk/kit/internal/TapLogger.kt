/*
 * Writes a throwable to the debug log under a tag, with its message as the text.
 */
package com.taptap.sdk.kit.internal

import android.util.Log

internal object TapLogger {
    /**
     * debug 日志，带异常
     */
    fun logd(tag: String, throwable: Throwable) {
        Log.d(tag, throwable.message, throwable)
    }
}
