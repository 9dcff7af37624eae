/*
 * Drives a product detail screen: it loads one product of a listing together with any basket rows
 * being edited, exposes display state as flows, tracks the user's option and quantity choices, and
 * writes those choices into the basket. refresh fills the private state flows (ids, product,
 * basket ids, quantity, button labels, link urls), and most public flows are derived from _product
 * through mapper extensions that receive this view model. Option clicks edit the nested
 * _optionSelectionIdMap in place and then rebuild the picker or dialog state from it. addToBasket
 * validates pickers and quantity limits, marks the edited basket rows deleted, inserts one basket
 * row per unit with its option rows, and then emits a navigation event through a channel-backed
 * flow.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformUiConfig
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.ProductTimeslotGroup
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIInfo
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsPageHelper
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionDialogDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionPickerComposeDisplayModel
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import com.evtetec.hkdluilib.view.selectquantity.SelectQuantityDisplayModel
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import com.evtetec.wdpro.support.views.HyperionButton
import app.facility.list.FacilityItem
import androidx.lifecycle.asFlow
import com.evtetec.wdpro.facility.model.Facility
import kotlinx.coroutines.flow.first
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Screen state holder built by injection; the context is used for localized text and the commerce
 * component, and the two resource managers supply the use cases for products, basket, checkout, UI
 * config and POI data.
 */
