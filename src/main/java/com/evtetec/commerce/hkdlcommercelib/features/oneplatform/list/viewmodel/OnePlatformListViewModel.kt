/*
 * Drives a product listing screen. onStart resolves which listing to show from a facility key, an
 * existing listings id or the navigation config, stores pricing and availability on a shared
 * ProductViewModel, then sets isInitializationReady. Each true value of that flag runs refresh,
 * which builds one flat list of section headers, products and dividers plus a matching list of
 * tabs. Scroll callbacks only store offsets and the first visible position; when scrolling goes
 * idle, the section holding that position becomes the selected tab and the description header is
 * shown or hidden. One-shot requests for routing, checkout and finishing go out through channels,
 * and load failures switch to a system error state that resets the guards so loading can run
 * again.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.manager.EntryPoint
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.ProductBasketUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ListingsInfo
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.AnalyticsKeys
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.extensions.getProductWithId
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSection
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSectionItem
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.route.CheckoutRoute
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.route.ProductDetailRoute
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsPageHelper
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfo
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiUDSErrorResponse
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Screen state is held in StateFlows and one-shot events in Channels. The application context is
 * used to look up localized strings for the basket label and discount tags.
 */
class OnePlatformListViewModel @Inject constructor(
    internal val applicationContext: Context,
    internal val commonResourceManager: HKDLCommonResourceManager,
    internal val commerceResourceManager: HKDLCommerceResourceManager,
    internal val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    companion object {
        /**
         * initializer runs with CreationExtras as its receiver, so construction is handed to
         * OnePlatformListViewModelInitializer with those extras.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { OnePlatformListViewModelInitializer(this) }
        }
    }

    /**
     * If this is still null when loading runs, fetched availability and pricing are dropped, and
     * refresh passes null for both when mapping products.
     */
    private var productViewModel: ProductViewModel? = null

    /**
     * Flat adapter list built by transformFrom: for each tab with matches, a Section header, its
     * Products and a Divider, with the final Divider removed. It stays null until the first
     * successful refresh.
     */
    internal val _items = MutableStateFlow<List<OnePlatformSectionItem>?>(null)
    val items: StateFlow<List<OnePlatformSectionItem>?> = _items

    /**
     * Product list from the last refresh, also read for the basket total, page analytics and
     * select-button tracking.
     */
    internal val _productList = MutableStateFlow<List<HKDLProductCatalog>?>(null)
    /**
     * Listing config from the last successful refresh; the notice bar, heading and description
     * flows derive from it once it is non-null.
     */
    internal val _uiConfig = MutableStateFlow<OnePlatformListing?>(null)
    private var _analyticsKeys: AnalyticsKeys? = null

    /**
     * Tab entries, one per Section row in _items and in the same order, with only the first marked
     * selected.
     */
    private val _sectionItems = MutableStateFlow<List<OnePlatformSection>?>(null)
    internal val sectionItems: StateFlow<List<OnePlatformSection>?> = _sectionItems

    /**
     * Listing being shown. Its id keys basket counts, config lookups, routes and analytics; where
     * it is null, an empty string is used instead.
     */
    internal val _listingsInfo = MutableStateFlow<ListingsInfo?>(null)
    private val listingsInfo: StateFlow<ListingsInfo?> = _listingsInfo

    /**
     * The Triple holds the selected section, whether the selection came from scrolling (true) or a
     * tab tap (false), and whether the list had reached its bottom.
     */
    internal val _selectedSectionIndex =
        MutableStateFlow<Triple<Int /*sectionIndex*/, Boolean /*isScrolling*/, Boolean /*isReachedBottom*/>?>(
            Triple(0, false, false)
        )
    internal val selectedSectionIndex: StateFlow<Triple<Int, Boolean, Boolean>?> = _selectedSectionIndex
    /**
     * Written by onScrolled and read when scrolling goes idle to find the section on screen.
     */
    private var firstVisibleOnScreenItemPosition = MutableStateFlow(0)
    internal var isCurrentScrollingReachedBottom = MutableStateFlow(false)

    internal val _toolBarTitle = MutableStateFlow<String>("")
    internal val toolBarTitle: StateFlow<String> = _toolBarTitle

    /**
     * Assigned inside the init coroutine only after stateIn returns. Reading this,
     * headingTextVisibility or descText before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var headingText: StateFlow<String?>
    internal val noticeBarDisplayModel: Flow<NoticeBarDisplayModel?> =
        _uiConfig.filterNotNull().uiConfigNoticeBarFlow(this)

    /**
     * Pair of the basket item count as text and the automation id used for that label.
     */
    private val _viewBasketRedDotText = MutableStateFlow<Pair<String, String>>(Pair("", ""))
    internal val viewBasketRedDotText: StateFlow<Pair<String, String>> = _viewBasketRedDotText

    /**
     * Pair of the view-basket label, with the formatted total appended when one exists, and its
     * automation id.
     */
    private val _viewBasketText = MutableStateFlow<Pair<String, String>>(Pair("", ""))
    internal val viewBasketText: StateFlow<Pair<String, String>> = _viewBasketText

    /**
     * Starts GONE. refresh sets INVISIBLE for an empty listing and VISIBLE otherwise, and both
     * error branches set VISIBLE.
     */
    private val _viewBasketContainerVisibility = MutableStateFlow(View.GONE)
    internal val viewBasketContainerVisibility: StateFlow<Int> = _viewBasketContainerVisibility

    /**
     * This is the same flow object as the container visibility, so the separator always matches
     * it.
     */
    internal val viewBasketSeparatorVisibility: StateFlow<Int> = viewBasketContainerVisibility

    internal lateinit var headingTextVisibility: StateFlow<Int>

    /**
     * Shown or hidden by handleHeaderVisibility from the scroll offset and direction.
     */
    internal val _isDescVisible = MutableStateFlow(false)
    /**
     * Flipped by toggleDescExpansion; the max line count and the show-more label are derived from
     * it.
     */
    internal val _isDescExpanded = MutableStateFlow(true)

    internal val descMaxLines = _isDescExpanded.descMaxLinesFlow()

    internal val showMoreText =
        _isDescExpanded.showMoreTextFlow(this)

    internal val isShowMoreTextVisible: StateFlow<Boolean> = _isDescVisible
    /**
     * Last scroll values are kept so header visibility can be recomputed when scrolling goes idle
     * or loading completes.
     */
    private var currentOffset: Int = 0
    private var currentDeltaOffsetY: Int = 0

    internal lateinit var descText: StateFlow<String?>

    private val _viewContainerVisibility = MutableStateFlow(View.VISIBLE)
    internal val viewContainerVisibility: StateFlow<Int> = _viewContainerVisibility

    /**
     * Exposed through getErrorEvent as a one-shot stream; a Channel hands each error to a single
     * collector.
     */
    internal val _errorEvent = Channel<CustomError>(Channel.BUFFERED)

    internal val _emptyViewState = MutableStateFlow<EmptyStatus?>(null)
    internal val emptyViewState: StateFlow<EmptyStatus?> = _emptyViewState
    /**
     * Guards onStart against repeated starts. showSystemErrorView clears it so a later onStart can
     * retry.
     */
    private var didOnStartedCalled = false
    /**
     * Kept so that each waitForResourceReady call cancels the previous watcher before starting a
     * new one.
     */
    private var resourceReadyJob: Job? = null

    internal val _routeToCheckoutEvent: Channel<ListingsInfo> =
        Channel(Channel.BUFFERED)

    /**
     * Returned as a MutableStateFlow by getItemsScrollToPosition, so callers can also write it.
     */
    internal val itemsScrollToPosition =
        MutableStateFlow<Int?>(0)

    internal val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Completed)
    internal val loadingState: StateFlow<LoadingState> = _loadingState

    /**
     * The channel is unlimited, so addProduct's trySend does not fail for lack of capacity.
     * observeItems turns each product into a route.
     */
    private val _addProductChannel = Channel<OnePlatformSectionItem.Product>(Channel.UNLIMITED)
    internal val _addProductFlow = _addProductChannel.receiveAsFlow()

    /**
     * Any non-null value written here runs refreshBasket through observeViewBasket. Because
     * StateFlow skips equal values, writing the same result twice triggers only one refresh.
     */
    internal val _addProductResult = MutableStateFlow<ProductBasketUseCase.ProductResult?>(null)

    /**
     * Unlimited route and finish channels let trySend succeed from the non-suspending steps of
     * proceedWhileReady.
     */
    private val _routeChannel = Channel<IRoute>(Channel.UNLIMITED)
    internal val routeFlow = _routeChannel.receiveAsFlow()

    private val _finishActivityChannel = Channel<Unit>(Channel.UNLIMITED)
    internal val finishActivityFlow = _finishActivityChannel.receiveAsFlow()

    /**
     * Set true once the listing and availability are resolved; observeInitialState then runs
     * refresh. Errors reset it to false, so the next true emits again; writing true while it is
     * already true emits nothing.
     */
    private val _isInitializationReady = MutableStateFlow(false)
    internal val isInitializationReady: StateFlow<Boolean> = _isInitializationReady.asStateFlow()

    /**
     * The three stateIn assignments come before the observers are launched, because
     * observeLoadingState calls handleHeaderVisibility, which reads descText.
     */
    init {
        viewModelScope.launch {
            launch { observeInitialState() }
            headingText = headingTextFlow(_uiConfig).stateIn(viewModelScope)
            headingTextVisibility = headingText.headingTextVisibilityFlow().stateIn(viewModelScope)
            descText = descTextFlow(_uiConfig).stateIn(viewModelScope)

            launch { observeItems() }
            launch { observeViewBasket() }
            launch { observeEmptyState() }
            launch { observeLoadingState() }
            launch { observeToolBarTitle() }
            launch { observeDescVisibility() }
            launch { observeSectionSelection() }
            launch { observeSelectedSection() }
        }
    }

    // Loads the list once initialisation has completed
    private suspend fun observeInitialState() {
        // Each true value starts a full refresh, including the one set again after an error and a
        // retry.
        isInitializationReady.collect { isReady ->
            if (isReady) refresh()
        }
    }

    /**
     * A tapped add is routed to the product detail screen, as a non-root route for the current
     * listing, rather than being added to the basket here.
     */
    private suspend fun observeItems() {
        _addProductFlow.collect { product ->
            _routeChannel.send(routeToProductDetail(false, product.productId))
        }
    }

    /**
     * Recomputes the basket count and label for the current listing and products after each new
     * add result.
     */
    private suspend fun observeViewBasket() {
        _addProductResult.filterNotNull().collect {
            refreshBasket(_listingsInfo.value?.listingsId ?: "", _productList.value ?: emptyList())
        }
    }

    /**
     * Clears the toolbar title whenever any empty or error state is emitted.
     */
    private suspend fun observeEmptyState() {
        _emptyViewState.filterNotNull().collect {
            _toolBarTitle.value = ""
        }
    }

    /**
     * Re-evaluates header visibility with the last stored scroll values each time loading
     * completes.
     */
    private suspend fun observeLoadingState() {
        _loadingState.collect { state ->
            if (state == LoadingState.Completed) {
                handleHeaderVisibility(currentOffset, currentDeltaOffsetY)
            }
        }
    }

    /**
     * isResourceReady runs on every emission of the product list resource status, not just the
     * first. With handleInitialisation's callback, proceedWhileReady can therefore run again for
     * each new status.
     */
    internal fun waitForResourceReady(isResourceReady: () -> Unit) {
        resourceReadyJob?.cancel()
        resourceReadyJob = viewModelScope.launch {
            commerceResourceManager.productListResourceStatus.collectLatest {
                isResourceReady()
            }
        }
    }

    /**
     * Finds the last Section header at or before the first visible row and returns its
     * sectionIndex. When that row is a Divider, the header just after it also counts. Example:
     * rows S0,P,P,D,S1,P with first visible 3 (a Divider) gives limit 4, headers 0 and 4, so the
     * result is 1; with first visible 2 the limit is 2, so it returns 0. The row type comes from
     * items.value, while headers come from the passed list; onScrollStateChange passes that same
     * list.
     */
    private fun getFirstSectionIndexByFirstItemOnScreenPosition(
        sectionItemsList: List<OnePlatformSectionItem>,
        firstItemOnScreenPosition: Int
    ): Int {
        val firstItemOnScreenPositionTemp =
            items.value?.getOrNull(firstItemOnScreenPosition) ?: return 0

        val dividerIndexList = sectionItemsList.mapIndexed { index, item ->
            if (item is OnePlatformSectionItem.Section) index else null
        }.filterNotNull()

        val previousDividerIndex =
            dividerIndexList.filter { index ->
                index <= when (firstItemOnScreenPositionTemp) {
                    is OnePlatformSectionItem.Product,
                    is OnePlatformSectionItem.Section -> firstItemOnScreenPosition

                    is OnePlatformSectionItem.Divider -> firstItemOnScreenPosition + 1
                }
            }.lastOrNull() ?: 0

        val firstItemAfterDivider = sectionItemsList.getOrNull(previousDividerIndex)

        return if (firstItemAfterDivider is OnePlatformSectionItem.Section) firstItemAfterDivider.sectionIndex
        else 0
    }

    // Returns the product id of the facility and its default listings id
    private suspend fun getListingsId(facilityId: String?): Pair<String, String?>? {
        // Returns null when there is no facility key, no product id for it, or no matching product
        // in the local list. A pair with a null listings id means the product exists but has no
        // default listing.
        if (facilityId == null) return null
        val productId = commonResourceManager.getProductIdBy(
            facilityId, "dpa"
        )
        if (productId == null) return null

        // A failure while reading the local product list is handled the same way as a missing
        // product.
        val product = try {
            commerceResourceManager
                .productListUseCase
                .getLocalProductListWithException().getProductWithId(productId).firstOrNull()
        } catch (e: Exception) {
            e.toString()
            null
        }
        if (product == null) return null

        return Pair(
            productId,
            commerceResourceManager.configProductListUseCase.getDefaultListingsIdByProductId(product.productId)
        )
    }

    /**
     * Ignores NO_POSITION and positions past the end of the list. Otherwise it marks the section
     * as selected by scrolling, keeps the current bottom flag and re-checks the header.
     */
    private fun handleSectionAutoScroll(firstItemPosition: Int, items: List<OnePlatformSectionItem>) {
        val sectionIndex =
            if (firstItemPosition < items.size && firstItemPosition != RecyclerView.NO_POSITION) {
                getFirstSectionIndexByFirstItemOnScreenPosition(items, firstItemPosition)
            } else {
                null
            } ?: return

        _selectedSectionIndex.value = Triple(
            sectionIndex,
            true,
            isCurrentScrollingReachedBottom.value
        )

        handleHeaderVisibility(currentOffset, currentDeltaOffsetY)
    }

    /**
     * Hides the description when there is none. Otherwise it hides the description when scrolling
     * down past an offset of 150 and shows it when scrolling up at 150 or less; all other cases
     * leave it unchanged. Example: offset 200 and delta 12 while visible hides it; offset 100 and
     * delta -5 while hidden shows it; offset 100 and delta 5 changes nothing.
     */
    private fun handleHeaderVisibility(offset: Int, deltaOffsetY: Int) {
        if (descText.value.isNullOrBlank()) {
            _isDescVisible.value = false
            return
        }

        if (deltaOffsetY > 0 && offset > 150 && _isDescVisible.value == true) {
            _isDescVisible.value = false
        } else if (deltaOffsetY < 0 && offset <= 150 && _isDescVisible.value != true) {
            _isDescVisible.value = true
        }
    }
    fun getNoticeBarDisplayModel(): Flow<NoticeBarDisplayModel?> = noticeBarDisplayModel

    fun getHeadingText(): StateFlow<String?> = headingText

    fun getToolBarTitle(): StateFlow<String> = toolBarTitle

    fun getDescText(): StateFlow<String?> = descText

    fun getSectionItems(): StateFlow<List<OnePlatformSection>?> = sectionItems

    fun getSelectedSectionIndex(): StateFlow<Triple<Int, Boolean, Boolean>?> = selectedSectionIndex

    fun getViewBasketRedDotText(): StateFlow<Pair<String, String>> = viewBasketRedDotText

    fun getViewBasketText(): StateFlow<Pair<String, String>> = viewBasketText

    fun getViewBasketContainerVisibility(): StateFlow<Int> = viewBasketContainerVisibility

    fun getViewBasketSeparatorVisibility(): StateFlow<Int> = viewBasketSeparatorVisibility

    fun getHeadingTextVisibility(): StateFlow<Int> = headingTextVisibility

    fun isDescVisible(): StateFlow<Boolean> = _isDescVisible

    fun getDescMaxLines(): Flow<Int> = descMaxLines

    fun getShowMoreText(): Flow<String> = showMoreText

    fun isShowMoreTextVisible(): StateFlow<Boolean> = isShowMoreTextVisible

    fun getViewContainerVisibility(): StateFlow<Int> = viewContainerVisibility

    fun getErrorEvent(): Flow<CustomError> = _errorEvent.receiveAsFlow()

    fun getEmptyViewState(): StateFlow<EmptyStatus?> = emptyViewState

    fun getRouteToCheckoutEvent(): Flow<ListingsInfo> = _routeToCheckoutEvent.receiveAsFlow()

    fun getLoadingState(): StateFlow<LoadingState> = loadingState

    fun getRouteFlow(): Flow<IRoute> = routeFlow

    fun getFinishActivityFlow(): Flow<Unit> = finishActivityFlow

    fun isInitializationReady(): StateFlow<Boolean> = isInitializationReady

    fun getItemsScrollToPosition(): MutableStateFlow<Int?> = itemsScrollToPosition

    /**
     * Clearing didOnStartedCalled and the readiness flag lets a later onStart, or the next true
     * readiness value, begin a fresh load.
     */
    internal fun showSystemErrorView() {
        _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
        didOnStartedCalled = false
        _loadingState.value = LoadingState.Completed
        _isInitializationReady.value = false
        AnalyticsPageHelper.trackSystemErrorPageEvent(analyticsTracker)
    }

    private fun trackPageEvent() {
        AnalyticsPageHelper.trackProductListingPageEvent(
            analyticsTracker,
            _productList.value?.firstOrNull(),
            _listingsInfo.value?.listingsId ?: "",
            commerceResourceManager.uiConfigUseCase.getUiConfig()
        )
    }

    fun getProductViewModel(): ProductViewModel? = productViewModel

    fun setProductViewModel(productViewModel: ProductViewModel?) {
        this.productViewModel = productViewModel
    }

    /**
     * The count and the total are both taken for this listing only. The total is the basket's
     * original-price sum formatted with the configured decimal places. When it is null, the label
     * drops the dash, currency unit and amount.
     */
    internal fun refreshBasket(listingsId: String, productList: List<HKDLProductCatalog>) {
        _viewBasketRedDotText.value =
            commerceResourceManager.productBasketUseCase.count(listingsId).toString() to
                    "general_con_listing_btn_cart_lbl_quantity"
        val totalPrice = commerceResourceManager.productBasketUseCase.sumOriginalPrice(listingsId, productList)
            ?.toHKD(commonResourceManager.featureConfig.decimalPlace)
        val currencyUnit = applicationContext.localize("product_listing.currency_unit.text")
        val viewBasketLabel = applicationContext.localize("view_basket.label.view.text")
        val automationId = AutomationID.GENERAL_CON_LISTING_BTN_CART
        _viewBasketText.value = if (totalPrice != null) {
            "$viewBasketLabel - $currencyUnit$totalPrice" to automationId.value
        } else {
            viewBasketLabel to automationId.value
        }
    }

    /**
     * Walks the tabs in ascending order. A product joins every tab whose tag is contained in its
     * productTag, so one product can appear in several sections. Tabs with no matches add nothing
     * and use no index, which keeps sectionIndex contiguous. Example: tabs A(order 2), B(order 1)
     * and C(order 3), with products matching only A and B, give Section B at 0, its products, a
     * Divider, then Section A at 1 and its products.
     */
    private fun transformFrom(
        productList: List<HKDLProductCatalog>, config: OnePlatformListing
    ): List<OnePlatformSectionItem> {
        var resultIndex = 0
        val result = mutableListOf<OnePlatformSectionItem>()
        config.tabs?.sortedBy { it.order }?.forEachIndexed { _, tab ->
            val resultItem = productList.map {
                if (it.productTag?.contains(tab.productTag) != true) {
                    return@map null
                }

                // A product gets a select button instead of a plus button when any of its items
                // has option groups or any POI has a selectable timeslot.
                val hasItemOptionGroups =
                    it.items.map { it.itemOptionGroups }.filterNotNull().map { it.size }
                        .sum() > 0

                val hasSelectableTimeslot =
                    it.items.map { item -> item.itemDetail.poiList }.flatten().firstOrNull {
                        it.hasSelectableTimeslot == true
                    } != null

                val hasSelectable = hasItemOptionGroups || hasSelectableTimeslot

                // Price is the discount's original price when a discount exists, otherwise the
                // unit price. The max-quantity flag is checked against the basket of the current
                // listing and the config's per-transaction limit.
                OnePlatformSectionItem.Product(
                    0,
                    productTag = tab.productTag,
                    productId = it.productId,
                    productCode = it.productCode,
                    maxQtyAllowedPerOrder = it.maxQtyAllowedPerOrder,
                    title = it.productName,
                    imageUrl = it.thumbnailURL,
                    desc = it.productDescription,
                    price = (it.discountPrice?.originalPrice ?: it.unitPrice)
                        .toHKD(commonResourceManager.featureConfig.decimalPlace),
                    unit = it.unit,
                    discountLabel = if (it.discountPrice?.maRelated == true) {
                        Pair(
                            applicationContext.localize("discount.label.ma_discount.text"),
                            AutomationID.GENERAL_CON_CATALOGS_CON_PRODUCT_TAG_CON_PRODUCT_CODE_LBL_DISCOUNT.applyValue(
                                mapOf(
                                    Pair("{productTag}", tab.productTag),
                                    Pair("{productCode}", it.productCode)
                                )
                            )
                        )
                    } else {
                        null
                    },
                    plusButtonContentDescriptionValue = AutomationID.GENERAL_CON_CATALOGS_CON_PRODUCT_TAG_CON_PRODUCT_CODE_BTN_PLUS.applyValue(
                        mapOf(
                            Pair("{productTag}", tab.productTag),
                            Pair("{productCode}", it.productCode)
                        )
                    ),
                    selectButtonContentDescriptionValue = AutomationID.GENERAL_CON_CATALOGS_CON_PRODUCT_TAG_CON_PRODUCT_CODE_BTN_SELECT.applyValue(
                        mapOf(
                            Pair("{productTag}", tab.productTag),
                            Pair("{productCode}", it.productCode)
                        )
                    ),
                    isSelectButton = hasSelectable,
                    isMaxQuantityReached = commerceResourceManager.productBasketUseCase.isReachedProductMaxLimit(
                        _listingsInfo.value?.listingsId ?: "",
                        it.productId,
                        it.maxQtyAllowedPerOrder,
                        _uiConfig.value?.maxQuantityPerTransaction
                    )
                )
            }.filterNotNull()

            if (resultItem.isNotEmpty()) {
                result.add(
                    OnePlatformSectionItem.Section(
                        productTag = tab.productTag,
                        title = tab.tabKey,
                        sectionIndex = resultIndex,
                        analyticsKeys = tab.analyticsKeys
                    )
                )
                result.addAll(resultItem)

                val itemCount =
                    result.filter { it.itemType == 1 }.size

                result.add(OnePlatformSectionItem.Divider())
                resultIndex++
            }
        }

        // Only the final Divider is removed, so the list never ends with a separator; an empty
        // result stays empty.
        return result.toList().lastOrNull().let {
            if (it is OnePlatformSectionItem.Divider) result.toList().dropLast(1)
            else result.toList()
        }
    }

    /**
     * Only stores the values. Section selection and header visibility are recomputed later, when
     * the scroll state turns idle.
     */
    fun onScrolled(
        offset: Int,
        deltaOffsetY: Int,
        firstItemPosition: Int,
        isReachedBottom: Boolean
    ) {
        viewModelScope.launch {
            currentOffset = offset
            currentDeltaOffsetY = deltaOffsetY
            firstVisibleOnScreenItemPosition.value = firstItemPosition
            isCurrentScrollingReachedBottom.value = isReachedBottom
        }
    }

    /**
     * The false middle value marks this selection as a tab tap, unlike the ones made by
     * handleSectionAutoScroll. The bottom flag is cleared first, so the Triple carries false.
     */
    fun setSelectedSectionIndex(index: Int) {
        viewModelScope.launch {
            AnalyticsActionHelper.trackActionOnClickProductListCategoryTab(
                analyticsTracker,
                _listingsInfo.value?.listingsId,
                commerceResourceManager.uiConfigUseCase.getUiConfig()
            )
            isCurrentScrollingReachedBottom.value = false
            _selectedSectionIndex.value = Triple(
                index, false, isCurrentScrollingReachedBottom.value
            )
        }
    }

    fun onScrollStateChange(state: Int) {
        viewModelScope.launch {
            val items = _items.value ?: return@launch

            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                handleSectionAutoScroll(
                    firstVisibleOnScreenItemPosition.value, items
                )
            }
        }
    }

    /**
     * Runs once until showSystemErrorView resets the guard. The full-screen loader is shown before
     * initialisation begins.
     */
    fun onStart(keyPoi: String?, existingListingsId: String?, subFeature: String, type: String?) {
        if (didOnStartedCalled) return
        didOnStartedCalled = true

        viewModelScope.launch {
            _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
            handleInitialisation(keyPoi, existingListingsId, subFeature, type)
        }
    }

    /**
     * Unlike onStart, this has no guard. It passes null to updatePriceCalculateResponses for the
     * listing, calls fetchAndSaveProductList with true, then repeats initialisation.
     */
    fun onErrorRefresh(keyPoi: String?, existingListingsId: String?, subFeature: String, type: String?) {
        viewModelScope.launch {
            _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
            (existingListingsId ?: listingsInfo.value?.listingsId)?.let {
                productViewModel?.updatePriceCalculateResponses(it, null)
            }
            commerceResourceManager.fetchAndSaveProductList(
                true, EntryPoint.PRODUCT_LIST
            )
            handleInitialisation(keyPoi, existingListingsId, subFeature, type)
        }
    }

    /**
     * Fetches pricing, takes the first non-null config info, and hands its first entry to
     * proceedWhileReady on each resource status. The try covers pricing and the config collection.
     * proceedWhileReady runs in its own launched coroutine and handles its own availability
     * failures.
     */
    private suspend fun handleInitialisation(keyPoi: String?, existingListingsId: String?, subFeature: String, type: String?) {
        // Cleared first, so that an error state chosen later is always emitted anew.
        _emptyViewState.value = null
        try {
            fetchPricing()
            commerceResourceManager.configChangeUseCase.configInfoChange()
                .filterNotNull()
                .take(1)
                .collectLatest { info ->
                    waitForResourceReady {
                        viewModelScope.launch {
                            proceedWhileReady(info.firstOrNull(), keyPoi, existingListingsId, subFeature, type)
                        }
                    }
                }
        } catch (throwable: Throwable) {
            showSystemErrorView()
        }
    }

    /**
     * Decides which listing to show. With no config info, it only marks the screen ready.
     * Otherwise it uses the given listings id, or asks the navigation use case for one and
     * finishes the activity when none is found.
     */
    internal suspend fun proceedWhileReady(
        info: HKDLConfigInfo?,
        keyPoi: String?,
        existingListingsId: String?,
        subFeature: String,
        type: String?
    ) {
        // Opened from a facility: resolve its listing and go straight to the product detail
        if (_productList.value == null && keyPoi != null) {
            val listingsIdPair = getListingsId(keyPoi)
            if (listingsIdPair != null) {
                val (productId, listingsId) = listingsIdPair
                // The product exists but has no default listing: finish, and still mark ready,
                // which also triggers refresh.
                if (listingsId == null) {
                    _finishActivityChannel.trySend(Unit)
                    _isInitializationReady.value = true
                    return
                }
                _listingsInfo.value = ListingsInfo(listingsId)
                // Readiness is set before the detail route is sent, so refresh also runs for this
                // listing.
                runCatching {
                    fetchAvailability()
                    _isInitializationReady.value = true
                    _routeChannel.trySend(routeToProductDetail(false, productId, listingsId))
                }.onFailure {
                    showSystemErrorView()
                }
                return
            }
        }

        // Also reached when the facility lookup found nothing. Marking ready here makes refresh
        // run with whatever listing is set, or an empty id.
        if (info == null) {
            _isInitializationReady.value = true
            return
        }

        if (!existingListingsId.isNullOrBlank()) {
            _listingsInfo.value = ListingsInfo(existingListingsId)
        } else {
            _listingsInfo.value =
                commerceResourceManager.navigationUseCase.getNativeListingsInfo(info, subFeature, type)
            // Unlike the facility path, readiness stays false here, so no refresh follows.
            if (_listingsInfo.value == null) {
                _finishActivityChannel.trySend(Unit)
                return
            }
        }

        runCatching {
            fetchAvailability()
            _isInitializationReady.value = true
        }.onFailure {
            showSystemErrorView()
        }
    }

    /**
     * Builds the screen from the local config of the current listing. It maps products with the
     * availability and pricing held by productViewModel, flattens them into rows, derives the
     * tabs, then sets the empty state, visibilities and basket texts. A missing config throws and
     * lands in the error branch.
     */
    fun refresh() {
        viewModelScope.launch {
            val listingsId: String
            val productList: List<HKDLProductCatalog>
            try {
                _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar

                listingsId = _listingsInfo.value?.listingsId ?: ""
                val config = commerceResourceManager.configProductListUseCase.getLocalConfig(
                    productListingsId = listingsId
                ) ?: throw IllegalArgumentException("Configuration not found")

                commonResourceManager.setStorePropertyUrl(config.storePropertyUrl)
                productList =
                    commerceResourceManager.onePlatformProductListUseCase.mapProductListWithExtraInformation(
                        config = config,
                        productAvailability = getProductViewModel()?.availability?.value,
                        pricing = getProductViewModel()?.pricing?.value
                    )
                _productList.value = productList

                val itemList = transformFrom(
                    productList = productList,
                    config = config
                )

                // Tabs are numbered by their position among the Section rows, which matches the
                // sectionIndex transformFrom gave each header.
                val sectionList =
                    itemList.filterIsInstance<OnePlatformSectionItem.Section>().mapIndexed { index, item ->
                        OnePlatformSection(
                            productTag = item.productTag,
                            title = item.title,
                            sectionIndex = index,
                            analyticsKeys = item.analyticsKeys,
                            isSelected = index == 0
                        )
                    }

                _items.value = itemList
                _uiConfig.value = config
                _sectionItems.value = sectionList
                _analyticsKeys = config.analyticsKeys

                // No sections means no product matched any tab, so the empty listing state is
                // tracked and shown.
                val emptyStatus: EmptyStatus? = if (sectionList.isEmpty()) {
                    AnalyticsPageHelper.trackProductListingUnavailablePageEvent(
                        analyticsTracker,
                        _productList.value?.firstOrNull(),
                        _listingsInfo.value?.listingsId ?: "",
                        commerceResourceManager.uiConfigUseCase.getUiConfig()
                    )

                    EmptyStatus.OnePlatformEmpty
                } else {
                    null
                }
                _emptyViewState.value = emptyStatus

                // An empty listing hides the content container but keeps the basket's layout space
                // by using INVISIBLE.
                _viewBasketContainerVisibility.value = if (sectionList.isEmpty()) View.INVISIBLE else View.VISIBLE
                _viewContainerVisibility.value = if (sectionList.isEmpty()) View.GONE else View.VISIBLE

                refreshBasket(listingsId, productList)
            } catch (throwable: Throwable) {
                _loadingState.value = LoadingState.Completed

                _viewContainerVisibility.value = View.GONE
                _toolBarTitle.value = ""

                throwable.toString()
                _viewContainerVisibility.value = View.GONE
                // The exception message is parsed as a JSON error body. If it does not parse, the
                // null result leads to the default system error texts.
                var akamaiUDSErrorResponse: AkamaiUDSErrorResponse<*>? = null
                try {
                    akamaiUDSErrorResponse =
                        Gson().fromJson(throwable.localizedMessage, AkamaiUDSErrorResponse::class.java)
                } catch (ignored: Throwable) {
                }

                if (akamaiUDSErrorResponse != null) {
                    val (titleRes, descriptionRes) = HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(
                        akamaiUDSErrorResponse,
                        "listing"
                    )

                    // Title and content are written onto the shared SystemError value before it is
                    // emitted.
                    val emptyStatus = EmptyStatus.SystemError
                    emptyStatus.title = titleRes
                    emptyStatus.content = descriptionRes
                    _emptyViewState.value = emptyStatus
                    _viewBasketContainerVisibility.value = View.VISIBLE

                    with(akamaiUDSErrorResponse) {
                        if (httpCode == 401 && errorCode == "DOWNSTREAM_AUTHENTICATION_FAILED") {
                        }
                    }
                } else {
                    _viewBasketContainerVisibility.value = View.VISIBLE
                    _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
                }

                // Readiness goes back to false so that a later true, after a successful retry,
                // runs refresh again.
                _isInitializationReady.value = false
                if (_emptyViewState.value == EmptyStatus.SystemError) {
                    AnalyticsPageHelper.trackSystemErrorPageEvent(analyticsTracker)
                }
                return@launch
            }
            // Reached only when every step in the try completed.
            _loadingState.value = LoadingState.Completed
            trackPageEvent()
        }
    }

    /**
     * Does nothing while no listing is set. Otherwise it tracks the tap and emits the listing on
     * the checkout channel.
     */
    fun onClickViewBasket() {
        viewModelScope.launch {
            _listingsInfo.value?.let {
                AnalyticsActionHelper.trackActionOnClickProductListViewBasket(
                    analyticsTracker,
                    it.listingsId,
                    commerceResourceManager.uiConfigUseCase.getUiConfig()
                )
                _routeToCheckoutEvent.send(it)
            }
        }
    }

    /**
     * The tracked product is looked up by id in the last refreshed list; when no product matches,
     * null is passed.
     */
    fun trackActionOnClickSelectButtonOrItem(productId: String) {
        AnalyticsActionHelper.trackActionOnClickProductListSelectButton(
            analyticsTracker,
            _productList.value?.firstOrNull {
                it.productId == productId
            },
            _listingsInfo.value?.listingsId ?: "",
            commerceResourceManager.uiConfigUseCase.getUiConfig(),
            commonResourceManager.featureConfig.decimalPlace
        )
    }

    fun toggleDescExpansion() {
        viewModelScope.launch {
            _isDescExpanded.value = !_isDescExpanded.value
        }
    }

    /**
     * Products already at their maximum quantity never reach the channel, so no route is produced
     * for them.
     */
    fun addProduct(model: OnePlatformSectionItem.Product) {
        if (model.isMaxQuantityReached) {
            return
        }

        viewModelScope.launch {
            _addProductChannel.trySend(model)
        }
    }

    /**
     * An explicit listingsId wins, then the current listing, then an empty string; asForwarder is
     * passed on as asRoot.
     */
    fun routeToProductDetail(asForwarder: Boolean, productId: String, listingsId: String? = null): ProductDetailRoute {
        return ProductDetailRoute(
            productId = productId, listingsId = listingsId ?: _listingsInfo.value?.listingsId ?: "",
            asRoot = asForwarder
        )
    }

    fun routeToCheckout(listingsId: String): CheckoutRoute {
        return CheckoutRoute(listingsId)
    }

    /**
     * Reads the local config of the current listing and stores availability on productViewModel
     * when both exist. Exceptions propagate to the runCatching blocks in proceedWhileReady.
     */
    private suspend fun fetchAvailability() {
        val availability = commerceResourceManager.configProductListUseCase.getLocalConfig(_listingsInfo.value?.listingsId ?: "")?.let {
                listing ->
            commerceResourceManager.onePlatformProductListUseCase.getAvailability(listing)
        }
        availability?.let {
            getProductViewModel()?.updateAvailability(it)
        }
    }

    /**
     * Runs in handleInitialisation before availability is fetched; refresh later reads both values
     * from productViewModel.
     */
    private suspend fun fetchPricing() {
        commerceResourceManager.onePlatformProductListUseCase
            .getPricing()?.let {
                getProductViewModel()?.updatePricing(it)
            }
    }
}
