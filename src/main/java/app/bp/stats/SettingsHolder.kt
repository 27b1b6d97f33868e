package app.bp.stats

import ad.data.AdBinding

class SettingsHolder(val store: AdBinding)
