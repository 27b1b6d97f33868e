/*
 * Reads, by reflection, the list of events held inside the FirebaseAnalytics instance and returns
 * the params Bundle of the last event with the given name, or null if there is none.
 */
package app.analytics;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.lang.reflect.Field;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the params of the last event the Firebase Analytics stand-in keeps in memory. */
public final class LoggedEvents {

    private LoggedEvents() {
    }

    public static Bundle lastParams(String name) throws ReflectiveOperationException {
        Object analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        Bundle found = null;
        // Every match replaces the one before it, so the last logged event of that name wins.
        for (Object event : (List<?>) read(analytics, "events")) {
            if (name.equals(read(event, "name"))) {
                found = (Bundle) read(event, "params");
            }
        }
        return found;
    }

    private static Object read(Object owner, String field) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(owner);
    }
}
