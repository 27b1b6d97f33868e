// Stand-in for the torvolia mediation SDK's debugger UI (com.torvolia.debug): a foldable row for
// the placement list. The first child is the header; a click on it folds or unfolds the rest.
package com.torvolia.debug.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class PlaceListFoldItemView extends LinearLayout {
    public boolean folded;

    public PlaceListFoldItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public static void O(PlaceListFoldItemView item, View view) {
        item.folded = !item.folded;
        for (int i = 1; i < item.getChildCount(); i++) {
            item.getChildAt(i).setVisibility(item.folded ? View.GONE : View.VISIBLE);
        }
    }
}
