/*
 * Tests a TapEventBean's identity, text form, ordering and Java serialization round trip under
 * Robolectric. roundTrip writes through ObjectOutputStream and reads the object back, so the
 * assertions see what deserialization builds.
 */
package com.taptap.sdk.db.event.model

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TapEventBeanTest {
    private fun roundTrip(value: Any): Any {
        // use closes the object stream, which flushes it, before toByteArray reads the buffer.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
    }

    @Test
    fun recordsEventWithFreshIdentityAndJsonText() {
        val event = TapEventBean("tap_login", "tap", JSONObject().put("level", 7))
        val twin = TapEventBean("tap_login", "tap", JSONObject().put("level", 7))
        assertEquals("{\"level\":7}", event.toString())
        // Identical inputs still get distinct UUIDs and compare unequal.
        assertNotEquals(event.eventUUID, twin.eventUUID)
        assertNotEquals(event, twin)
        // A null properties argument is expected to print as {}.
        assertEquals("{}", TapEventBean("tap_init", null, null).toString())
    }

    @Test
    fun serializationRestoresEqualBeanAndEqualityIgnoresProperties() {
        val event = TapEventBean("tap_init", "tap", JSONObject().put("mode", "story"))
        val restored = roundTrip(event) as TapEventBean
        assertEquals(event.eventUUID, restored.eventUUID)
        assertEquals(event.timeMillis, restored.timeMillis)
        assertEquals("{\"mode\":\"story\"}", restored.toString())
        assertEquals(event, restored)
        assertEquals(1, hashSetOf(event, restored).size)
        // Replacing properties after the restore must leave equality unchanged.
        restored.properties = JSONObject().put("mode", "arena")
        assertEquals(event, restored)
    }

    @Test
    fun ordersByTime() {
        val first = TapEventBean("a", null, null)
        // The 2 ms pause gives the second bean a later timeMillis, so sorting must put first ahead
        // of second.
        Thread.sleep(2)
        val second = TapEventBean("b", null, null)
        assertEquals(listOf(first, second), listOf(second, first).sorted())
    }

    @Test
    fun unreadableJsonInProxyGivesEmptyPropertiesAndDebugLog() {
        // The proxy's last field is not valid JSON. The result is still expected to be a bean with
        // the given UUID and time, empty properties, and exactly one debug log under the
        // TapEventBean tag.
        val proxy = TapEventBean.SerializationProxy("tap_init", "tap", "uuid-1", 42L, "not json")
        val restored = roundTrip(proxy) as TapEventBean
        assertEquals("uuid-1", restored.eventUUID)
        assertEquals(42L, restored.timeMillis)
        assertEquals("{}", restored.toString())
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("TapEventBean").single().type)
    }
}
