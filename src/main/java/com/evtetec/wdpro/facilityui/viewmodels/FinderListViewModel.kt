/*
 * Defines what finder list screens observe: subclasses supply the facility list, the current
 * category, loader, offline and scroll-to-top signals, the selected facility with its filter, and
 * the list expansion state. Wait times and schedules are held in the base class, each exposed
 * read-only to observers and as a mutable holder to subclasses through protected getters, so a
 * subclass pushes updates into the same instance every observer watches.
 */
package com.evtetec.wdpro.facilityui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facilityui.event.CharactersEvent
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.FinderItem

import kotlin.Pair

abstract class FinderListViewModel : ViewModel() {
    abstract fun getFacilitiesForList(): LiveData<List<FinderItem>>

    abstract fun onFacilitySelected(model: FinderItem, position: Int)

    abstract fun currentCategory(): LiveData<CategoryListItem>

    abstract fun showListLoader(): LiveData<Boolean>

    abstract fun showOffline(): LiveData<Void>

    abstract fun scrollToTop(): LiveData<Void>

    abstract fun getCurrentCategorySync(): CategoryListItem

    /**
     * Unless overridden, returns a new MutableLiveData on every call that never receives a value,
     * so observers of the default never see a characters event.
     */
    open fun charactersEvent(): LiveData<CharactersEvent> {
        return MutableLiveData()
    }

    //region - Wait Times
    private val _waitTimes = MediatorLiveData<WaitTimesEvent>()

    fun waitTimesEvent(): LiveData<WaitTimesEvent> {
        return _waitTimes
    }

    /**
     * Returns the same instance as waitTimesEvent, typed as a MediatorLiveData so subclasses can
     * attach their own sources to it.
     */
    protected fun getWaitTimes(): MediatorLiveData<WaitTimesEvent> {
        return _waitTimes
    }
    //endregion

    //region - Schedules
    private val _schedules = MutableLiveData<SchedulesEvent>()

    fun schedulesEvent(): LiveData<SchedulesEvent> {
        return _schedules
    }

    /**
     * Same instance as schedulesEvent; values a subclass sets here reach every schedulesEvent
     * observer.
     */
    protected fun getSchedules(): MutableLiveData<SchedulesEvent> {
        return _schedules
    }
    //endregion

    abstract fun facilitySelected(): LiveData<Pair<FinderItem, FacilityFilter>>

    /**
     * May return null as well as true or false, so callers must handle all three.
     */
    abstract fun isListFullExpanded(): Boolean?
}
