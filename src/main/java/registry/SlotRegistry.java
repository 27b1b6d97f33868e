package registry;

import java.util.List;
import java.util.WeakHashMap;

import mirevel.BasePlacement;

/**
 * Loaded placements of pooled ad units, by slot id, so that a slot can reuse one that is still
 * fresh.
 */
public final class SlotRegistry {
    public final WeakHashMap<Integer, List<BasePlacement>> placementsBySlot = new WeakHashMap<>();
}
