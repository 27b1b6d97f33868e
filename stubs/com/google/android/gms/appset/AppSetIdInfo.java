// Stand-in for Google Play services app set id (com.google.android.gms:play-services-appset): an app set
// id (the app reads only the id).
package com.google.android.gms.appset;

public class AppSetIdInfo {
    private final String id;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
