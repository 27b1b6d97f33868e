package security;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * The "other device" check of the first-launch report (flag 8): a build signed with test keys or
 * an su binary in one of the usual places.
 */
public final class IntBytesWriter {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su"};

    private IntBytesWriter() {
    }

    public static boolean isSuspicious(Context context) {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
