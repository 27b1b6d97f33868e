package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

import enums.CrashType;

/**
 * The file filters of the stored crash reports (an app helper under an SDK package name); kind 5
 * picks the ANR reports, any other kind the crash reports.
 */
public final class sss_2 implements FilenameFilter {
    public final int kind;

    public sss_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        CrashType type = kind == 5 ? CrashType.AnrReport : CrashType.CrashReport;
        return name.startsWith(type.filePrefix) && name.endsWith(".json");
    }
}
