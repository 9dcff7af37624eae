/*
 * Turns each non-null Result of characters from characterList into a CharactersEvent. Each event
 * carries the properties, facility type, time, context and filter fixed at construction. The
 * source is registered in init, so events flow once the mediator has an active observer, and
 * subclasses can change the event by overriding createCharactersEvent.
 */
package com.evtetec.wdpro.facilityui.util

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.facility.model.Character
import com.evtetec.wdpro.facilityui.event.CharactersEvent
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.FacilityType
import com.evtetec.wdpro.facilityui.model.Property

@Suppress("MemberVisibilityCanBePrivate")
open class CharactersLiveData(
        open val characterList: ResultLiveData<Character>,
        private val properties: List<Property>,
        private val facilityType: FacilityType,
        private val time: Time,
        private val context: Context,
        private val filter: FacilityFilter?
) : MediatorLiveData<CharactersEvent>() {

    init {
        addSource(characterList) { clResult ->
            if (clResult != null) {
                setValue(createCharactersEvent(clResult, properties, facilityType, time, context, filter))
            }
        }
    }

    /**
     * Runs inside the source callback for every non-null emission, and its return value is what
     * observers receive.
     */
    open fun createCharactersEvent(characters: Result<Character>,
                                   properties: List<Property>,
                                   facilityType: FacilityType,
                                   time: Time,
                                   context: Context,
                                   filter: FacilityFilter?): CharactersEvent {
        return CharactersEvent(characters, properties, facilityType, time, context, filter)
    }
}
