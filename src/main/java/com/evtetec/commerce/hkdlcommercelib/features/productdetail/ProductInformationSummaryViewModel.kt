/*
 * Parses two JSON strings with Gson into the state shown on a product information summary screen
 * and publishes the result through read-only StateFlows. One string holds the container, which
 * fills the toolbar, title, subtitle and remark flows. The other holds the list of item display
 * models. Each text value is paired with a fixed AutomationID value so the view can tag the
 * matching element.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProductInformationSummaryViewModel @Inject constructor() : ViewModel() {

    /**
     * Builds the ViewModel through its no-argument constructor, so it can be obtained from a
     * ViewModelProvider without dependency injection.
     */
    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ProductInformationSummaryViewModel()
            }
        }
    }

    /**
     * The Triple holds the toolbar label, then the automation ID of the back button, then the
     * automation ID of the title label.
     */
    private val _toolbar = MutableStateFlow<Triple<String?, String?, String?>>(Triple(null, null, null))
    val toolbar: StateFlow<Triple<String?, String?, String?>> = _toolbar

    /**
     * Each Pair holds the display text first and its automation ID second.
     */
    private val _title = MutableStateFlow<Pair<String?, String?>>(Pair(null, null))
    val title: StateFlow<Pair<String?, String?>> = _title

    private val _subtitle = MutableStateFlow<Pair<String?, String?>>(Pair(null, null))
    val subtitle: StateFlow<Pair<String?, String?>> = _subtitle

    private val _remark = MutableStateFlow<String?>(null)
    val remark: StateFlow<String?> = _remark

    private val _displayModelList = MutableStateFlow<List<ProductInformationSummaryItemDisplayModel>>(emptyList())
    val displayModelList: StateFlow<List<ProductInformationSummaryItemDisplayModel>> = _displayModelList

    @SuppressLint("VisibleForTests")
    fun initDisplayModelWithJsonString(
        containerDisplayModelJsonString: String,
        displayModelListJsonString: String
    ) {
        // The work is tied to viewModelScope, so it is cancelled once the ViewModel is cleared.
        viewModelScope.launch {
            // Parsing failures are swallowed; the flows keep their previous values
            runCatching {
                // The anonymous subclass keeps the generic type at runtime, so Gson knows the
                // exact class to build.
                val containerDisplayModelType =
                    object : TypeToken<ProductInformationSummaryContainerDisplayModel>() {}.type
                val containerDisplayModel: ProductInformationSummaryContainerDisplayModel =
                    Gson().fromJson(containerDisplayModelJsonString, containerDisplayModelType)
                // The header flows are set before the list is parsed, so bad list JSON leaves the
                // new header shown next to the old list.
                containerDisplayModel.also {
                    _toolbar.value = Triple(
                        it.toolbarLabel,
                        AutomationID.GENERAL_CON_HEADER_BTN_BACK.value,
                        AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
                    )
                    _title.value = Pair(it.title, AutomationID.GENERAL_CON_SHOW_TIME_LBL_TITLE.value)
                    _subtitle.value = Pair(it.subtitle, AutomationID.GENERAL_CON_SHOW_TIME_LBL_DESCR.value)
                    _remark.value = it.remark
                }

                // Without the captured List type argument, Gson would not know to build
                // ProductInformationSummaryItemDisplayModel elements.
                val listOfDisplayModelType =
                    object : TypeToken<List<ProductInformationSummaryItemDisplayModel>>() {}.type
                val itemDisplayModelList: List<ProductInformationSummaryItemDisplayModel> =
                    Gson().fromJson(displayModelListJsonString, listOfDisplayModelType)
                // This replaces the whole list in one assignment, so collectors never see a
                // half-built list.
                _displayModelList.value = itemDisplayModelList
            }
        }
    }
}
