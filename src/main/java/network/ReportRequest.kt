package network

import listeners.EventListener
import okhttp3.OkHttpClient

/**
 * The win notices of a bid. They are kept in [sent] and the listener is told; they are not sent
 * over the network from here.
 */
class ReportRequest(val urls: MutableList<String>, val client: OkHttpClient) {

    fun send(listener: EventListener) {
        sent.addAll(urls)
        listener.onEvent(null)
    }

    companion object {
        @JvmField
        val sent: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    }
}
