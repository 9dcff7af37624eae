package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.extensions.asSuccessOrThrow
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceService
import com.evtetec.commerce.hkdlcommercelib.extensions.dpaSafeApiCall
import com.evtetec.commerce.hkdlcommercelib.extensions.getOnePlatformListingsFromJson
import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.OnePlatformImportantDetail
import com.evtetec.commerce.hkdlcommercelib.models.responses.POIInventory
import com.evtetec.commerce.hkdlcommercelib.models.responses.ProductInventoryResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Reduces Input to Output and folds each Output into one mutable ViewModel holding quantity,
 * showtime selection and inventory state.
 */
class DPADetailSelectionViewModel(application: Application): HKDLBaseViewModel<DPADetailSelectionViewModel.Input, DPADetailSelectionViewModel.Output, DPADetailSelectionViewModel.ViewModel>(application) {
    /** MODEL DECLARATION */
    /** Tracks critical values of UI and later also note important values from API response. */
    data class ViewModel(
        var quantity: Int = 1,
        var maxSelection: Int = 1,
        var poi: String = "",
        var showtime: Date? = null,
        var eventId: Int = -1,

        var selectedShowtime: MutableMap<String, Date?> = mutableMapOf(),
        var inventory: ProductInventoryResponse? = null,
        var inventoryApiError: Throwable? = null,

        var hasSelectableShow: Boolean = true
    ) {
        /** Determine if the selection is meet minimum requirement or not. */
        val isMinusEnable: Boolean get() = quantity > 1 && hasSelectableShow

        /** Determine if the selection is meet maximum requirement or not. */
        val isPlusEnable: Boolean get() = quantity < maxSelection && hasSelectableShow

        /**
         * Filter out only showtimes that related to current product from API response.
         * @param poiCodeList a list of POI codes that related to product.
         * @return a list of POIInventory that related to product.
         */
        fun productShows(poiCodeList: List<String>): List<POIInventory> {
            // A null inventory or poiList yields an empty list.
            return this.inventory?.poiList?.filter {
                poiCodeList.contains(it.poiCode)
            }.orEmpty()
        }
    }

    /** INPUT DECLARATION */
    sealed class Input {
        /**
         * Action upon + and - button click event where given where direction.
         * @property isMinus where the click is minus or not.
         */
        data class Adjust(val isMinus: Boolean): Input()

        /**
         * Action upon showtime selection.
         * @property poi POI that related to showtime.
         * @property time showtime that selected by user.
         * @property eventId Event ID related to the showtime.
         */
        data class Select(val poi: String, val time: Date?, val eventId: Int): Input()

        /**
         * Action upon re-selected the same product that user has selection before.
         * @property selection selection that user had previously made.
         */
        data class Restore(val selection: ProductItemSelection): Input()

        /**
         * Action to stop adjustment with + and - button.
         */
        object StopAdjustment: Input()

        /**
         * Action to check inventory with API.
         * @property productID product identifier.
         */
        data class CheckInventory(val productID: String): Input()
    }

    /** OUTPUT DECLARATION */
    sealed class Output {
        /**
         * Updated number quantity.
         * @property quantity updated quantity.
         */
        data class Set(val quantity: Int): Output()

        /**
         * Update selected showtime.
         */
        data class Select(val poi: String, val time: Date?, val eventId: Int): Output()

        /**
         * Re-select selection on this product.
         */
        data class Restore(val selection: ProductItemSelection): Output()

        /**
         * Stop button's debounce.
         */
        object StopAdjustment: Output()

        /**
         * update inventory that fetched from API.
         */
        data class Inventory(val response: ProductInventoryResponse): Output()

        /**
         * Indicate it has an error occurred when fetching inventory from API.
         */
        data class InventoryError(val error: Throwable): Output()

        /**
         * Leaves the model unchanged.
         */
        object Ignore: Output()
    }

    /** OUTPUT CONSUME */
    override fun ViewModel.consume(output: Output): ViewModel {
        // Output.Ignore falls to the else branch and changes nothing.
        when(output) {
            is Output.Set -> {
                // Clamps to the range 1..maxSelection, so a repeated step past either end holds
                // there; with maxSelection 4, a plus at 4 gives 5, stored as 4.
                quantity = max(1, min(maxSelection, output.quantity))
                // Reaching either bound stops the repeat loop, or held + and - buttons would keep
                // dispatching Adjust with no effect.
                if (quantity == 1 || quantity == maxSelection)
                    dispatch(Input.StopAdjustment)
            }

            is Output.Select -> {
                poi = output.poi
                // A null time leaves any earlier selectedShowtime entry for this POI in place,
                // while showtime below still becomes null.
                output.time?.let {
                    selectedShowtime[output.poi] = it
                }
                showtime = output.time
                eventId = output.eventId
            }

            is Output.Restore -> {
                // Copied into a new map, so later selections do not write into the restored
                // selection's map.
                selectedShowtime = output.selection.selectedShowTime.toMutableMap()
                // Taken as is and not clamped to maxSelection, unlike Output.Set.
                quantity = output.selection.quantity
                maxSelection = output.selection.product.maxQtyAllowedPerOrder
            }

            // Cancels the pending delayed repeats started by Adjust.
            Output.StopAdjustment -> clearAllJobs()

            is Output.Inventory -> inventory = output.response

            is Output.InventoryError -> inventoryApiError = output.error

            else -> {}
        }

        // The same instance is mutated and returned, not a copy.
        return this
    }

    /** DEFAULT VIEW MODEL DECLARATION */
    override val defaultViewModel: ViewModel by lazy { ViewModel() }

    /** OUTPUT REDUCER IMPLEMENTATION */
    override suspend fun Input.reduce(): Output = when(val input = this) {
        /** Increase / Decrease the quantity */
        is Input.Adjust -> {
            // Repeats the same adjustment after 125 ms until the jobs are cleared.
            viewModelScope.launch {
                // Each Adjust schedules the same Adjust again after 125 ms, which schedules the
                // next one, so the loop runs until clearAllJobs cancels it.
                val j = async(Dispatchers.IO) {
                    delay(125)
                    dispatch(input)
                }
                // The job is tracked so StopAdjustment can cancel it, and removed after join so
                // jobs does not grow with each repeat.
                jobs.add(j)
                j.join(); jobs.remove(j)
            }
            val direction = if (input.isMinus) -1 else 1
            // Built from the current quantity without bounds; consume does the clamping.
            Output.Set(current.quantity + direction)
        }
        is Input.Restore -> Output.Restore(input.selection)
        Input.StopAdjustment -> Output.StopAdjustment
        is Input.Select -> Output.Select(input.poi, input.time, input.eventId)
        is Input.CheckInventory -> {
            // A failed call leaves this branch by exception; no InventoryError output is built
            // here.
            val inventory = dpaSafeApiCall(fragment) {
                commerceService().product.inventory(input.productID, 1)
            }.asSuccessOrThrow<BaseServiceResponse<ProductInventoryResponse>>().data
            Output.Inventory(inventory)
        }
    }

    fun getImportDetails(): Map<String, OnePlatformImportantDetail> {
        return commerceResourceManager().getOnePlatformListingsFromJson().importantDetails
    }
}
