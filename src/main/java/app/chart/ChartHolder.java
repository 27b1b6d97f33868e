/*
 * Holds one public, untyped list and has no behavior of its own.
 */
package app.chart;

import java.util.List;

public final class ChartHolder {
    public List list;
}
