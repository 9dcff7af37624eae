/*
 * Shows a full-screen membership offer picker with two pager tabs: discounts on page 0 and
 * entitlements on every other page. The screen builds a MembershipViewModel seeded with the
 * entitlement and card already held by ProductViewModel. It renders the view model's state flows
 * and sends user taps back to it. One-shot events from the view model are collected in
 * LaunchedEffects, which write the chosen card or entitlement back into ProductViewModel, post a
 * result under "REQUEST_KEY_MEMBERSHIP_FRAGMENT" and pop the navigation back stack. Confirmation
 * pop-ups round-trip through the "REQUEST_KEY_MEMBERSHIP_POP_UP" fragment result.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import android.app.Activity
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer.DiscountBannerAccessibility
import com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer.DiscountBannerDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer.DiscountStickyBottomSection
import com.evtetec.commerce.hkdlcommercelib.features.voucher.ErrorScreen
import com.evtetec.commerce.hkdlcommercelib.features.voucher.LaunchMaintenanceActivityCompose
import com.evtetec.commerce.hkdlcommercelib.features.voucher.LoadingScreen
import com.evtetec.commerce.hkdlcommercelib.features.voucher.LaunchSignInActivity
import com.evtetec.commerce.hkdlcommercelib.features.voucher.ObserveFragmentResult
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogFragment
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.ui.HKDLNavigationBarAccessibility
import com.evtetec.hkdlcore.views.components.HKDLNavigationBar
import com.evtetec.hkdluilib.view.alert.AlertMessageBar
import com.evtetec.hkdluilib.view.alert.AlertMessageBarDisplayModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The default viewModel() returns the instance already stored in the current ViewModelStoreOwner
 * when one exists. The factory, and the stored entitlement and card it reads from
 * productViewModel, are therefore used only when that instance is first created, not on later
 * recompositions.
 */
