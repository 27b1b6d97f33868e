package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Application;
import app.analytics.LoggedEvents;
import app.binding2.AppContextHolder;
import app.bootstrap.IapSetup;
import app.dispatch.ContentRequest;
import app.model2.LaunchRequest;
import app.ui2.PageStop;
import app.viewmodel.FeedbackViewModel;
import com.ixvelio.bloodpressure.health.view.activity.FeedbackAct;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J24: send feedback. FeedbackAct (settings row 9) stops in onCreate at its layout, so the form is
 * its layout 2131558444 bound by LoginFormBinding, as the data-binding mapper builds it past its
 * hidden root tag. Sending posts the typed text as a
 * ContentRequest through the analytics sink's client; the server's address comes from the ad
 * config, which is empty here, so the request stops with "url is empty" and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginFormBindingTest {

    private LoginFormBinding form;
    private FeedbackViewModel viewModel;

    @Before
    public void bindForm() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        FeedbackAct page = PageStop.start(FeedbackAct.class, new Intent());
        form = PageStop.bound(page, LoginFormBinding.class, 4, null);
        viewModel = page.viewModel;
    }

    @Test
    public void typedFeedbackIsSentAndStopsWhereTheServerAddressWouldBe() throws Exception {
        String text = "Readings after coffee look high";
        form.inputField.setText(text);
        assertEquals(text, viewModel.inputValue.getValue());

        form.submitButton.performClick();
        ShadowLooper.idleMainLooper();

        // The form closes, and the request's answer is logged: no address, nothing sent.
        assertTrue(((LaunchRequest) viewModel.eventLiveData.getValue()).getFinishOnResult());
        assertEquals("url is empty", LoggedEvents.lastParams("").getString(""));
        assertEquals(0, IapSetup.getAppComponent().eventSink.service.dispatcher().queuedCallsCount());
        // What that request would post: the user's text.
        ContentRequest request = new ContentRequest(IapSetup.getAppComponent().eventSink.service, text);
        assertEquals(text, new JSONObject(request.getBody()).getString("content"));
        assertEquals("", request.getUrl());
    }

    @Test
    public void emptyFeedbackIsRefusedAndTheFormStays() {
        form.submitButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(RuntimeEnvironment.getApplication().getString(2131886637), ShadowToast.getTextOfLatestToast());
        assertNull(viewModel.eventLiveData.getValue());
    }
}
