/*
 * Gives map data for a category by asking DetailMapRequester for a detail map contract and passing
 * the callback's result out through LiveData.
 */
package recommender

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.detailmap.DetailMapCallback
import app.detailmap.DetailMapRequester
import app.facility.list.FacilityFilter
import app.map2.MapDataSource
import finder.map.CategoryItem
import finder.map.MapDataResult
import javax.inject.Inject

class RecommenderMapRepository @Inject constructor(
        private val recommenderMapDetailsProvider: DetailMapRequester) : MapDataSource {

    /**
     * Each call makes a new LiveData and returns it at once, before any result comes back.
     * postValue lets the callback deliver from any thread, and observers get the value on the main
     * thread.
     */
    override fun loadCategoryDetail(categoryItem: CategoryItem, facilityFilter: FacilityFilter?): LiveData<MapDataResult> {
        val result = MutableLiveData<MapDataResult>()
        recommenderMapDetailsProvider.requestDetailMapContract(object : DetailMapCallback {
            override fun onDetailMapContract(detailMapContract: MapDataResult) {
                result.postValue(detailMapContract)
            }
        })
        return result
    }
}
