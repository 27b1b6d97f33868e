/*
 * Read-only view of an item's state as booleans plus a count and level.
 */
package ads.config;

public interface StatusFlags {

    boolean isReady();

    boolean isActive();

    int getCount();

    boolean isLocked();

    boolean isSelected();

    int getLevel();

    boolean isHidden();

    boolean isExpanded();
}
