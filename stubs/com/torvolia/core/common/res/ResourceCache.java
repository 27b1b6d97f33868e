// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.res): the downloaded ad resources
// in the app's cache, one file per key under "torvolia_res/<type>/" (type 1 video, 3 image, 4 video
// being measured).
package com.torvolia.core.common.res;

import android.content.Context;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public final class ResourceCache {
    private static volatile ResourceCache instance;

    private final File root;

    private ResourceCache(Context context) {
        this.root = new File(context.getCacheDir(), "torvolia_res");
    }

    public static ResourceCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache(context);
                }
            }
        }
        return instance;
    }

    public File fileOf(int type, String key) {
        return new File(new File(root, String.valueOf(type)), key);
    }

    public boolean isCached(int type, String key) {
        return fileOf(type, key).isFile();
    }

    /** The path of the key's file in whichever type holds it, or null. */
    public String getPath(String key) {
        File[] typeDirs = root.listFiles();
        if (typeDirs != null) {
            for (File dir : typeDirs) {
                File file = new File(dir, key);
                if (file.isFile()) {
                    return file.getPath();
                }
            }
        }
        return null;
    }

    /** An open descriptor of the key's file (its stream stays open for the descriptor's use). */
    public FileDescriptor getFileDescriptor(int type, String key) throws IOException {
        return new FileInputStream(fileOf(type, key)).getFD();
    }
}
