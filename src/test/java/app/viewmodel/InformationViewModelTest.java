package app.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.binding2.AppContextHolder;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J8: an article's topic code picks its own label and icon arrays: each of the 12 topics has
 * arrays no other topic shares, with an icon for every label; an unknown code shows topic 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InformationViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachTopicHasItsOwnLabelsAndIcons() {
        Set<String> seen = new HashSet<>();
        for (int topic = 0; topic < 12; topic++) {
            String[] labels = InformationViewModel.getLabelNames(topic);
            String[] icons = InformationViewModel.getIconNames(topic);
            assertEquals(labels.length, icons.length);
            assertTrue("topic " + topic, seen.add(labels[0]) && seen.add(icons[0]));
        }
        assertArrayEquals(InformationViewModel.getLabelNames(0), InformationViewModel.getLabelNames(12));
        assertArrayEquals(InformationViewModel.getIconNames(0), InformationViewModel.getIconNames(12));
    }
}
