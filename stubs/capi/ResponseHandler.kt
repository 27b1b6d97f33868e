// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): what follows the
// answer to one Conversions API batch: a batch refused with a retry code goes back to the front of
// the queue, anything else is done with.
package capi

class ResponseHandler(private val batch: List<Map<String, Any?>>) {
    operator fun invoke(response: String?, code: Int?) {
        if (code != null && code in BaseMeasureBinding.retryResponseCodes) {
            BaseMeasureBinding.eventQueue().addAll(0, batch)
        }
    }
}
