/*
 * Fills FacilityListViewModel's abstract streams with fixed defaults for search result lists.
 * facilitiesFound, showLoader and listTitle are left for callers to set. Selecting an item emits
 * it once through a single-event LiveData.
 */
package app.facility5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.facility.model.CategoryListItem
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.livedata.SingleLiveEvent

abstract class SearchResultsViewModel : FacilityListViewModel() {

    override val facilitySelected = SingleLiveEvent<Pair<FacilityItem, FacilityFilter>?>()
    override val facilitiesFound = MutableLiveData<List<FacilityItem>?>()
    override val showLoader = MutableLiveData<Boolean>()
    /**
     * The getter returns a fresh empty LiveData on every read.
     */
    override val categoryList: MutableLiveData<CategoryListItem?>
        get() = MutableLiveData()

    val listTitle = MutableLiveData<String>()
    override val selectedCategory: CategoryListItem?
        get() = null

    override fun onItemSelected(item: FacilityItem, index: Int) {
        // Pairs the chosen item with a filter built from the builder's defaults.
        facilitySelected.value = Pair(item, FacilityFilter.FacilityFilterBuilder().build())
    }

    /**
     * Null because search results carry no availability flag.
     */
    override val renlaTixAvailable: Boolean?
        get() = null

    override val displayOffline: LiveData<ListError?> = SingleLiveEvent()
    override val navigationEvents: LiveData<Void?>
        get() = MutableLiveData()
}
