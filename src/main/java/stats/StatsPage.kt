/*
 * Pages logged under "page" by StatsReporter; DIALOG is the sole value.
 */
package stats

enum class StatsPage { DIALOG }
