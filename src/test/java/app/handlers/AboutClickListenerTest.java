package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import app.binding2.AppContextHolder;
import app.dialog.PasswordDialog;
import app.ui2.PageStop;
import app.viewmodel.ProgressState;
import com.ixvelio.bloodpressure.health.view.activity.AboutActivity;
import com.ixvelio.bloodpressure.health.view.activity.DisclaimersActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J25 and J30: the About page (settings row 10). Its start, like the disclaimer page's (row 6),
 * stops in BindingActivity.onCreate while the layout is set (PageStop), so the clicks are checked on the page as it
 * stands then, with its view model from the same provider onCreate asks. J25: the privacy and terms
 * links open the default address when no config gives one (hidden, with a hidden action). J30: the
 * title counts taps, and the action opens the PIN dialog of the developer mode only from 10 taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutClickListenerTest {

    private AboutActivity about;

    @Before
    public void openAbout() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        about = PageStop.start(AboutActivity.class, new Intent());
    }

    @Test
    public void privacyAndTermsOpenTheHiddenDefaultAddress() {
        PageStop.start(DisclaimersActivity.class, new Intent());
        for (int link = 3; link <= 4; link++) {
            new AboutClickListener(about, link).onClick(null);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("", opened.getAction());
            assertEquals("", opened.getDataString());
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void theActionOpensThePinDialogOnlyAfterTenTaps() {
        ProgressState taps = new ViewModelProvider(about).get(ProgressState.class);
        about.viewModel = taps;
        for (int i = 0; i < 9; i++) {
            new AboutClickListener(about, 1).onClick(null);
        }
        new AboutClickListener(about, 2).onClick(null);
        ShadowLooper.idleMainLooper();
        assertEquals(9, taps.progress);
        assertEquals(0, about.getSupportFragmentManager().getFragments().size());

        new AboutClickListener(about, 1).onClick(null);
        new AboutClickListener(about, 2).onClick(null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, taps.progress);
        assertTrue(about.getSupportFragmentManager().getFragments().get(0) instanceof PasswordDialog);
    }
}
