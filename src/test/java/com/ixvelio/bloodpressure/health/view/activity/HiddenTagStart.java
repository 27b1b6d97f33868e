package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import app.ui2.BindingActivity;
import app.ui2.IntentViewModel;
import com.ixvelio.bloodpressure.health.DataBinderMapperImpl;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts an activity as Android does; its create stops where its layout's binding tag is hidden. */
public final class HiddenTagStart {
    private HiddenTagStart() {
    }

    /**
     * The activity after its create stopped at the hidden root tag, with the view model that
     * BindingActivity.onCreate takes next. The manifest's placeholder theme has an action bar whose
     * AppCompat toolbar needs androidx.core's R.styleable.ColorStateListItem_android_lStar, a field
     * tools/android_res.py leaves out (aapt1's framework has no android:lStar); a theme without
     * action bar keeps the start on the app's own code.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <A extends BindingActivity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent);
        c.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, c::create);
        assertEquals(DataBinderMapperImpl.class.getName(), stop.getStackTrace()[0].getClassName());
        assertTrue(stop.getMessage(), stop.getMessage().startsWith("layout/"));
        A a = c.get();
        a.viewModel = (IntentViewModel) new ViewModelProvider(a).get(a.viewModelClass);
        return a;
    }

    /** The messages of t and its causes, one after the other. */
    public static String messages(Throwable t) {
        StringBuilder all = new StringBuilder();
        for (Throwable c = t; c != null; c = c.getCause()) {
            all.append(c.getMessage()).append('\n');
        }
        return all.toString();
    }
}
