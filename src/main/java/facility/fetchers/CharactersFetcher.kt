/*
 * Exposes a character lookup as LiveData. Each call starts a liveData block on the injected
 * background dispatcher, which asks the facility data service for a result. It passes the filter,
 * the injected properties and the filter's facilityType.
 */
package facility.fetchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.facility.FacilityDataService
import app.facility.data2.CharacterFinder
import app.facility.list.FacilityFilter
import app.facility.list.FacilityInfo
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class CharactersFetcher
@Inject
constructor(
    private val facilityManager: FacilityDataService,
    private val properties: List<@JvmSuppressWildcards FacilityInfo>,
    @Named("ioDispatcher") private val backgroundDispatcher: CoroutineDispatcher
) {
  fun lookupCharacters(
      filter: FacilityFilter,
  ): LiveData<CharacterFinder> {
    return liveData(
        backgroundDispatcher) {

          val lookupCharactersCall =
              facilityManager.createFilter(
                  filter, properties,
                  filter.facilityType)

          // emitSource forwards every value from the service's LiveData to the returned LiveData
          // while that LiveData is active.
          emitSource(lookupCharactersCall)
        }
  }
}
