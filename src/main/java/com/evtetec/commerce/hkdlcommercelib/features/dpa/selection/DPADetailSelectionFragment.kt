/*
 * Lets the user pick a quantity and showtimes for the product selection passed in the navigation
 * arguments, then add it to the basket, buy it now, or update an existing basket item. The
 * selection view model holds quantity, showtime and inventory state. The activity-scoped basket
 * view model supplies the basket contents and quantity counts. The login view model decides
 * whether buy-now goes straight to checkout or through sign-in. An `entityID` of -1 marks a new
 * item; any other value puts the screen in edit mode. Button taps build a `BasketItemEntity` from
 * the selection state and pass it through `checkBasket` before anything is dispatched to the
 * basket.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaDetailSelectionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.modify
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.features.base.popUpNavAnimation
import com.evtetec.commerce.hkdlcommercelib.features.dpa.toClickableSpan
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketListFragment
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModel
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModelFactory
import com.evtetec.commerce.hkdlcommercelib.features.login.DPALoginViewModel
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity
import com.evtetec.commerce.hkdlcommercelib.models.responses.hasEventId
import com.evtetec.commerce.hkdlcommercelib.models.responses.isModifyingAndShowtimeUnavailable
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIType
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import com.evtetec.commerce.hkdlcommercelib.utilities.DialogUtils
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.viewmodels.init
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.support.o
import com.evtetec.wdpro.support.views.HyperionButton

/**
 * Screen class; the observers registered in `observeViewModel` keep buttons, price and show lists
 * in step with the view model state.
 */
class DPADetailSelectionFragment : HKDLBaseFragment<CommerceDpaDetailSelectionBinding>() {
    private val args: DPADetailSelectionFragmentArgs by navArgs()
    private val viewModel: DPADetailSelectionViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments in the same activity see the same basket state.
     * The factory, keyed by the selection's `listingsId`, only takes effect when no instance
     * exists yet.
     */
    private val basketViewModel: DPABasketViewModel by activityViewModels {
        DPABasketViewModelFactory(requireActivity().application, args.selection.listingsId)
    }
    private val loginViewModel: DPALoginViewModel by viewModels()
    private val selection: ProductItemSelection by lazy {
        args.selection
    }
    /**
     * Built lazily because it needs `selection`, which reads the navigation arguments only
     * available once the fragment is attached.
     */
    private val showAdapter: DPAShowAdapter by lazy {
        DPAShowAdapter(
            selection = selection,
            viewModel = viewModel
        )
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceDpaDetailSelectionBinding =
        CommerceDpaDetailSelectionBinding.inflate(layoutInflater)

    override fun onViewCreated(binding: CommerceDpaDetailSelectionBinding) {
        // Content descriptions come from automation IDs, so UI tests can locate each control.
        binding.toolBar.binding.toolbarIconLeft.setDPAContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BACK)
        binding.toolBar.binding.toolbarTitle.setDPAContentDesc(AutomationID.DPA_LABEL_NAVIGATION_BAR_TITLE)
        binding.tvGuests.setDPAContentDesc(AutomationID.DPA_LABEL_GUEST)
        binding.btnMinus.setDPAContentDesc(AutomationID.DPA_BUTTON_MINUS)
        binding.tvQuantity.setDPAContentDesc(AutomationID.DPA_LABEL_QUANTITY)
        binding.btnPlus.setDPAContentDesc(AutomationID.DPA_BUTTON_PLUS)
        binding.tvSelectShowtime.setDPAContentDesc(AutomationID.DPA_LABEL_SELECT_SHOW_TIME_TITLE)
        binding.tvSelectShowtimeDescription.setDPAContentDesc(AutomationID.DPA_LABEL_SELECT_SHOW_TIME_DESCRIPTION)
        binding.tvNoSelection.setDPAContentDesc(AutomationID.DPA_LABEL_REMINDER)
        binding.tvCurrentPrice.setDPAContentDesc(AutomationID.DPA_LABEL_TOTAL_TITLE)
        binding.tvTotalPrice.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_PRICE)
        binding.btnAddToBag.setDPAContentDesc(AutomationID.DPA_BUTTON_SECONDARY)
        binding.btnBuyOrModify.setDPAContentDesc(AutomationID.DPA_BUTTON_PRIMARY)

