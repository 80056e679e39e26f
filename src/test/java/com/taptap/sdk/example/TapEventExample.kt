/*
 * Runs the host-side sequence end to end. It inits the logger with options, builds an event, and
 * fills the general parameters into the event's properties. It then serializes the event, restores
 * it, and prints the result. init comes first so that the options and the install UUID are ready
 * when the parameters are filled.
 */
package com.taptap.sdk.example

import com.taptap.sdk.core.TapSdkOptions
import com.taptap.sdk.db.event.model.TapEventBean
import com.taptap.sdk.db.event.utils.TapEventLogger
import com.taptap.sdk.db.event.utils.TapEventParameterKit
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The host app's part: init, record an event with the general parameters, store and restore it.
 * Run with `mvn -B test -Dtest=TapEventExample`.
 */
@RunWith(RobolectricTestRunner::class)
class TapEventExample {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        TapEventLogger.init(context, TapSdkOptions(gameVersion = "1.0.3", channel = "TapTap"))

        val event = TapEventBean("tap_init", "tap", JSONObject().put("level", 7).put("mode", "story"))
        // The parameters are added into the event's own properties object, alongside level and
        // mode.
        TapEventParameterKit.fillingGeneralParameter(context, event.properties)

        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(event) } }
        val restored = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as TapEventBean
        println("restored: $restored")
        // Equality ignores properties, as TapEventBeanTest checks, so this compares UUID and time
        // rather than content.
        println("equals original: ${restored == event}")
    }
}
