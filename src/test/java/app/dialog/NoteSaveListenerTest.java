package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.HiddenDatabase;
import app.binding2.AppContextHolder;
import app.entity.NoteItem;
import app.handlers.NotesInfoClickHandler;
import app.viewmodel.FetchItemsJob;
import app.viewmodel.SelectionViewModel2;
import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.NotesInfoActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J7 manage tags: the tag screen's load stops at the health database's hidden name; a typed tag
 * (TagEditDialog's save, NoteSaveListener kind 1) is refused when empty, over 20 characters or
 * already there, brings back a removed tag of the same text, else is added new, first.
 * NotesInfoActivity's onCreate stops at its binding's hidden root tag, so its view model is attached
 * as BindingActivity.onCreate does; the dialog's placeholder layout has no text fields, so it gets
 * its input and hint views as onViewCreated would find them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteSaveListenerTest {
    private NotesInfoActivity notes;
    private SelectionViewModel2 vm;
    private FragmentActivity host;

    @Before
    public void openTagScreen() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        notes = Robolectric.buildActivity(NotesInfoActivity.class).get();
        vm = new ViewModelProvider(notes).get(SelectionViewModel2.class);
        notes.viewModel = vm;
        host = Robolectric.buildActivity(FragmentActivity.class).create().get();
    }

    @Test
    public void loadingTheTagsStopsAtTheHiddenDatabaseName() {
        Throwable stop = assertThrows(Throwable.class, () -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> new FetchItemsJob(vm).run(cont)));
        HiddenDatabase.assertStoppedAtName(stop, FetchItemsJob.class);
    }

    private TagEditDialog typeTag(String text) {
        TagEditDialog dialog = new TagEditDialog();
        Bundle args = new Bundle();
        List<String> names = new ArrayList<>();
        for (Object tag : (List<?>) vm.resultLiveData.getValue()) {
            names.add(((NoteItem) tag).getText());
        }
        args.putStringArray(TagEditDialog.tagsKey, names.toArray(new String[0]));
        dialog.setArguments(args);
        dialog.setListener(new NotesInfoClickHandler(notes, 3));
        host.getSupportFragmentManager().beginTransaction().add(dialog, null).commitNow();
        dialog.setTagInput(new AppCompatEditText(host, null, 0));
        dialog.setHintView(new AppCompatTextView(host, null, 0));
        dialog.getTagInput().setText(text);
        new NoteSaveListener(dialog, 1).onClick(null);
        return dialog;
    }

    private void assertRefused(String text, int hint) {
        TagEditDialog dialog = typeTag(text);
        assertEquals(View.VISIBLE, dialog.getHintView().getVisibility());
        assertEquals(host.getText(hint).toString(), dialog.getHintView().getText().toString());
        assertTrue(dialog.isAdded());
        assertEquals(1, ((List<?>) vm.resultLiveData.getValue()).size());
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

        typeTag("After coffee");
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
