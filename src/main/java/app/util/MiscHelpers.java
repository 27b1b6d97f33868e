package app.util;

/**
 * The helpers of ChartUpdateCallback under the name most Java callers use.
 */
public abstract class MiscHelpers extends ChartUpdateCallback {
}
