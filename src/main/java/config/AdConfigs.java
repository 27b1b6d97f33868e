/*
 * Creates two shared StartupCallback instances once, at class load, with different integer
 * arguments.
 */
package config;

import com.google.firebase.StartupCallback;

public abstract class AdConfigs {
    public static final StartupCallback primaryConfig = new StartupCallback(14);
    public static final StartupCallback secondaryConfig = new StartupCallback(15);
}
