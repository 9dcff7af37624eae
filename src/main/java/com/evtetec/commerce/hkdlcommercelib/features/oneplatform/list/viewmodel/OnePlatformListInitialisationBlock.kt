/*
 * Waits for the view model's resources to be ready, then launches a coroutine in the model's
 * scope. That coroutine passes the first config info and the stored identifiers to
 * proceedWhileReady and then marks loading as completed.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.list2.ObservableList
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfo
import kotlinx.coroutines.launch

/**
 * Once resources are ready, proceeds with the first config info and marks loading as completed.
 */
internal class OnePlatformListInitialisationBlock(
    private val viewModel: OnePlatformListViewModel,
    private val model: OnePlatformListViewModel,
    private val keyPoi: String,
    private val existingListingsId: String,
    private val subFeature: String,
    private val type: String
) {
    fun invoke(list: ObservableList<HKDLConfigInfo>) {
        viewModel.waitForResourceReady {
            model.viewModelScope.launch {
                model.proceedWhileReady(
                    list.first(),
                    keyPoi,
                    existingListingsId,
                    subFeature,
                    type
                )

                // Completed is set only after proceedWhileReady returns. If that call throws, the
                // loading state is left unchanged.
                model._loadingState.value = LoadingState.Completed
            }
        }
    }

}
