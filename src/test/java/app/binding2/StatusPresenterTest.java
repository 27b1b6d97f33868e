package app.binding2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.model2.AdSlotKey;
import app.model2.SeriesType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J5: the status card of a reading comes from the category code stored with it. A plain
 * Application stands in for the app's, whose start stops at its hidden schema (README); the
 * context holder is set as BloodPressure.onCreate sets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusPresenterTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachStoredCategoryShowsItsOwnStatus() {
        for (SeriesType type : SeriesType.values()) {
            assertEquals(type, StatusPresenter.createStatusInfo(type.code).getOwner());
        }
        AdSlotKey stage1 = StatusPresenter.createStatusInfo(SeriesType.STAGE_1.code);
        assertEquals(2131232132, stage1.level);
        assertEquals(2131232133, stage1.getStage());
        assertEquals(AppContextHolder.getString(2131887062), stage1.label);
    }

    @Test
    public void readingWithoutOrWithUnknownCategoryShowsNormal() {
        assertEquals(SeriesType.NORMAL, StatusPresenter.createStatusInfo(null).getOwner());
        assertEquals(SeriesType.NORMAL, StatusPresenter.createStatusInfo(42).getOwner());
        assertEquals(2131232142, StatusPresenter.createStatusInfo(null).level);
    }
}
