/*
 * Singleton with one public, mutable Context field.
 */
package app.webbridge;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public Context context;
}
