package app.scheduler

import app.ad.model.TrackingRecord
import app.di.Components
import app.schedule.OptionsFactory
import listeners.ActivityCallback

/**
 * The strategy of every bidding ad unit that is not a c_bidding one: the unit's ad is preloaded
 * through the session's ad loader, with no listener.
 */
class DefaultSaveStrategy : SaveStrategy {
    override suspend fun load(record: TrackingRecord) {
        Components.adLoader().fetchResult(OptionsFactory.build(record, null, null), null as ActivityCallback?)
    }
}
