/*
 * Uses one stored Context for two jobs. As an SQLite open-helper factory, it rebuilds each
 * configuration with the same name and callback, stores the database in the no-backup directory
 * and allows data loss on recovery. As an SDK info callback, it opens the debugger UI with the
 * info it receives.
 */
package app.debugbridge;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.torvolia.core.debugger.api.DebuggerSdkInfo;
import com.torvolia.core.debugger.api.ISdkInfoGetter;
import com.torvolia.debug.api.TUDebuggerUITest;

public final class DebuggerSdkBridge implements ISdkInfoGetter, SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public DebuggerSdkBridge(Context context) {
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(this.context);
        // Only the name and callback are copied from the incoming configuration; the stored
        // context takes the place of the original one.
        builder.name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true);
        return new FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }

    @Override
    public void onSdkInfoCallback(DebuggerSdkInfo debuggerSdkInfo) {
        TUDebuggerUITest.showDebuggerUI(this.context, debuggerSdkInfo);
    }
}
