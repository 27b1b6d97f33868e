package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bootstrap.IapSetup

/**
 * The receiver the Application registers for the clock and date actions: each one brings the
 * day's reminders up to date again (a new day reloads and re-arms them).
 */
class BroadcastHandler(@JvmField val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == null) return
        IapSetup.getReminderScheduler().refresh()
    }
}
