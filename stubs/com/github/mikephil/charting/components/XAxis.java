// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// the x axis of a bar, line or candle chart, the app's LineAxisComponent with a position.
// The app keeps the position as a number in gridCount (1 top, 2 bottom, 3 both sides, 4 top
// inside, 5 bottom inside), so getPosition and setPosition read and write that field.
package com.github.mikephil.charting.components;

import app.chart.render.LineAxisComponent;

public class XAxis extends LineAxisComponent {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public XAxis() {
        this.gridCount = XAxisPosition.TOP.ordinal() + 1;
    }

    public XAxisPosition getPosition() {
        XAxisPosition[] all = XAxisPosition.values();
        return gridCount >= 1 && gridCount <= all.length ? all[gridCount - 1] : XAxisPosition.TOP;
    }

    public void setPosition(XAxisPosition position) {
        this.gridCount = position.ordinal() + 1;
    }
}
