package app.settings

import app.bootstrap.AppInitializer
import app.database.WinBiddingDao
import app.worker.BackgroundWorker
import event.EventRecord
import app.session.SessionHolder
import app.strings.StringDecoder
import app.extras.Extras

class UploadTask(
    private val event: EventRecord,
    private val immediate: Boolean,
    private val owner: AnalyticsSync
) {
    fun run() {
        val holder = SessionHolder.holder.value

        val isDuplicate = holder.winBiddingDao?.let { checked ->
            (checked.target as WinBiddingDao).findByImpId(event.requestId) != null
        } ?: false

        if (isDuplicate) {
            Extras.StringDecoder.decode("")
            Extras.StringDecoder.decode("")
            Extras.StringDecoder.decode("")
            return
        }

        Extras.StringDecoder.decode("")
        event.toString()
        Extras.StringDecoder.decode("")

        holder.winBiddingDao?.let { checked ->
            (checked.target as WinBiddingDao).insertWin(event)
        }

        if (!immediate) {
            val count = AnalyticsSync.countRecentSessions()
            val helper = AppInitializer.helper
            val component = helper.getAppComponent()
            component.accountInfo
            if (count < 100) return
        }

        val task = BackgroundWorker(owner, 2)
        owner.executor.execute(task)
    }
}
