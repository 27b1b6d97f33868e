/*
 * Actions logged under "action" by StatsReporter; CONFIRM is the sole value.
 */
package stats

enum class StatsAction { CONFIRM }
