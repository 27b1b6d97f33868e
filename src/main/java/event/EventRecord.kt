package event

import app.coroutine.SessionCoordinator

data class EventRecord(
  val requestId: String,
  val placement: String,
  val campaign: String,
  val sentAt: Long,
  var network: String,
  var category: String,
  var status: String,
  var region: String,
  var appVersion: String,
  var deviceModel: String,
  var price: Double?,
  var currency: String,
  var source: String,
  var country: String,
  val errorCode: Int,
  val extra: String,
) {
  var elapsedMillis: Long = 0L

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
