// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the Conversions API
// gateway's state. The credentials are set only when the gateway is configured (never here), the
// queue holds the transformed events waiting to be sent.
package capi

object BaseMeasureBinding {
    class Credentials(val datasetId: String, val accessKey: String, val baseUrl: String)

    lateinit var credentials: Credentials

    @JvmField
    var queuedEvents: MutableList<Map<String, Any?>> = ArrayList()

    /** Response codes after which the answer is read. */
    @JvmField
    val acceptedResponseCodes: Set<Int> = hashSetOf(200, 202)

    /** Response codes after which a batch goes back on the queue to be sent again. */
    @JvmField
    val retryResponseCodes: Set<Int> = hashSetOf(503, 504, 429)

    fun eventQueue(): MutableList<Map<String, Any?>> = queuedEvents
}
