/*
 * Checks RecordInfo.getUnitString against the Category table: a known repeat code reads as its
 * title string through AppContextHolder, while the unknown code 9 comes back as its own digits.
 */
package app.entity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.binding2.AppContextHolder;
import app.model2.Category;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J18: a medication plan shows how often it repeats from the repeat code it stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordInfoTest {

    @Before
    public void holdContext() {
        // getUnitString reads titles through AppContextHolder, so the context must be set first.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static RecordInfo planRepeating(int unit) {
        // Only the repeat code changes; every other constructor value is fixed.
        return new RecordInfo(0L, 0L, "plan", 2, 0, null, unit, 0L, 0L);
    }

    @Test
    public void storedRepeatCodeShowsItsTitleAndAnUnknownOneItsNumber() {
        assertEquals(AppContextHolder.getString(Category.WEEKENDS.titleId),
                planRepeating(Category.WEEKENDS.value).getUnitString());
        assertEquals(AppContextHolder.getString(Category.DAILY.titleId),
                planRepeating(Category.DAILY.value).getUnitString());
        // 9 is no Category value, so the code is printed as its decimal text.
        assertEquals("9", planRepeating(9).getUnitString());
    }
}
