/*
 * Shows the detail page for one product from a listing and binds its images, description, price,
 * location, notice and expandable sections. The activity-scoped list view model is fetched again
 * only on direct entry. Its state is narrowed to the product whose id matches the navigation
 * argument, tracked as a page view, then passed to bindProduct. The activity-scoped basket view
 * model blocks the select button when the basket is full. A section tap either opens the
 * how-to-use deeplink or opens a section detail page, passing the full section list and the
 * single-point flag set during binding.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.detail

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.PagerSnapHelper
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.constants.DeeplinkConstants
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaDetailBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.observe
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.base.ImageAdapter
import com.evtetec.commerce.hkdlcommercelib.features.base.RecyclerViewHorizontalScrollIndicator
import com.evtetec.commerce.hkdlcommercelib.features.base.popUpNavAnimation
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModel
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModelFactory
import com.evtetec.commerce.hkdlcommercelib.features.dpa.list.DPAListViewModel
import com.evtetec.commerce.hkdlcommercelib.models.responses.OnePlatformImportantDetail
import com.evtetec.commerce.hkdlcommercelib.models.responses.OnePlatformUiConfig
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSection
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSectionType
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import com.evtetec.commerce.hkdlcommercelib.utilities.DialogUtils
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.viewmodels.init
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder
import com.evtetec.wdpro.commons.BaseActivity

internal class DPADetailFragment : HKDLBaseFragment<CommerceDpaDetailBinding>() {

  private val args: DPADetailFragmentArgs by navArgs()
  internal val viewModel: DPAListViewModel by activityViewModels()
  /**
   * The factory runs only when the activity has no basket view model yet, so an instance built
   * earlier with a different listings id is reused as it is.
   */
  private val basketViewModel: DPABasketViewModel by activityViewModels {
    DPABasketViewModelFactory(
      requireActivity().application,
      args.listingsId
    )
  }

  private var uiConfig: OnePlatformUiConfig? = null
  /**
   * Stays false until bindProduct runs. After that it is true when the first item has zero or one
   * point of interest, for example false for a list of three.
   */
  var isSinglePOIOrNull: Boolean = false

  private val adapter by lazy {
    object : DPADetailSectionAdapter(false, requireActivity() as BaseActivity) {
      override fun onClickRoot(holder: HKDLViewHolder, model: DPADetailSection) {
        // Tapping an always-expanded section does nothing.
        if (model.isAlwaysExpanded) return
        if (model.type == DPADetailSectionType.HOW_TO_USE) {
          // A null or blank deeplink means the tap does nothing and no action is tracked.
          uiConfig?.howToUseDeeplink?.let {
            if (it.isNotBlank()) {
              startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
              viewModel.analyticsTracker.trackAction(null, model.title)
            }
          }
        } else {
          // Passes every section the adapter holds, not only the tapped one, so the next page gets
          // the whole set along with the chosen model.
          findNavController().navigate(
            DPADetailFragmentDirections.actionDPADetailFragmentToDPASectionDetailFragment(
              data.toTypedArray(), model, isSinglePOIOrNull
            )
          )
          viewModel.analyticsTracker.trackAction(null, model.title)
        }
      }
    }
  }

  private val imageAdapter by lazy {
    ImageAdapter()
  }

  /**
   * Left empty. Page views are tracked in observeViewModel with a path built from the product.
   */
  override val analyticsPageName: String = ""

  override fun createViewBinding(layoutInflater: LayoutInflater): CommerceDpaDetailBinding =
    CommerceDpaDetailBinding.inflate(layoutInflater)

  override fun onViewCreated(binding: CommerceDpaDetailBinding) {
    binding.toolBar.binding.toolbarIconLeft.setDPAContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BACK)
    binding.toolBar.binding.toolbarTitle.setDPAContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BASKET)
    binding.toolBar.binding.toolbarIconRight.setDPAContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BASKET)
    binding.rvImage.setDPAContentDesc(AutomationID.DPA_CONTAINER_BANNER)
    binding.tvLocation.setDPAContentDesc(AutomationID.DPA_LABEL_SINGLE_LAND)
    binding.tvTitle.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_TITLE)
    binding.tvTagline.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_DESCRIPTION)
    binding.tvDetail.tvContent.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DESCRIPTION)
    binding.tvDetail.tvShowMore.setDPAContentDesc(AutomationID.DPA_BUTTON_SHOW_MORE)
    binding.tvPrice.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_PRICE)
    binding.btnSelect.setDPAContentDesc(AutomationID.DPA_BUTTON_PRIMARY)
    basketViewModel.init(this@DPADetailFragment)
    binding.recyclerView.adapter = adapter
    binding.rvImage.adapter = imageAdapter
    // Makes the image carousel stop on one image per swipe.
    PagerSnapHelper().attachToRecyclerView(binding.rvImage)
    binding.toolBar.observe(binding.appBarLayout, localize("dpa_listing_page_title"))
    binding.toolBar.setRightImageButton {
      setImageDrawable(
        ContextCompat.getDrawable(
          requireContext(),
          R.drawable.icon_basket
        )
      )
      setOnClickListener {
        // popUpTo without inclusive clears anything stacked above this page and keeps this page
        // under the basket, so back returns here.
        findNavController().navigate(
          DPADetailFragmentDirections.actionDPADetailFragmentToDPABasketListFragment(
            listingsId = args.listingsId
          ), navOptions { popUpTo(R.id.DPADetailFragment) }
        )
      }
    }

    val strings: List<Pair<TextView, String>> = listOf(
      binding.tvViewLocation to localize("dpa_detail_page_view_location")
    )
    // A label whose localized text is empty is hidden rather than shown blank.
    strings.forEach { (key, value) ->
      key.text = value
      key.visibleGone(value.isNotEmpty())
    }
    binding.btnSelect.text = localize("dpa_detail_page_select")
  }

  override fun observeViewModel() {
    super.observeViewModel()

    viewModel.init(this@DPADetailFragment)

    // On a direct entry the shared list state may not hold this listing yet, so it is fetched.
    // Otherwise the state loaded by the list page is reused.
    if (args.isDirectEntry) {
      viewModel.dispatch(DPAListViewModel.Input.Fetch(isRefresh = false, args.listingsId))
    }

    // The selector picks the matching product, the UI config and the important details, and all
    // three reach the observer as one triple.
    viewModel.observe({ state: DPAListViewModel.ViewModel ->
      Triple(
        state.items.find { it.productId == args.productID },
        state.uiConfig,
        state.importantDetails
      )
    }, viewModel
    ) { triple ->
      val suffix = if ((triple.first?.items?.firstOrNull()?.itemDetail?.poiList?.size ?: 0) > 1) {
        "package"
      } else {
        ""
      }
      // For example, product code ABC with two points of interest gives
      // content/finder/dpa/packageABC/details. With one or none it gives
      // content/finder/dpa/ABC/details.
      viewModel.analyticsTracker.trackPage("content/finder/dpa/${suffix}${triple.first?.productCode}/details")
      // Nothing is bound until the product is present in the state.
      triple.first?.let { bindProduct(it, triple.second, triple.third) }
    }
  }

  private fun bindProduct(
    catalog: HKDLProductCatalog,
    uiConfig: OnePlatformUiConfig,
    impDetail: Map<String, OnePlatformImportantDetail> = emptyMap()
  ) {
    // Kept for the section click handler, which reads the how-to-use deeplink from it.
    this.uiConfig = uiConfig
    val facilityPOI = catalog.items.firstOrNull()?.itemDetail?.poiList
    // The elvis operator binds tighter than the comparison, so a null list counts as size 0 and
    // the product is not a package.
    val isPackageProduct = facilityPOI?.size ?: 0 > 1
    // Set here on every bind and read later by section navigation.
    isSinglePOIOrNull = !isPackageProduct
    val facility = catalog.singlePOIOrNull?.facilityInfo(requireContext())

    // Collects the detail image of each point of interest on catalog.item and drops entries with
    // no facility info or no URL.
    val urls = catalog.item.itemDetail.poiList.mapNotNull {
      it.facilityInfo(requireContext())?.detailImageUrl
    }
    // A package shows the catalog image first, then each point's image, so a cover plus three
    // points gives four images. Otherwise a non-blank catalog image is shown alone, with the point
    // images as the fallback.
    val images = when {
      isPackageProduct -> listOf(listOf(catalog.imageURL), urls).flatten()

      catalog.imageURL.isNotBlank() -> listOf(catalog.imageURL)
      else -> urls
    }
    imageAdapter.submit(images)
    // The scroll indicator appears only when there is something to swipe to. Replacing the
    // decoration instead of adding one keeps repeated binds from stacking indicators.
    if (images.size > 1) {
      binding.rvImage.replaceItemDecorations(
        RecyclerViewHorizontalScrollIndicator(requireContext())
      )
    }
    // Collapses the description to five lines with a show more and show less toggle.
    binding.tvDetail.set(
      text = catalog.productDescription,
      showMoreText = localize("dpa_detail_page_show_more"),
      showLessText = localize("dpa_detail_page_show_less"),
      maxLines = 5
    )
    // The location row appears only for exactly one point of interest. tvLocation inside it is
    // also hidden when there is no location text.
    binding.loLocation.visibleGone(facilityPOI?.size == 1)
    binding.tvTagline.visibleGone(!catalog.productDetail.tagline.isNullOrBlank())
    binding.tvTagline.text = catalog.productDetail.tagline
    mapOf(
      binding.tvTitle to catalog.productName,
      binding.tvPrice to catalog.priceSpan(requireContext()),
    ).forEach { (key, value) ->
      key.text = value
      // A title or price that resolves to empty text is hidden.
      key.visibleGone(key.text.isNotEmpty())
    }
    val location = facility?.locations?.detailsFromList

    if (facilityPOI?.size == 1 && !location.isNullOrBlank()) {
      binding.tvLocation.text = location
      binding.tvLocation.visibleGone(true)
    } else {
      binding.tvLocation.visibleGone(false)
    }
    binding.tvViewLocation.setOnClickListener {
      // Without a facility id the tap is ignored, so no deeplink is built.
      if (catalog.singlePOIOrNull?.facilityId.isNullOrEmpty()) {
        return@setOnClickListener
      }
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse(DeeplinkConstants().viewLocation(catalog.singlePOIOrNull?.facilityId.toString()))
        )
      )
    }

    binding.btnSelect.setOnClickListener {
      // When the basket is full, a dialog is shown and the user stays on this page.
      if (basketViewModel.current.isMaxItems) {
        DialogUtils.showSimpleDialog(
          requireContext(),
          localize("select_quantity_popup_basket_full_title"),
          localize("select_quantity_popup_basket_full_description"),
          localize("select_quantity_popup_got_it")
        ) { dialog, _ ->
          dialog.dismiss()
        }
        return@setOnClickListener
      }
      findNavController().navigate(
        DPADetailFragmentDirections.actionDPADetailFragmentToDPADetailSelectionFragment(
          ProductItemSelection(
            product = catalog,
            listingsId = args.listingsId
          )
        ), popUpNavAnimation()
      )
      viewModel.analyticsTracker.trackAction(null, "SelectDPA")
    }
    binding.btnSelect.text = localize("dpa_detail_page_select")
    // Re-enabled on every bind, so each product update leaves the button usable.
    binding.btnSelect.isEnabled = true
    // A null notice turns into the text null here. The container is hidden below whenever the
    // notice is null or blank, so that text is not shown.
    binding.messageBar.set(
      localize("my_purchases_detail_early_close"),
      catalog.item.itemDetail.notice.toString(),
      localize("dpa_detail_page_show_more"),
      localize("dpa_detail_page_show_less"),
    )
    binding.containerMessageBar.visibleGone(!catalog.item.itemDetail.notice.isNullOrBlank())
    // The point count decides which sections the catalog builds. A missing list is passed as 0.
    adapter.submit(
      catalog.productDetailSection(
        requireContext(),
        false,
        uiConfig,
        impDetail,
        facilityPOI?.size ?: 0
      )
    )
  }
}
