/*
 * Drives the checkout screen. It wires the layout's views to CheckOutViewModel by forwarding
 * clicks, text edits and pop-up or voucher results into it, and renders the view model's flows
 * back into the views through one collector object per flow. Setup runs in two passes: the
 * binding-receiver onViewCreated sets accessibility IDs, listeners and adapters and launches the
 * route and observer coroutines, and the framework onViewCreated launches the display collectors.
 * onResume refreshes the cart for a logged-in user or opens sign-in, and a failed sign-in result
 * pops this screen. Two activity-result launchers feed card and web-payment outcomes back into the
 * view model, and onStart restarts one more route collector each time the fragment starts.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceCheckoutBinding
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentAdapter
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherViewModel
import com.evtetec.commerce.hkdlcommercelib.models.responses.WebPaymentMessage
import com.evtetec.commerce.hkdlcommercelib.route.BaseRouter
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.di2.DimenIds as Dimens

/**
 * Hosts the checkout screen. The view model, router, adapters and launchers are internal, so other
 * classes in the module that are built with this fragment, such as the collectors, routes and
 * observers launched below, can reach them.
 */
@Instrumented
class CheckoutFragment : HKDLBaseFragment<CommerceCheckoutBinding>() {

    /**
     * Navigation arguments. Their listingsId keys the refresh calls, the price-cache lookup in
     * onResume, the card-result reset and the use-voucher click.
     */
    internal val args: CheckoutFragmentArgs by navArgs()

    /**
     * Activity-scoped, so this VoucherViewModel instance is shared with other fragments of the
     * same activity and outlives this fragment. The factory builds it from the application.
     */
    internal val voucherViewModel: VoucherViewModel by activityViewModels {
        VoucherViewModel.VoucherViewModelFactory(requireActivity().application)
    }

    /**
     * Kept in this fragment's view model store, so it is cleared with the fragment and is not
     * shared with other fragments.
     */
    internal val viewModel: CheckOutViewModel by viewModels { CheckOutViewModel.factory }

    /**
     * Created by CheckoutFragmentRouterFactory on first access, not when the fragment is
     * constructed.
     */
    internal val router: BaseRouter by lazy(CheckoutFragmentRouterFactory)

    /**
     * Activity-scoped, so the price calculation responses it caches per listing outlive this
     * fragment. onViewCreated hands the instance to viewModel.
     */
    internal val _productViewModel: ProductViewModel by activityViewModels()

    /**
     * The three cart-item adapters are nullable so onDestroy can drop them. onViewCreated gives
     * each one callbacks tagged with its own CheckoutItemType, which lets the view model tell
     * which list a click came from.
     */
    internal var updatedItemAdapter: CheckoutItemAdapter? = CheckoutItemAdapter()
    internal var availableItemAdapter: CheckoutItemAdapter? = CheckoutItemAdapter()
    internal var unavailableItemAdapter: CheckoutItemAdapter? = CheckoutItemAdapter()
    /**
     * Adapter for the payment method grid. Its item view types also drive the span lookup set up
     * for rvPayment.
     */
    internal var paymentMethodAdapter: PaymentAdapter? = PaymentAdapter()

