package lookup;

import android.util.SparseArray;

// Names of the binding variable ids that the layouts' bindings accept (setVariable).
public final class BrIdLookup {
    public static final SparseArray<String> keys = new SparseArray<>(3);

    static {
        keys.put(0, "_all");
        keys.put(3, "item");
        keys.put(11, "viewModel");
    }

    private BrIdLookup() {
    }
}
