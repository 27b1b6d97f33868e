package app.events;

import java.util.ArrayList;

public final class ItemBundle {
   public String label;
   public ArrayList items;
}
