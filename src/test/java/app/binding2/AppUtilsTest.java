package app.binding2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.model2.ItemDetail;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J22: before a language is picked, getAppLocale (which every screen's context follows) takes the
 * list entry of the system language; Chinese is told apart by country, and a language the list
 * lacks falls back to English.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static ItemDetail onSystem(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        return AppUtilsKt.getAppLocale();
    }

    @Test
    public void unpickedLanguageFollowsTheSystem() {
        assertEquals(ItemDetail.GERMAN, onSystem("de-rAT"));
        assertEquals(ItemDetail.CHINESE_SIMPLIFIED, onSystem("zh-rCN"));
        assertEquals(ItemDetail.CHINESE_TRADITIONAL, onSystem("zh-rTW"));
        assertEquals(ItemDetail.DEFAULT, onSystem("ru-rRU"));
    }
}
