package app.debugbridge;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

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
        return WorkDatabase.Companion.eee(this.context, configuration);
    }

    @Override
    public void onSdkInfoCallback(DebuggerSdkInfo debuggerSdkInfo) {
        TUDebuggerUITest.Companion.eee(this.context, debuggerSdkInfo);
    }
}
