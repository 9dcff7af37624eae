/*
 * Shows one product and lets the guest put it in the basket or buy it at once. onViewCreated hands
 * the activity-wide ProductViewModel to this fragment's own ProductDetailViewModel. It then sets
 * up the image carousel, the POI list and the button clicks, which all forward to that view model.
 * Next it starts one coroutine per view model flow, each passing values to a collector or observer
 * class that updates the views. The product is loaded last with refresh, using the navigation
 * arguments.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.view.LayoutInflater
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceProductDetailFragmentBinding
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.features.base.ImageAdapter
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * A product of the shop: its images, header, price, options, quantity and information sections,
 * with Add to basket and Buy now. Opened from the product list and from checkout
 * (nav_graph_one_platform, nav_graph_checkout).
 */
@Instrumented
class ProductDetailFragment : HKDLBaseFragment<CommerceProductDetailFragmentBinding>() {

    /**
     * Read from the fragment's arguments on first access; the refresh call in onViewCreated is
     * that access and passes on productID, listingsId and basketIds.
     */
    internal val args: ProductDetailFragmentArgs by NavArgsLazy(
        ProductDetailFragmentArgs::class,
        NavArgsBundleProvider(this)
    )

    /** Shared with the other screens of the activity: it holds the basket's pricing. */
    private val productViewModel: ProductViewModel by createViewModelLazy(
        ProductViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelExtrasProvider(null, this),
        ActivityViewModelFactoryProvider(this)
    )

    /**
     * Scoped to this fragment's own store, unlike productViewModel, so it is created for this
     * fragment and cleared with it; its factory is built from
     * ProductDetailViewModelFactoryInitializer.
     */
    internal val viewModel: ProductDetailViewModel by createViewModelLazy(
        ProductDetailViewModel::class,
        { viewModelStore },
        {
            val extras = MutableCreationExtras(defaultViewModelCreationExtras)
            // The default extras are copied and the application is added under the
            // AndroidViewModelFactory key, so the initializer can read it from the creation
            // extras.
            extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = requireActivity().application
            extras
        },
        { ViewModelProvider.Factory.from(ProductDetailViewModelFactoryInitializer) }
    )

    internal val imageAdapter: ImageAdapter by lazy(ImageAdapterProvider)

    /** Whether the additional information list is open. */
    internal var isExpanded = false

    override fun getAnalyticsPageName(): String = ""

    override fun maintenanceDomainIfRequired(): MaintenanceDomain? = MaintenanceDomain.COMMERCE

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        CommerceProductDetailFragmentBinding.inflate(layoutInflater)

