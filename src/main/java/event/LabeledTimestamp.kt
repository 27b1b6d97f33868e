/*
 * Pairs a timestamp with a text label; both are read-only.
 */
package event

data class LabeledTimestamp(val timestamp: Long, val label: String)
