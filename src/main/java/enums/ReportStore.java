package enums;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import app.binding2.AppContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

/**
 * Where crash reports are kept (one JSON file each in the app's cache) and how they are sent.
 */
public final class ReportStore {
    private static final String DIR_NAME = "instrument";
    private static final String TRACKED_PACKAGE = "com.ixvelio.bloodpressure.health.";

    private ReportStore() {
    }

    /** Whether a stack frame is the app's own code, the crashes worth reporting. */
    public static boolean isTrackedFrame(StackTraceElement element) {
        return element != null && element.getClassName().startsWith(TRACKED_PACKAGE);
    }

    /** The reports directory, or null before the app has its context or when it cannot be made. */
    public static File getReportsDir() {
        Context context;
        try {
            context = AppContextHolder.getContext();
        } catch (IllegalArgumentException e) {
            return null;
        }
        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    public static boolean delete(String key) {
        File dir = getReportsDir();
        if (dir == null || key == null) {
            return false;
        }
        return new File(dir, key).delete();
    }

    public static void write(String key, String content) {
        File dir = getReportsDir();
        if (dir == null || key == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public static String read(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            while (offset < bytes.length) {
                int n = in.read(bytes, offset, bytes.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
            return new String(bytes, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Posts the reports under key to the app's instrument endpoint; callback hears the answer. */
    public static void sendReports(String key, JSONArray reports, GraphRequest.Callback callback) {
        if (reports.length() == 0) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(key, reports.toString());
        new GraphRequest(null, FacebookSdk.getApplicationId() + "/instruments", params, HttpMethod.POST, callback)
                .executeAsync();
    }
}
