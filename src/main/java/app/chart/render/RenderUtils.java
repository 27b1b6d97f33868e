package app.chart.render;

import app.chart.data.ChartDataSet;

/**
 * Checks shared by the renderers.
 */
public final class RenderUtils {
    private RenderUtils() {
    }

    /** A data set's values are drawn when it is shown and draws values or icons. */
    public static boolean isDrawable(ChartDataSet dataSet) {
        return dataSet.isEnabled() && (dataSet.drawValues || dataSet.drawIcons);
    }
}
