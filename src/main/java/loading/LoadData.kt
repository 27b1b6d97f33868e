package loading

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher

/** What a model loader hands back: the key of the source and the fetcher that reads it. */
class LoadData(val sourceKey: Key, val fetcher: DataFetcher<*>)
