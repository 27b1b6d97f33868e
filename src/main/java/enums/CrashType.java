package enums;

/**
 * The kinds of stored crash reports; each kind's files start with its prefix.
 */
public enum CrashType {
    CrashReport("crash_log_"),
    AnrReport("anr_log_");

    public final String filePrefix;

    CrashType(String filePrefix) {
        this.filePrefix = filePrefix;
    }
}
