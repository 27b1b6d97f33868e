// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
// the x axis of a bar, line or candle chart, the app's LineAxisComponent with a position.
package com.github.mikephil.charting.components;

import app.chart.render.LineAxisComponent;

public class XAxis extends LineAxisComponent {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
