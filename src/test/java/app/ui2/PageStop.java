package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.AppContextHolder;
import codec.StringCodec;
import com.ixvelio.bloodpressure.health.DataBinderMapperImpl;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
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
        BindingViewHolder row = new BindingViewHolder(mapped(LayoutInflater.from(context).inflate(layout, list, false), layout));
        adapter.onBindViewHolder(row, position);
        row.binding.executePendingBindings();
        return row;
    }

    /** The binding the mapper gives layout on root (as the holder's first view, the holder tagged with the hidden string). */
    private static ViewDataBinding mapped(View root, int layout) {
        root.setTag("binding_0");
        FrameLayout holder = new FrameLayout(root.getContext());
        holder.setTag(StringCodec.decode(""));
        holder.addView(root);
        return new DataBinderMapperImpl().getDataBinder(null, holder, layout);
    }

    /**
     * The page's layout bound by cls as the mapper binds it past the hidden names (see layout),
     * attached as BindingActivity.onCreate attaches it and bound once, before the page's setupViews.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <B extends ViewDataBinding> B bound(BindingActivity page, Class<B> cls, int count, SparseIntArray ids,
            int... includes) throws Exception {
        B binding = layout(page, page.layoutId, cls, count, ids, includes);
        binding.setVariable(page.variableId, page.viewModel);
        binding.setLifecycleOwner(page);
        binding.executePendingBindings();
        page.binding = binding;
        return binding;
    }

    /**
     * The layout bound by cls as the mapper binds it past the hidden names: the layout's root tag and
     * its includes' names are hidden, so each include (pairs of its index in the binding and its
     * layout) is taken out and bound as the mapper binds its layout, and the other views are mapped
     * by their tags and the binding's ids.
     */
    public static <B extends ViewDataBinding> B layout(Context context, int layout, Class<B> cls, int count,
            SparseIntArray ids, int... includes) throws Exception {
        View root = LayoutInflater.from(context).inflate(layout, null);
        View[] included = new View[includes.length];
        for (int i = 0; i < includes.length; i += 2) {
            included[i] = root.findViewWithTag("layout/" + context.getResources().getResourceEntryName(includes[i + 1]) + "_0");
            ((ViewGroup) included[i].getParent()).removeView(included[i]);
        }
        Method map = ViewDataBinding.class.getDeclaredMethod("mapBindings", DataBindingComponent.class, View.class,
                int.class, Class.forName("androidx.databinding.ViewDataBinding$IncludedLayouts"), SparseIntArray.class);
        map.setAccessible(true);
        Object[] views = (Object[]) map.invoke(null, null, root, count, null, ids);
        for (int i = 0; i < includes.length; i += 2) {
            views[includes[i]] = mapped(included[i], includes[i + 1]);
        }
        B binding = null;
        for (Constructor<?> make : cls.getDeclaredConstructors()) { // the binding's own (view, component, views) in either order
            if (make.getParameterCount() == 3) {
                make.setAccessible(true);
                boolean viewFirst = make.getParameterTypes()[0] == View.class;
                binding = cls.cast(make.newInstance(viewFirst ? root : null, viewFirst ? null : root, views));
            }
        }
        return binding;
    }
}
