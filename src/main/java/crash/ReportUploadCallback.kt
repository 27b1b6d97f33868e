package crash

import com.facebook.K_2
import com.facebook.w_2
import enums.ReportStore
import enums.StoredReport
import org.json.JSONException
import app.anr.AnrReportUploader
import safety.AdSafety

class ReportUploadCallback(
    val crashReports: List<StoredReport>,
    val responsiveAction: Int
) : K_2 {

    override fun eee(response: w_2) {
        when (responsiveAction) {
            0 -> {
                try {
                    val error = response.O
                    if (error == null) {
                        val json = response.LLL
                        if (json != null && json.getBoolean("success")) {
                            for (current in crashReports) {
                                ReportStore.delete(current.key)
                            }
                        }
                    }
                } catch (ex: JSONException) {
                }
            }
            else -> {
                // Same handling as above, run behind the crash shield.
                val shouldSkip = AdSafety.isDisabled(AnrReportUploader::class.java)

                if (!shouldSkip) {
                    try {
                        try {
                            val error = response.O
                            if (error == null) {
                                val json = response.LLL
                                if (json != null && json.getBoolean("success")) {
                                    for (current in crashReports) {
                                        ReportStore.delete(current.key)
                                    }
                                }
                            }
                        } catch (ex: JSONException) {
                        }
                    } catch (t: Throwable) {
                        AdSafety.report(AnrReportUploader::class.java, t)
                    }
                }
            }
        }
    }
}
