package app.bloodpressure.notification

import app.binding.BiddingBridge
import app.binding.CheckedItem

/**
 * How many notifications of type the notification history (the rows NotificationHelper stores
 * when it shows one) holds from the last three days; the gate sends no nudge of a type already sent.
 */
suspend fun CheckedItem<*>.queryInIo(type: ActionCode): Int = BiddingBridge(dao!!, 0).queryInIo(type) as Int
