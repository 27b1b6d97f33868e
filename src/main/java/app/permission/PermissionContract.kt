/*
 * Turns a ConfigHolder value into the Intent that asks for it, and when the launch returns,
 * rechecks the real grant state instead of trusting the result code. createIntent stores its input
 * in request and parseResult reads that same field, so each launch must pass through createIntent
 * first on the same instance. For ordinals 2 and 5, two saved flags make the first request one
 * kind of intent and later requests another. The grant checks are shared with PermissionChecker.
 */
package app.permission

import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.strings.StringDecoder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import app.util.ChartUpdateCallback as MiscHelpers
class PermissionContract : ActivityResultContract<ConfigHolder, Boolean>() {
    /**
     * Set by createIntent; while it is still null, parseResult returns false.
     */
    var request: ConfigHolder? = null
    /**
     * Flag for ordinal 2 on API 33 and up: false until the first request intent is built, then
     * saved as true.
     */
    val mediaRequested = MiscHelpers.newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), false)
    /**
     * Plays the same role for ordinal 5 on API 29 and up, read with load and written with save
     * like mediaRequested.
     */
    val allFilesRequested = PrefItem(StringDecoder.decode(""), false, 0)

    override fun createIntent(context: Context, input: ConfigHolder): Intent {
        // Kept for parseResult, which gets no input of its own.
        request = input
        val intent = Intent()
        val type = this.request
        if (type != null) {
            // Each ordinal builds its own intent; where an API level check fails, the Intent is
            // returned with nothing set.
            when (type.ordinal) {
                0 -> {
                    // From API 30 the data URI is the decoded prefix followed by the package name;
                    // below that, the intent instead carries a two-element permission array as an
                    // extra.
                    if (Build.VERSION.SDK_INT >= 30) {
                        intent.action = StringDecoder.decode("")
                        val data = Uri.parse(
                            StringDecoder.decode("") + AppContextHolder.context.packageName
                        )
                        intent.data = data

                    } else {
                        intent.action = StringDecoder.decode("")
                        val permissions = arrayOf(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        intent.putExtra(StringDecoder.decode(""), permissions)
                    }
                }

                1 -> {
                    // Below API 30 this branch leaves the intent blank.
                    if (Build.VERSION.SDK_INT >= 30) {
                        intent.action = StringDecoder.decode("")
                    }
                }

                2 -> {
                    val sdk = Build.VERSION.SDK_INT
                    // Below API 33 this is true, so older devices always take the package-extra
                    // path.
                    var requested =
                        if (sdk >= 33) {
                            val flag = mediaRequested
                            flag.load() as Boolean
                        } else {
                            true
                        }
                    // Only on the first request: build the single-entry array request and save the
                    // flag, so once load returns true, later launches take the else branch.
                    if (!requested) {
                        intent.action = StringDecoder.decode("")
                        val data = arrayOf<String?>(StringDecoder.decode(""))
                        intent.putExtra(StringDecoder.decode(""), data)
                        val flag = mediaRequested
                        flag.save(true)
                    } else {
                        // API 26 and up need only the package name extra; older versions also get
                        // the app uid as a second extra.
                        if (sdk >= 26) {
                            intent.action = StringDecoder.decode("")
                            val packageName = context.packageName
                            intent.putExtra(StringDecoder.decode(""), packageName)
                        } else {
                            intent.action = StringDecoder.decode("")
                            val packageName = context.packageName
                            intent.putExtra(StringDecoder.decode(""), packageName)
                            val applicationInfo = context.applicationInfo
                            val uid = applicationInfo.uid
                            intent.putExtra(StringDecoder.decode(""), uid)
                        }
                    }
                }

                3 -> {
                    intent.action = StringDecoder.decode("")
                    // The URI is built from the decoded scheme and the package name, with no
                    // fragment.
                    val fromParts = Uri.fromParts(StringDecoder.decode(""), context.packageName, null)
                    intent.data = fromParts
                }

                4 -> {
                    // Below API 31 nothing is set.
                    if (Build.VERSION.SDK_INT >= 31) {
                        intent.action = StringDecoder.decode("")
                        val data = Uri.parse(
                            StringDecoder.decode("") + AppContextHolder.context.packageName
                        )
                        intent.data = data
                    }
                }

                5 -> {
                    // Mirrors ordinal 2 using allFilesRequested: an array request on the first
                    // call, then a package-scoped URI; below API 29 the intent stays blank.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val flag = allFilesRequested
                        var requested2 = flag.load() as Boolean
                        if (!requested2) {
                            intent.action = StringDecoder.decode("")
                            val data = arrayOf<String?>(StringDecoder.decode(""))
                            intent.putExtra(StringDecoder.decode(""), data)
                            val savedFlag = allFilesRequested
                            savedFlag.save(true)
                        } else {
                            intent.action = StringDecoder.decode("")
                            val fromParts = Uri.fromParts(StringDecoder.decode(""), context.packageName, null)
                            intent.data = fromParts
                        }
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        return intent
    }

    /**
     * resultCode and intent are ignored; the answer is the live grant state for the stored
     * request, so a grant made on a settings screen still reads as granted after returning.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        var granted = false

        val type = this.request
        if (type != null) {
            when (type.ordinal) {
                // Below API 30 both decoded permissions must be granted; for example, read granted
                // with write denied gives false.
                0, 1 -> {
                    granted =
                        if (Build.VERSION.SDK_INT >= 30) {
                            Environment.isExternalStorageManager()
                        } else {
                            val readContext = AppContextHolder.context
                            val readPermission = StringDecoder.decode("")
                            val hasRead = ContextCompat.checkSelfPermission(readContext, readPermission) ==
                                    PackageManager.PERMISSION_GRANTED

                            val writeContext = AppContextHolder.context
                            val writePermission = StringDecoder.decode("")
                            val hasWrite = ContextCompat.checkSelfPermission(writeContext, writePermission) ==
                                    PackageManager.PERMISSION_GRANTED

                            hasRead && hasWrite
                        }
                }

                // Ordinals 2 and 3 both read the notification switch, 4 reads the exact alarm
                // check, and 5 reads the single-permission check, which is true below API 29.
                2, 3 -> granted = PermissionChecker.areNotificationsEnabled2
                4 -> granted = PermissionChecker.canScheduleExactAlarmsCompat
                5 -> granted = PermissionChecker.hasStoragePermission
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return granted
    }
}
