package com.taptap.sdk.kit.internal.store

import java.io.Serializable

/**
 * Data kept by the SDK: ordered among its own kind and stored through Java serialization.
 */
internal interface ITapData<T> : Comparable<T>, Serializable
