// Stand-in for the torvolia mediation SDK (com.torvolia.basead.common): the store of downloaded ad
// resources, one file per url under the app's cache ("torvolia_res/<type>/<url key>").
package com.torvolia.basead.common;

import com.torvolia.core.common.base.CoreManager;
import com.torvolia.core.common.res.ResourceCache;
import com.torvolia.core.common.utils.KeyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceStore {
    private static final ResourceStore INSTANCE = new ResourceStore();

    private ResourceStore() {
    }

    public static ResourceStore getInstance() {
        return INSTANCE;
    }

    public static File fileOf(String url, int type) {
        return ResourceCache.getInstance(CoreManager.getInstance().getContext()).fileOf(type, KeyUtils.toKey(url));
    }

    /** Writes the stream to the url's file; false when it could not be written. */
    public static boolean save(String url, InputStream inputStream, int type) {
        File file = fileOf(url, type);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        byte[] buffer = new byte[8192];
        try (FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }
}
