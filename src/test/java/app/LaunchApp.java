/*
 * Starts the manifest's Application and launcher activity under Robolectric and saves a PNG of the
 * activity's window, printing the view tree instead when drawing fails. main runs that test
 * through JUnit. For each failure it prints the deepest cause and, through firstAppFrame, the
 * first stack frame outside platform, library and launcher packages. It then exits with 0 on
 * success or 1 on failure.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Start the program" under Robolectric: the Application from the manifest, then the launcher
 * activity (found through the manifest's MAIN/LAUNCHER intent filter), then a PNG of its window.
 *
 *   mvn -q test-compile exec:java@launch              (main() below runs this class with JUnit)
 *   mvn -q test -Dtest=LaunchApp                      (same thing through surefire)
 * Output: -Dscreenshot=PATH, default target/screenshots/launch.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("LaunchApp: application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        // The activity class is loaded by the name in the intent's component so the controller
        // builds that exact class; the cast is unchecked, hence the suppression.
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        System.out.println("LaunchApp: launcher activity " + cls.getName());
        // setup() takes the activity through create, start, resume and visible; try-with-resources
        // closes the controller when the block ends.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup()) {
            // Runs tasks posted to the main looper during setup, so the window shows their effects
            // before it is drawn.
            ShadowLooper.idleMainLooper();
            System.out.println("LaunchApp: activity resumed, now " + c.get().getClass().getName());
            View root = c.get().getWindow().getDecorView();
            try {
                // createBitmap throws for a zero width or height, as with a window not yet laid
                // out; that and any other graphics failure fall to the catch below.
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                // The -Dscreenshot system property overrides the path; the parent is taken from
                // the absolute file so a relative path such as the default still gets its folders
                // made.
                File out = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
                out.getAbsoluteFile().getParentFile().mkdirs();
                try (FileOutputStream fo = new FileOutputStream(out)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
                }
                System.out.println("LaunchApp: " + root.getWidth() + "x" + root.getHeight()
                        + " screenshot -> " + out.getAbsolutePath());
            } catch (Throwable noGraphics) {
                System.out.println("LaunchApp: no native graphics (" + noGraphics + "), view tree:");
                printTree(root, "  ");
            }
        }
    }

    private static void printTree(View v, String indent) {
        // Ids print in hex, and views without an id get no suffix.
        String id = v.getId() == View.NO_ID ? "" : " #" + Integer.toHexString(v.getId());
        System.out.println(indent + v.getClass().getSimpleName() + id);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTree(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The first stack frame that lies in the app's own code (not Android, Robolectric, JDK or Kotlin). */
    static String firstAppFrame(Throwable t) {
        // Searches the whole cause chain in order; "org" also skips JUnit and Robolectric frames,
        // and app.LaunchApp skips this class itself.
        for (Throwable c = t; c != null; c = c.getCause()) {
            for (StackTraceElement e : c.getStackTrace()) {
                String n = e.getClassName();
                if (!n.matches("(android|androidx|java|javax|jdk|sun|kotlin|kotlinx|org|com\\.android|com\\.google|app\\.LaunchApp).*")) {
                    return e.toString();
                }
            }
        }
        return "(none)";
    }

    public static void main(String[] args) {
        // runClasses does not throw when the test fails; failures come back in the Result.
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> {
            Throwable t = f.getException();
            Throwable root = t;
            // Walks to the deepest cause, which names what stopped the launch.
            while (root.getCause() != null) {
                root = root.getCause();
            }
            System.out.println("LaunchApp: stopped by " + root);
            System.out.println("LaunchApp: first app frame " + firstAppFrame(t));
            System.err.println(f.getTrace());
        });
        System.out.println("LaunchApp: " + (r.wasSuccessful() ? "ok" : "FAILED"));
        // The exit code carries the outcome to the shell or build tool.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
