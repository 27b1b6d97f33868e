// Stand-in for Google Play services dynamite modules (com.google.android.gms:play-services-basement): the
// version-policy types that the tree's ModuleVersionChooser implements. The served basement (which the
// tasks library needs) names these members zza/zzb; this class is compiled over its DynamiteModule.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    public static class LoadException extends Exception {
    }

    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions) throws LoadException;

        interface IVersions {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging) throws LoadException;
        }

        class SelectionResult {
            public int localVersion = 0;
            public int remoteVersion = 0;
            public int selection = 0;
        }
    }
}
