/*
 * Handles the server reply to a crash-report upload. When the reply has no error and its JSON has
 * success set to true, each uploaded report is deleted from ReportStore by its key; otherwise the
 * reports stay stored. Any responsiveAction other than 0 runs the same steps, but only while
 * AdSafety has not disabled AnrReportUploader, and it reports any other throwable to AdSafety.
 */
package crash

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import enums.ReportStore
import enums.StoredReport
import org.json.JSONException
import app.anr.AnrReportUploader
import safety.AdSafety

class ReportUploadCallback(
    val crashReports: List<StoredReport>,
    val responsiveAction: Int
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (responsiveAction) {
            0 -> {
                try {
                    val error = response.error
                    if (error == null) {
                        val json = response.jsonObject
                        // A missing or non-boolean success field throws a JSONException, which is
                        // swallowed, so the reports stay in the store.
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
                            val error = response.error
                            if (error == null) {
                                val json = response.jsonObject
                                if (json != null && json.getBoolean("success")) {
                                    for (current in crashReports) {
                                        ReportStore.delete(current.key)
                                    }
                                }
                            }
                        } catch (ex: JSONException) {
                        }
                    } catch (t: Throwable) {
                        // Errors other than JSONException are passed to AdSafety rather than
                        // thrown out of onCompleted.
                        AdSafety.report(AnrReportUploader::class.java, t)
                    }
                }
            }
        }
    }
}