        with(binding) {
            toolBar.setNavbarType(NavbarType.Close(""))
            recyclerView.adapter = showAdapter

            // Pairs each view with a localization key. The primary button reads "buy now" only for
            // a new item (`entityID == -1`) and "update" when editing.
            mapOf(
                tvSelectQuantity to "select_quantity_title",
                tvCurrentPrice to "select_quantity_current_price",
                tvSelectShowtime to "select_quantity_select_showtime",
                tvSelectShowtimeDescription to "select_quantity_available_showtime",
                btnAddToBag to "select_quantity_add_to_bag",
                btnBuyOrModify to ("select_quantity_buy_now".takeIf { args.entityID == -1 }
                    ?: "select_quantity_update")
            ).forEach { (textView, name) ->
                textView.text = localize(name)
            }

            // Uses the product's own unit label when it is non-blank, otherwise the generic guests
            // label.
            tvGuests.text = selection.product.unit?.takeIf { it.isNotBlank() }
                ?.let { localize(it) } ?: localize("select_quantity_guests")


            // The Boolean in each pair is the `minus` flag passed to `Adjust`: true for the minus
            // button, false for plus.
            listOf(
                btnMinus to true, btnPlus to false
            ).forEach { (view, minus) ->
                view.setOnTouchListener { _, event ->
                    when (event.action) {
                        // Any running adjustment is stopped before a new one starts. Returning
                        // true consumes the event, so the view's own click handling does not run.
                        MotionEvent.ACTION_DOWN -> {
                            viewModel.dispatch(input = DPADetailSelectionViewModel.Input.StopAdjustment)
                            viewModel.dispatch(input = DPADetailSelectionViewModel.Input.Adjust(minus))
                            true
                        }
                        // Release or cancel both stop the adjustment, so a drag off the button
                        // cannot leave it running.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            viewModel.dispatch(input = DPADetailSelectionViewModel.Input.StopAdjustment)
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }

            // Add-to-bag is only offered for new items; in edit mode only the update button
            // applies.
            btnAddToBag.visibleGone(args.entityID == -1)
            btnAddToBag.setOnClickListener {
                // Snapshot of the current quantity, POI, event and showtime at the moment of the
                // tap.
                val basketItemEntity = createBasketItem()
                // Refreshes the per-product basket quantity first; `checkBasket` runs in the
                // callback, so it reads the refreshed `quantityWithProductId`.
                basketViewModel.dispatch(
                    input = DPABasketViewModel.Input.RetrieveBasketIdAndQuantityForProduct(
                        productId = basketItemEntity.productId,
                        eventId = basketItemEntity.eventID
                    )
                ) {
                    checkBasket(basketItemEntity, isUpdate = false) {
                        basketViewModel.dispatch(input = DPABasketViewModel.Input.AddToBasket(basketItemEntity))
                    }
                }
                // Tracked on every tap, including taps where `checkBasket` rejects the item with a
                // dialog.
                viewModel.analyticsTracker.trackAction(null, "AddtoBasket")
            }

            btnBuyOrModify.setOnClickListener {
                val basketItemEntity = createBasketItem()

                // Edit mode: the item already in the basket is replaced rather than added.
                if (args.entityID != -1) {
                    // Update an existing basket item
                    basketViewModel.dispatch(
                        input = DPABasketViewModel.Input.RetrieveBasketIdAndQuantityForProduct(
                            productId = basketItemEntity.productId,
                            eventId = basketItemEntity.eventID
                        ),
                    ) {
                        // `isUpdate = true` makes `checkBasket` subtract the original
                        // `selection.quantity`, so the existing item is not counted twice against
                        // the limits.
                        checkBasket(basketItemEntity, isUpdate = true) {
                            basketViewModel.dispatch(
                                input = DPABasketViewModel.Input.UpdateBasketItem(args.entityID, basketItemEntity)
                            )
                            // Returns to the previous screen only after the update has been
                            // dispatched and the limits passed.
                            findNavController().popBackStack()
                        }
                    }
                } else {
                    // Buy-now checks against the basket state already held in
                    // `basketViewModel.current`, without first retrieving the product quantity.
                    checkBasket(basketItemEntity, isUpdate = false) {
                        basketViewModel.dispatch(input = DPABasketViewModel.Input.AddToBasket(basketItemEntity))
                        // Runs after the add, so the item is in the basket before checkout or
                        // sign-in begins.
                        checkLoginForBuyNow()
                    }
                    viewModel.analyticsTracker.trackAction(null, "BuyNow")
                }
            }
        }

        // Only edit mode reports this page name; `getAnalyticsPageName` returns an empty string.
        if (args.entityID > -1) {
            viewModel.analyticsTracker.trackPage("commerce/shoppingcart/editentertainment")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        init(viewModel, this)

        // Posted through the button's queue, so the loading indicator changes on the main thread
        // after pending view work.
        viewModel.isProcessing.observe(this) {
            binding.btnBuyOrModify.post {
                if (it) showLoading() else hideLoading()
            }
        }

        // Buy-now stays visible only while the basket is empty or in edit mode. Once the basket
        // has items, add-to-bag becomes the primary button; with an empty basket it is secondary.
        basketViewModel.observe({ basket }, this) {
            binding.btnBuyOrModify.visibleGone(it.isEmpty() || args.entityID != -1)
            binding.btnAddToBag.setButtonType(
                if (it.isEmpty()) {
                    HyperionButton.ButtonType.SECONDARY
                } else {
                    HyperionButton.ButtonType.PRIMARY
                }
            )
        }

        // Example: `unitPrice` 120 and quantity 3 give 360. That total is formatted with the
        // configured decimal places and substituted for `{{price}}` in the localized template.
        viewModel.observe({ selectedQuantity }, this) {
            with(binding) {
                tvQuantity.text = it.toString()
                val originalText = tvTotalPrice.context.localize("price_hkd")
                tvTotalPrice.text = originalText.replace(
                    "{{price}}",
                    (selection.product.unitPrice * it).toHKD(
                        viewModel.commonResourceManager().featureConfig.decimalPlace
                    )
                )
            }
        }

        // Computes whether the action buttons are enabled. Every show with a free timeslot needs a
        // selected showtime: with two such shows and one selection, the sizes differ and the
        // buttons are disabled. The overall inventory must also be available, with no inventory
        // yet counting as available, and any chosen event must remain valid.
        viewModel.observe({
            // only select shows when has available inventory
            val shows = args.selection.product.item.itemDetail.poiList.filter {
                it.hasSelectableTimeslot == true
            }.map { it.poiCode }
            val shows1 = viewModel.current.productShows(shows)
            val availableShows = shows1.filter { inventory ->
                inventory.timeslots.any { timeslot -> timeslot.available }
            }
            val eventId = viewModel.current.eventId
            // An `eventId` of -1 means no event is chosen, so that check passes.
            val isEventIdValid = if (eventId != -1) {
                shows1.hasEventId(eventId) && !shows1.isModifyingAndShowtimeUnavailable(eventId)
            } else {
                true
            }

            availableShows.size == selectedShowtime.size &&
                (viewModel.current.inventory?.available ?: true) &&
                isEventIdValid
        }, this) { isAvailable ->
            binding.btnAddToBag.isEnabled = isAvailable
            binding.btnBuyOrModify.isEnabled = isAvailable

        }

        // Tints plus by `maxedOut` and minus by `minimumed`: `hyperion_blue_700` when the flag is
        // true, `hyperion_blue_300` otherwise.
        mapOf(
            binding.btnPlus to DPADetailSelectionViewModel.ViewModel::maxedOut,
            binding.btnMinus to DPADetailSelectionViewModel.ViewModel::minimumed
        ).forEach { (button, mapper) ->
            viewModel.observe(mapper, this) { stateTest ->
                button.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        if (stateTest) o.hyperion_blue_700 else o.hyperion_blue_300
                    )
                )
            }
        }

        // A null inventory is ignored; only an explicit unavailable result shows the sold-out
        // state and its popup.
        viewModel.observe({ inventory }, this) {
            if (it != null && !it.available) {
                showSoldOutButton()
                showUnavailablePopup()
            }
        }

        // Shows that require the user to pick a timeslot.
        val showPois = args.selection.product.item.itemDetail.poiList.filter {
            it.hasSelectableTimeslot == true
        }.map { it.poiCode }

        viewModel.observe({ this.productShows(showPois) }, this) {
            val hasAvailableShow = it.any { inventory ->
                inventory.timeslots.any { timeslot -> timeslot.available }
            }
            // An empty list means the product has no such shows, so sold-out is set only when
            // shows exist and none has a free timeslot.
            if (!hasAvailableShow && it.isNotEmpty()) {
                viewModel.current.hasSelectableShow = false
                showSoldOutButton()
            }
            // Edit-mode case: the previously chosen event is missing or no longer selectable. The
            // popup appears only while the product itself is still available, so it does not stack
            // on the sold-out popup.
            if ((viewModel.current.eventId > -1 && !it.hasEventId(viewModel.current.eventId)) ||
                it.isModifyingAndShowtimeUnavailable(viewModel.current.eventId)
            ) {
                if (viewModel.current.inventory?.available == true) {
                    showUnavailablePopupForModifyShowtime()
                }
            }
            // The adapter and the showtime section both follow the same list; the section hides
            // when it is empty.
            showAdapter.submit(it)
            binding.loShowtime.visibleGone(it.isNotEmpty())
        }

        // Shows in the package that need no timeslot choice; they are listed for information only.
        val shows2 = args.selection.product.item.itemDetail.poiList.filter {
            it.type == POIType.SHOW && it.hasSelectableTimeslot != true
        }.map { it.poiCode }

        // Resolves each returned inventory back to its POI and collects facility info. Inventories
        // whose POI is not found, or that yield no facility, are skipped.
        viewModel.observe({ this.productShows(shows2) }, this) { inventories ->
            val facilities = mutableListOf<Facility>()
            inventories.forEach { inventory ->
                selection.product.item.itemDetail.poiList.firstOrNull {
                    it.poiCode == inventory.poiCode
                }?.facilityInfo(requireContext())?.let {
                    facilities.add(it)
                }
            }

            // `LinkMovementMethod` is needed for the clickable span to receive taps.
            with(binding.tvNoSelection) {
                visibleGone(inventories.isNotEmpty())
                movementMethod = LinkMovementMethod.getInstance()
                val phrase = context.localize("select_quantity_package_desc")

                val spanned = SpannableStringBuilder()
                spanned.append(context.localize("select_quantity_not_required_selection"))
                spanned.append("\n")
                facilities.forEach {
                    // One bullet line per resolved facility, after the localized heading.
                    spanned.append("\n \u2022 ${it.name}")
                }
                spanned.append("\n")
                val string = SpannedString(spanned)
                text = SpannableString(string).modify(
                    phrase to listOf(toClickableSpan("") {
                        findNavController().popBackStack()
                    })
                )
            }

            // The card depends on resolved facilities, while the text view depends on raw
            // inventories, so the two can differ.
            binding.cardviewNoSelection.visibleGone(facilities.isNotEmpty())
        }

        // Dispatched after every observer is registered, so the restored state and inventory
        // results reach them. Restore seeds the state from the navigation selection before the
        // inventory check.
        viewModel.dispatch(DPADetailSelectionViewModel.Input.Restore(selection))

        viewModel.dispatch(
            DPADetailSelectionViewModel.Input.CheckInventory(args.selection.product.productId),
            showLoading = true
        )
        // Loads the basket item being edited. When it arrives, its POI, showtime and event are
        // re-selected in the view model. The `!!` requires `selectedEventId` to hold an entry for
        // that POI.
        basketViewModel.dispatch(input = DPABasketViewModel.Input.RetrieveBasketItemById(selection.entityId))
        basketViewModel.observe({ retrieved }, this) { basket ->
            basket?.let {
                val poi = basket.poi
                val showtime = selection.selectedShowTime[basket.poi]
                val eventId = selection.selectedEventId[basket.poi]!!
                viewModel.dispatch(
                    input = DPADetailSelectionViewModel.Input.Select(
                        poi,
                        showtime,
                        eventId
                    )
                )
            }
        }

    }

