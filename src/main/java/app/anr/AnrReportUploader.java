/*
 * Collects stored ANR reports from disk and uploads them in one request. Nothing happens when
 * AdSafety has disabled this class or when ppp_2.Q() returns true. Any Throwable is passed to
 * AdSafety.handleThrowable instead of propagating. Each file is read into a StoredReport; invalid
 * reports are dropped and the rest are sorted with TimestampComparator.
 */
package app.anr;

import safety.AdSafety;

import com.facebook.appevents.III;
import com.facebook.internal.ppp_2;
import com.facebook.internal.sss_2;

import crash.ReportUploadCallback;
import crash.TimestampComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;

import enums.ReportStore;
import enums.StoredReport;

public abstract class AnrReportUploader {
    public static final AtomicBoolean running = new AtomicBoolean(false);

    public static final void sendAnrReports() {
        if (AdSafety.isDisabled(AnrReportUploader.class)) {
            return;
        }
        try {
            if (ppp_2.Q()) {
                return;
            }
            File dir = ReportStore.getReportsDir();

            // A missing directory and a null result from listFiles both become an empty array, so
            // the loops below simply see zero files.
            File[] array = dir == null ? new File[0] : dir.listFiles(new sss_2(5));

            File[] stored = array != null ? array : new File[0];

            ArrayList result = new ArrayList(stored.length);

            for (File file : stored) {
                result.add(III.LLL(file));
            }

            ArrayList filtered = new ArrayList();
            for (Object report : result) {
                if (((StoredReport) report).isValid()) {
                    filtered.add(report);
                }
            }

            List sorted = CollectionsKt.sortedWith(filtered, new TimestampComparator(5));

            // at most the first five reports
            JSONArray paramsJSONArray = new JSONArray();
            for (int i : RangesKt.until(0, Math.min(sorted.size(), 5))) {
                paramsJSONArray.put(sorted.get(i));
            }

            // Only the first five sorted reports go into the JSON payload, while the callback
            // receives the whole sorted list.
            ReportStore.sendReports("anr_reports", paramsJSONArray, new ReportUploadCallback(sorted, 1));
            return;
        } catch (Throwable th) {
            AdSafety.handleThrowable(AnrReportUploader.class, th);
        }
    }
}
