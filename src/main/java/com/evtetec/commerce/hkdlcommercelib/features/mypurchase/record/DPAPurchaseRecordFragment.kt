/*
 * Shows one purchased product record: hero images, product texts, a collapsible notice, one
 * swipeable page of POIs per guest with matching tabs, and a list of detail sections. All data
 * comes from the navigation argument, through the derived product and purchase properties.
 * onViewCreated binds views, content descriptions and click handlers. observeViewModel loads the
 * listing config, requests terms and cancel-policy text, and fills the section and guest adapters.
 * The listing it stores is later read by the section click handler, and the section list is
 * rebuilt each time the view model's terms flow emits.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.record

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaPurchaseRecordBinding
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.commerce.hkdlcommercelib.extensions.observe
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.yyyyMMdd
import com.evtetec.commerce.hkdlcommercelib.features.base.ImageAdapter
import com.evtetec.commerce.hkdlcommercelib.features.base.NestedAdapter
import com.evtetec.commerce.hkdlcommercelib.features.base.RecyclerViewHorizontalScrollIndicator
import com.evtetec.commerce.hkdlcommercelib.features.base.popUpNavAnimation
import com.evtetec.commerce.hkdlcommercelib.features.custom.detail.CustomDetailSectionAdapter
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.MyPurchaseViewModel
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseProductPOI
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSection
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSectionType
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductPackageType
import com.evtetec.commerce.hkdlcommercelib.utilities.TabLayoutRecyclerViewMediator
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import strings.StringChecks

/**
 * Screen for a single purchase record. It navigates to section detail, guest naming and guest QR
 * code screens, and sends analytics for each of these actions.
 */
class DPAPurchaseRecordFragment : HKDLBaseFragment<CommerceDpaPurchaseRecordBinding>() {

    /**
     * args.item is the purchase record: the purchase property returns it directly and product is
     * derived from it.
     */
    private val args: DPAPurchaseRecordFragmentArgs by navArgs()

