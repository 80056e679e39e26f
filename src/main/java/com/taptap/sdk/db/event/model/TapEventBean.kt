/*
 * Represents one tracked event as a comparable, serializable record. The public constructor stamps
 * a fresh random UUID and the current time. Java serialization swaps the object for
 * SerializationProxy through writeReplace, and the proxy stores properties as a JSON string. On
 * deserialization the proxy's readResolve rebuilds a TapEventBean through the private constructor,
 * keeping the original UUID and time. Equality and hashing use type, name, UUID and time but not
 * properties, while ordering uses time only.
 */
package com.taptap.sdk.db.event.model

import android.support.annotation.Keep
import android.support.annotation.RestrictTo
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.store.ITapData
import java.io.ObjectStreamException
import java.io.Serializable
import java.util.Objects
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class TapEventBean : ITapData<TapEventBean> {
    val eventType: String
    val eventName: String?
    val eventUUID: String
    val timeMillis: Long
    var properties: JSONObject

    /**
     * 序列化代理，反序列化时重新创建 TapEventBean
     */
    @Keep
    class SerializationProxy(
        val eventType: String,
        val eventName: String?,
        val eventUUID: String,
        val timeMillis: Long,
        val jsonString: String
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 20230323002L
        }

        @Throws(JSONException::class, ObjectStreamException::class)
        private fun readResolve(): Any {
            // Returns a TapEventBean in place of the proxy, so a stream reader never gets the
            // proxy type itself.
            return TapEventBean(eventType, eventName, eventUUID, timeMillis, jsonString)
        }
    }

    constructor(eventType: String, eventName: String?, properties: JSONObject?) {
        this.eventType = eventType
        this.eventName = eventName
        // Each newly built event gets its own identifier; only the proxy path reuses an existing
        // one.
        eventUUID = UUID.randomUUID().toString()
        timeMillis = System.currentTimeMillis()
        this.properties = properties ?: JSONObject()
    }

    /**
     * 被代理的拷贝构造
     */
    private constructor(
        eventType: String,
        eventName: String?,
        eventUUID: String,
        serializeTime: Long,
        jsonString: String
    ) {
        this.eventType = eventType
        this.eventName = eventName
        this.eventUUID = eventUUID
        timeMillis = serializeTime
        // A malformed JSON string does not fail deserialization: the event is kept with empty
        // properties and the error is logged.
        try {
            properties = JSONObject(jsonString)
        } catch (e: Exception) {
            properties = JSONObject()
            TapLogger.logd(TAG, e)
        }
    }

    override fun compareTo(other: TapEventBean): Int {
        // Two different events stamped in the same millisecond compare as 0, so this ordering does
        // not agree with equals.
        return timeMillis.compareTo(other.timeMillis)
    }

    override fun toString(): String {
        return properties.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) {
            return false
        }
        other as TapEventBean
        if (eventType != other.eventType) return false
        if (eventName != other.eventName) return false
        if (eventUUID != other.eventUUID) return false
        // properties is left out, so two beans that differ only in their payload are still equal
        // and hash alike.
        if (timeMillis != other.timeMillis) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(eventType, eventName, eventUUID, timeMillis)
    }

    companion object {
        private const val TAG = "TapEventBean"
    }

    /**
     * 序列化时以代理对象替换
     */
    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        // properties travels as text because org.json's JSONObject does not implement
        // Serializable.
        return SerializationProxy(eventType, eventName, eventUUID, timeMillis, properties.toString())
    }
}
