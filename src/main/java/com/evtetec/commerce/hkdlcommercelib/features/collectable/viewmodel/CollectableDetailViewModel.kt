/*
 * Holds one collectable detail item for a screen and refreshes it against the signed-in user's
 * collectables. fetchIfReady waits until the shared resource status leaves loading, then calls
 * fetch. fetch returns early when logged out; otherwise it fetches user collectables, merges them
 * into the held item through the use case, and publishes the item, loading and success flags as
 * StateFlows. fetch only maps the item already held, so setCollectableListItem supplies what gets
 * refreshed.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.domain.CollectableUseCase
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlprofile.model.Collectable
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class CollectableDetailViewModel @Inject constructor(
    private val applicationContext: Context,
    private val commonResourceManager: HKDLCommonResourceManager,
    private val collectableUseCase: CollectableUseCase
) : ViewModel() {

    /**
     * True while fetch runs; fetchIfReady also sets it while waiting on common resources.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _collectableListItem = MutableStateFlow<CollectableListItem?>(null)
    /** This is the data for collectable list item */
    val collectableListItem: StateFlow<CollectableListItem?> = _collectableListItem.asStateFlow()

    /** The pendingModel is to store the model that is using to update*/
    var pendingModel: CollectableListItem? = null

    /**
     * Starts true so no failure is reported before any request has run.
     */
    private val _succeed = MutableStateFlow(true)

    /** True for collectable API request succeed and false for it failed. */
    val succeed: StateFlow<Boolean> = _succeed.asStateFlow()

    /**
     * Resets succeed to true before each request and sets it false on any throwable, returning an
     * empty list so the merge in fetch still runs, with no user collectables.
     */
    private suspend fun fetchUserCollectables(): List<Collectable> {
        return try {
            _succeed.value = true
            val isSuccess = collectableUseCase.fetchUserCollectables()
            isSuccess
        } catch (error: Throwable) {
            _succeed.value = false
            emptyList()
        }
    }

    /** Execute after the App handles the failed state. */
    fun consumeFailedState() {
        // Restores succeed to true so observers stop seeing the failure.
        viewModelScope.launch { _succeed.value = true }
    }

    fun fetch(context: Context) {
        if (!HKDLProfileUtils.isLoggedIn(context))
            return
        // Runs on the IO dispatcher, and the StateFlow values are set directly from it.
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            // Failures are ignored; loading is reset either way.
            try {
                // Wraps the current item, or nothing if it is null, in a list, merges it with the
                // fetched collectables and keeps the first result; an empty result sets the item
                // to null.
                _collectableListItem.value = collectableUseCase.mapListWithUserCollectables(
                    listOfNotNull(_collectableListItem.value),
                    fetchUserCollectables()
                ).firstOrNull()
            } catch (e: Throwable) {
            }
            // Reached after the merge or after any caught error, so loading is cleared either way.
            _loading.value = false
        }
    }

    fun fetchIfReady(viewLifecycleOwner: LifecycleOwner) {
        // viewModelScope uses the main dispatcher, which LiveData.observe requires.
        viewModelScope.launch {
            val isReady = commonResourceManager.isResourceUpdated
            if (isReady.value == CommonResourceStatus.loading) {
                _loading.value = true
                // The observer stays attached for viewLifecycleOwner's lifecycle, so every later
                // non-loading status triggers another fetch.
                isReady.observe(viewLifecycleOwner) {
                    if (it == CommonResourceStatus.loading) return@observe
                    fetch(applicationContext)
                }
            } else fetch(applicationContext)
        }
    }

    /**
     * Sets the [CollectableListItem] held by this view model.
     */
    fun setCollectableListItem(item: CollectableListItem) {
        viewModelScope.launch { _collectableListItem.value = item }
    }

    companion object {
        /** Use for creating a view model */
        val Factory = viewModelFactory {
            initializer {
                // Throws if the creation extras lack the Application; the cast below throws unless
                // the Application implements HKDLCommerceComponentProvider.
                val applicationContext = checkNotNull(this[APPLICATION_KEY])
                val context = applicationContext as HKDLCommerceComponentProvider
                val component = context.hKDLCommerceComponent
                val resourceManager = component.commerceResourceManager
                (CollectableDetailViewModel(
                    applicationContext.applicationContext,
                    component.commonResourceManager,
                    resourceManager.collectableUseCase
                ))
            }
        }
    }

}
