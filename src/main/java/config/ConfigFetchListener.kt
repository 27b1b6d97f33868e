package config

import app.bloodpressure.notification.FetchRemoteStringTask
import app.bloodpressure.notification.SyncGate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

// Once remote config is fetched and activated, the notification settings are read from it again.
class ConfigFetchListener(private val gate: SyncGate) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        gate.scope.launch {
            FetchRemoteStringTask(gate).run()
        }
    }
}
