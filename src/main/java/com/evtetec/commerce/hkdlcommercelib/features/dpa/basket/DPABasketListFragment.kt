/*
 * Shows the basket for one listing, with an empty state, a notice about unavailable items, and a
 * checkout button that checks sign-in first. Data comes from the activity-scoped basket view
 * model: observeViewModel subscribes to parts of its state (mapped items, item count, unavailable
 * count) and pushes each into the adapter or views. onCreate asks the view model to remove
 * unavailable items and may open checkout at once. Sign-in and checkout report back through
 * onIntentLauncherResult, which sets the two flags that the back-press handler reads to choose a
 * destination.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceBasketListBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.DisneyFont
import com.evtetec.commerce.hkdlcommercelib.extensions.commerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.getFont
import com.evtetec.commerce.hkdlcommercelib.extensions.isFragmentInBackStack
import com.evtetec.commerce.hkdlcommercelib.extensions.modify
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.toProductItemSelection
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutActivity
import com.evtetec.commerce.hkdlcommercelib.features.dpa.bind
import com.evtetec.commerce.hkdlcommercelib.features.dpa.OnePlatformActivity
import com.evtetec.commerce.hkdlcommercelib.features.dpa.set
import com.evtetec.commerce.hkdlcommercelib.features.login.DPALoginViewModel
import com.evtetec.commerce.hkdlcommercelib.models.enums.DPAItemLayout
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAEmptyStatus
import com.evtetec.hkdlcore.constants.CoreConstant
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.sendBroadcastAction
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.viewmodels.init
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.support.ftue.b as CustomTypefaceSpan

class DPABasketListFragment : HKDLBaseFragment<CommerceBasketListBinding>() {

    /**
     * The ordinals are the request identifiers given to launchForResult and matched in
     * onIntentLauncherResult (login is 0, checkout is 1), so reordering the constants changes
     * which result branch runs.
     */
    enum class IntentRequest {
        login,
        checkout
    }

    private val args: DPABasketListFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so fragments of the same activity share one instance; the factory,
     * and with it this fragment's listingsId, is used only when no instance exists yet.
     */
    private val viewModel: DPABasketViewModel by activityViewModels {
        DPABasketViewModelFactory(requireActivity().application, args.listingsId)
    }
    private val loginViewModel by viewModels<DPALoginViewModel>()
    private val adapter by lazy {
        DPABasketItemAdapter(DPAItemLayout.basket, viewModel)
    }
    /**
     * Both flags stay false until a RESULT_OK checkout result carries them; only the back-press
     * handler reads them.
     */
    var hasUpdatedItems = false
    var isCheckoutPage = false

    /**
     * Does nothing while the fragment has no context. The listingsId travels as the "listingsId"
     * extra, and the result returns with identifier 1.
     */
    private fun navigateToCheckout() {
        context?.let {
            val intent = Intent(it, CheckoutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("listingsId", args.listingsId)
            intent.putExtras(bundle)
            launchForResult(intent, IntentRequest.checkout.ordinal)
        }
    }

    /**
     * Page tracking happens in the item-count observer instead, with a path that depends on
     * whether the basket is empty.
     */
    override fun getAnalyticsPageName(): String {
        return ""
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.init(this)
        // Each new item list is converted with the view model's resource manager and then handed
        // to the adapter.
        viewModel.observe(
            { state ->
                state.basketItems.toProductItemSelection(resourceManager = viewModel.commerceResourceManager())
            },
            this,
            adapter::submit
        )
        binding.loCheckout.bind(viewModel, this)

        // Example: 0 items shows the empty view, hides the checkout bar and list, sets weight 0
        // and tracks "emptycart". 3 items does the reverse, sets weight 1 and tracks "viewcart".
        viewModel.observe(
            { state -> state.basketItems.size },
            this
        ) { itemQuantity ->
            val isEmptyItems = itemQuantity == 0

            binding.emptyView.root.visibleGone(isEmptyItems)
            binding.loCheckout.root.visibleGone(isEmptyItems.not())
            binding.recyclerView.visibleGone(isEmptyItems.not())

            (binding.nestedScrollView.layoutParams as LinearLayout.LayoutParams).let {
                it.weight = if (isEmptyItems) 0F else 1F
                binding.nestedScrollView.layoutParams = it
            }
            viewModel.analyticsTracker.trackPage(
                if (isEmptyItems) {
                    "commerce/shoppingcart/emptycart"
                } else {
                    "commerce/shoppingcart/viewcart"
                }
            )
        }

        viewModel.observe(
            { state -> state.unavailableItems.size },
            this
        ) { unavailableItemQuantity ->
            binding.loMissingItems.visibleGone(unavailableItemQuantity > 0)
            // {{count}} is replaced by the count, so 2 gives a message containing "2". The same
            // substituted string is then passed to modify as the target for the bold and
            // Black-font spans. The text is still set when the count is 0, though the layout is
            // hidden.
            binding.tvMissingItems.text = SpannableString(
                localize("dpa_basket_unavailable_message")
                    .replace("{{count}}", unavailableItemQuantity.toString())
            )
                .modify(
                    localize("dpa_basket_unavailable_message")
                        .replace("{{count}}", unavailableItemQuantity.toString()) to listOf<MetricAffectingSpan>(
                        StyleSpan(Typeface.BOLD),
                        CustomTypefaceSpan(DisneyFont.Black.getFont(requireContext()))
                    )
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, before the view exists, so the shared basket for this listing
        // has unavailable items removed before the first render.
        viewModel.dispatch(
            DPABasketViewModel.Input.RemoveUnavailableItems(
                listingsId = args.listingsId
            )
        )

        // A true "navigateToCheckout" argument opens checkout straight away. If the argument is
        // absent, it defaults to false.
        arguments?.let {
            if (it.getBoolean("navigateToCheckout", false)) {
                navigateToCheckout()
            }
        }
    }

    override fun onIntentLauncherResult(result: ActivityResult, identifier: Int) {
        super.onIntentLauncherResult(result, identifier)
        // The identifier is mapped back to a constant by ordinal, and unmatched identifiers fall
        // through to the no-op branch. After sign-in, checkout opens only if the user is now
        // logged in, whatever the result code was.
        when (IntentRequest.values().firstOrNull { it.ordinal == identifier }) {
            IntentRequest.login -> if (HKDLProfileUtils.isLoggedIn(requireContext())) {
                navigateToCheckout()
            }
            IntentRequest.checkout ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        // Missing extras reset a flag to false. A non-OK result or null data
                        // leaves both flags as they were.
                        hasUpdatedItems = it.getBooleanExtra("hasUpdatedItems", false)
                        isCheckoutPage = it.getBooleanExtra("isCheckoutPage", false)
                    }
                }
            else -> {
                // NOOP
            }
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceBasketListBinding {
        return CommerceBasketListBinding.inflate(layoutInflater)
    }

    /**
     * Automation content descriptions are set before anything else, so the test IDs exist even on
     * the empty state.
     */
    override fun CommerceBasketListBinding.onViewCreated() {
        toolBar.binding.toolbarIconLeft.setDPAContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BACK)
        toolBar.binding.toolbarTitle.setDPAContentDesc(AutomationID.DPA_LABEL_NAVIGATION_BAR_TITLE)
        binding.imgAlert.setDPAContentDesc(AutomationID.DPA_IMAGE_UNAVAILABLE)
        binding.tvMissingItems.setDPAContentDesc(AutomationID.DPA_LABEL_UNAVAILABLE_DESCRIPTION)
        binding.tvViewMissingItems.setDPAContentDesc(AutomationID.DPA_BUTTON_UNAVAILABLE_VIEW_ITEMS)

        toolBar.setNavbarType(
            NavbarType.Back(
                titleResId = localize("dpa_basket_title")
            )
        )
        // Registered against the view lifecycle, so it is removed when the view is destroyed.
        // Because it is enabled from the start, it takes over every system back press while the
        // view exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true
            ) {
                // Not from checkout: a plain pop. From checkout without updates: pop to the detail
                // screen. From checkout with updates: pop to the listing screen if it is in the
                // back stack, otherwise broadcast a return to home.
                override fun handleOnBackPressed() {
                    // handling system back button
                    if (isCheckoutPage) {
                        if (hasUpdatedItems) {
                            val fragmentId = R.id.OnePlatformListFragment
                            if (findNavController().isFragmentInBackStack(fragmentId)) {
                                findNavController().popBackStack(fragmentId, false)
                            } else {
                                LocalBroadcastManager.getInstance(requireContext()).sendBroadcastAction(
                                    CoreConstant.BroadcastAction.BROADCAST_BACK_TO_HOME
                                )
                            }
                        } else {
                            findNavController().popBackStack(R.id.DPADetailFragment, false)
                        }
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        )

        // Fills the empty-state view with the standard empty status content before the first count
        // arrives.
        emptyView.set(DPAEmptyStatus.dpaEmpty)
        emptyView.imgEmpty.setDPAContentDesc(AutomationID.DPA_IMAGE_STATUS)
        emptyView.tvEmptyTitle.setDPAContentDesc(AutomationID.DPA_LABEL_STATUS_TITLE)
        emptyView.tvEmptyContent.setDPAContentDesc(
            AutomationID.DPA_LABEL_STATUS_DESCRIPTION
        )
        emptyView.btnAction.setDPAContentDesc(AutomationID.DPA_BUTTON_SECONDARY)

        // Keys are localized at view creation, so the texts do not change if the language changes
        // while the view exists.
        listOf(
            loCheckout.btnNext to "dpa_basket_checkout",
            tvViewMissingItems to "dpa_basket_view_items"
        ).forEach { (tv, key) -> tv.text = localize(key) }

        // Mirrors the back-press logic: it pops to the listing screen if present and tracks
        // "ShopNow". Otherwise it broadcasts back-to-home and starts the listing activity with
        // this listingsId.
        emptyView.btnAction.setOnClickListener {
            val fragmentId = R.id.OnePlatformListFragment
            if (findNavController().isFragmentInBackStack(fragmentId)) {
                findNavController().popBackStack(fragmentId, false)
                viewModel.analyticsTracker.trackAction(null, "ShopNow")
            } else {
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcastAction(
                    CoreConstant.BroadcastAction.BROADCAST_BACK_TO_HOME
                )
                val intent = Intent(context, OnePlatformActivity::class.java)
                val bundle = Bundle()
                bundle.putString("listingsId", args.listingsId)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        tvViewMissingItems.setOnClickListener {
            // Passes an empty array together with the listingsId to the missing-items screen.
            findNavController().navigate(
                DPABasketListFragmentDirections.actionDPABasketListFragmentToDPABasketMissingItemsFragment(
                    emptyArray(),
                    args.listingsId
                )
            )
        }

        loCheckout.btnNext.setOnClickListener {
            // The login check response is cast to the CheckLogin output. If the user is not logged
            // in, SignInActivity is launched with channel "hybrid-DPA-APP" and identifier 0, and
            // its result is handled in onIntentLauncherResult.
            loginViewModel.dispatch(DPALoginViewModel.Input.CheckLogin, true) { rsp ->
                if ((rsp as DPALoginViewModel.Output.CheckLogin).isLoggedIn) {
                    navigateToCheckout()
                } else {
                    with(
                        SignInActivity.createNavigationEntry(
                            requireContext(),
                            null
                        ).target
                    ) {
                        putExtra("KEY_LOGIN_CHANNEL", "hybrid-DPA-APP")
                        launchForResult(this, IntentRequest.login.ordinal)
                    }
                }
            }
            // Tracked on every click, whatever the login outcome.
            viewModel.analyticsTracker.trackAction(null, "CartCheckout")
        }

        // The adapter is attached last; lists submitted by the observer before this are kept by
        // the adapter.
        recyclerView.adapter = adapter
    }
}
