/*
 * Mutable pair of a text label and an untyped list of items.
 */
package app.events;

import java.util.List;

public final class ItemBundle {
   public String label;
   public List items;
}