@Composable
fun MembershipScreen(
    parentFragmentManager: FragmentManager,
    navController: NavController,
    listingId: String,
    isMembershipOnly: Boolean,
    productViewModel: ProductViewModel,
    viewModel: MembershipViewModel = viewModel(
        factory = MembershipViewModel.createFactory(
            orderId = listingId,
            isMembershipOnly = isMembershipOnly,
            alreadyEnterVoucherList = productViewModel.storedEntitlement.value,
            alreadyEnterCard = productViewModel.storedCard.value,
        )
    )
) {
    // Is null when the context is not an AppCompatActivity; in that case the cancelled sign-in and
    // maintenance handlers below finish nothing.
    val activity = LocalContext.current as? AppCompatActivity
    val context = LocalContext.current

    /**
     * tab
     */
    val tabLabelList = viewModel.tabLabelList.collectAsState().value
    val toolbarTitle by viewModel.toolbarTitle.collectAsState()
    val displayModel = viewModel.membershipDisplayModel.collectAsState().value
    val emptyView by viewModel.emptyViewState.collectAsState()
    val loadingState by viewModel.loadingState.collectAsState()

    // Receives results from dialogs shown by the showPopUpDialogEvent collector, which uses the
    // same request key. A result whose type is missing or is not a MembershipPopUpType is dropped
    // without notifying the view model.
    ObserveFragmentResult(
        parentFragmentManager,
        "REQUEST_KEY_MEMBERSHIP_POP_UP"
    ) { bundle ->
        val type: MembershipPopUpType? =
            bundle.getParcelable<Parcelable>(
                "RESULT_KEY_POP_UP_TYPE"
            ) as? MembershipPopUpType
        // Bundle.getBoolean returns false when the key is absent, so a result without this flag
        // counts as a cancel.
        val isConfirm = bundle.getBoolean("RESULT_KEY_CLICK_CONFIRM")
        type?.let { viewModel.onPopUpResult(isConfirm, it) }
    }

    // The page count lambda reads tabLabelList each time the pager asks for it, so the pager grows
    // when labels arrive; an empty list gives zero pages.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f
    ) {
        tabLabelList.size
    }

    // Single source of truth for the selected tab. Tab taps, manual swipes and the view model's
    // scrollPageEvent all write it.
    var selectedTabIndex by remember { mutableIntStateOf(0) }

    // Re-runs whenever the index changes: the view model is told first, then the pager animates.
    // For example, tapping tab 1 calls onScrolledPage(1) and then scrolls to page 1.
    LaunchedEffect(selectedTabIndex) {
        viewModel.onScrolledPage(selectedTabIndex)
        pagerState.animateScrollToPage(selectedTabIndex)
    }

    // Sync selected index when page is swiped manually
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // Copies the page back only once scrolling has stopped. Writing intermediate currentPage
        // values during an animation would change the key of the effect above and cancel the
        // animation partway.
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex = pagerState.currentPage
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        HKDLNavigationBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .semantics { testTag = AutomationID.MEMBERSHIP_OFFER_BTN_NAV_BAR.value },
            title = toolbarTitle,
            iconRes = R.drawable.ic_close,
            onClick = { parentFragmentManager.popBackStack() },
            accessibility = HKDLNavigationBarAccessibility(
                navigationBarAccessibility = AutomationID.MEMBERSHIP_OFFER_TEXT_NAV_BAR_TITLE.value
            )
        )


        // ---- AlertMessageBar ----
        var bannerExpandedState by remember { mutableStateOf(true) }

        // Rebuilt on every recomposition with freshly localized strings; only the expanded flag is
        // kept across recompositions.
        val alertMessageModel = AlertMessageBarDisplayModel(
            backgroundColorRes = R.color.white,
            iconRes = R.drawable.icon_info_purple,
            borderColor = R.color.hyperion_violet_200,
            title = localize(context, "membership_offer.title.notice.text"),
            description = localize(context, "membership_offer.description.notice.text"),
            collapsible = true,
            showMore = localize(context, "page_intro.accordion.showmore.text"),
            showLess = localize(context, "page_intro.accordion.showless.text"),
            titleFontSize = R.dimen.font_size_14,
            descriptionFontSize = R.dimen.font_size_14,
        )

        // Expansion is held locally and starts expanded. Each toggle flips it, and the state is
        // lost when the screen leaves composition.
        AlertMessageBar(
            modifier = Modifier,
            displayModel = alertMessageModel,
            isExpanded = bannerExpandedState,
            onToggle = { bannerExpandedState = !bannerExpandedState }
        )

        // ---- Tab Row ----
        MembershipTabRow(
            tabLabelList = tabLabelList,
            selectedTabIndex = selectedTabIndex,
            onTabSelected = { selectedTabIndex = it },
        )

        // ---- Horizontal Pager ----
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth()
                .weight(1f)
        ) { page ->
            when (page) {
                // Nothing is drawn on a page until the display model and its matching section are
                // non-null.
                0 -> {
                    displayModel?.discountSectionDisplayModel?.let {
                        MembershipDiscountSection(
                            displayModel = it,
                            onClickDiscount = { id -> viewModel.onClickDiscount(id) }
                        )

                    }
                }

                else -> {
                    // Any page index other than 0 falls here, so with two tabs page 1 shows the
                    // entitlement section.
                    displayModel?.entitlementDisplayModel?.let {
                        MembershipEntitlementSection(
                            displayModel = it,
                            onClickSeeMore = { itemId, offerId ->
                                viewModel.onClickEntitlement(
                                    itemId,
                                    offerId
                                )
                            },
                            onToggleIcon = { viewModel.onClickToggleAllEntitlement() }
                        )
                    }

                }
            }
        }

        // Confirm and apply-voucher taps only notify the view model; navigation happens later in
        // the event collectors below.
        DiscountStickyBottomSection(
            Modifier,
            true,
            localize(context, "cta.lable.btn_confirm.text"),
            displayModel = DiscountBannerDisplayModel(
                title = localize(context, "membership_offer.title.change_to_voucher.text"),
                buttonText = localize(context, "membership_offer.cta.change_to_voucher.text"),
                icon = R.drawable.apply_vocuher,
                accessibility = DiscountBannerAccessibility(
                    ctaBtnAutomationId = AutomationID.MEMBERSHIP_OFFER_BTN_SUBMIT.value,
                    titleAutomationId = AutomationID.MEMBERSHIP_OFFER_TEXT_CHANGE_TO_VOUCHER.value,
                    buttonAutomationId = AutomationID.MEMBERSHIP_OFFER_BTN_CHANGE_TO_VOUCHER.value,
                ),
            ),
            onClickConfirm = { viewModel.onClickConfirm() },
            onClickApplyVoucher = { viewModel.onClickApplyVoucher() }
        )

    }

    // Shown only while the view model exposes an empty status; retry is delegated to the view
    // model.
    emptyView?.let { it ->
        ErrorScreen(
            emptyStatus = it,
            onRetryClick = { viewModel.onClickErrorRetry() }
        )
    }

    // Always composed; loadingState alone decides whether it shows.
    LoadingScreen(isLoading = loadingState)

    // Any result code other than RESULT_CANCELED is treated as a successful login.
    LaunchSignInActivity(viewModel.routeToLoginEvent) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // Cancelling sign-in closes the whole hosting activity, not just this screen.
            activity?.finish()
        } else {
            viewModel.onLoginSuccess()
        }
    }

    // Keyed on viewModel, so this collector runs for as long as this view model instance stays in
    // composition. The body runs in a separate main-thread CoroutineScope, so collectLatest does
    // not cancel it when the next card arrives. The order of the steps is: store the card, post
    // false so the listener does not route to voucher entry, then pop.
    LaunchedEffect(viewModel) {
        viewModel.confirmCardEvent.collectLatest { card ->
            CoroutineScope(Dispatchers.Main).launch {
                productViewModel.updateStoredDiscount(
                    card = card
                )
                parentFragmentManager.setFragmentResult(
                    "REQUEST_KEY_MEMBERSHIP_FRAGMENT",
                    bundleOf("BUNDLE_KEY_IS_ROUTE_TO_APPLY_VOUCHER" to false)
                )
                navController.popBackStack()
            }
        }

    }

    // Lets the view model switch tabs. Writing the index re-triggers the effect at 103, which
    // calls onScrolledPage with the same index.
    LaunchedEffect(viewModel) {
        viewModel.scrollPageEvent.collectLatest { index ->
            selectedTabIndex = index
        }
    }

    // The pair carries the card as first and the entitlement as second. Both are stored together
    // before the same false result is posted and the back stack is popped.
    LaunchedEffect(viewModel) {
        viewModel.confirmEntitlementEvent.collectLatest {
            CoroutineScope(Dispatchers.Main).launch {
                productViewModel.updateStoredDiscount(
                    entitlement = it.second,
                    card = it.first
                )
                parentFragmentManager.setFragmentResult(
                    "REQUEST_KEY_MEMBERSHIP_FRAGMENT",
                    bundleOf("BUNDLE_KEY_IS_ROUTE_TO_APPLY_VOUCHER" to false)
                )
                navController.popBackStack()
            }
        }
    }

    // Forwards the removed-entitlement count to ProductViewModel. Nothing else happens, and
    // navigation stays as it is.
    LaunchedEffect(viewModel) {
        viewModel.sendRemovedEntitlementCountEvent.collectLatest { index ->
            CoroutineScope(Dispatchers.Main).launch {
                productViewModel.updateStoredRemoveDiscountCount(index)
            }
        }
    }

    // Uses the same request key as the confirm paths, but with true, so the listener can tell a
    // voucher hand-off from a confirm. This work runs directly in the effect's coroutine.
    LaunchedEffect(viewModel) {
        viewModel.routeToApplyVoucherEvent.collectLatest {
            parentFragmentManager.setFragmentResult(
                "REQUEST_KEY_MEMBERSHIP_FRAGMENT",
                bundleOf("BUNDLE_KEY_IS_ROUTE_TO_APPLY_VOUCHER" to true)
            )
            navController.popBackStack()
        }
    }

    // Each event shows a new dialog with no tag. Its result comes back through the
    // ObserveFragmentResult at 82 and reaches onPopUpResult.
    LaunchedEffect(viewModel) {
        viewModel.showPopUpDialogEvent.collectLatest {
            val dialog =
                GenericPopUpDialogFragment.newInstance(
                    requestKey = "REQUEST_KEY_MEMBERSHIP_POP_UP",
                    displayModel = it
                )
            dialog.show(parentFragmentManager, null)
        }
    }

    // Every maintenance result finishes the hosting activity; the result itself is never
    // inspected.
    LaunchMaintenanceActivityCompose(viewModel.routeToMaintenanceEvent) { result ->
        activity?.finish()
    }

}