    /**
     * Section list adapter. A HOW_TO_USE row opens the listing's deeplink; every other row opens
     * the section detail screen.
     */
    private val adapter by lazy {
        object : CustomDetailSectionAdapter(false) {
            override fun HKDLViewHolder.onClickRoot(model: DPADetailSection) {
                if (model.type == DPADetailSectionType.HOW_TO_USE) {
                    // listing stays null until observeViewModel assigns it, so before then a
                    // HOW_TO_USE tap does nothing; a blank deeplink is also ignored.
                    listing?.howToUseDeeplink?.let {
                        if (it.isNotBlank()) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                            myPurchaseViewModel.analyticsTracker.trackAction(null, model.title)
                        }
                    }
                    // Returning here keeps a HOW_TO_USE tap from also navigating and from sending
                    // the section analytics below.
                    return
                }
                // Passes every current section (data), the tapped one, and whether the package
                // type is SINGLE.
                findNavController().navigate(
                    DPAPurchaseRecordFragmentDirections.actionDPAPurchaseRecordFragmentToDPASectionDetailFragment(
                        data.toTypedArray(),
                        model,
                        product.item?.itemDetail?.packageType == ProductPackageType.SINGLE
                    )
                )

                // Tracked after navigating, tagged with the product code and the MyPurchases
                // category.
                val properties = mapOf(
                    "onesourceid" to product.productCode, "link.category" to "MyPurchases"
                )
                myPurchaseViewModel.analyticsTracker.trackAction(null, model.title, properties)
            }
        }
    }

    private val imageAdapter: ImageAdapter by lazy { ImageAdapter() }

    /**
     * Each page is one guest's POI list. onMap keeps only unused POIs. With maxSelection 5 and 3
     * used, Remains shows 2. maxSelection falls back to 0, so remains goes negative whenever
     * used POIs exist. The remaining count is shown only for non-single packages.
     */
    private val guestAdapter: NestedAdapter<List<MyPurchaseProductPOI>, DPAPurchaseRecordLocationItem> by lazy {
        // onInit sets up each guest page's inner list with margin decorations and extra bottom
        // padding. onMap turns one guest's POIs into a Remains row, a Title row and one row per
        // unused POI. Item indexes count only the unused POIs: with 4 POIs of which 1 is used, the
        // title shows 3 and the items get indexes 0, 1 and 2. The "{{#}}" placeholder in the
        // localized title is replaced with that count.
        NestedAdapter(onInit = {
            val leftOffset = resources.getDimensionPixelSize(R.dimen.margin_normal)
            val topOffset = resources.getDimensionPixelSize(R.dimen.margin_normal)
            val rightOffset = resources.getDimensionPixelSize(R.dimen.margin_normal)
            replaceItemDecorations(
                MarginDecoration(
                    left = leftOffset,
                    top = rightOffset,
                    right = topOffset
                )
            )
            setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.margin_xlarge)
            )
        }, onCreateAdapter = {
            DPAPurchaseRecordLocationItemAdapter()
        }, onMap = {
            val locations = filter { item -> !item.isUsed }
            locations.size.toString()
            val maxSelection = product.item?.itemDetail?.maxSelection ?: 0
            val sections = listOf(
                DPAPurchaseRecordLocationItem.Remains(
                    remains = maxSelection - count { item -> item.isUsed },
                    total = maxSelection,
                    isPackage = product.item?.itemDetail?.packageType != ProductPackageType.SINGLE
                ),
                DPAPurchaseRecordLocationItem.Title(
                    title = localize(
                        "my_purchases_detail_available_locations"
                    ).replace(
                        "{{#}}", locations.size.toString()
                    ), total = locations.size
                )
            ).plus(locations.mapIndexed { index: Int, myPurchaseProductPOI: MyPurchaseProductPOI ->
                DPAPurchaseRecordLocationItem.Item(
                    item = myPurchaseProductPOI, index = index
                )
            })
            MutableLiveData(sections)
        })
    }

    /**
     * Shared with the activity, so its analytics tracker and config are the same instances used by
     * the other purchase screens.
     */
    val myPurchaseViewModel: MyPurchaseViewModel by activityViewModels()
    /**
     * Set in observeViewModel from the view model's config for this product; the HOW_TO_USE click
     * reads its deeplink.
     */
    var listing: OnePlatformListing? = null

    /**
     * Rebuilt from args on every read. It must only be read while the fragment has a context,
     * since a null context makes the !! throw.
     */
    val product: HKDLProductCatalog
        get() {
            return context?.let { args.item.getProductInfo(it) }!!
        }

    private val purchase: MyPurchaseResponse
        get() = args.item

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceDpaPurchaseRecordBinding {
        return CommerceDpaPurchaseRecordBinding.inflate(layoutInflater)
    }

    /**
     * Sets automation content descriptions first, then the hero, texts, notice, guest pages,
     * listeners and the section list.
     */
    override fun CommerceDpaPurchaseRecordBinding.onViewCreated() {
        // -- Content Description -- //
        toolBar.binding.toolbarIconLeft.setContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BACK)
        toolBar.binding.toolbarTitle.setContentDesc(AutomationID.DPA_LABEL_NAVIGATION_BAR_TITLE)

        tvLocation.setContentDesc(AutomationID.DPA_LABEL_LAND)
        tvTitle.setContentDesc(AutomationID.DPA_LABEL_PRODUCT_TITLE)
        tvDescription.setContentDesc(AutomationID.DPA_LABEL_PACKAGE_DESCRIPTION)
        tvValidDate.setContentDesc(AutomationID.DPA_LABEL_VALID_UNTIL)

        tvYourDPA.setContentDesc(AutomationID.DPA_LABEL_TITLE)
        tvYourDPADescription.setContentDesc(AutomationID.DPA_LABEL_DESCRIPTION)
        tvEditName.setContentDesc(AutomationID.DPA_BUTTON_NAME_YOUR_FRIEND)

        fab.setContentDesc(AutomationID.DPA_BUTTON_PRIMARY)

        toolBar.observe(appBarLayout, localize("my_purchases_page_title"))


        // -- Hero view -- //
        rvImage.adapter = imageAdapter
        // Snaps the hero list one image per swipe.
        PagerSnapHelper().attachToRecyclerView(rvImage)
        // Keeps only POIs whose facility info gives a detail image URL.
        val poiImage: List<String> = product.item?.itemDetail?.poiList?.mapNotNull { poiInfo ->
            poiInfo.facilityInfo(requireContext())?.detailImageUrl
        } ?: emptyList()

        // Single-POI (or null) products show the product image if it is not blank, otherwise the
        // POI images. Other products put the product image first, then the POI images: 3 POI
        // images give 4 entries.
        val imageUrlList = if (product.isSinglePOIOrNull) {
            if (product.imageURL.isNotBlank()) {
                listOf(product.imageURL)
            } else {
                poiImage
            }
        } else {
            listOf(listOf(product.imageURL), poiImage).flatten()
        }
        imageAdapter.submit(imageUrlList)
        // The scroll indicator is added only when there is more than one image to swipe through.
        if (imageUrlList.size > 1) {
            rvImage.replaceItemDecorations(RecyclerViewHorizontalScrollIndicator(requireContext()))
        }

        product.item?.itemDetail?.tagline
        tvDescription.text = product.item?.itemDetail?.tagline
        tvYourDPADescription.text = product.item?.itemDetail?.productInclude

        // tvLocation gets the first POI facility's locations only for single-POI products;
        // otherwise it gets "", which the loop below hides.
        val texts = mapOf(
            Pair(tvLocation, if (product.isSinglePOIOrNull) product.item?.itemDetail?.getFirstPOIFacility(true, requireContext())?.locations?.detailsFromList.toString() else ""),
            Pair(tvTitle, product.productName),
            Pair(
                tvValidDate, localize("my_purchases_detail_valid_date").replace(
                    "{{date}}",
                    purchase.validDate?.let { it.yyyyMMdd(tvValidDate.context) }.toString()
                )
            ),
            Pair(tvYourDPA, localize("my_purchases_detail_your_dpa")),
            Pair(tvEditName, localize("my_purchases_detail_name_your_friends")),
            Pair(fab, localize("my_purchases_detail_View_QR_Code")),
        )
        // Every view gets its text passed through localize and is hidden when the result is empty.
        texts.forEach { (tv, value) ->
            tv.text = localize(value)
            tv.visibleGone(tv.text.isNotEmpty())
        }

        // The valid-date text above may contain "null" when there is no date, so the view is
        // hidden in that case.
        tvValidDate.visibleGone(purchase.validDate != null)
        messageBar.set(
            abstract = localize("my_purchases_detail_early_close"),
            full = product.item?.itemDetail?.notice.toString(),
            showMore = localize("dpa_detail_page_show_more"),
            showLess = localize("dpa_detail_page_show_less")
        )
        // full may become the string "null", but the whole container is hidden when the notice is
        // null or blank.
        containerMessageBar.visibleGone(!product.item?.itemDetail?.notice.isNullOrBlank())

        // -- Guest view -- //
        rvGuest.adapter = guestAdapter
        // Each fling on the guest list lands on exactly one guest page.
        PagerSnapHelper().attachToRecyclerView(rvGuest)
        // Tabs are tied to the guest pages, with one header per guest from guestCount.
        TabLayoutRecyclerViewMediator(
            context = requireContext(),
            recyclerView = binding.rvGuest,
            tabLayout = binding.tabLayout,
            headerCount = args.item.guestCount
        ) { tab, position ->
            tab.view.setContentDesc(AutomationID.DPA_BUTTON_GUEST, mapOf("{index}" to position.toString()))
            // Tab labels are 1-based: position 0 shows guest 1.
            tab.text = localize("my_purchases_detail_Guest").replace("{{#}}", "${position + 1}")
        }.attach()

        // -- Event Listener -- //
        loEditName.setOnClickListener {
            findNavController().navigate(
                DPAPurchaseRecordFragmentDirections.actionDPAPurchaseRecordFragmentToGuestNamingFragment(), popUpNavAnimation()
            )
        }
        // The button starts extended; the scroll listener below shrinks and re-extends it.
        fab.extend()
        fab.setOnClickListener {
            findNavController().navigate(
                DPAPurchaseRecordFragmentDirections.actionDPAPurchaseRecordFragmentToGuestQRCodeFragment(purchase.guests.toTypedArray())
            )

            val properties = mapOf(
                "onesourceid" to product.productCode, "link.category" to "MyPurchases"
            )
            myPurchaseViewModel.analyticsTracker.trackAction(null, "RedeemDPA", properties)
        }

        nsv.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (fab.isExtended) {
                // Shrinks only after scrolling down more than 12 pixels in one event, e.g. from
                // 100 to 113.
                if (scrollY > oldScrollY + 12) {
                    fab.shrink()
                }
            } else {
                // Re-extends at the top or after scrolling up more than 12 pixels, e.g. from 113
                // to 100.
                if (scrollY == 0 || scrollY < oldScrollY - 12) {
                    fab.extend()
                }
            }
        })

        // With a single guest the tab row is hidden. The edit-name row is always hidden, so its
        // click handler is unreachable from this screen.
        val isSelected = args.item.guestCount == 1
        binding.tabLayout.visibleGone(!isSelected)
        binding.loEditName.visibleGone(false)

        rvSection.adapter = adapter

        // mScrolled records any movement. When a swipe settles to idle, every guest page is
        // rebound once and the flag is reset.
        rvGuest.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var mScrolled = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false
                    guestAdapter.notifyDataSetChanged()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mScrolled = true
            }
        })
    }

    override fun getAnalyticsPageName(): String = ""

    override fun observeViewModel() {
        super.observeViewModel()

        // Must be assigned before any HOW_TO_USE tap can open a deeplink.
        listing = myPurchaseViewModel.getConfig(product)

        // Missing URLs are sent as empty strings.
        myPurchaseViewModel.getTncAndCancelPolicyFromUrl(
            product.tncUrl ?: "",
            product.cancelPolicyUrl ?: ""
        )
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // collectLatest drops a section rebuild still running when a newer value arrives.
                // Terms and cancel-policy text are passed only when both the fetched text and the
                // product's matching URL have a value.
                myPurchaseViewModel.tncAndCancelPolicy.collectLatest { value ->
                    adapter.submit(
                        product.productDetailSection(
                            requireContext(),
                            isPurchase = true,
                            importantDetails = myPurchaseViewModel.getImportDetails(),
                            howToUseDeeplink = listing?.howToUseDeeplink,
                            tnc = if (StringChecks.hasValue(value?.first) && StringChecks.hasValue(product.tncUrl) && value != null) value.first else null,
                            cancelPolicy = if (StringChecks.hasValue(value?.second) && StringChecks.hasValue(product.cancelPolicyUrl) && value != null) value.second else null,
                        )
                    )
                }
            }
        }

        // One POI list per guest, in guest order, so page n matches tab n.
        val filters = mutableListOf<List<MyPurchaseProductPOI>>()
        purchase.guests.forEach {
            filters.add(it.toPoiFullList())
        }
        this.guestAdapter.submit(filters)

        // Page view analytics carry the product code.
        myPurchaseViewModel.analyticsTracker.trackPage(
            "content/mypurchases/detail/dpa", mapOf("onesourceid" to product.productCode)
        )
    }
}
