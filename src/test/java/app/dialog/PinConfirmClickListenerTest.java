/*
 * Puts an AccountInfo on the app component before each test and removes it afterwards. The test
 * types a PIN into a plain edit text and clicks PinConfirmClickListener in mode 0 and then mode 1,
 * checking the debug flag and the toasts after each click.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.appcompat.widget.AppCompatEditText;
import app.ad.model.AccountInfo;
import app.binding2.AppContextHolder;
import app.bootstrap.IapSetup;
import app.strings.StringDecoder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J30: the PIN of the ad SDK's developer mode stays in force. A PIN other than the config's
 * (BloodPressure.onCreate gives it from a hidden string) neither turns the mode on nor off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinConfirmClickListenerTest {

    /**
     * Kept so the test can read and set debug directly on the object the listener sees.
     */
    private AccountInfo config;

    @Before
    public void configAsTheAppGivesIt() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        config = new AccountInfo();
        // userId is filled the way the app's start fills it.
        config.userId = StringDecoder.decode("");
        IapSetup.getAppComponent().appConfig = config;
    }

    @After
    public void dropConfig() {
        // Clears the shared component's config so no later test inherits this one.
        IapSetup.getAppComponent().appConfig = null;
    }

    @Test
    public void aWrongPinChangesNothing() {
        AppCompatEditText pin = new AppCompatEditText(RuntimeEnvironment.getApplication());
        pin.setText("1234");
        PasswordDialog dialog = new PasswordDialog();
        String refused = RuntimeEnvironment.getApplication().getString(com.ixvelio.bloodpressure.health.R.string.app_pin_flag_error);

        // Mode 0 with debug off: the PIN is refused, debug stays false and the error toast is
        // shown.
        new PinConfirmClickListener(dialog, pin, 0).onClick(pin);
        assertFalse(config.debug);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());

        // Debug is set true before mode 1, so a wrongful switch-off would show; it stays true, and
        // the second toast brings the count to 2.
        config.debug = true;
        new PinConfirmClickListener(dialog, pin, 1).onClick(pin);
        assertTrue(config.debug);
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
