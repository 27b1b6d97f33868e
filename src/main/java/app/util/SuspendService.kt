package app.util

import app.ad.model.EventConfig
import app.ad.model.NamedValue
import app.coroutine2.FetchJob
import listeners.AdListener2
import app.bridge.AdPlatform as Actor

interface SuspendService {

  suspend fun load(params: EventConfig): Actor?

  fun submitRequest(
    config: EventConfig, listener: AdListener2, request: NamedValue,
    job: FetchJob
  ): Any?

  fun getEntries(): List<Actor>
}
