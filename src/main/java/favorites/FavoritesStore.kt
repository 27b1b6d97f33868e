package favorites

import androidx.lifecycle.MutableLiveData
import catalog.CatalogItem
import util.StringPreference

/** The catalog items shown, the saved entries and the preference they are written to as JSON. */
class FavoritesStore {
    val items = MutableLiveData<ArrayList<CatalogItem>>()
    val savedEntries = ArrayList<SavedEntry>()
    val entriesPreference = StringPreference("saved_entries", "", 0)
}
