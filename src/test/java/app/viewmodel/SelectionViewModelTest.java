package app.viewmodel;

import static org.junit.Assert.assertEquals;

import app.ui2.PageStop;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import app.binding2.AppContextHolder;
import app.binding2.AppUtilsKt;
import app.model2.ItemDetail;
import com.ixvelio.bloodpressure.health.view.activity.LanguageSettingsActivity;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J22: a language picked on the language screen (selectLanguage → applyLocale) is stored and set
 * on the app's context, and every screen opened later starts in it
 * (BindingActivity.attachBaseContext → createLocalizedContext) even on a system in another
 * language; the screen's create then stops at its hidden layout tag. A pick of nothing changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectionViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static Locale locale(Context c) {
        return c.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void pickedLanguageHoldsForTheAppAndEveryLaterScreen() {
        SelectionViewModel vm = new SelectionViewModel();
        vm.selectLanguage(null);
        assertEquals(ItemDetail.DEFAULT, AppUtilsKt.getAppLocale());

        vm.selectLanguage(ItemDetail.CHINESE_TRADITIONAL);
        assertEquals(ItemDetail.CHINESE_TRADITIONAL, AppUtilsKt.getAppLocale());
        assertEquals(Locale.TAIWAN, locale(AppContextHolder.getContext()));

        Configuration french = new Configuration();
        french.setLocale(Locale.FRANCE);
        Context onFrenchSystem = RuntimeEnvironment.getApplication().createConfigurationContext(french);
        assertEquals(Locale.TAIWAN, locale(AppUtilsKt.createLocalizedContext(onFrenchSystem)));
        LanguageSettingsActivity screen = PageStop.start(LanguageSettingsActivity.class, new Intent());
        assertEquals(Locale.TAIWAN, locale(screen));
    }
}
