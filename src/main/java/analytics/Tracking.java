package analytics;

import app.analytics.AnalyticsLogger;

/**
 * AnalyticsLogger under the name the dialog and click handlers use.
 */
public class Tracking extends AnalyticsLogger {
}