    /**
     * Maps the result code back to the request enum by ordinal. Only the login request is handled,
     * and checkout follows only if the user is now logged in.
     */
    override fun onIntentLauncherResult(result: ActivityResult, resultCode: Int) {
        super.onIntentLauncherResult(result, resultCode)

        when (DPABasketListFragment.IntentRequest.values().firstOrNull { it.ordinal == resultCode }) {
            DPABasketListFragment.IntentRequest.login -> {
                if (HKDLProfileUtils.isLoggedIn(requireContext())) {
                    goToCheckout()
                }
            }
            else -> {}
        }
    }

    /**
     * Shows loading while the login check runs. The output is cast to `CheckLogin`, the only
     * output this input is expected to produce.
     */
    private fun checkLoginForBuyNow() {
        loginViewModel.dispatch(
            DPALoginViewModel.Input.CheckLogin,
            showLoading = true
        ) {
            if ((it as DPALoginViewModel.Output.CheckLogin).isLoggedIn()) {
                goToCheckout()
            } else {
                val entry = SignInActivity.createNavigationEntry(
                    requireContext(),
                    null
                )

                // Sign-in is launched with the login request ordinal as its code, which
                // `onIntentLauncherResult` matches on return.
                val signInIntent = entry.target.apply {
                    putExtra("KEY_LOGIN_CHANNEL", "hybrid-DPA-APP")
                }

                launchForResult(
                    signInIntent,
                    DPABasketListFragment.IntentRequest.login.ordinal
                )
            }
        }
    }

