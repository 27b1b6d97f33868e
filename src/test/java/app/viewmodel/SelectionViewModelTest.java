package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui2.PageStop;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import app.binding.ItemTitleBinding;
import app.binding.LanguageListBinding;
import app.binding2.AppContextHolder;
import app.binding2.AppUtilsKt;
import app.model2.ItemDetail;
import app.model2.ListItem;
import app.recycler.PickerAdapter;
import com.ixvelio.bloodpressure.health.view.activity.LanguageSettingsActivity;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J22: the language page (its create stops at its layout's hidden root tag, and the tag of the
 * included top layout is hidden too, so the page's binding is made here on the page's own layout
 * as the mapper would make it, and attached as BindingActivity.onCreate attaches it) lists every
 * language, the current one first and selected. A tap on a row (the row's binding, bound by the
 * page's adapter) stores the language and sets it on the app's context, shows the restart prompt in
 * the page's title and footer, and marks only that row; every screen opened later starts in it
 * (BindingActivity.attachBaseContext → createLocalizedContext) even on a system in another language.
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
    public void thePageListsTheLanguagesAndATapAppliesOneWithTheRestartPrompt() throws Exception {
        LanguageSettingsActivity page = PageStop.start(LanguageSettingsActivity.class, new Intent());
        LanguageListBinding binding = PageStop.layout(page, 2131558446, LanguageListBinding.class, 5,
                LanguageListBinding.sViewsWithIds, 1, 2131559044);
        page.binding = binding; // attached as onCreate attaches it, not bound before setupViews
        binding.setVariable(11, page.viewModel);
        binding.setLifecycleOwner(page);
        page.setupViews();
        ((LifecycleRegistry) page.getLifecycle()).setCurrentState(Lifecycle.State.STARTED);

        PickerAdapter adapter = (PickerAdapter) binding.list.getAdapter();
        List<?> rows = adapter.items;
        assertEquals(ItemDetail.values().length, rows.size());
        assertEquals(ItemDetail.DEFAULT, ((ListItem) rows.get(0)).detail);
        assertTrue(((ListItem) rows.get(0)).selected);
        assertEquals(AppContextHolder.getString(com.ixvelio.bloodpressure.health.R.string.action_confirm),
                binding.footer.getText().toString());

        int taiwan = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (((ListItem) rows.get(i)).detail == ItemDetail.CHINESE_TRADITIONAL) taiwan = i;
        }
        ItemTitleBinding row = (ItemTitleBinding) PageStop.row(binding.list, taiwan).binding;
        assertEquals("繁體中文", row.titleView.getText().toString());
        row.titleView.performClick();
        binding.executePendingBindings();

        assertEquals(ItemDetail.CHINESE_TRADITIONAL, AppUtilsKt.getAppLocale());
        assertEquals(Locale.TAIWAN, locale(AppContextHolder.getContext()));
        assertEquals(AppContextHolder.getString(2131886833), binding.title.getText().toString());
        assertEquals(AppContextHolder.getString(2131886488), binding.footer.getText().toString());
        assertTrue(((ListItem) rows.get(taiwan)).selected);
        assertFalse(((ListItem) rows.get(0)).selected);

        Configuration french = new Configuration();
        french.setLocale(Locale.FRANCE);
        Context onFrenchSystem = RuntimeEnvironment.getApplication().createConfigurationContext(french);
        assertEquals(Locale.TAIWAN, locale(AppUtilsKt.createLocalizedContext(onFrenchSystem)));
        LanguageSettingsActivity later = PageStop.start(LanguageSettingsActivity.class, new Intent());
        assertEquals(Locale.TAIWAN, locale(later));
    }
}
