/*
 * Drives a change-design screen: initViewModel loads screen content from a repository and theme
 * categories from a cache filtered by the guest's affiliations, then publishes either a built
 * screen model or an error state through a single LiveData. Selections arrive through
 * selectionUpdateTask, which is handed to the category factory, or through onNewSelection, and
 * both overwrite the same selectedTheme field. submitClicked reports analytics with asset ids
 * resolved from the theme cache, then emits one of the two submitted states.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.changetheme.custom.analytics.MmdpChangeThemeAnalyticsHelper
import com.evtetec.wdpro.mmdp.changetheme.custom.selection.DesignChoiceChangeHandler
import com.evtetec.wdpro.mmdp.changetheme.factory.MmdpChangeDesignCategoryModelsFactory
import com.evtetec.wdpro.mmdp.changetheme.model.ChangeDesignScreenModel
import com.evtetec.wdpro.mmdp.changetheme.model.ThemeCardModel
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassThemeCategory
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignContentRespository
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignScreenContent
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class MmdpChangeThemeViewModel @Inject constructor(
    private val changeDesignContentRepository: MmdpSelectYourDesignContentRespository,
    private val themesCache: MmdpThemesCache,
    private val designCategoryModelsFactory: MmdpChangeDesignCategoryModelsFactory,
    private val analyticsHelper: MmdpChangeThemeAnalyticsHelper,
    private val crashHelper: CrashHelper
) : ViewModel(), DesignChoiceChangeHandler.NewSelectionObserver {

    /**
     * Carries every screen state in turn: a load result from initViewModel, then a submitted state
     * from submitClicked.
     */
    private val _changeDesignStateLiveData = MutableLiveData<ChangeDesignDataState>()
    val changeDesignStateLiveData: LiveData<ChangeDesignDataState>
        get() = _changeDesignStateLiveData

    /**
     * These three are assigned only when the screen content fetch succeeds; after a failure they
     * keep their previous values, null on first use.
     */
    private var initialGuest: MmdpGuest? = null
    private var initialThemeId: String? = null
    private var passId: String? = null

    //to track change design analytics
    private var selectedTheme: ThemeCardModel? = null

    /**
     * Passed as a function reference to the category factory, so the cards built there report taps
     * straight into selectedTheme.
     */
    internal fun selectionUpdateTask(updatedSelection: ThemeCardModel) {
        selectedTheme = updatedSelection
    }

    private fun trackAnalytics() {
        val initialAssetId = initialThemeId.orEmpty().getAssetIdFromThemeCache()

        // With no selection, the initial theme id is used, so both asset ids sent to analytics are
        // the same; with neither set, both become "".
        val selectedTheme = selectedTheme?.themeId ?: (initialThemeId ?: "")
        val assetId = selectedTheme.getAssetIdFromThemeCache()

        analyticsHelper.trackThemeSelected(assetId, initialAssetId, passId)
    }

    // Empty theme ids and themes missing from the cache resolve to an empty asset id
    private fun String.getAssetIdFromThemeCache(): String {
        // ifEmpty returns null for "", which skips the cache lookup; "" then flows to orEmpty and
        // comes back as "".
        return this.ifEmpty { null }?.let { themeId ->
                themesCache.getThemeById(themeId)?.assetId
            }.orEmpty()
    }

    /**
     * Reads initialThemeId to mark the starting card, so it must run after that field is assigned,
     * as initViewModel does.
     */
    private suspend fun transformToDesignScreenModel(
        dScribeScreenContent: MmdpSelectYourDesignScreenContent,
        themeCategoryList: List<MmdpPassThemeCategory>
    ): ChangeDesignDataState = with(dScribeScreenContent) {
        ChangeDesignDataState.DataRetrieved(
            ChangeDesignScreenModel(
                listTitle = title,
                screenListComponents = designCategoryModelsFactory.transformPassDesignCategories(themeCategoryList, initialThemeId, ::selectionUpdateTask),
                saveCtaLabel = ctaButton
            )
        )
    }

    sealed class ChangeDesignDataState {
        class DataRetrieved(val designScreenModel: ChangeDesignScreenModel) : ChangeDesignDataState()
        class ErrorRetrieving(val errorType: MmdpUiErrors) : ChangeDesignDataState()
        object SubmittedAndNoDesignChanged : ChangeDesignDataState()
        class SubmittedAndDesignChanged(val submittedDesignId: String) : ChangeDesignDataState()
    }

    fun initViewModel(startingDesignId: String?, guest: MmdpGuest, passId: String?): Job =
        viewModelScope.launch {
            // Sent on every call, whatever the outcome of the loads below.
            analyticsHelper.trackState()

            // Only the final state of the when is emitted; there is no loading state in between.
            _changeDesignStateLiveData.value = when (val screenContentResult = changeDesignContentRepository.getScreenContent()) {
                is Result.Success -> {
                    initialGuest = guest
                    initialThemeId = startingDesignId
                    this@MmdpChangeThemeViewModel.passId = passId

                    // The list is converted to a set, so duplicate affiliations do not affect the
                    // lookup.
                    val themeCategories = themesCache.getCategoriesByAffiliations(guest.affiliations.toSet())

                    // A null result and an empty list are handled the same way: the exception is
                    // recorded with the affiliations and a general error is shown.
                    val returnState = if (themeCategories.isNullOrEmpty()) {
                        crashHelper.recordHandledException(
                            Exception("Theme Category list is empty for affiliations ${guest.affiliations}")
                        )
                        ChangeDesignDataState.ErrorRetrieving(MmdpUiErrors.General())
                    } else {
                        transformToDesignScreenModel(screenContentResult.data, themeCategories)
                    }
                    returnState
                }
                is Result.Failure -> {
                    // Fields are left unassigned here, so a later submit reports analytics with
                    // any earlier or empty values.
                    crashHelper.recordHandledException(Exception("Error while fetching Change Design repository screen content"))
                    ChangeDesignDataState.ErrorRetrieving(MmdpUiErrors.General())
                }
            }
        }

    override fun onNewSelection(theme: ThemeCardModel) {
        selectedTheme = theme
    }

    fun submitClicked() {
        trackAnalytics()
        // Any selection, even one equal to the starting theme, counts as changed; only a missing
        // selection gives SubmittedAndNoDesignChanged.
        _changeDesignStateLiveData.value = selectedTheme?.let {
            ChangeDesignDataState.SubmittedAndDesignChanged(it.themeId)
        } ?: ChangeDesignDataState.SubmittedAndNoDesignChanged
    }
}