    /**
     * Enforces two limits before `onValid` runs. The first is a per-product cap, the
     * `maxSelection` value in the view model state. The second is an order-wide cap,
     * `maxProductsPerOrder` from the feature config. Example: the basket holds 4 of this product
     * and the user updates an item of 2 to 3, giving 4 + 3 − 2 = 5. If `maxSelection` is 4, the
     * maximum-quantity dialog shows and nothing is dispatched.
     */
    private fun checkBasket(
        basketItemEntity: BasketItemEntity,
        isUpdate: Boolean,
        onValid: () -> Unit
    ) {
        val totalProduct =
            basketViewModel.current.quantityWithProductId + basketItemEntity.quantity - if (isUpdate) {
                selection.quantity
            } else {
                0
            }
        when {
            // Checked first, so when both limits are exceeded only the per-product dialog appears.
            totalProduct > viewModel.current.maxSelection -> {
                DialogUtils.showSimpleDialog(
                    context = requireContext(),
                    title = localize("select_quantity_popup_maximum_quantity_title"),
                    message = localize("select_quantity_popup_maximum_quantity_description")
                        .replace("{{x}}", viewModel.current.maxSelection.toString()),
                    positiveButtonText = localize("select_quantity_popup_got_it")
                ) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            // Same arithmetic against the basket's total item count across all products.
            basketViewModel.current.totalItems + basketItemEntity.quantity - if (isUpdate) {
                selection.quantity
            } else {
                0
            } > viewModel.commonResourceManager().featureConfig.maxProductsPerOrder -> {
                DialogUtils.showSimpleDialog(
                    context = requireContext(),
                    title = localize("select_quantity_popup_basket_full_title"),
                    message = localize("select_quantity_popup_basket_full_description"),
                    positiveButtonText = localize("select_quantity_popup_got_it")
                ) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            else -> {
                onValid()
            }
        }
    }

    override fun getAnalyticsPageName(): String = ""

    /**
     * `listingsId` comes from the navigation arguments; the other fields come from the live
     * selection state.
     */
    private fun createBasketItem(): BasketItemEntity {
        val productId = selection.product.productId
        return BasketItemEntity(
            productId = productId,
            quantity = viewModel.current.quantity,
            poi = viewModel.current.poi,
            eventID = viewModel.current.eventId,
            showtime = viewModel.current.showtime,
            listingsId = args.selection.listingsId
        )
    }

    /**
     * Opens the basket list in checkout mode for the same listing. The navigation options come
     * from `popUpNavAnimation` with the detail fragment's ID.
     */
    private fun goToCheckout() {
        val actionToCheckout =
            DPADetailSelectionFragmentDirections.actionDPADetailSelectionFragmentToDPABasketListFragment(
                isCheckout = true,
                listingsId = args.selection.listingsId

            )
        findNavController().navigate(
            actionToCheckout,
            popUpNavAnimation(R.id.DPADetailFragment),
        )
    }

    /**
     * Disables both actions and relabels the primary button as sold out. Only that button stays
     * visible, so add-to-bag is hidden even for new items.
     */
    private fun showSoldOutButton() {
        binding.btnAddToBag.isEnabled = false
        binding.btnBuyOrModify.isEnabled = false
        binding.btnBuyOrModify.text = localize("dpa_detail_page_sold_out")

        binding.btnBuyOrModify.visibleGone(true)
        binding.btnAddToBag.visibleGone(false)
    }

    /**
     * Shown once the inventory check reports the product unavailable.
     */
    private fun showUnavailablePopup() {
        val title = localize("dpa_basket_unavailable_item_title")
        val message = localize("dpa_basket_unavailable_item_message")
        DialogUtils.showSimpleDialog(
            context = requireContext(),
            title = title,
            message = message,
            positiveButtonText = localize("select_quantity_popup_got_it")
        ) { dialog, _ ->
            dialog.dismiss()
        }
    }

    /**
     * Shown in edit mode when the previously booked showtime can no longer be selected.
     */
    private fun showUnavailablePopupForModifyShowtime() {
        val title = localize("dpa_basket_showtime_not_available_title")
        val message = localize("dpa_basket_showtime_not_available_message")
        DialogUtils.showSimpleDialog(
            context = requireContext(),
            title = title,
            message = message,
            positiveButtonText = localize("select_quantity_popup_got_it")
        ) { dialog, _ ->
            dialog.dismiss()
        }
    }
}
