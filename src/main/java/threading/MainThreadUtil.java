/*
 * Reports whether the calling thread is the main thread, by comparing it with the thread of
 * Looper.getMainLooper().
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;

public abstract class MainThreadUtil {

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    static {
        new Handler(Looper.getMainLooper());
        Charset.forName("UTF-8");
    }

}
