package app.schedule

import app.ad.model.AdUnitInfo
import app.ad.model.TrackingRecord

/**
 * Builds ad units. The ad session's worker keeps one; [build] turns a smart-ad record (uid, ad
 * source, number, ad id, model, valid time) into the ad unit a backup load asks for.
 */
class OptionsFactory {

    companion object {
        @JvmStatic
        internal fun build(record: TrackingRecord, scene: String?, defaultConfig: String?): AdUnitInfo =
            AdUnitInfo(
                record.timestamp,
                scene ?: record.name,
                record.count,
                record.label,
                record.name,
                record.tag,
                0,
                0,
                record.level,
                0,
                defaultConfig
            )
    }
}
