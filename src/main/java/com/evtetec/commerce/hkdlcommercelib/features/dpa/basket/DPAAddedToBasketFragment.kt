/*
 * Shows the confirmation after a product selection has been added to the basket. The selection
 * comes from the navigation arguments and is shown in a basket row. The screen also shows a
 * localized subtotal line and a list of recommended products, kept in the order the selection
 * lists them. Both view models are scoped to the activity, so this screen shares them with the
 * other screens of this flow. Its buttons lead to the basket list, back to the product list, or to
 * a recommended product's detail, and each of these actions is tracked for analytics.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaAddedToBasketBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.getFont
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.extensions.DisneyFont
import com.evtetec.commerce.hkdlcommercelib.features.dpa.bind
import com.evtetec.commerce.hkdlcommercelib.features.dpa.list.DPAItemHorizontalAdapter
import com.evtetec.commerce.hkdlcommercelib.features.dpa.list.DPAListViewModel
import com.evtetec.commerce.hkdlcommercelib.models.enums.DPAItemLayout
import com.evtetec.commerce.hkdlcommercelib.models.ui.BasketItemModel
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.viewmodels.init
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.wdpro.support.ftue.b
import com.evtetec.wdpro.support.p

class DPAAddedToBasketFragment : HKDLBaseFragment<CommerceDpaAddedToBasketBinding>() {

    private val args: DPAAddedToBasketFragmentArgs by navArgs()

    /**
     * Because it is scoped to the activity, the factory only runs when the activity holds no
     * DPABasketViewModel yet. Otherwise the existing instance is returned, whatever listingsId it
     * was built with.
     */
    private val basketViewModel: DPABasketViewModel by activityViewModels() {
        DPABasketViewModelFactory(requireActivity().application, args.selection.listingsId)
    }
    private val listViewModel: DPAListViewModel by activityViewModels()

    /**
     * Built lazily on first use in onViewCreated. Tapping a recommended item opens that product's
     * detail within the same listing.
     */
    private val recommendAdapter by lazy {
        object : DPAItemHorizontalAdapter() {
            override fun HKDLViewHolder.onClickRoot(model: HKDLProductCatalog) {
                findNavController().navigate(
                    DPAAddedToBasketFragmentDirections.actionDPAAddedToBasketFragmentToDPADetailFragment(
                        model.productId, listingsId = args.selection.listingsId
                    )
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        listViewModel.init(this)
        basketViewModel.init(this)

        binding.btnViewBag.setOnClickListener {
            findNavController().navigate(
                DPAAddedToBasketFragmentDirections.actionDPAAddedToBasketFragmentToBasketListFragment(listingsId = args.selection.listingsId),
                navOptions {
                    // Without inclusive, popUpTo removes only the destinations above
                    // DPADetailFragment, so pressing back from the basket list returns to the
                    // detail screen rather than to this confirmation.
                    popUpTo(R.id.DPADetailFragment)
                }
            )
            basketViewModel.analyticsTracker.trackAction(null, "ViewBasket")
        }
        binding.btnSelectMore.setOnClickListener {
            findNavController().navigate(
                DPAAddedToBasketFragmentDirections.actionDPAAddedToBasketFragmentToOnePlatformListFragment(args.selection.listingsId)
            )
            basketViewModel.analyticsTracker.trackAction(null, "SelectMoreItems")
        }

        // The loop walks the recommended ids, not the items, so the result follows id order. An id
        // with no matching item is dropped, and a repeated id adds its item again. For example,
        // ids [C, A, X] with items [A, B, C] give [C, A].
        listViewModel.observe({ items }, this) { items ->
            val codes = args.selection.product.item.itemDetail.recommendedProductId
            // Keep the order of the recommended product ids
            val list = arrayListOf<HKDLProductCatalog>()
            codes.forEach { code ->
                items.find {
                    it.productId == code
                }?.let {
                    list.add(it)
                }
            }
            recommendAdapter.submit(list)
            // The whole recommendation section is hidden when no id matched.
            binding.loYMBI.visibleGone(list.isNotEmpty())
        }
        // The subtotal is rebuilt on each totalItems change, but the amount is read from
        // basketViewModel.current at that moment rather than from the observed value. For example,
        // a count of 3 turns {{x}} into "3".
        basketViewModel.observe({ totalItems }, this) {
            binding.lblLumpSum.text = buildSpannedString {
                localize("dpa_added_to_basket_basket_subtotal").replace("{{x}}", "$it").also {
                    append(it)
                }
                // Only the price text appended inside these nested spans is bold and uses the
                // Heavy font, so the count text before it stays plain.
                inSpans(StyleSpan(Typeface.BOLD)) {
                    inSpans(b(DisneyFont.Heavy.getFont(requireContext()))) {
                        localize("price_hkd").replace(
                            "{{price}}",
                            basketViewModel.current.totalAmount.toHKD(basketViewModel.commonResourceManager().featureConfig.decimalPlace)
                        ).also {
                            append(it)
                        }
                    }
                }
            }
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceDpaAddedToBasketBinding {
        return CommerceDpaAddedToBasketBinding.inflate(layoutInflater)
    }

    override fun CommerceDpaAddedToBasketBinding.onViewCreated() {
        lblLumpSum.setDPAContentDesc(AutomationID.DPA_LABEL_BASKET_SUBTOTAL)
        lblTMBITitle.setDPAContentDesc(AutomationID.DPA_LABEL_YOU_MIGHT_BE_INTERESTED_TITLE)
        lblRMBIDescription.setDPAContentDesc(AutomationID.DPA_LABEL_YOU_MIGHT_BE_INTERESTED_DESCRIPTION)

        toolBar.setNavbarType(NavbarType.Close(""))
        // The basket row shows the single added selection, so it is bound at position 0.
        loBasket.bind(BasketItemModel.Product(args.selection), DPAItemLayout.addedToBasket, position = 0)
        run {
            // Pairs each view with its localization key. Every mapped view must be a TextView or a
            // subclass of it, or the cast below throws.
            mapOf(
                lblAddedToBasket to "added_to_basket_title",
                btnViewBag to "dpa_added_to_basket_view_basket",
                btnSelectMore to "dpa_added_to_basket_select_more_item",
                lblTMBITitle to "dpa_added_to_basket_you_might_be_interested",
                lblRMBIDescription to "dpa_added_to_basket_you_might_be_interested_description"
            )
        }.forEach { (view, lc) ->
            (view as TextView).text = localize(lc)
        }
        recyclerViewYMBI.adapter = recommendAdapter
        recyclerViewYMBI.replaceItemDecorations(
            MarginDecoration(start = root.resources.getDimensionPixelSize(p.margin_normal))
        )

        // Runs on every view creation, so the page is tracked again each time the view is
        // recreated.
        basketViewModel.analyticsTracker.trackPage("content/finder/dpa/addedtobasket")
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }
}
