/*
 * Decides whether a dynamite module loads from its local or remote copy by reading both versions
 * once and comparing them, keeping both in the returned result.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class ModuleVersionChooser implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versionSource) throws DynamiteModule.LoadException {
        DynamiteModule.VersionPolicy.SelectionResult selectionResult = new DynamiteModule.VersionPolicy.SelectionResult();
        selectionResult.localVersion = versionSource.getLocalVersion(context, moduleId);
        int remoteVersion = versionSource.getRemoteVersion(context, moduleId, true);
        selectionResult.remoteVersion = remoteVersion;
        int localVersion = selectionResult.localVersion;
        // selection: 0 = none available, -1 = use local, 1 = use remote
        if (localVersion == 0 && remoteVersion == 0) {
            selectionResult.selection = 0;
        } else if (localVersion >= remoteVersion) {
            selectionResult.selection = -1;
        } else {
            selectionResult.selection = 1;
        }
        return selectionResult;
    }
}
