package app.init

/**
 * One start-up step posted to run later; [start] runs it once.
 */
class StartupTask(private val step: Runnable) {
    @Volatile
    var started = false

    companion object {
        @JvmStatic
        fun start(task: StartupTask) {
            synchronized(task) {
                if (task.started) return
                task.started = true
            }
            task.step.run()
        }
    }
}
