/*
 * Pairs a TodayWaterData header with a mutable list of untyped items.
 */
package model

import app.water.TodayWaterData

data class ReportGroup(val header: TodayWaterData, val items: ArrayList<Any>)