    /**
     * An extension on the binding, so the view ids below are in scope without a binding prefix.
     */
    override fun CommerceProductDetailFragmentBinding.onViewCreated() {
        // Set first, before any click or the refresh call reaches the view model.
        viewModel.productViewModel = productViewModel

        // Horizontal and not reversed: the product's images sit side by side and are swiped left
        // and right.
        rvImage.layoutManager = LinearLayoutManager(rvImage.context, LinearLayoutManager.HORIZONTAL, false)
        rvImage.adapter = imageAdapter
        // One image per swipe.
        PagerSnapHelper().attachToRecyclerView(rvImage)
        recyclerViewPoiInformation.layoutManager = LinearLayoutManager(recyclerViewPoiInformation.context)
        // A tap on a POI row is forwarded to the view model with the tapped item.
        recyclerViewPoiInformation.adapter = PoiInformationListAdapter { viewModel.onClickPoiInfoItem(it) }
        addToBasket.setOnClickListener { viewModel.addToBasket() }
        buyNow.setOnClickListener { viewModel.addToBasket(isBuyNow = true) }
        tvViewLocation.setOnClickListener { viewModel.onViewLocationClick() }

        val fragment = this@ProductDetailFragment
        // The view lifecycle's scope ends every collector below together with the view; a
        // recreated view starts a fresh set.
        val scope = viewLifecycleOwner.lifecycleScope
        // Each flow gets its own child coroutine, because collect suspends until its flow ends and
        // a single loop would block the next one.
        scope.launch {
            launch { viewModel.imageUrlList.collect(ImageListCollector(fragment)) }
            // headerTitle is nullable: when it is null the safe call skips collect and this
            // coroutine ends at once. The same title feeds the toolbar here and the header on the
            // next line.
            launch { viewModel.headerTitle?.collect { ToolBarObserver(fragment)(it) } }
            launch { viewModel.headerTitle?.collect(HeaderTitleCollector(fragment)) }
            launch { viewModel.discount.collect(HeaderDiscountCollector(fragment)) }
            launch { viewModel.headerSubtitle.collect(HeaderSubtitleCollector(fragment)) }
            launch { viewModel.headerSubtitleLabel.collect(HeaderSubtitleLabelCollector(fragment)) }
            launch { viewModel.noticeBar.collect(NoticeBarCollector(fragment)) }
            launch { viewModel.viewLocationLabel.collect(LocationCollector(fragment)) }
            launch { viewModel.content.collect(ContentCollector(fragment)) }
            launch { viewModel.optionPickerComposeList.collect { renderOptionPickers(it) } }
            launch { viewModel.importantNoteTitle.collect(ImportantNoteTitleCollector(fragment)) }
            launch { viewModel.importantNoteContent.collect(ImportantNoteContentCollector(fragment)) }
            launch { viewModel.poiInformationTitle.collect(PoiInformationTitleCollector(fragment)) }
            launch { viewModel.poiInformationContent.collect(PoiInformationContentCollector(fragment)) }
            launch { viewModel.poiInformationRemarks.collect(PoiInformationRemarkCollector(fragment)) }
            launch {
                viewModel.poiInformationContainerDisplayModelList.collect(PoiInformationListCollector(fragment))
            }
            launch { viewModel.additionalInformationTitle.collect(AdditionalInformationTitleCollector(fragment)) }
            launch {
                viewModel.additionalInformationContentList.collect(AdditionalInformationListCollector(fragment))
            }
            launch { viewModel.textIconButtonList.collect(TextIconListCollector(fragment)) }
            launch { viewModel.itemPrice.collect(ItemPriceCollector(fragment)) }
            // Null quantity models are dropped, so SelectQuantityCollector only ever receives a
            // model.
            launch { viewModel.quantityDisplayModel.filterNotNull().collect(SelectQuantityCollector(fragment)) }
            launch { viewModel.addToBasket.collect(AddToBasketCollector(fragment)) }
            launch { viewModel.addToBasketStyleType.collect(ButtonTypeCollector(fragment)) }
            launch { viewModel.isAddToBasketEnable.collect(AddToBasketEnabledCollector(fragment)) }
            launch { viewModel.buyNow.collect(BuyNowCollector(fragment)) }
            launch { viewModel.isBuyNowEnable.collect(BuyNowEnabledCollector(fragment)) }
            // collectLatest cancels the block still running for an older loading state as soon as
            // a newer one arrives.
            launch { viewModel.loadingState.collectLatest { LoadingStateObserver(fragment)(it) } }
            launch { observeEmptyView() }
            launch { observeFullProductDialog() }
            // These observers take the child coroutine's scope and do their own collecting inside
            // it.
            launch { FullBasketDialogObserver(fragment)(this) }
            launch { OptionDialogObserver(fragment)(this) }
            launch { RouteBackObserver(fragment)(this) }
            launch { viewModel.routeToCheckOut.collect { CheckoutNavigationObserver(fragment)(it) } }
            launch { viewModel.routeToShowtimePageEvent.collect { ProductInformationSummaryObserver(fragment)(it) } }
            launch { viewModel.routeToTextInstructionPageEvent.collect { TextInstructionObserver(fragment)(it) } }
            // These launchers are given the outer view scope, not the child coroutine's scope.
            launch { viewModel.routeToViewLocationEvent.collect { FindOnMapLauncher(scope, fragment)(it) } }
            launch { viewModel.routeToPoiEntityPageEvent.collect { FacilityNavigationLauncher(scope, fragment)(it) } }
            launch { viewModel.routeToNewActivityEvent.collect { OpenUrlLauncher(scope, fragment)(it) } }
        }

        // Called after every collector is launched; it loads the product by productID, listingsId
        // and basketIds from the navigation arguments.
        viewModel.refresh(productId = args.productID, listingsId = args.listingsId, basketIds = args.basketIds)
    }

    /** Turns the additional information arrow to point up while the list is open. */
    internal fun rotateArrow(isExpanded: Boolean) {
        // Animates to an absolute angle, so repeated calls with the same flag leave the arrow
        // where it is: true gives 180 degrees, false goes back to 0.
        binding.iconAdditionalInformationArrow.animate().rotation(if (isExpanded) 180f else 0f).start()
    }
}
