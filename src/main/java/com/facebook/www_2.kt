package com.facebook

/** Receives the request parameters one key and value at a time (the SDK's key-value serializer). */
interface www_2 {
    fun EE(key: String, value: String)
}
