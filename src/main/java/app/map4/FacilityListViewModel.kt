/*
 * Republishes a character list as a CharacterFinder state. The state is rebuilt from the latest
 * characters plus the properties, type, time, context and filter fixed at construction. Following
 * MediatorLiveData rules, the source is observed only while this LiveData is active.
 */
package app.map4

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import app.facility.data2.CharacterFinder
import app.facility.list.FacilityFilter
import app.facility.list.FacilityInfo
import app.facility.list.FacilityType
import app.ui.list2.ObservableList
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.Character

open class FacilityListViewModel(
    open val characterList: ResultListLiveData<Character>,
    private val properties: List<FacilityInfo>,
    private val facilityType: FacilityType,
    private val time: DateUtils,
    private val context: Context,
    private val filter: FacilityFilter?
) : MediatorLiveData<CharacterFinder>() {

    init {
        addSource(characterList) {
            // Null emissions are skipped, leaving the last built state in place.
            characters -> characters?.let {
                value = buildState(characters, properties, facilityType, time, context, filter)
            }
        }
    }

    /**
     * Open so a subclass can build the state differently; each non-null emission builds a new
     * CharacterFinder.
     */
    open fun buildState(
        characters: ObservableList<Character>,
        properties: List<FacilityInfo>,
        facilityType: FacilityType,
        time: DateUtils,
        context: Context,
        filter: FacilityFilter?
    ): CharacterFinder {
        return CharacterFinder(characters, properties, facilityType, time, context, filter)
    }
}
