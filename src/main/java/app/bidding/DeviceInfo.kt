/*
 * Reads device traits from the application context and derives a device id from them, cached under
 * spUserId.
 */
package app.bidding

import android.os.Build
import android.provider.Settings
import app.binding2.PrefItem
import app.bootstrap.IapSetup
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DeviceInfo {
    fun getAndroidId(): String {
        return Settings.System.getString(
            IapSetup.getAppComponent().application.contentResolver,
            "android_id"
        ) ?: ""
    }

    fun getScreenSize(): String {
        val dm = IapSetup.getAppComponent().application.resources.displayMetrics
        // Height comes first, e.g. 2400*1080.
        return "${dm.heightPixels}*${dm.widthPixels}"
    }

    @JvmStatic
    fun getDeviceId(): String {
        val prefs = PrefItem("spUserId", "", 1)
        // Hashing runs only while the stored id is empty; a failed hash saves an empty string, so
        // the next call tries again.
        if ((prefs.load() as String).isEmpty()) {
            val raw = "${getAndroidId()}${Build.BRAND ?: ""}${Build.MODEL ?: ""}"
            val digest = try {
                // Each byte becomes two lowercase hex digits, e.g. 0x0A becomes 0a, giving 32
                // characters.
                MessageDigest.getInstance("MD5").digest(raw.toByteArray()).fold("") { acc, b ->
                    val s = Integer.toHexString(b.toInt() and 0xFF)
                    acc + if (s.length < 2) "0$s" else s
                }
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace(); ""
            }
            prefs.save(digest)
        }
        return prefs.load() as String
    }
}
