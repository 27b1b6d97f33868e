@file:JvmName("DateFormatExt")

package app.binding2

/** A timestamp formatted with the given pattern, in the receiver form the chart builders call. */
fun Long.formatDate(format: String): String = DateFormatter.formatDate(this, format)
