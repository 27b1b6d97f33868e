package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.AppContextHolder;
import codec.StringCodec;
import com.ixvelio.bloodpressure.health.DataBinderMapperImpl;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: a page on BindingActivity is started as Android starts it; its create stops where the
 * data-binding mapper checks the layout's root tag against a hidden string.
 */
public final class PageStop {

    private PageStop() {
    }

    /** The page after its create stopped at the hidden root tag, with the view model BindingActivity.onCreate takes next. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <A extends BindingActivity> A start(Class<A> cls, Intent intent) {
        return stopped(cls, intent).get();
    }

    /** As start, then the page goes on to resumed as Android takes it on, so the dialogs it shows get their views. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <A extends BindingActivity> A resumed(Class<A> cls, Intent intent) {
        return stopped(cls, intent).start().resume().get();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <A extends BindingActivity> ActivityController<A> stopped(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent);
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, c::create);
        assertEquals(DataBinderMapperImpl.class.getName(), stop.getStackTrace()[0].getClassName());
        assertTrue(stop.getMessage(), stop.getMessage().startsWith("layout/"));
        A a = c.get();
        a.viewModel = (IntentViewModel) new ViewModelProvider(a).get(a.viewModelClass);
        return c;
    }

    /**
     * The row the list's adapter makes for position: its create stops as a page's does, at the row
     * layout's hidden root tag. Past it, the binding the mapper gives the adapter's layout number, on
     * that layout's views (the layout's root as the binding's first view, under a holder tagged with
     * the hidden string as it arrives), bound by the adapter.
     */
    public static BindingViewHolder row(RecyclerView list, int position) {
        Context context = AppContextHolder.getContext();
        BindingAdapter adapter = (BindingAdapter) list.getAdapter();
        int type = adapter.getItemViewType(position);
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () -> adapter.onCreateViewHolder(list, type));
        assertEquals(DataBinderMapperImpl.class.getName(), stop.getStackTrace()[0].getClassName());
        int layout = adapter.getLayoutRes(type);
        View root = LayoutInflater.from(context).inflate(layout, list, false);
        root.setTag("binding_0");
        FrameLayout holder = new FrameLayout(context);
        holder.setTag(StringCodec.decode(""));
        holder.addView(root);
        BindingViewHolder row = new BindingViewHolder(new DataBinderMapperImpl().getDataBinder(null, holder, layout));
        adapter.onBindViewHolder(row, position);
        row.binding.executePendingBindings();
        return row;
    }
}
