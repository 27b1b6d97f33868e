package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ui2.PageStop;
import android.app.Application;
import android.content.Intent;
import app.binding.TabSelectorBinding;
import app.binding2.AppContextHolder;
import app.model2.LaunchRequest;
import app.viewmodel.SelectionViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.WelcomeViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J2: on the first run the splash opens the language page with the "locale applied" flag; its
 * back (and its footer, DispatchClickListener 25, which presses back) then goes on to the unit
 * page with showWelcome and the page the app was opened on, and the language page closes. The
 * pages' creates stop at their layouts' hidden binding tags; their setupViews run here as onCreate
 * would. Extra keys are hidden (""), so on the unit page the page number read under "" has taken
 * the flag's place and showWelcome reads false: the guide is not opened there (the job's stop).
 * With the flag as put, the unit page's go-on control (callback 1; its layout bound as the mapper
 * binds it past the hidden tag) opens the guide (WelcomeActivity) for that page, and the guide
 * ends on MainActivity with it. (Its save, callback 2, stores the unit under the hidden preference
 * key "" that the next screen's locale is read from, so a start after a save stops there.)
 * Outside the first run both pages' back only closes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static LaunchRequest pressBack(androidx.activity.ComponentActivity page, app.ui2.IntentViewModel vm) {
        page.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        return (LaunchRequest) vm.eventLiveData.getValue();
    }

    private static LanguageSettingsActivity languagePage(boolean firstRun) {
        LanguageSettingsActivity page = PageStop.start(LanguageSettingsActivity.class, new Intent().putExtra("", firstRun));
        page.setupViews();
        return page;
    }

    @Test
    public void firstRunLanguagePageGoesOnToTheUnitPageAndFromItTheGuideToMain() throws Exception {
        LanguageSettingsActivity language = languagePage(true);
        SelectionViewModel languageVm = (SelectionViewModel) language.viewModel;
        assertTrue(languageVm.localeApplied);
        languageVm.setSelectedIndex(2);

        LaunchRequest toUnits = pressBack(language, languageVm);
        assertEquals(UnitSettingsActivity.class, toUnits.getTarget());
        assertTrue(toUnits.getFinishOnResult());
        UnitSettingsActivity units = PageStop.start(UnitSettingsActivity.class, toUnits.getIntent());
        units.setupViews();
        WelcomeViewModel unitVm = (WelcomeViewModel) units.viewModel;
        assertEquals(2, unitVm.getPageIndex());
        assertFalse(unitVm.showWelcome);

        unitVm.showWelcome = true;
        TabSelectorBinding unitForm = PageStop.bound(units, TabSelectorBinding.class, 6, TabSelectorBinding.sViewsWithIds);
        unitForm.separatorView.performClick();
        ShadowLooper.idleMainLooper();
        LaunchRequest toGuide = (LaunchRequest) unitVm.eventLiveData.getValue();
        assertEquals(WelcomeActivity.class, toGuide.getTarget());
        WelcomeActivity guide = PageStop.start(WelcomeActivity.class, toGuide.getIntent());
        guide.setupViews();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((SettingsViewModel) guide.viewModel).getUnitIndex());

        guide.navigateNext();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("", -1));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterTheLanguageAndUnitPagesOnlyClose() {
        LanguageSettingsActivity language = languagePage(false);
        LaunchRequest closed = pressBack(language, language.viewModel);
        assertNull(closed.getTarget());
        assertTrue(closed.getFinishOnResult());

        UnitSettingsActivity units = PageStop.start(UnitSettingsActivity.class, new Intent());
        units.setupViews();
        closed = pressBack(units, units.viewModel);
        assertNull(closed.getTarget());
        assertNull(closed.getIntent());
        assertTrue(closed.getFinishOnResult());
    }
}
