package fetch

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import loading.LoadData

/**
 * Loads the source data of one request through the current [loadData]; data that may be cached
 * is kept in [dataToCache] and the job is rescheduled to write it, other data goes to the callback.
 */
class SourceLoader(val helper: Helper, val callback: Callback, val originalKey: Key) {
    @Volatile
    var loadData: LoadData? = null

    @Volatile
    var dataToCache: Any? = null

    /** The request's cache strategy. */
    class Helper(val cacheStrategy: DiskCacheStrategy)

    interface Callback {
        fun onLoadFailed(key: Key, exception: Exception, fetcher: DataFetcher<*>, dataSource: DataSource)

        fun reschedule(reason: Int)

        fun onFetcherReady(sourceKey: Key, data: Any?, fetcher: DataFetcher<*>, dataSource: DataSource, attemptedKey: Key)
    }
}
