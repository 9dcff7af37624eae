/*
 * Loads a list of collectable items and, when the user is signed in, merges it with that user's
 * own collectables before publishing it through state flows. Callers start with fetchIfReady,
 * which waits for the shared common-resource status to leave loading and then calls fetch. fetch
 * runs on the IO dispatcher and sets the loading flag around the work. A failure sets succeed to
 * false until the screen calls consumeFailedState. The companion factory builds the model from
 * components exposed by the application.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CollectableListViewModel @Inject constructor(
    internal val applicationContext : Context,
    private val commonResourceManager: HKDLCommonResourceManager,
    private val collectableUseCase: CollectableUseCase
) : ViewModel() {

    /**
     * Only stored and returned through setPendingModel and getPendingModel; fetching never reads
     * or clears it.
     */
    private var pendingModel: CollectableListItem? = null

    private val _loading = MutableStateFlow(false)
    val loading : StateFlow<Boolean> = _loading

    /**
     * Collectable list
     */
    private val _collectableList = MutableStateFlow<List<CollectableListItem>>(listOf())
    val collectableList: StateFlow<List<CollectableListItem>> = _collectableList.asStateFlow()

    /**
     * Success status
     */
    private val _succeed = MutableStateFlow(true)
    val succeed: StateFlow<Boolean> = _succeed.asStateFlow()

    /**
     * Getting user related collectable list
     */
    private suspend fun fetchUserCollectables(): List<Collectable> {
        // Reset at the start of every user fetch. A failure returns an empty list instead of
        // throwing, so fetch still merges and publishes the base list while succeed ends up false.
        _succeed.value = true
        return try {
            collectableUseCase.fetchUserCollectables()
        } catch (e: Throwable) {
            _succeed.value = false
            listOf()
        }
    }

    /**
     * Consume loading failed state
     */
    fun consumeFailedState() {
        viewModelScope.launch {
            _succeed.value = true
        }
    }

    fun fetch(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            try {
                val list = collectableUseCase.getCollectableList(context)
                val loggedInList = if (HKDLProfileUtils.isLoggedIn(context)) {
                    val userCollectableList = fetchUserCollectables()
                    collectableUseCase.mapListWithUserCollectables(list, userCollectableList)
                } else {
                    list
                }
                // Published only when every step succeeds; a throw from getCollectableList or from
                // the merge skips this and keeps the previous list.
                _collectableList.value = loggedInList
            } catch (ignore: Throwable) {
                // Failures leave the current list unchanged
                _succeed.value = false
            }
            // Runs after success and after failure, because the catch above takes every Throwable.
            _loading.value = false
        }
    }

    fun fetchIfReady(viewLifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            val resourceStatus = commonResourceManager.isResourceUpdated
            // Only a loading status defers the fetch; any other status fetches at once.
            if (resourceStatus.value == CommonResourceStatus.loading) {
                // Common resource is still being loaded
                _loading.value = true
                // The observer stays registered for the owner's lifetime, so every later
                // non-loading value calls fetch again, not just the first one.
                resourceStatus.observe(viewLifecycleOwner) {
                    if (it == CommonResourceStatus.loading) {
                        return@observe
                    } else {
                        // After common resource loaded
                        fetch(applicationContext)
                    }
                }
            } else {
                // Common resource is fully loaded
                fetch(applicationContext)
            }
        }
    }

    fun setPendingModel(model : CollectableListItem?) {
        pendingModel = model
    }

    fun getPendingModel() : CollectableListItem? {
        return pendingModel
    }

    companion object {
        val Factory = viewModelFactory {
            initializer {
                // checkNotNull throws if the provider supplies no application. The cast below
                // throws if the application does not implement HKDLCommerceComponentProvider.
                val app = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val commerceComponent =
                    (app as HKDLCommerceComponentProvider).hKDLCommerceComponent
                val hkdlCommonComponent =
                    commerceComponent.commerceResourceManager
                val applicationContext = app.applicationContext
                val commonResourceManager = commerceComponent.commonResourceManager
                // The use case comes from commerceResourceManager, while the common resource
                // manager is read directly from the commerce component.
                val collectableUseCase = hkdlCommonComponent.collectableUseCase
                CollectableListViewModel(applicationContext, commonResourceManager, collectableUseCase)
            }
        }
    }
}
