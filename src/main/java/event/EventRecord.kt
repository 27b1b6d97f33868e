/*
 * Carries one event's data: four values fixed at creation, descriptive fields that callers may
 * change later, and a fixed error code and extra string.
 */
package event

import app.coroutine.SessionCoordinator

data class EventRecord(
  @JvmField val requestId: String,
  @JvmField val placement: String,
  @JvmField val campaign: String,
  @JvmField val sentAt: Long,
  @JvmField var network: String,
  @JvmField var category: String,
  @JvmField var status: String,
  @JvmField var region: String,
  @JvmField var appVersion: String,
  @JvmField var deviceModel: String,
  @JvmField var price: Double?,
  @JvmField var currency: String,
  @JvmField var source: String,
  @JvmField var country: String,
  @JvmField val errorCode: Int,
  @JvmField val extra: String,
) {
  /**
   * Declared in the body, so this and uid are left out of the generated equals, hashCode, toString
   * and copy.
   */
  @JvmField var elapsedMillis: Long = 0L

  /** The row id the event log gives a stored event. */
  @JvmField var uid: Long = 0L

  /**
   * Fills text fields with empty strings, price with null and errorCode with 0, and reads extra
   * from the setting on each call.
   */
  constructor(
    requestId: String,
    placement: String,
    campaign: String,
    sentAt: Long,
  ) : this(
    requestId = requestId,
    placement = placement,
    campaign = campaign,
    sentAt = sentAt,
    network = "",
    category = "",
    status = "",
    region = "",
    appVersion = "",
    deviceModel = "",
    price = null,
    currency = "",
    source = "",
    country = "",
    errorCode = 0,
    extra = SessionCoordinator.loadIntSetting().toString(),
  )
}
