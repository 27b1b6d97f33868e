/*
 * Holds an intent, a target class, a finishOnResult flag, an optional ActivityResult and a
 * launched flag that starts false.
 */
package app.model2

import android.content.Intent
import androidx.activity.result.ActivityResult

internal data class LaunchRequest(
    val intent: Intent?,
    val target: Class<*>?,
    val finishOnResult: Boolean,
    val result: ActivityResult? = null,
    var launched: Boolean = false
)