class ProductDetailViewModel @Inject constructor(
    internal val applicationContext: Context,
    internal val commonResourceManager: HKDLCommonResourceManager,
    internal val commerceResourceManager: HKDLCommerceResourceManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    var headerTitle: StateFlow<CharSequence>? = null

    /**
     * Supplies the pricing list that refresh passes to the checkout lookup (an empty list when
     * this is null) and is asked to recalculate prices after a successful basket insert.
     */
    var productViewModel: ProductViewModel? = null

    /**
     * Buffered channels keep events that are sent while no collector is active; receiveAsFlow
     * hands each event to exactly one collector, so these are one-shot navigation events rather
     * than replayed state.
     */
    private val _routeToPoiEntityPageEvent = Channel<FacilityItem>(Channel.BUFFERED)

    val routeToPoiEntityPageEvent: Flow<FacilityItem>
        get() = _routeToPoiEntityPageEvent.receiveAsFlow()

    private val _routeToViewLocationEvent = Channel<String>(Channel.BUFFERED)

    val routeToViewLocationEvent: Flow<String>
        get() = _routeToViewLocationEvent.receiveAsFlow()

    private val _routeToNewActivityByUrlEvent = Channel<String>(Channel.BUFFERED)

    val routeToNewActivityEvent: Flow<String>
        get() = _routeToNewActivityByUrlEvent.receiveAsFlow()

    private val _routeToShowtimePageEvent =
        Channel<Pair<ProductInformationSummaryContainerDisplayModel, List<ProductInformationSummaryItemDisplayModel>>>(Channel.BUFFERED)

    val routeToShowtimePageEvent: Flow<Pair<ProductInformationSummaryContainerDisplayModel, List<ProductInformationSummaryItemDisplayModel>>>
        get() = _routeToShowtimePageEvent.receiveAsFlow()

    /**
     * Decimal places for HKD formatting, read once from the feature config when the view model is
     * built.
     */
    internal val decimalPlace: Int? = commonResourceManager.featureConfig.decimalPlace

    private val _routeToTextInstructionPageEvent = Channel<Pair<String, String>>(Channel.BUFFERED)

    val routeToTextInstructionPageEvent: Flow<Pair<String, String>>
        get() = _routeToTextInstructionPageEvent.receiveAsFlow()

    /**
     * UNLIMITED capacity lets addToBasket use trySend without suspending; such a send fails only
     * if the channel has been closed.
     */
    private val _routeToCheckOut = Channel<String>(Channel.UNLIMITED)

    val routeToCheckOut: Flow<String> = _routeToCheckOut.receiveAsFlow()

    private val _routeBack = Channel<Boolean>(Channel.UNLIMITED)

    val routeBack: Flow<Boolean> = _routeBack.receiveAsFlow()

    private val _showFullBasketDialog = Channel<Unit>(Channel.UNLIMITED)

    val showFullBasketDialog: Flow<Unit> = _showFullBasketDialog.receiveAsFlow()

    /**
     * Carries the product's maxQtyAllowedPerOrder so the dialog can show the per-order limit that
     * was hit.
     */
    private val _showFullProductDialog = Channel<Int>(Channel.UNLIMITED)

    val showFullProductDialog: Flow<Int> = _showFullProductDialog.receiveAsFlow()

    /**
     * Null until an option button is pressed; the dialog click handlers return early while it is
     * null.
     */
    private val _optionDialogState = MutableStateFlow<OptionDialogDisplayModel?>(null)

    val optionDialogState: StateFlow<OptionDialogDisplayModel?> =
        _optionDialogState

    /**
     * Selection tree keyed by picker (item option group) id, then by selected option id, then
     * holding the ids of chosen customization options. LinkedHashMap keeps insertion order, which
     * the code relies on: the first key is evicted when a picker is full and, for timeslot
     * products, the first picker and first option are read as the timeslot. The maps are edited in
     * place, so the StateFlow itself does not emit on these edits; readers take .value when
     * another flow changes.
     */
    internal val _optionSelectionIdMap =
        MutableStateFlow<LinkedHashMap<String, LinkedHashMap<String, MutableList<String>>>>(
                LinkedHashMap<String, LinkedHashMap<String, MutableList<String>>>()
            )

    /**
     * Central source for the derived display flows below; refresh sets it to null when the listing
     * has no product with the requested id.
     */
    internal val _product = MutableStateFlow<HKDLProductCatalog?>(null)

    val imageUrlList: Flow<List<String>> = _product.mapImageUrlList(this)

    val discount: Flow<ImageStyleTextLayoutDisplayModel?> =
        _product.mapDiscountSource().mapDiscount(this)

    val noticeBar: Flow<NoticeBarDisplayModel?> =
        _product.mapNoticeBar(this)

    val headerSubtitle: Flow<CharSequence?> =
        _product.mapHeaderSubtitle(this)

    val headerSubtitleLabel: Flow<CharSequence> =
        _product.mapHeaderSubtitleLabel()

    val viewLocationLabel: Flow<CharSequence?> =
        _product.mapViewLocationLabel(this)

    val content: Flow<CharSequence?> =
        _product.mapContent()

    /**
     * Picker models rebuilt by the click handlers and validation; each rebuild assigns a new list,
     * which makes the flow emit and re-runs itemPrice.
     */
    internal val _optionPickerComposeList =
        MutableStateFlow<List<OptionPickerComposeDisplayModel>>(emptyList())

    val optionPickerComposeList: StateFlow<List<OptionPickerComposeDisplayModel>> =
        _optionPickerComposeList

    /**
     * The three link urls are filled by refresh and read by onTextIconButtonClick.
     */
    internal val _howToUseUrl = MutableStateFlow<String?>(null)

    internal val _cancelPolicyUrl = MutableStateFlow<String?>(null)

    internal val _tncUrl = MutableStateFlow<String?>(null)

    val importantNoteTitle: Flow<CharSequence?> =
        _product.mapImportantNoteTitle(this)

    val importantNoteContent: Flow<CharSequence?> =
        _product.mapImportantNoteContent()

    /**
     * Each title and remark pair holds the localized text and an automation id for the label.
     */
    private val _poiInformationTitle =
        MutableStateFlow<Pair<CharSequence, String>>(Pair(applicationContext.localize("page_item_detail.title.facilities_list.text"), "general_con_locations"))

    val poiInformationTitle: StateFlow<Pair<CharSequence, String>> = _poiInformationTitle

    val poiInformationContent: Flow<CharSequence?> =
        _product.mapPoiInformationContent()

    private val _poiInformationRemarks =
        MutableStateFlow<Pair<CharSequence, String>>(Pair(applicationContext.localize("page_item_detail.text.facilities_list_remark.text"), AutomationID.GENERAL_CON_LOCATIONS_LBL_BUY_NOW.value))

    val poiInformationRemarks: StateFlow<Pair<CharSequence, String>> = _poiInformationRemarks

    /**
     * Two-stage mapping: the product becomes a map of POI entities, which is then turned into
     * container display models.
     */
    private val _poiInformationEntityList: Flow<Map<String, List<PoiInformationEntity>>?> =
        _product.mapPoiInformationEntityList(this)

    internal val poiInformationContainerDisplayModelList: Flow<List<PoiInformationContainerDisplayModel>?> =
        _poiInformationEntityList.mapPoiInformationContainerDisplayModelList(this)

    private val _additionalInformationTitle =
        MutableStateFlow<CharSequence?>(null)

    val additionalInformationTitle: StateFlow<CharSequence?> = _additionalInformationTitle

    private val _additionalInformationContentList =
        MutableStateFlow<List<AdditionalInformationDisplayModel>?>(null)

    internal val additionalInformationContentList: StateFlow<List<AdditionalInformationDisplayModel>?> =
        _additionalInformationContentList

    val textIconButtonList: Flow<List<TextIconButtonDisplayModel>?> =
        _product.mapTextIconButtonList(this)

    /**
     * Starts at 0 and is reset by refresh to the minimum or to the count of edited basket rows.
     */
    private val _quantity = MutableStateFlow(0)

    /**
     * Total price = (base unit price + option adjustments) × quantity, where the base is the
     * discount's originalPrice when present, else unitPrice. For example a base of 100, options
     * adding 20 and quantity 2 give 240. The picker list is combined only as a trigger, because
     * option selections edit the map in place and would not emit by themselves.
     */
    val itemPrice: Flow<CharSequence> =
        _product.combine(_quantity) { product, quantity -> product to quantity }
            .combine(optionPickerComposeList) { (product, quantity), _ ->
                val unitPrice = product?.let { it.discountPrice?.originalPrice ?: it.unitPrice }
                if (product != null && unitPrice != null) {
                    // Reads the selection map's current value at the time one of the combined
                    // flows emits.
                    val optionPrice = optionPriceAdjustmentSumNewMap(product, _optionSelectionIdMap.value)
                    val totalPrice = (unitPrice + optionPrice) * quantity
                    applicationContext.localize("page_detail.label.hkd.text") + totalPrice.toHKD(decimalPlace)
                } else {
                    // With no product or no price the label still shows the currency prefix and a
                    // zero amount.
                    applicationContext.localize("page_detail.label.hkd.text") + 0.0.toHKD(decimalPlace)
                }
            }

    private val _addToBasket = MutableStateFlow<Pair<CharSequence, String>?>(null)

    val addToBasket: StateFlow<Pair<CharSequence, String>?> = _addToBasket

    /**
     * Button style for add to basket; only its starting value is set in this class.
     */
    internal val _addToBasketStyleType = MutableStateFlow(HyperionButton.ButtonType.PRIMARY)

    val addToBasketStyleType: StateFlow<HyperionButton.ButtonType> = _addToBasketStyleType

    internal val _buyNow = MutableStateFlow<CharSequence?>(null)

    val buyNow: StateFlow<CharSequence?> = _buyNow

    /**
     * Buy now starts disabled and is enabled by refresh only when the listing's basket is empty
     * and no basket rows are being edited.
     */
    private val _isBuyNowEnable = MutableStateFlow(false)

    val isBuyNowEnable: StateFlow<Boolean> = _isBuyNowEnable

    private val _isAddToBasketEnable = MutableStateFlow(false)

    val isAddToBasketEnable: StateFlow<Boolean> = _isAddToBasketEnable

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Completed)

    val loadingState: StateFlow<LoadingState> = _loadingState

    private val _emptyViewState = MutableStateFlow<EmptyStatus?>(null)

    val emptyViewState: StateFlow<EmptyStatus?> = _emptyViewState

    private val _quantityDisplayModel = MutableStateFlow<SelectQuantityDisplayModel?>(null)

    val quantityDisplayModel: StateFlow<SelectQuantityDisplayModel?> = _quantityDisplayModel

    /**
     * The first existing basket group when editing, otherwise null.
     */
    internal val _existingOptionSelection =
        MutableStateFlow<BasketItemWithItemOptionGroupEntity?>(null)

    private val _listingsId = MutableStateFlow<String?>(null)

    private val _productId = MutableStateFlow<String?>(null)

    /**
     * A non-empty list puts the screen in update mode, which changes the button label, the
     * starting quantity and the limit checks in addToBasket.
     */
    private val _basketIds = MutableStateFlow<List<Int>>(emptyList())

    internal val _timeslotGroupList = MutableStateFlow<List<ProductTimeslotGroup>>(emptyList())

    /**
     * Basket items of this listing and product grouped by reference id; in update mode their unit
     * count (sum of basketEntityIds sizes) is subtracted from the chosen quantity.
     */
    private val _basketItemsIgnoredOption =
        MutableStateFlow<List<BasketItem>>(emptyList())

    /**
     * Basket rows loaded for the edited ids; addToBasket marks all of them deleted before
     * inserting the replacement rows.
     */
    private val _existingBasketItems =
        MutableStateFlow<List<BasketItemWithItemOptionGroupEntity>>(emptyList())

    /**
     * Collectors are started once on viewModelScope when the view model is created, so they stop
     * with it.
     */
    init {
        viewModelScope.launch {

            launchProductDetailCollectors(this@ProductDetailViewModel)
        }
    }

    /**
     * Gets show summaries from the POI use case and adds localized labels; the duration text is
     * the duration label, the duration and the minutes label joined by single spaces.
     */
    internal fun getShowInformationSummaryToDisplayList(poiInfoList: List<POIInfo>): List<ProductInformationSummaryItemDisplayModel> {
        val showInfoList = commerceResourceManager.poiInformationUseCase
            .getShowInformationSummaryList(applicationContext, poiInfoList)
        return showInfoList.map {
            ProductInformationSummaryItemDisplayModel(
                it.id,
                it.imageUrl,
                it.land,
                it.name,
                applicationContext.localize("page_item_detail.text.show_time_duration.text") + ' ' + it.duration + ' ' + applicationContext.localize("min.label.min.text"),
                applicationContext.localize("page_item_detail.text.today_show_time.text"),
                it.timeslot
            )
        }
    }

    /**
     * Inserts one basket row per unit of the current quantity, each with its own copy of the
     * option rows, so a quantity of 3 creates 3 rows and a quantity of 0 inserts nothing.
     */
    private fun handleInsert(
        listingsId: String,
        productId: String,
        product: HKDLProductCatalog,
        eventId: Int? = null,
        showtime: Date? = null,
        poiCode: String? = null,
        referenceId: String? = null
    ) {
        val quantity: Int = _quantity.value
        for (i in 0 until quantity) {
            insertBasketItem(
                listingsId,
                productId,
                product,
                eventId,
                showtime,
                poiCode,
                referenceId
            )
        }
    }

    private fun insertBasketItem(
        listingsId: String,
        productId: String,
        product: HKDLProductCatalog,
        eventId: Int? = null,
        showtime: Date? = null,
        poiCode: String? = null,
        referenceId: String? = null
     ) {
        // The returned id of the new basket row becomes the parent for the option group rows
        // written by insertOption.
        val productBasketUseCase = commerceResourceManager.productBasketUseCase
        val basketItemLastInsertId = productBasketUseCase.insertBasketEntity(
            listingsId,
            productId,
            eventId,
            showtime,
            poiCode,
            referenceId
        )

        insertOption(basketItemLastInsertId, product)
    }

    /**
     * Writes the selection tree under one basket row. For each picker it finds the product item
     * that owns that option group and inserts a group row, then one option row per selected option
     * id. When an option has customizations it inserts a second group row for that option's first
     * nested group and one option row per customization id. Pickers with no owning item, blank ids
     * and empty maps are skipped.
     */
    private fun insertOption(basketItemLastInsertId: Long, product: HKDLProductCatalog) {
        val optionMap = _optionSelectionIdMap.value
        if(optionMap.isEmpty()) return

        for((pickerId, dialogMap) in optionMap)
        {
            // The first item whose option groups include this picker id supplies the item id
            // stored on the group row.
            val productItemId = product.items.firstOrNull { item ->
                item.itemOptionGroups?.any { it.itemOptionGroupId == pickerId } == true
            }?.itemId

            if(productItemId != null &&  dialogMap.isNotEmpty() && pickerId.isNotBlank())
            {
                // The basket row id is narrowed from Long to Int for this call.
                val insertItemOptionGroupLastInsertId = commerceResourceManager
                    .productBasketUseCase
                    .insertItemOptionGroupEntity(basketItemLastInsertId.toInt(), productItemId, pickerId)

                for((dialogId, itemOptionIdList) in dialogMap)
                {
                    if(dialogId.isNotBlank()) {
                        commerceResourceManager
                            .productBasketUseCase
                            .insertItemOptionEntity(insertItemOptionGroupLastInsertId, dialogId)
                    }

                    if(itemOptionIdList.isNotEmpty()) {

                        // The customization options chosen for this item option are stored under its own option group
                        val itemOptionIdWithCustomization = product.items.mapNotNull { it.itemOptionGroups }.filter { it.isNotEmpty() }.flatten().map { it.itemOptions }.flatten().firstOrNull { it.itemOptionId == dialogId }
                        val customItemOptionGroupId = itemOptionIdWithCustomization?.itemOptionGroups?.firstOrNull()?.itemOptionGroupId

                        if(customItemOptionGroupId != null)
                        {
                            val insertCustomItemOptionGroupLastInsertId = commerceResourceManager
                                .productBasketUseCase
                                .insertItemOptionGroupEntity(basketItemLastInsertId.toInt(), productItemId, customItemOptionGroupId)

                            for (itemOptionId in itemOptionIdList) {
                                if (itemOptionId.isNotBlank()) {
                                    commerceResourceManager
                                        .productBasketUseCase
                                        .insertItemOptionEntity(insertCustomItemOptionGroupLastInsertId, itemOptionId)

                                }
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * Sums price adjustments over the selection tree: each selected option adds its own
     * unitPriceAdjustment plus the adjustments of its chosen customizations, taken from the
     * option's first nested group. For example option A at +10 with customizations c1 at +5 and c2
     * at +3, of which only c1 is chosen, adds 15. Ids not found in the product add 0.
     */
    private fun optionPriceAdjustmentSumNewMap(
        product: HKDLProductCatalog,
        newOptionSelection: LinkedHashMap<String, LinkedHashMap<String, MutableList<String>>>,
    ): Double {
        val optionList = product.items
            .asSequence()
            .filter { !it.itemOptionGroups.isNullOrEmpty() }
            .mapNotNull { it.itemOptionGroups }
            .flatten()
            .map { it.itemOptions }
            .flatten()
            .toList()

        val updateOptionPriceSum = newOptionSelection
            .map { pickerEntry ->
                pickerEntry.value.map { selection ->
                    optionList.firstOrNull { option -> option.itemOptionId == selection.key }?.let { option ->
                        option.unitPriceAdjustment + (option.itemOptionGroups?.firstOrNull()?.itemOptions?.filter { customOption ->
                            (selection.value.any { optionId ->
                                optionId == customOption.itemOptionId
                            })
                        }?.sumOf {
                            it.unitPriceAdjustment
                        } ?: 0.0)
                    } ?: 0.0
                }
            }
            .flatten()
            .sum()

        return updateOptionPriceSum
    }

    private fun trackPageEvent(product: HKDLProductCatalog, listingId: String, uiConfig: OnePlatformUiConfig, isUpdateItem: Boolean) =
        AnalyticsPageHelper.trackProductDetailPageEvent(analyticsTracker, product, listingId, uiConfig,isUpdateItem)

    /**
     * Rebuilds one picker's subtitle as the localized customize label followed by the comma-joined
     * names of the chosen customizations; with none chosen the subtitle is cleared to null. It
     * returns without change if the picker has no selection entry or its group is not in the
     * product.
     */
    internal fun updatePickerCustomLabel(pickerId: String) {
        val optionIdMap = _optionSelectionIdMap.value[pickerId] ?: return

        val itemOptions = _product.value?.items?.mapNotNull { it.itemOptionGroups }?.flatten()
            ?.firstOrNull { it.itemOptionGroupId == pickerId }?.itemOptions ?: return

        val customNames = optionIdMap.mapNotNull { entry ->
            itemOptions.firstOrNull { entry.key == it.itemOptionId }?.itemOptionGroups?.map { it.itemOptions }?.flatten()?.filter { option ->
                entry.value.any { optionId -> option.itemOptionId == optionId }
            }?.map { it.itemOptionName }
        }.flatten()

        val updatedLabel = if (customNames.isNotEmpty()) {
            "${applicationContext.localize("page_item_detail.btn.customize.text")}: ${customNames.joinToString(",")}"
        } else {
            null
        }

        _optionPickerComposeList.value = _optionPickerComposeList.value.toMutableList().map { pickerModel ->
            if (pickerModel.id == pickerId) {
                pickerModel.copy(subtitle = updatedLabel)
            } else {
                pickerModel
            }
        }
    }

    /**
     * Marks each picker in error when it needs a choice and has none, or when its option group has
     * no options, and returns true only when no picker ends in error. Every picker of a timeslot
     * product needs one choice; otherwise the group's minSelection applies, and a picker not found
     * among the groups needs none.
     */
    private fun validatePickerRequiredItems(): Boolean {
        val product = _product.value ?: return false
        val itemOptionGroupList = product.items.asSequence().mapNotNull { it.itemOptionGroups }.flatten()
        val optionSelectionMap = _optionSelectionIdMap.value
        val validOptionSelectionMap = optionSelectionMap.filterValues { it.isNotEmpty() }
        _optionPickerComposeList.value = _optionPickerComposeList.value.toMutableList().map { pickerItem ->
            val existingPickerGroup = itemOptionGroupList.firstOrNull { it.itemOptionGroupId == pickerItem.id }
            val itemOptionGroupMinSelection = when {
                product.isContainValidTimeslot -> 1
                existingPickerGroup != null -> existingPickerGroup.itemOptionGroupDetail?.minSelection ?: 0
                else -> 0
            }
            // A picker counts as chosen only when it has an entry with at least one selected
            // option; an entry emptied by deselection does not count.
            val hasSelected = validOptionSelectionMap.isNotEmpty() && validOptionSelectionMap.any { it.key == pickerItem.id}
            val hasEmptyOptions = existingPickerGroup?.itemOptions?.isEmpty() == true

            if ((itemOptionGroupMinSelection > 0 && !hasSelected) || hasEmptyOptions) {
                // The error state replaces the subtitle with the required text and the alert icon;
                // a passing picker only clears isError, keeping its current subtitle.
                pickerItem.copy(
                    isError = true,
                    subtitleIconRes = R.drawable.icon_alert,
                    subtitle = applicationContext.localize("page_detail.label.required.text")
                )
            } else {
                pickerItem.copy(isError = false)
            }
        }

        val isAnyError = _optionPickerComposeList.value.any { it.isError }
        return !isAnyError
    }

    /**
     * Toggles one option in a picker. A selected option is removed; otherwise, when the picker
     * already holds maxSelection options (1 when unset), its oldest entry is removed before the
     * new one is added. With a maximum of 1 and A selected, clicking B leaves only B. A newly
     * added option starts with its customization group's default id, if any.
     */
    fun onClickOptionCompose(pickerId: String, optionId: String) {
        val product = _product.value ?: return

        val currentItemOptionSelections = _optionSelectionIdMap.value[pickerId]
        // Only non-empty option keys count towards the maximum.
        val currentItemOptionSelectionsKeys = currentItemOptionSelections?.keys?.filter { it.isNotEmpty() }?.let { ArrayList(it) }
        val currentItemOptionSelectionCount = currentItemOptionSelectionsKeys?.size ?: 0
        val itemOptions = product.items.asSequence().mapNotNull { it.itemOptionGroups }.flatten().firstOrNull { it.itemOptionGroupId == pickerId }

        val customizeItemId =
            itemOptions?.itemOptions?.firstOrNull { optionItem -> optionItem.itemOptionId == optionId }?.itemOptionGroups?.firstOrNull()?.itemOptionGroupDetail?.default
        val isItemSelected = _optionSelectionIdMap.value[pickerId]?.keys?.any { it == optionId } == true
        val isMaxSelectionReached = currentItemOptionSelectionCount >= (itemOptions?.itemOptionGroupDetail?.maxSelection ?: 1)

        if (_optionSelectionIdMap.value[pickerId] != null) {
            if (isItemSelected) {
                _optionSelectionIdMap.value[pickerId]?.remove(optionId)
            } else {
                if (isMaxSelectionReached) {
                    _optionSelectionIdMap.value[pickerId]?.entries?.firstOrNull()?.let { entry ->
                        _optionSelectionIdMap.value[pickerId]?.remove(entry.key)
                    }
                }
                (_optionSelectionIdMap.value[pickerId]?.get(optionId) ?: mutableListOf()).let { list ->
                    if(customizeItemId.isNullOrEmpty().not())
                        list.add(customizeItemId!!)
                    _optionSelectionIdMap.value[pickerId]?.put(optionId, list)
                }
            }
        } else {
            // The first choice in a picker creates its entry directly, so no maximum check
            // applies.
            _optionSelectionIdMap.value[pickerId] = linkedMapOf(optionId to (if(customizeItemId.isNullOrEmpty().not()) mutableListOf(customizeItemId!!) else mutableListOf()))
        }

        // Clears error state and subtitle on the clicked picker and marks each of its options
        // selected when its id is a key of the picker's selection map.
        _optionPickerComposeList.value = _optionPickerComposeList.value.toMutableList().map { model->
            if (model.id == pickerId) {
                model.copy(
                    isError = false,
                    subtitleIconRes = null,
                    subtitle = null,
                    listOfOptionItem = model.listOfOptionItem.map { optionItem ->
                        optionItem.copy(isSelected = _optionSelectionIdMap.value[pickerId]?.let { selectionMap ->
                            selectionMap.isNotEmpty() && selectionMap.any { it.key == optionItem.id }
                        } ?: false)
                    }
                )
            } else {
                model
            }
        }

        // Timeslot pickers keep the cleared subtitle; other pickers get their customize label
        // rebuilt from the new selection.
        if (product.isContainValidTimeslot.not()) {
            updatePickerCustomLabel(pickerId)
        }
    }

    fun onClickOptionButtonCompose(
        pickerId: String,
        optionId: String
    ) {
        // The use case builds the dialog model from the picker, the option and the current
        // selection tree; a null result hides the dialog state.
        viewModelScope.launch {
            _optionDialogState.value = commerceResourceManager
                .productDetailUseCase
                .getOptionDialogDisplayModel(
                    pickerId,
                    optionId,
                    _optionSelectionIdMap.value,
                    _product.value,
                    applicationContext,
                    commonResourceManager.featureConfig.decimalPlace
                )
        }
    }

    /**
     * Toggles one customization inside the open dialog by editing the list stored under the picker
     * and option ids in place. It returns early when no dialog is open, no product is loaded or
     * the option has no nested group detail to read limits from.
     */
    fun onClickOptionDialogOptionCompose(
        pickerId: String,
        dialogId: String,
        id: String
    ) {
        val uiState = _optionDialogState.value ?: return

        val currentCheckedCount = _optionSelectionIdMap.value[pickerId]?.get(dialogId)?.filter { it.isNotEmpty() }?.size ?: 0
        val product = _product.value ?: return

        val itemOptionGroup =
            product
                .items.asSequence()
                .mapNotNull { it.itemOptionGroups }
                .flatten()
                .firstOrNull { group ->
                    group.itemOptionGroupId == pickerId
                }?.itemOptions?.firstOrNull {
                    it.itemOptionId == dialogId
                }?.itemOptionGroups?.firstOrNull()?.itemOptionGroupDetail ?: return


        val isSelected = _optionSelectionIdMap.value[pickerId]?.get(dialogId)?.any { it == id } == true
        // With a maximum of 2 and [x, y] checked, checking z first drops x, leaving [y, z].
        val isMaxSelectionReached = currentCheckedCount >= itemOptionGroup.maxSelection
        // True only while more than minSelection items are checked, so with a minimum of 1 and one
        // item checked, unchecking it does nothing.
        val isMinSelectionReached = (_optionSelectionIdMap.value[pickerId]?.get(dialogId)?.filter { it.isNotEmpty() }?.size ?: 0) > itemOptionGroup.minSelection

        if (_optionSelectionIdMap.value[pickerId]?.get(dialogId) != null) {
            if (isSelected && isMinSelectionReached) {
                _optionSelectionIdMap.value[pickerId]?.get(dialogId)?.remove(id)
            }else if (!isSelected) {
                if(isMaxSelectionReached) {
                    _optionSelectionIdMap.value[pickerId]?.get(dialogId)?.removeFirst()
                }
                _optionSelectionIdMap.value[pickerId]?.get(dialogId)?.add(id)
            }
        }else{
            _optionSelectionIdMap.value[pickerId]?.get(dialogId)?.add(id)
        }

        // Only the dialog's checked flags are rebuilt here; the picker's subtitle changes only on
        // confirm.
        _optionDialogState.value = uiState.copy(
            optionItemList = uiState.optionItemList.toMutableList().map { optionModel ->
                optionModel.copy(isSelected = _optionSelectionIdMap.value[pickerId]?.get(dialogId)
                    ?.any { it == optionModel.id } == true)
            }
        )
    }

    /**
     * Replaces the option's customization list with the items marked selected in the dialog,
     * creates the picker entry if it is missing, hides the dialog and refreshes the picker's
     * customize label.
     */
    fun onClickOptionDialogConfirmCompose(
        pickerId: String,
        dialogId: String
    ) {
        val optionDialogDisplayModel = _optionDialogState.value ?: return
        val selectedOption = optionDialogDisplayModel.optionItemList
            .filter { it.isSelected }
            .map { it.id }
            .toMutableList()

        val selectionMap = _optionSelectionIdMap.value[pickerId]
        if (selectionMap != null) {
            selectionMap[dialogId] = selectedOption
        } else {
            _optionSelectionIdMap.value[pickerId] = linkedMapOf(
                dialogId to selectedOption
            )
        }

        _optionDialogState.value = optionDialogDisplayModel.copy(isVisible = false)

        updatePickerCustomLabel(pickerId)
    }

    /**
     * Maps the button id to its stored url; ids outside the three link types, such as ShowTime,
     * and links that are null do nothing.
     */
    fun onTextIconButtonClick(
        id: String
    ) {
        viewModelScope.launch {
            val link = when (id) {
                TextIconType.HowToUse.name -> _howToUseUrl.value
                TextIconType.TermsAndConditions.name -> _tncUrl.value
                TextIconType.CancellationPolicy.name -> _cancelPolicyUrl.value
                else -> return@launch
            }

            link?.let {
                // PDF links open by url; other links open the text instruction page with a
                // localized title matching the button.
                if (link.isLinkToPdf()) {
                    _routeToNewActivityByUrlEvent.send(link)
                } else {
                    when (id) {
                        TextIconType.HowToUse.name -> {
                            _routeToTextInstructionPageEvent.send(
                                Pair(
                                    link,
                                    applicationContext.localize("page_dining_splash_guest_details.label.how_to_use.text")
                                )
                            )
                        }
                        TextIconType.TermsAndConditions.name -> {
                            _routeToTextInstructionPageEvent.send(
                                Pair(
                                    link,
                                    applicationContext.localize("page_item_detail.title.terms_conditions.text")
                                )
                            )
                        }
                        TextIconType.CancellationPolicy.name -> {
                            _routeToTextInstructionPageEvent.send(
                                Pair(
                                    link,
                                    applicationContext.localize("page_item_detail.title.cancellation_policy.text")
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates quantity, which re-runs the itemPrice calculation.
     */
    fun onQuantityUpdate(quantity: Int) {
        viewModelScope.launch {
            _quantity.value = quantity
        }
    }

    /**
     * Runs validation, quantity limits, then the basket write and navigation in that order; any
     * failed check or missing id, product, UI config or listing ends the launch without writing.
     */
    fun addToBasket(isBuyNow: Boolean = false) {
        viewModelScope.launch {
            try {

                // The result is true when no picker is in error, so the launch stops when
                // validation fails.
                val isErrorExist = validatePickerRequiredItems()

                if (!isErrorExist) return@launch

                val isUpdateBasket = _basketIds.value.isNotEmpty()

                val listingsId = _listingsId.value ?: return@launch
                val productId = _productId.value ?: return@launch
                val product = _product.value ?: return@launch

                val uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig()
                    ?: return@launch
                val listing = uiConfig.listings.orEmpty()
                    .firstOrNull { it.id == listingsId } ?: return@launch

                var timeslotPosition: String? = null
                var timeslotID: Int? = null
                var timeslotStartTime: Date? = null

                if (product.isContainValidTimeslot) {
                    // For timeslot products the first picker id is stored as the POI code and its
                    // first selected option id is looked up in the loaded timeslot groups to get
                    // the event id and start time.
                    timeslotPosition = _optionSelectionIdMap.value.keys.firstOrNull()
                    val timeslotId = _optionSelectionIdMap.value.values.firstOrNull()?.keys?.firstOrNull()

                    val timeslotList = _timeslotGroupList.value.map {
                        it.timeslotList
                    }.flatten()

                    val selectedTimeslot = timeslotList.firstOrNull { it.id == timeslotId }
                    timeslotID = selectedTimeslot?.id?.toInt()
                    timeslotStartTime = selectedTimeslot?.from
                }

                fun getTotalQuantity(entities: List<BasketItem>): Int {
                    var totalQuantity = 0
                    entities.forEach {
                        totalQuantity += it.basketEntityIds.size
                    }

                    return totalQuantity
                }

                // Units already in basket groups for this product, subtracted from the chosen
                // quantity in update mode.
                val quantityFromIgnoredOptionList = getTotalQuantity(_basketItemsIgnoredOption.value)
                //refer to listing
                val maxQuantityPerTransaction = listing.maxQuantityPerTransaction ?: 30

                //refer to current item
                val totalDBQuantityWithListingId = commerceResourceManager.productBasketUseCase.count(listingsId)

                //refer to product
                val maxQuantityAllowedPerOrder = getTotalQuantity(commerceResourceManager.productBasketUseCase
                    .getBasketItemsWithGrouping(listingsId, productId))

                // Room left under the listing's cap, e.g. a cap of 30 with 25 rows in the basket
                // leaves 5; the product room is computed the same way, e.g. a limit of 4 with 3
                // rows leaves 1.
                val remainQuantity = maxQuantityPerTransaction - totalDBQuantityWithListingId
                val remainPurchaseQuantity = product.maxQtyAllowedPerOrder - maxQuantityAllowedPerOrder

                // In update mode the rows being replaced are still counted, so zero room is
                // allowed and only a negative value blocks; a new add is blocked once the product
                // has no room.
                if (isUpdateBasket) {
                    if (remainPurchaseQuantity < 0) {
                        _showFullProductDialog.trySend(product.maxQtyAllowedPerOrder)
                        return@launch
                    }
                } else {
                    if (remainPurchaseQuantity <= 0) {
                        _showFullProductDialog.trySend(product.maxQtyAllowedPerOrder)
                        return@launch
                    }
                }

                // In update mode the chosen quantity is reduced by the units counted in
                // _basketItemsIgnoredOption before the limits are checked.
                val selectedQuantity = if(isUpdateBasket)_quantity.value - quantityFromIgnoredOptionList else _quantity.value
                // The tighter limit decides which dialog shows: with 5 left for the listing and 1
                // for the product, choosing 2 gives 1 − 2 < 0 and shows the full product dialog.
                val isExistBasketSmaller = remainQuantity > remainPurchaseQuantity

                if (selectedQuantity > 0) {
                    if (!isExistBasketSmaller) {
                        if (remainQuantity - selectedQuantity < 0) {
                            _showFullBasketDialog.trySend(Unit)
                            return@launch
                        }
                    } else {
                        if (remainPurchaseQuantity - selectedQuantity < 0) {
                            _showFullProductDialog.trySend(product.maxQtyAllowedPerOrder)
                            return@launch
                        }
                    }
                }

                _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar

                // The edited rows are marked deleted first, and the reference id of the first one
                // is carried onto the new rows.
                val basketGroups = _existingBasketItems.value
                val deletedIds = _existingBasketItems.value.map {
                    it.basketItem.id
                }
                val referenceId = basketGroups.map {
                    it.basketItem.referenceId
                }.firstOrNull()
                commerceResourceManager.productBasketUseCase.markBasketItemAsDeleted(deletedIds)
                handleInsert(
                    listingsId,
                    productId,
                    product,
                    timeslotID,
                    timeslotStartTime,
                    timeslotPosition,
                    referenceId,
                )

                // After insertion the pricing for the listing is recalculated before loading is
                // cleared and navigation starts.
                productViewModel?.updatePriceCalculateResponses(listingsId, null)
                _loadingState.value = LoadingState.Completed

                // An update or an add to basket navigates back; buy now goes to checkout for the
                // listing. Each path tracks its own analytics action first.
                if (isUpdateBasket) {
                    AnalyticsActionHelper.trackActionOnClickProductListUpdateItem(
                        analyticsTracker,
                        product,
                        listingsId,
                        commerceResourceManager.uiConfigUseCase.getUiConfig(),
                        commonResourceManager.featureConfig.decimalPlace
                    )

                    _routeBack.trySend(true)
                } else {
                    if(isBuyNow) {
                        AnalyticsActionHelper.trackActionOnClickProductListBuyNow(
                            analyticsTracker,
                            product,
                            listingsId,
                            commerceResourceManager.uiConfigUseCase.getUiConfig(),
                            commonResourceManager.featureConfig.decimalPlace
                        )

                        _routeToCheckOut.trySend(listingsId)
                    }else {
                        AnalyticsActionHelper.trackActionOnClickProductListAddToBasket(
                            analyticsTracker,
                            product,
                            listingsId,
                            commerceResourceManager.uiConfigUseCase.getUiConfig(),
                            commonResourceManager.featureConfig.decimalPlace
                        )

                        _routeBack.trySend(true)
                    }
                }

            } catch (e: Exception) {
                e.toString()
                // Any exception clears the full-screen loader so the screen does not stay blocked.
                _loadingState.value = LoadingState.Completed
            }
        }
    }

    fun onViewLocationClick() {
        viewModelScope.launch {
            // Only a product with a single POI and a non-blank facility id emits a location event.
            _product.value?.singlePOIOrNull?.facilityId?.let { facilityId ->
                if(facilityId.isBlank().not()) {
                    _routeToViewLocationEvent.send(facilityId)
                }
            }
        }
    }

    fun onClickPoiInfoItem(id: String) {
        viewModelScope.launch {
            // The POI info id is first turned into a facility id by the common resource manager.
            val facilityId = commonResourceManager.getFacilityIdBy(id)
            val facilityUIManager = applicationContext.asCommerceComponent().facilityUIManager
            // The facility service answers a live list of the matching facilities, filled once it
            // is observed; its first answer is taken and its facility paired with its type.
            @Suppress("UNCHECKED_CAST")
            val facilities = facilityUIManager.findFacilityById(facilityId).asFlow().first() as List<Facility>
            // Only the first mapped facility item is routed; an empty result emits nothing.
            val facilityItem = facilityUIManager.mapFacilities(facilities).firstOrNull()
            facilityItem?.let { _routeToPoiEntityPageEvent.send(it) }
        }
    }

    /**
     * Loads the screen for one product of a listing, optionally editing existing basket rows given
     * as comma-separated ids. The finally block clears loading on every path, including early
     * returns.
     */
    fun refresh(productId: String, listingsId: String, basketIds: String? = null) {
        viewModelScope.launch {
            try {
                _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
                _emptyViewState.value = null
                _listingsId.value = listingsId
                _productId.value = productId

                // The product is found in the checkout product list for the listing, priced with
                // the current pricing from productViewModel.
                val product = commerceResourceManager.checkOutUseCase
                    .checkOutProductList(listingsId, productViewModel?.pricing?.value ?: emptyList())
                    .firstOrNull { it.productId == productId }

                // A missing UI config or listing ends the load with the previous product left in
                // place.
                val uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig()
                    ?: return@launch
                val listing = uiConfig.listings?.firstOrNull { it.id == listingsId } ?: return@launch

                // A missing product clears _product so every derived flow shows its absent state.
                if (product == null) {
                    _product.value = null
                    return@launch
                }

                trackPageEvent(product, listingsId, uiConfig, !basketIds.isNullOrEmpty())
                commonResourceManager.setStorePropertyUrl(listing.storePropertyUrl)
                _howToUseUrl.value = listing.howToUseDeeplink

                // Timeslot groups are loaded only when the product has selectable POI codes;
                // otherwise the earlier list is kept.
                if (commerceResourceManager.productDetailUseCase.getSelectablePoiCodes(product).isNotEmpty()) {
                    _timeslotGroupList.value = commerceResourceManager.productDetailUseCase
                        .getTimeslotGroupList(productId)
                }

                _tncUrl.value = product.tncUrl
                _cancelPolicyUrl.value = product.cancelPolicyUrl
                _basketItemsIgnoredOption.value = commerceResourceManager.productBasketUseCase
                    .getBasketItemsGroupedByReferenceId(listingsId, productId)

                if (!basketIds.isNullOrBlank()) {
                    // Each id is parsed with toInt, so a non-numeric id throws and the catch shows
                    // the system error state.
                    val basketIdList = basketIds.split(",").map { it.toInt() }
                    _basketIds.value = basketIdList
                    _addToBasket.value = applicationContext.localize("basket.label.update_link.text") to
                        AutomationID.GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_UPDATE.value
                    if (basketIdList.isNotEmpty()) {
                        _existingBasketItems.value = commerceResourceManager.productBasketUseCase
                            .getBasketItemsWithOption(basketIdList)
                        _existingOptionSelection.value = _existingBasketItems.value.firstOrNull()
                    } else {
                        _existingOptionSelection.value = null
                    }
                } else {
                    _basketIds.value = emptyList()
                    _addToBasket.value = applicationContext.localize("sticky_summary.btn.addbasket.text") to
                        AutomationID.GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_ADD_TO_BASKET.value
                    _existingOptionSelection.value = null
                }

                // The minimum is 1 unless the product allows fewer than 1 per order; an edit
                // starts at the number of edited rows, e.g. "12,13,14" gives 3.
                val minQuantity = if (product.maxQtyAllowedPerOrder >= 1) 1 else 0
                _quantity.value = if (_basketIds.value.isEmpty()) minQuantity else _basketIds.value.size
                _quantityDisplayModel.value = SelectQuantityDisplayModel(
                    plusButtonContentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_ADD.value,
                    minusButtonContentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_MINUS.value,
                    quantityContentDescriptionValue = AutomationID.GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_LBL_QUANTITY.value,
                    defaultQuantity = _quantity.value,
                    minQuantity = minQuantity,
                    maxQuantity = product.maxQtyAllowedPerOrder,
                    containerWidthRes = R.dimen.select_quantity_container_large,
                    buttonSizeRes = R.dimen.select_quantity_button_large
                )

                val count = commerceResourceManager.productBasketUseCase.count(listingsId)
                // Buy now is offered only when the listing has no basket rows and nothing is being
                // edited; otherwise its label is null.
                _isBuyNowEnable.value = count == 0 && basketIds.isNullOrEmpty()
                _buyNow.value = if (_isBuyNowEnable.value) {
                    applicationContext.localize("sticky_summary.btn.buynow.text")
                } else {
                    null
                }
                _isAddToBasketEnable.value = true
                // The product is published after the buttons and quantity are set, and the
                // additional information follows it.
                _product.value = product

                // Each important-detail key is looked up in the UI config map; keys without an
                // entry are dropped, and a product without the list leaves null.
                _additionalInformationContentList.value = product.productDetail.importantDetails
                    ?.mapNotNull { uiConfig.importantDetails[it] }
                    ?.map { detail ->
                        AdditionalInformationDisplayModel(
                            applicationContext.localize(detail.titleKey),
                            applicationContext.localize(detail.descriptionKey),
                            AutomationID.GENERAL_CON_ADDITIONAL_INFO_CON_KEY_OF_ADDITIONAL_INFO_LBL_TITLE
                                .applyValue(mapOf(detail.titleKey to detail.titleKey)),
                            AutomationID.GENERAL_CON_ADDITIONAL_INFO_CON_KEY_OF_ADDITIONAL_INFO_LBL_DESCR
                                .applyValue(mapOf(detail.titleKey to detail.titleKey))
                        )
                    }
                // The section title is shown only when at least one additional information entry
                // exists.
                _additionalInformationTitle.value =
                    if (!_additionalInformationContentList.value.isNullOrEmpty()) {
                        applicationContext.localize("section_detail.accordion.section_title.text")
                    } else {
                        null
                    }
            } catch (e: Throwable) {
                e.toString()
                // Any failure while loading replaces the content with the system error empty
                // state.
                _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
            } finally {
                _loadingState.value = LoadingState.Completed
            }
        }
    }

    companion object {
        /**
         * The provider factory is built once from the package's initializer and exposed through
         * the factory getter.
         */
        private val Factory: ViewModelProvider.Factory =
            ViewModelProvider.Factory.from(ProductDetailViewModelFactoryInitializer)

        val factory get() = Factory

        /**
         * Button ids are compared against these names; onTextIconButtonClick handles only the
         * three link types.
         */
        enum class TextIconType {
            ShowTime, HowToUse, TermsAndConditions, CancellationPolicy
        }

    }
}
