package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.HiddenDatabase;
import app.binding2.AppContextHolder;
import app.entity.NoteItem;
import app.handlers.NotesClickListener;
import app.ui2.PageStop;
import app.viewmodel.FetchItemsJob;
import app.viewmodel.NotesInfoViewModel;
import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.NotesInfoActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J7 manage tags: the tag screen's load (its setupViews, run as onCreate would) stops at the health
 * database's hidden name; a tag typed
 * in the dialog that the screen's add control opens (NotesClickListener kind 2, TagEditDialog on
 * its own layout, saved by its confirm button) is refused when empty, over 20 characters or
 * already there, brings back a removed tag of the same text, else is added new, first.
 * NotesInfoActivity's create stops at its binding's hidden root tag (PageStop), so the page goes
 * on from there with the view model BindingActivity.onCreate gives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteSaveListenerTest {
    private NotesInfoActivity notes;
    private NotesInfoViewModel vm;

    @Before
    public void openTagScreen() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        notes = PageStop.resumed(NotesInfoActivity.class, new Intent());
        vm = (NotesInfoViewModel) notes.viewModel;
    }

    @Test
    public void loadingTheTagsStopsAtTheHiddenDatabaseName() {
        Throwable[] stop = HiddenDatabase.catchOnThread();
        try {
            notes.setupViews();
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        HiddenDatabase.assertStoppedAtName(stop[0], FetchItemsJob.class);
    }

    private TagEditDialog typeTag(String text) {
        new NotesClickListener(notes, 2).onClick(null);
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = notes.getSupportFragmentManager().getFragments();
        TagEditDialog dialog = (TagEditDialog) shown.get(shown.size() - 1);
        ((EditText) dialog.requireView().findViewById(R.id.app_input_confirm)).setText(text);
        dialog.requireView().findViewById(R.id.app_captcha_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private void assertRefused(String text, int hint) {
        TagEditDialog dialog = typeTag(text);
        TextView hintView = dialog.requireView().findViewById(R.id.app_label);
        assertEquals(View.VISIBLE, hintView.getVisibility());
        assertEquals(notes.getText(hint).toString(), hintView.getText().toString());
        assertTrue(dialog.isAdded());
        assertEquals(1, ((List<?>) vm.resultLiveData.getValue()).size());
        dialog.requireView().findViewById(R.id.app_btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aTypedTagIsCheckedThenRestoredOrAddedFirst() {
        NoteItem morning = new NoteItem(1, "Morning", 0, false, 25);
        NoteItem removed = new NoteItem(2, "After coffee", 1, false, 25);
        vm.resultLiveData.setValue(new ArrayList<>(List.of(morning)));
        vm.history.add(removed);

        assertRefused("", R.string.notes_tag_empty);
        assertRefused("123456789012345678901", R.string.notes_tag_too_long);
        assertRefused("Morning", R.string.notes_tag_duplicated);

        assertFalse(typeTag("After coffee").isAdded());
        List<?> tags = (List<?>) vm.resultLiveData.getValue();
        assertSame(removed, tags.get(0));
        assertTrue(vm.history.isEmpty());

        typeTag("12345678901234567890");
        NoteItem added = (NoteItem) ((List<?>) vm.resultLiveData.getValue()).get(0);
        assertEquals("12345678901234567890", added.getText());
        assertEquals(0L, added.id);
        assertEquals(3, ((List<?>) vm.resultLiveData.getValue()).size());
    }
}
