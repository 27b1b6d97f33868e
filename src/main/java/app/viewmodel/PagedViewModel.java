/*
 * Sets up paged loading of stored channels. It counts them, derives a page size from that count,
 * and builds a Pager whose source comes from ComponentFactory(18). It then caches the resulting
 * flow in the view model's scope so collectors share the loaded pages.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlinx.coroutines.flow.Flow;

import app.bootstrap.ComponentFactory;
import app.bootstrap.IapSetup;
import app.bootstrap.ServiceFactory;
import app.db.migrations.HealthDataStore;
import app.recycler.ChannelPagingAdapter;
import app.ui2.IntentViewModel;

public final class PagedViewModel extends IntentViewModel {
    public final ChannelPagingAdapter refreshHelper;
    public final Flow pagedData;

    public PagedViewModel() {
        HealthDataStore.Companion.getClass();

        int count = IapSetup.getNetworkComponent().channelRepository.dao.countChannels();
        // Ceiling division by 100: 250 channels give 3, and 200 give 2.
        int pages = count % 100 == 0 ? count / 100 : count / 100 + 1;
        // maxSize (200) must hold a page and a prefetch distance (a page) on each side of it
        pages = Math.min(pages, 200 / 3);
        // The arguments are pageSize, prefetchDistance, placeholders, initialLoadSize and maxSize.
        // 7000 channels give 70, capped to 66, so the initial load is 198, within the 200 maximum.
        PagingConfig config = new PagingConfig(pages, pages,
                true, pages * 3, 200);
        ComponentFactory factory = new ComponentFactory(18);
        Pager pager = new Pager(config, null, factory);
        // Caching is tied to viewModelScope, so the cached pages are dropped when the view model
        // is cleared.
        pagedData = CachedPagingDataKt.cachedIn(pager.getFlow(),
                ViewModelKt.getViewModelScope(this));
        refreshHelper = new ChannelPagingAdapter(this);
    }
}