    /**
     * Registered as a property initialiser because registerForActivityResult must be called before
     * the fragment is started. On RESULT_OK it passes null as this listing's cached price response
     * and refreshes outside the init flow with no price cache and no submitted items, so totals
     * come from a fresh calculation. Any other result code is ignored.
     */
    internal val cardActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val listingsId = args.listingsId
                _productViewModel.updatePriceCalculateResponses(listingsId, null)
                viewModel.refresh(false, listingsId, null, null)
            }
        }

    /**
     * Only a RESULT_OK intent that carries a WebPaymentMessage under webPaymentResult reaches the
     * view model. If the extra is missing, or the safe cast fails because it holds another type,
     * the result is dropped silently.
     */
    internal val paymentActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val message = it.data?.getSerializableExtra("webPaymentResult") as? WebPaymentMessage
                if (message != null) {
                    viewModel.onPaymentResult(message)
                }
            }
        }

    override fun getAnalyticsPageName(): String {
        return ""
    }

    /**
     * Puts this screen in the COMMERCE maintenance domain. openSignIn passes the same domain to
     * the sign-in activity.
     */
    override fun maintenanceDomainIfRequired(): MaintenanceDomain? {
        return MaintenanceDomain.COMMERCE
    }

    /**
     * Uses the same localization key as the toolbar title set in onViewCreated.
     */
    override fun maintenanceTitle(): String {
        return localize("page_intro.title.pagetitle.text")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceCheckoutBinding {
        return CommerceCheckoutBinding.inflate(layoutInflater)
    }

    /**
     * Runs with the binding as receiver, so bare names such as itemCount are views of the layout.
     * In order, it tags views for accessibility, registers the fragment-result listeners, gives
     * viewModel the product view model, calls updateUnavailable, configures the toolbar, text
     * fields, click handlers and the four lists, and finally launches the route and observer
     * coroutines.
     */
    @SuppressLint("UseKtx")
    override fun CommerceCheckoutBinding.onViewCreated() {
        // Each tagged view gets an AutomationID string as its contentDescription and is marked
        // important for accessibility, so accessibility tools expose it under that description.
        checkoutInfoContainer.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_INFO.value
        checkoutInfoContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        itemCount.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_INFO_LBL_NO_OF_ITEMS.value
        itemCount.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        cleaAllButton.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_INFO_BTN_CLEAR.value
        cleaAllButton.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        changeCardContainer.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_CHANGE_MA.value
        changeCardContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        changeCardTitle.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_CHANGE_MA_LBL_CHANGE_MA.value
        changeCardTitle.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        changeCardContent.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_CHANGE_MA_BTN_CHANGE_MA.value
        changeCardContent.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        paymentMethodContainer.contentDescription =
            AutomationID.GENERAL_CON_PAYMENT_METHOD.value
        paymentMethodContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        paymentMethodTitleContainer.contentDescription =
            AutomationID.GENERAL_CON_PAYMENT_METHOD_LBL_TITLE.value
        paymentMethodTitleContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contactInfoContainer.contentDescription =
            AutomationID.GENERAL_CON_CONTACT_INFO.value
        contactInfoContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contactInfoTitleContainer.contentDescription =
            AutomationID.GENERAL_CON_CONTACT_INFO_LBL_TITLE.value
        contactInfoTitleContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contactInfoSubtitle.contentDescription =
            AutomationID.GENERAL_CON_CONTACT_INFO_LBL_DESCR.value
        contactInfoSubtitle.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contactInfoLabel.contentDescription =
            AutomationID.GENERAL_CON_CONTACT_INFO_LBL_REQUIRED.value
        contactInfoLabel.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // One ID template is filled with a different {type} value for each of the first name, last
        // name and email fields, so the three fields get distinct descriptions.
        firstName.contentDescription =
            AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE.applyValue(
                mapOf("{type}" to "FirstName")
            )
        firstName.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        lastName.contentDescription =
            AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE.applyValue(
                mapOf("{type}" to "LastName")
            )
        lastName.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        email.contentDescription =
            AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE.applyValue(
                mapOf("{type}" to "Email")
            )
        email.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contactInfoTnc.contentDescription =
            AutomationID.GENERAL_CON_CONTACT_INFO_LBL_AGREEMENT.value
        contactInfoTnc.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        stickyBottomContainer.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_SUMMARY.value
        stickyBottomContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        totalSumLabel.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_SUMMARY_LBL_TOTAL.value
        totalSumLabel.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        totalSum.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_SUMMARY_LBL_TOTAL_VALUE.value
        totalSum.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        checkoutButton.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_SUMMARY_BTN_CHECKOUT.value
        voucherTitleContainer.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE_BTN_USE_VOUCHER.value
        voucherTitleContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        viewVoucherLabel.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE_BTN_VIEW_APPLIED_VOUCHER.value
        viewVoucherLabel.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        cleanVoucherLabel.contentDescription =
            AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_PRICE_BTN_CLEAR_ALL_VOUCHER.value
        cleanVoucherLabel.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES

        // Registered on the parent fragment manager with this fragment as lifecycle owner. Results
        // are delivered only while this fragment is at least started, and the listener is removed
        // when it is destroyed. Registering again for the same key replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_GENERIC_POP_UP_DIALOG",
            this@CheckoutFragment
        ) { s, bundle -> onPopUpResult(s, bundle) }

        // Voucher selections returned under this key go to onVoucherInfoResult together with the
        // current binding.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_VOUCHER_INFO_FRAGMENT",
            this@CheckoutFragment
        ) { s, bundle -> onVoucherInfoResult(this@onViewCreated, s, bundle) }

        // Set before updateUnavailable and before any coroutine below starts, so the view model
        // already holds the activity-scoped product view model when they run.
        viewModel.productViewModel = _productViewModel

        viewModel.updateUnavailable(args.listingsId)

        toolbar.let {
            // The back arrow calls onClickBackButton instead of navigating itself, which leaves
            // the decision about what back does to the view model.
            it.setNavbarType(
                NavbarType.Back(this@CheckoutFragment.localize("page_intro.title.pagetitle.text")) {
                    viewModel.onClickBackButton()
                }
            )
            it.binding.root.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            it.binding.root.contentDescription =
                AutomationID.GENERAL_CON_HEADER.value
            it.binding.toolbarIconLeft.contentDescription =
                AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
            it.binding.toolbarTitle.apply {
                contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        // Each of the three contact fields is capped at 100 characters. Every text change is
        // pushed to the view model with null mapped to an empty string, so the view model always
        // receives a non-null value.
        binding.lastName.apply {
            setEditTextFilter(
                arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            )
            setAfterTextChangeListener {
                viewModel.onLastNameChange(it ?: "")
            }
        }

        binding.firstName.apply {
            setEditTextFilter(
                arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            )
            setAfterTextChangeListener {
                viewModel.onFirstNameChange(it ?: "")
            }
        }

        binding.email.apply {
            setEditTextFilter(
                arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            )
            setAfterTextChangeListener {
                viewModel.onEmailChange(it ?: "")
            }
        }

        binding.changeCardContent.setOnClickListener {
            viewModel.onChangeCardClick()
        }

        binding.cleaAllButton.setOnClickListener {
            viewModel.onClickClearAll()
        }

        binding.checkoutButton.setOnClickListener {
            viewModel.onClickCheckout()
        }

        // Only the use-voucher click carries the listing ID. The view and clean voucher clicks
        // pass nothing.
        binding.voucherTitleContainer.setOnClickListener {
            viewModel.onClickUseVoucher(args.listingsId)
        }

        binding.viewVoucherLabel.setOnClickListener {
            viewModel.onClickViewVoucher()
        }

        binding.cleanVoucherLabel.setOnClickListener {
            viewModel.onClickCleanVoucher()
        }

        // The updated, available and unavailable lists are set up the same way and differ only in
        // the CheckoutItemType passed with each callback. The adapter field is reassigned to
        // itself through also, so a null adapter gets no callbacks and the list receives null as
        // its adapter.
        binding.updatedItemRecyclerView.let {
            updatedItemAdapter = updatedItemAdapter
                ?.also { adapter ->
                    adapter.setOnClick(
                        onClickUpdate = { cartItemData ->
                            viewModel.onClickItemUpdate(CheckoutItemType.UPDATED, cartItemData)
                        },
                        onClickRubbishBin = { cartItemData ->
                            viewModel.onClickItemRubbishBin(CheckoutItemType.UPDATED, cartItemData)
                        },
                        onClickMinus = { (cartItemData, quantityField) ->
                            viewModel.onClickMinus(
                                CheckoutItemType.UPDATED,
                                cartItemData,
                                quantityField
                            )
                        },
                        onClickPlus = { (cartItemData, quantityField) ->
                            viewModel.onClickPlus(
                                CheckoutItemType.UPDATED,
                                cartItemData,
                                quantityField
                            )
                        }
                    )
                }
            it.adapter = updatedItemAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            // Nested scrolling is off, so the list does not run nested scrolls of its own.
            // setHasFixedSize(false) lets the list remeasure itself when its item count changes.
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(false)
            // Each row gets a bottom margin equal to the margin_normal dimension converted to
            // pixels.
            it.replaceItemDecorations(
                MarginDecoration(
                    bottom = it.context.resources.getDimensionPixelSize(Dimens.margin_normal)
                )
            )
        }

        binding.availableItemRecyclerView.let {
            availableItemAdapter = availableItemAdapter
                ?.also { adapter ->
                    adapter.setOnClick(
                        onClickUpdate = { cartItemData ->
                            viewModel.onClickItemUpdate(CheckoutItemType.AVAILABLE, cartItemData)
                        },
                        onClickRubbishBin = { cartItemData ->
                            viewModel.onClickItemRubbishBin(CheckoutItemType.AVAILABLE, cartItemData)
                        },
                        onClickMinus = { (cartItemData, quantityField) ->
                            viewModel.onClickMinus(
                                CheckoutItemType.AVAILABLE,
                                cartItemData,
                                quantityField
                            )
                        },
                        onClickPlus = { (cartItemData, quantityField) ->
                            viewModel.onClickPlus(
                                CheckoutItemType.AVAILABLE,
                                cartItemData,
                                quantityField
                            )
                        }
                    )
                }
            it.adapter = availableItemAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(false)
            it.replaceItemDecorations(
                MarginDecoration(
                    bottom = it.context.resources.getDimensionPixelSize(Dimens.margin_normal)
                )
            )
        }

        binding.unavailableItemRecyclerView.let {
            unavailableItemAdapter = unavailableItemAdapter
                ?.also { adapter ->
                    adapter.setOnClick(
                        onClickUpdate = { cartItemData ->
                            viewModel.onClickItemUpdate(CheckoutItemType.UNAVAILABLE, cartItemData)
                        },
                        onClickRubbishBin = { cartItemData ->
                            viewModel.onClickItemRubbishBin(
                                CheckoutItemType.UNAVAILABLE,
                                cartItemData
                            )
                        },
                        onClickMinus = { (cartItemData, quantityField) ->
                            viewModel.onClickMinus(
                                CheckoutItemType.UNAVAILABLE,
                                cartItemData,
                                quantityField
                            )
                        },
                        onClickPlus = { (cartItemData, quantityField) ->
                            viewModel.onClickPlus(
                                CheckoutItemType.UNAVAILABLE,
                                cartItemData,
                                quantityField
                            )
                        }
                    )
                }
            it.adapter = unavailableItemAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(false)
            it.replaceItemDecorations(
                MarginDecoration(
                    bottom = it.context.resources.getDimensionPixelSize(Dimens.margin_normal)
                )
            )
        }

        // Payment method clicks forward the picked item without a list type, unlike the cart
        // lists.
        binding.rvPayment.let {
            paymentMethodAdapter = paymentMethodAdapter
                ?.also { adapter ->
                    adapter.setOnClick { paymentMethodItem ->
                        viewModel.onPaymentMethodClick(paymentMethodItem)
                    }
                }
            it.adapter = paymentMethodAdapter
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(false)
            // Worked example: with one type 0 header and two type 1 methods, the header takes all
            // 3 spans of row one. The two methods share row two at 1 span each, which leaves one
            // column empty.
            val glm = GridLayoutManager(it.context, 3)
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = paymentMethodAdapter?.getItemViewType(position) ?: -1
                    // view type 0 spans the whole row, view type 1 takes one of three columns
                    return when (viewType) {
                        0 -> 3
                        1 -> 1
                        else -> -1
                    }
                }
            }
            it.layoutManager = glm
            // The grid uses a right margin, which spaces the columns, where the cart lists use a
            // bottom margin.
            it.replaceItemDecorations(
                MarginDecoration(
                    right = this@onViewCreated.root.resources.getDimensionPixelSize(Dimens.margin_normal)
                )
            )
        }

        // viewLifecycleOwner.lifecycleScope belongs to the view, so these collectors run until
        // the view is destroyed.
        val fragment = this@CheckoutFragment
        viewLifecycleOwner.lifecycleScope.launch {
            // Each route and observer runs in its own child coroutine, so one collector suspended
            // on its flow does not hold up the others. All of them are cancelled together when the
            // parent scope ends.
            launch { CheckoutFragmentBackEventRoute(fragment).run() }
            launch { CheckoutFragmentHideKeyboardObserver(fragment).observe() }
            // The card result arrives in cardActivityResult, the payment result in
            // paymentActivityResult, which forwards only a WebPaymentMessage.
            launch { CheckoutFragmentMACardRoute(fragment).run() }
            launch { CheckoutFragmentWebPaymentRoute(fragment).run() }
            launch { CheckoutFragmentPopUpRoute(fragment).run() }
            launch { CheckoutFragmentVoucherObserver(fragment).observe() }
            launch { CheckoutFragmentVoucherInfoObserver(fragment).observe() }
            launch { CheckoutFragmentClearVoucherObserver(fragment).observe() }
            launch { CheckoutFragmentOrderHistoryObserver(fragment).observe() }
            launch { CheckoutFragmentExternalBrowserRoute(fragment).run() }
            // The loading, error banner, login-only error and profile collectors run under the
            // same parent job as the routes.
            launch { fragment.collectLoadingState() }
            launch { fragment.collectErrorBanner() }
            launch { fragment.collectLoginOnlyError() }
            launch { fragment.collectProfile() }
        }
    }

    /**
     * A pop-up returns its type as a Parcelable plus whether confirm was pressed. A missing entry,
     * or one that is not a CheckoutPopUpType, is ignored. A missing confirm flag reads as false,
     * because getBoolean defaults to false.
     */
    private fun onPopUpResult(s: String, bundle: Bundle) {
        val popUpType =
            bundle.getParcelable<Parcelable>("RESULT_KEY_POP_UP_TYPE") as? CheckoutPopUpType
        val isConfirm =
            bundle.getBoolean("RESULT_KEY_CLICK_CONFIRM")
        popUpType?.let {
            viewModel.onPopUpResult(isConfirm, it)
        }
    }

    /**
     * Reads the voucher list defensively. runCatching turns any exception from getSerializable or
     * the cast into null, and the safe cast yields null for a non-list value, so the view model
     * can receive null. The cast is unchecked, so the element types are not verified here. A
     * missing entry point becomes an empty string.
     */
    private fun onVoucherInfoResult(
        viewBinding: CommerceCheckoutBinding,
        s: String,
        bundle: Bundle
    ) {
        @Suppress("UNCHECKED_CAST")
        val mVouchers = runCatching {
            bundle.getSerializable("RESULT_KEY_VOUCHER_ENTITY_LIST") as? List<Nothing>
        }.getOrNull()
        val mEntryPoint = bundle.getString("RESULT_KEY_ENTRY_POINT") ?: ""
        viewModel.onGetVoucher(mVouchers, mEntryPoint)
    }

    /**
     * Launches one collector per view-model display flow under the view's lifecycle scope, each in
     * its own child coroutine so the views update independently. The item count icon, payment
     * header and contact icon collectors also receive that scope, which is cancelled when the view
     * is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            launch { viewModel.itemCountIconRes.collect(ItemCountIconCollector(this@CheckoutFragment, scope)) }
            launch { viewModel.itemCount.collect(ItemCountCollector(this@CheckoutFragment)) }
            launch { viewModel.clearAllButtonText.collect(CleanAllButtonTextCollector(this@CheckoutFragment)) }
            launch { viewModel.isClearAllButtonEnable.collect(CleanAllButtonEnabledCollector(this@CheckoutFragment)) }
            launch { viewModel.errorNoticeBar.collect(ErrorNoticeBarCollector(this@CheckoutFragment)) }
            launch { viewModel.emptyListText.collect(EmptyItemListTextCollector(this@CheckoutFragment)) }
            // collectLatest cancels an unfinished handler when a newer value arrives, so only the
            // latest subtitle, voucher or route value completes. These lines build a new collector
            // object for each value, while the plain collect lines reuse one collector for the
            // whole flow.
            launch { viewModel.subtitle.collectLatest { SubtitleCollector(this@CheckoutFragment)(it) } }
            launch { viewModel.emptyViewStatus.collect(EmptyViewStatusCollector(this@CheckoutFragment)) }
            launch { viewModel.updatedItemNoticeBar.collect(UpdatedItemNoticeBarCollector(this@CheckoutFragment)) }
            launch { viewModel.updatedItemList.collect(UpdatedItemListCollector(this@CheckoutFragment)) }
            launch { viewModel.availableItemList.collect(AvailableItemListCollector(this@CheckoutFragment)) }
            launch { viewModel.voucherTitleNIcon.collectLatest { VoucherCollector(this@CheckoutFragment)(it) } }
            launch { viewModel.viewVoucherLabelText.collectLatest { VoucherLabelCollector(this@CheckoutFragment)(it) } }
            launch { viewModel.cleanVoucherLabelText.collectLatest { CleanVoucherLabelCollector(this@CheckoutFragment)(it) } }
            launch { viewModel.amountCalColumnDisplayModel.collect(AmountCalCollector(this@CheckoutFragment)) }
            launch { viewModel.changeCardTitleLabel.collect(ChangeCardCollector(this@CheckoutFragment)) }
            launch { viewModel.unavailableItemNoticeBar.collect(UnavailableItemNoticeBarCollector(this@CheckoutFragment)) }
            launch { viewModel.unavailableItemList.collect(UnavailableItemsCollector(this@CheckoutFragment)) }
            launch { viewModel.paymentMethodHeaderDisplayModel.collect(PaymentMethodHeaderCollector(this@CheckoutFragment, scope)) }
            launch { viewModel.paymentMethodError.collect(PaymentMethodErrorCollector(this@CheckoutFragment)) }
            launch { viewModel.paymentMethodDisplayModelList.collect(PaymentMethodItemsCollector(this@CheckoutFragment)) }
            launch { viewModel.contactInfoIcon.collect(ContactInfoIconCollector(this@CheckoutFragment, scope)) }
            launch { viewModel.contactInfoTitle.collect(ContactInfoTitleCollector(this@CheckoutFragment)) }
            launch { viewModel.contactInfoSubtitle.collect(ContactInfoSubtitleCollector(this@CheckoutFragment)) }
            launch { viewModel.contactInfoRequiredLabel.collect(ContactInfoLabelCollector(this@CheckoutFragment)) }
            launch { viewModel.contactInfoLastName.collect(LastNameCollector(this@CheckoutFragment)) }
            launch { viewModel.contactInfoFirstName.collect(FirstNameCollector(this@CheckoutFragment)) }
            launch { viewModel.contactInfoEmail.collect(EmailCollector(this@CheckoutFragment)) }
            launch { viewModel.contactInfoTNCLabel.collect(ContactInfoTncCollector(this@CheckoutFragment)) }
            launch { viewModel.textIconButtonList.collect(TncItemsCollector(this@CheckoutFragment)) }
            launch { viewModel.totalSumLabel.collect(CheckoutFragmentTotalSumLabelCollector(this@CheckoutFragment)) }
            launch { viewModel.totalSum.collect(CheckoutFragmentTotalSumCollector(this@CheckoutFragment)) }
            launch { viewModel.checkoutButtonText.collect(CheckoutFragmentCheckoutButtonCollector(this@CheckoutFragment)) }
            launch {
                viewModel.routeToTextInstructionPageEvent.collectLatest {
                    CheckoutFragmentTextInstructionCollector(this@CheckoutFragment).invoke(it)
                }
            }
            launch {
                viewModel.routeToProductDetail.collectLatest {
                    CheckoutFragmentProductDetailCollector(this@CheckoutFragment).invoke(it)
                }
            }
        }
    }

    /**
     * Runs on every resume, including returns from the card, payment and sign-in activities. A
     * logged-in user sees the container, and the cart is refreshed as the init flow using the
     * price response cached for this listing in the product view model. A logged-out user outside
     * maintenance is sent to sign-in. During maintenance a logged-out user gets neither a refresh
     * nor sign-in.
     */
    override fun onResume() {
        super.onResume()

        if (HKDLProfileUtils.isLoggedIn(context)!!) {
            binding.container.isVisible = true
            viewModel.refresh(
                isFromInitFlow = true,
                listingsId = args.listingsId,
                pricesCalculateCache = _productViewModel.priceCalculateResponses.value[args.listingsId],
                submittedItems = null,
            )
        } else if (!viewModel.isMaintenance) {
            openSignIn()
        }
    }

    /**
     * Releases the three cart-item adapter references when the fragment itself is destroyed, which
     * happens after its view.
     */
    override fun onDestroy() {
        super.onDestroy()

        updatedItemAdapter = null
        availableItemAdapter = null
        unavailableItemAdapter = null
    }

    /**
     * A cancelled or failed sign-in pops this screen off the back stack, so a logged-out user is
     * not left on checkout. On RESULT_OK nothing happens here, and the following onResume checks
     * the login state again.
     */
    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)

        when (requestCode) {
            // sign-in request launched by openSignIn
            HKDLBaseFragment.REQUEST_CODE_LOGIN -> {
                if (result.resultCode != Activity.RESULT_OK) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Holds the route collector started in onStart, so the next onStart can cancel it before
     * launching a new one and at most one runs at a time.
     */
    private var textIconListRouteJob: Job? = null

    override fun onStart() {
        super.onStart()

        textIconListRouteJob?.cancel()
        // Runs in the fragment's lifecycleScope rather than the view's, so this collector survives
        // view destruction. It ends only when the next onStart cancels it or the fragment is
        // destroyed.
        textIconListRouteJob = lifecycleScope.launch {
            // Launched in onStart instead of onViewCreated, so the collector is replaced each time
            // the fragment starts.
            viewModel.routeToTextIconListPageEvent.collectLatest {
                CheckoutFragmentOnStartRouteCollector(this@CheckoutFragment).invoke(it)
            }
        }
    }

    /**
     * Tags the sign-in intent with the login channel and the COMMERCE maintenance domain, then
     * launches it under REQUEST_CODE_LOGIN so onIntentLauncherResult can match the result.
     */
    private fun openSignIn() {
        val target = SignInActivity.createNavigationEntry(requireContext(), null).target
        target.putExtra("KEY_LOGIN_CHANNEL", "one-platform-APP")
        target.putExtra("KEY_MAINTENANCE_DOMAIN", MaintenanceDomain.COMMERCE)
        launchForResult(target, HKDLBaseFragment.REQUEST_CODE_LOGIN)
    }

    /**
     * Hides the soft keyboard for whichever view in the activity has focus, and does nothing if no
     * view has focus. requireActivity throws if the fragment is not attached, so this must be
     * called while the fragment is attached.
     */
    fun hideKeyboard() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
