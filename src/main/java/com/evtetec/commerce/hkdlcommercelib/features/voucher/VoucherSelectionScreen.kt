/*
 * Renders the voucher selection UI from the state flows of VoucherViewModelV2 and turns that view
 * model's one-shot event flows into navigation, dialogs and fragment results. User taps call view
 * model methods directly. Answers from the pop-up dialog and the scan screen come back as fragment
 * results on the parent FragmentManager and are forwarded to the view model. On confirm, the
 * chosen vouchers are written into the shared ProductViewModel. A result under
 * "REQUEST_KEY_VOUCHER_FRAGMENT" then tells the parent whether to go on to the membership offer,
 * before the screen pops itself off the back stack.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.app.Activity
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.popUpNavAnimationNormal
import com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer.DiscountStickyBottomSection
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogFragment
import com.evtetec.hkdlcore.extensions.setSemanticsDescription
import com.evtetec.hkdlcore.models.ui.HKDLNavigationBarAccessibility
import com.evtetec.hkdlcore.views.components.HKDLNavigationBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The default view model comes from the Compose viewModel helper, which reuses an existing
 * instance for the same owner. So the factory, and the storedVoucher value it captures from
 * productViewModel, only take effect when the instance is first created.
 */
@Composable
fun VoucherSelectionScreen(
    parentFragmentManager: FragmentManager,
    navController: NavController,
    listingId: String,
    scanCode: String,
    entryPoint: String,
    isManual: Boolean,
    productViewModel: ProductViewModel,
    viewModel: VoucherViewModelV2 = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = VoucherViewModelV2.createFactory(
            listingId,
            entryPoint,
            productViewModel.storedVoucher.value
        )
    )
) {
    // Each flow is collected as Compose state, so any emission recomposes the parts of this screen
    // that read it.
    val loadingState by viewModel.loadingState.collectAsState()
    val toolbarTitle by viewModel.toolbarTitle.collectAsState()
    val title by viewModel.title.collectAsState()
    val subtitle by viewModel.subtitle.collectAsState()
    val emptyVoucher by viewModel.emptyVoucher.collectAsState()
    val voucherDisplayList by viewModel.voucherDisplayList.collectAsState()
    val addVoucherButton by viewModel.addVoucherButton.collectAsState()
    val toggleOnAllVoucherCheckboxRes by viewModel.toggleOnAllVoucherCheckboxRes.collectAsState()
    val toggleOnAllVoucherLabel by viewModel.toggleOnAllVoucherLabel.collectAsState()
    val emptyViewState by viewModel.emptyViewState.collectAsState()
    val confirmButton by viewModel.confirmButton.collectAsState()
    // Kept as a State object rather than delegated; it is read through value inside the sticky
    // bottom section, which still subscribes that read to recomposition.
    val discountBannerDisplayModel = viewModel.discountBannerDisplayModel.collectAsState()

    // Null when the context is not an AppCompatActivity; the finish calls below then do nothing.
    val activity: AppCompatActivity? = LocalContext.current as? AppCompatActivity

    // Keyed on the view model, so this runs once per instance rather than on every recomposition.
    // An empty scanCode means no code was handed in when the screen opened.
    LaunchedEffect(viewModel) {
        if (scanCode.isNotEmpty()) {
            viewModel.onScannedVoucher(scanCode, isManual)
        }
    }

    // The dialog shown from showPopUpDialogEvent uses this same request key, which closes the loop
    // back into onPopUpResult.
    ObserveFragmentResult(
        manager = parentFragmentManager,
        requestKey = "REQUEST_KEY_VOUCHER_POP_UP"
    ) { result ->
        val popUpType = result.getParcelable<Parcelable?>(
            "RESULT_KEY_POP_UP_TYPE"
        ) as? VoucherPopUpType
        // Reads false when the key is absent.
        val confirm = result.getBoolean(
            "RESULT_KEY_CLICK_CONFIRM"
        )
        // A missing extra, or one that is not a VoucherPopUpType, makes popUpType null and the
        // result is dropped.
        popUpType?.let {
            viewModel.onPopUpResult(confirm, it)
        }
    }

    // Results under this key carry a code that has already passed the scan step; they reuse the
    // same view model entry point as the initial scanCode.
    ObserveFragmentResult(
        manager = parentFragmentManager,
        requestKey = "REQUEST_KEY_VOUCHER_SCAN"
    ) { result ->
        val voucherCode = result.getString("BUNDLE_KEY_VALID_CODE")
        // A result without a code is ignored entirely.
        if (voucherCode != null) {
            // Shadows the screen parameter of the same name; it defaults to false when the flag is
            // missing.
            val isManual = result.getBoolean("BUNDLE_KEY_IS_FROM_MANUAL", false)
            viewModel.onScannedVoucher(voucherCode, isManual)
        }
    }
    // container
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white)),
        horizontalAlignment = Alignment.Start
    ) {
        // The close icon only notifies the view model; leaving the screen depends on whichever
        // event the view model emits in response.
        HKDLNavigationBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .setSemanticsDescription(AutomationID.VOUCHER_BTN_NAV_BAR.value),
            title = toolbarTitle,
            rightIcon = R.drawable.ic_close,
            onRightActionClick = {
                viewModel.onClickClose()
            },
            accessibilityContent = HKDLNavigationBarAccessibility(
                contentDescription = AutomationID.VOUCHER_TEXT_NAV_BAR_TITLE.value
            )
        )

        // A null title hides both the text and its spacer.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .setSemanticsDescription(AutomationID.VOUCHER_TEXT_NUMBER_OF_IMPORTED.value),
                color = colorResource(id = R.color.hyperion_color_slate_900),
                fontFamily = FontFamily(Font(R.font.twdc_font_heavy)),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                textAlign = TextAlign.Start,
                lineHeight = 27.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .setSemanticsDescription(AutomationID.VOUCHER_TEXT_DESCRIPTION.value),
                color = colorResource(id = R.color.hyperion_color_cool_grey_700),
                fontFamily = FontFamily(Font(R.font.twdc_font_roman)),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                lineHeight = 21.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The select-all row appears only when the view model supplies a label; its checkbox icon
        // comes from a separate state.
        toggleOnAllVoucherLabel?.let { label ->
            ImageLabelRow(
                modifier = Modifier.setSemanticsDescription(AutomationID.VOUCHER_CHECK_BOX_SELECT_ALL_OFFERS.value),
                iconResId = toggleOnAllVoucherCheckboxRes,
                text = label,
                onClick = {
                    viewModel.onClickToggleAllVoucher()
                }
            )
        }

        // weight(1f) makes the empty state take the column's remaining height, which centres the
        // message and pushes the confirm section to the bottom.
        emptyVoucher?.let {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .setSemanticsDescription(AutomationID.VOUCHER_TEXT_NO_VOUCHER.value),
                    color = colorResource(id = R.color.hyperion_color_cool_grey_700),
                    fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Falls back to an empty label when no add-button text is available.
                LargeButton(
                    modifier = Modifier.setSemanticsDescription(AutomationID.VOUCHER_BTN_ADD_VOUCHER.value),
                    style = ButtonStyle.Secondary,
                    text = addVoucherButton ?: "",
                    onButtonClick = {
                        viewModel.onClickAddVoucher()
                    }
                )
            }
        }

        // An empty list is treated like a null one, so no LazyColumn is emitted.
        voucherDisplayList?.takeIf { it.isNotEmpty() }?.let { displayList ->
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
            ) {
                // Items are addressed by index. getOrNull skips an index that is out of range if
                // the list shrinks between sizing and drawing.
                items(displayList.size) { index ->
                    val displayData = displayList.getOrNull(index)

                    displayData?.let {
                        DiscountCard(
                            data = it,
                            onDismiss = {
                                viewModel.onVoucherItemOfferSelected(it)
                            },
                            onRemoveConfirm = {
                                viewModel.onClickRemove(it)
                            }
                        )
                    }

                    // The add button sits inside the last item's slot, so it scrolls with the
                    // list. With 3 vouchers, index 2 draws the card and then the button. It is
                    // omitted when the button text is null.
                    addVoucherButton?.let {
                        if (index == displayList.size - 1) {
                            Spacer(modifier = Modifier.height(24.dp))
                            LargeButton(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .setSemanticsDescription(AutomationID.VOUCHER_BTN_ADD_VOUCHER.value),
                                style = ButtonStyle.Secondary,
                                text = it,
                                onButtonClick = {
                                    viewModel.onClickAddVoucher()
                                }
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
            }
        }

        // The sticky section is shown whenever confirm text exists; isShown is fixed to true, so
        // visibility is controlled only by this null check.
        confirmButton?.let { text ->
            DiscountStickyBottomSection(
                modifier = Modifier,
                isShown = true,
                productVoucherItem = text,
                discountBanner = discountBannerDisplayModel.value,
                onConfirmClick = {
                    viewModel.onClickConfirm()
                },
                onApplyMembershipOfferClick = {
                    viewModel.onClickApplyMembershipOffer()
                }
            )
        }
    }

    // Emitted after the main column, so the loading and error screens are composed after the
    // content.
    LoadingScreen(state = loadingState)

    // Retry from the error screen goes back to the view model; the error view is removed when
    // emptyViewState becomes null.
    emptyViewState?.let {
        ErrorScreen(status = it, onButtonClick = {
            viewModel.onClickErrorRetry()
        })
    }

    LaunchSignInActivity(
        viewModel.routeToLoginEvent,
        resultCallback = { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                // Cancelling sign-in closes the whole host activity instead of returning to this
                // screen.
                activity?.finish()
            } else {
                viewModel.onLoginSuccess()
            }
        }
    )

    // A cancelled maintenance screen likewise finishes the host activity.
    LaunchMaintenanceActivityCompose(
        onNavigate = viewModel.routeToMaintenanceEvent,
        onResultCancel = { _ ->
            activity?.finish()
        }
    )

    // The work is launched in a fresh Main-thread scope, not the effect's scope. A newer emission,
    // or this composable leaving, therefore does not cancel a confirm already in progress.
    LaunchedEffect(viewModel) {
        viewModel.confirmVoucherEvent.collectLatest { voucherList ->
            CoroutineScope(Dispatchers.Main).launch {
                // Storing the discount first means it is already in the shared view model when the
                // parent handles the fragment result below.
                productViewModel.updateStoredDiscount(voucherList)
                // false tells the parent this exit is a plain confirm, not a jump to the
                // membership offer.
                parentFragmentManager.setFragmentResult(
                    "REQUEST_KEY_VOUCHER_FRAGMENT",
                    bundleOf("BUNDLE_KEY_IS_ROUTE_TO_APPLY_MEMBERSHIP" to false)
                )
                navController.popBackStack()
            }
        }
    }

    LaunchedEffect(viewModel) {
        // Each emitted removal count is copied into the shared view model, where the parent can
        // read it.
        viewModel.confirmVoucherRemovedCount.collectLatest { count ->
            productViewModel.updateStoredRemoveDiscountCount(count)
        }
    }

    LaunchedEffect(viewModel) {
        viewModel.showPopUpDialogEvent.collectLatest {
            // The request key must match the observer above, or the user's choice never reaches
            // onPopUpResult.
            val dialog = GenericPopUpDialogFragment.newInstance(
                "REQUEST_KEY_VOUCHER_POP_UP",
                it
            )
            // Shown on the parent manager with no tag, so repeated events can stack separate
            // dialog instances.
            dialog.show(
                parentFragmentManager,
                null
            )
        }
    }

    LaunchedEffect(viewModel) {
        viewModel.popBackEvent.collectLatest {
            // Pops the navigation back stack without setting any fragment result.
            navController.popBackStack()
        }
    }

    LaunchedEffect(viewModel) {
        viewModel.routeToVoucherScanScreenEvent.collectLatest {
            // The scan screen gets the listing id plus a fixed entry-point value; scanned codes
            // come back through the REQUEST_KEY_VOUCHER_SCAN observer above.
            val action =
                VoucherFragmentV2Directions.actionVoucherFragmentV2ToVoucherScanFragmentV2(
                    listingId,
                    "BUNDLE_VALUE_ENTRY_POINT_VOUCHER_SELECTION"
                )
            navController.navigate(
                action, popUpNavAnimationNormal()
            )
        }
    }

    LaunchedEffect(viewModel) {
        viewModel.routeToApplyMembershipEvent.collectLatest {
            // Unlike confirm, this path does not update the stored discount; it only flags the
            // parent to route to the membership offer, then pops.
            parentFragmentManager.setFragmentResult(
                "REQUEST_KEY_VOUCHER_FRAGMENT",
                bundleOf("BUNDLE_KEY_IS_ROUTE_TO_APPLY_MEMBERSHIP" to true)
            )
            navController.popBackStack()
        }
    }
}
