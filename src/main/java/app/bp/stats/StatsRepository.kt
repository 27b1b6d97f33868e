package app.bp.stats

import ad.data.MeasurementDao

class StatsRepository(@JvmField val database: MeasurementDao)
