package app.chart.render2

/**
 * Builds a DecimalValueFormatter; longData shows whole numbers (see DecimalValueFormatter.useIntegers).
 * Kotlin callers that name the argument use this form.
 */
fun decimalValueFormatter(longData: Boolean): DecimalValueFormatter = DecimalValueFormatter(longData)
