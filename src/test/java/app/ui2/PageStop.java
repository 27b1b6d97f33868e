package app.ui2;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: a page on BindingActivity stops while onCreate sets its layout. The data-binding
 * mapper checks the root tag against a hidden string.
 * Returns the page as it stands then.
 */
public final class PageStop {

    private PageStop() {
    }

    public static <A extends Activity> A startStopsInOnCreate(Class<A> page) {
        ActivityController<A> controller = Robolectric.buildActivity(page);
        Throwable stop = null;
        try {
            controller.create();
        } catch (Throwable t) {
            stop = t;
        }
        assertNotNull(page.getSimpleName() + " came up", stop);
        for (Throwable t = stop; t != null; t = t.getCause()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().equals(BindingActivity.class.getName()) && e.getMethodName().equals("onCreate")) {
                    return controller.get();
                }
            }
        }
        throw new AssertionError(page.getSimpleName() + " stopped outside BindingActivity.onCreate", stop);
    }
}
