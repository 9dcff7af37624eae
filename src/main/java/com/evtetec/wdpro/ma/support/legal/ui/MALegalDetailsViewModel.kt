/*
 * Loads the legal screen content from the repository and exposes it as LiveData: a success becomes
 * the title text plus adapter items built by the view items factory, and a failure becomes the
 * single error state.
 */
package com.evtetec.wdpro.ma.support.legal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MAScreenContentRepository
import com.evtetec.wdpro.ma.support.legal.ui.adapter.MALegalDetailsViewItemsFactory
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import javax.inject.Inject

class MALegalDetailsViewModel @Inject constructor(
        private val viewItemsFactory: MALegalDetailsViewItemsFactory,
        private val screenContentRepository: MAScreenContentRepository<MALegalDetailsScreenContent>
) : ViewModel() {

    /**
     * Only these two states exist, so callers can match them exhaustively without an else branch.
     */
    sealed class LegalDetailsState {

        class ContentRetrieved(
                val screenTitle: String?,
                val modelsList: List<MADiffUtilAdapterItem>
        ) : LegalDetailsState()

        object LegalError : LegalDetailsState()
    }

    private var _screenState = MutableLiveData<LegalDetailsState>()
    /**
     * Read-only view, so only initialize can publish states.
     */
    val screenState: LiveData<LegalDetailsState> get() = _screenState

    /**
     * Sets the LiveData value directly, so it must run on the main thread; each call reloads the
     * content and replaces the previous state.
     */
    fun initialize() {
        _screenState.value = when (val result = screenContentRepository.getScreenContent()) {
            is Result.Success -> LegalDetailsState.ContentRetrieved(
                    result.data.screenTitle.text, viewItemsFactory.createViewState(result.data.legalDetailItems)
            )
            is Result.Failure -> LegalDetailsState.LegalError
        }
    }
}
