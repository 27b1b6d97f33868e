package app.bp.stats

import ad.data.AdRecordDao

class BackupDao(@JvmField val database: AdRecordDao)
