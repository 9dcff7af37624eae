/*
 * Builds the display state for one collectable reward screen from the collectable config,
 * translations and an optional collection timestamp. The init block keeps the resource-loading
 * status as a StateFlow. setCollectable reads that status and runs handleCollectable at once on
 * success, or waits until success is reached. handleCollectable looks up the collectable by id,
 * localizes its text, formats the date and publishes the result through collectableRewardState.
 * Factory builds the view model with use cases taken from the application's commerce component.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.domain.CollectableUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ResourceStateUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase
import com.evtetec.commerce.hkdlcommercelib.view.collectable.state.CollectableRewardDetailState
import com.evtetec.commerce.hkdlcommercelib.view.collectable.state.CollectableRewardInfoItemState
import com.evtetec.commerce.hkdlcommercelib.view.collectable.state.CollectableRewardInfoState
import com.evtetec.commerce.hkdlcommercelib.view.collectable.state.CollectableRewardState
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class CollectableRewardViewModel(
    private val resourceStateUseCase: ResourceStateUseCase,
    private val translationUseCase: TranslationUseCase,
    private val collectableUseCase: CollectableUseCase
) : ViewModel() {
    /**
     * The suspending stateIn only returns after the upstream emits its first value, so this
     * property stays unassigned until then.
     */
    private lateinit var _isResourceUpdatedFlow: StateFlow<CommonResourceStatus>

    init {
        viewModelScope.launch {
            _isResourceUpdatedFlow = resourceStateUseCase.isResourceUpdated
                .stateIn(viewModelScope)
        }
    }

    /**
     * Stays null until handleCollectable finds a matching collectable, and keeps its previous
     * value when no match is found.
     */
    private val _collectableRewardState = MutableStateFlow<CollectableRewardState?>(null)
    val collectableRewardState: StateFlow<CollectableRewardState?> =
        _collectableRewardState.asStateFlow()

    /**
     * Turns an ISO-style timestamp with milliseconds and a zone offset into year/month/day without
     * zero padding. The date is rendered in the default time zone, so the day shown can differ
     * from the day in the input.
     */
    private fun formatDatetime(datetime: String?): String? = try {
        datetime?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault()).parse(it)?.let { date ->
                SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(date)
            }
        }
    } catch (throwable: Throwable) {
        // Any parse or format failure makes the result null, so the caller shows no date.
        throwable.localizedMessage
        null
    }

    private suspend fun handleCollectable(collectableId: String, createdDatetime: String? = null) {

        // Searches every section in order and takes the first collectable whose id matches, so a
        // duplicate id in a later section is never used.
        val collectableConfig = collectableUseCase.getCollectableConfig()
        collectableConfig.sections.flatMap { it.collectables }
            .firstOrNull { it.collectableId == collectableId }?.let { collectable ->


                val labelCollectedAt =
                    translationUseCase.localize("collectible_detail.label.collected_on.text")

                // An unparseable timestamp drops the "collected on" line, but isAchieved still
                // depends only on createdDatetime being non-null.
                val collectedAt = formatDatetime(createdDatetime)

                // Replaces the whole state in one assignment, so observers never see a half-built
                // state.
                _collectableRewardState.value = CollectableRewardState(
                    detailState = CollectableRewardDetailState(
                        imageUrl = collectable.imageUrl,
                        title = collectable.title?.let { translationUseCase.localize(it) },
                        createdDatetime = collectedAt?.let { "$labelCollectedAt $it" },
                        isAchieved = createdDatetime != null
                    ),
                    infoState = CollectableRewardInfoState(
                        itemStates = listOf(CollectableRewardInfoItemState(
                            title = translationUseCase
                                .localize("collectible_detail.label.how_to_collect.text"),
                            desc = collectable.howToCollect?.let {
                                // A blank howToCollect gives a null description instead of being
                                // sent to localize.
                                if (it.isNotBlank()) {
                                    translationUseCase.localize(it)
                                } else null
                            },
                            iconDrawable = R.drawable.learn_more
                        ))
                    )
                )
            }
    }

    /**
     * Only starts a coroutine and returns at once, and any outcome arrives later through
     * collectableRewardState.
     */
    fun setCollectable(collectableId: String, createdDatetime: String? = null) {
        viewModelScope.launch {
            try {
                // Uses the status as it is now to decide whether to build the state immediately or
                // wait.
                when (_isResourceUpdatedFlow.value) {
                    CommonResourceStatus.success -> handleCollectable(
                        collectableId,
                        createdDatetime
                    )

                    // Wait until the resources have finished loading before resolving the collectable.
                    else -> {
                        // The filter plus take(1) runs handleCollectable once at most, on the
                        // first success, and then collection ends. If success never comes, the
                        // coroutine waits until viewModelScope is cancelled.
                        _isResourceUpdatedFlow
                            .filter { it == CommonResourceStatus.success }
                            .take(1)
                            .collect {
                                handleCollectable(collectableId, createdDatetime)
                            }
                    }
                }
            } catch (throwable: Throwable) {
                // Any exception is swallowed here, and the state keeps its last value.
                throwable.localizedMessage
            }
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast requires the application context to implement
                // HKDLCommerceComponentProvider. Otherwise creating the view model throws a
                // ClassCastException.
                val application = this[APPLICATION_KEY] as Application
                val commerceResourceManager =
                    (application.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent.commerceResourceManager
                CollectableRewardViewModel(
                    resourceStateUseCase = commerceResourceManager.resourceStateUseCase,
                    translationUseCase = commerceResourceManager.translationUseCase,
                    collectableUseCase = commerceResourceManager.collectableUseCase,
                )
            }
        }
    }
}
