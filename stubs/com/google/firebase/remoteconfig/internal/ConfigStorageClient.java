// Stand-in for Firebase Remote Config's file store (firebase-config, not served here): one config set
// kept as JSON in a file of the app's files directory.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ConfigStorageClient {
    private final Context context;
    private final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public synchronized Void write(ConfigContainer container) throws IOException {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(container.toString().getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** The stored config set, or null when none has been written. */
    public synchronized ConfigContainer read() throws IOException {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) break;
                n += r;
            }
            return ConfigContainer.copyOf(new String(bytes, 0, n, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }
}
