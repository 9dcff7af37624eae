/*
 * Shows the signed-in user's payment methods in a list and lets them add a card by hand, scan one
 * with the camera, edit a card or delete it. On each resume it shows a loading state and asks the
 * profile manager for the profile. The Otto-subscribed profile event then starts loading payment
 * accounts, and that event fills the adapter and opens or closes the add-card panel. The host
 * activity must implement PaymentInteractionListener, which handles the move to the add, scan and
 * edit screens and supplies the header and divider views. chargeAccountId and pinSet come from the
 * first payment method and are kept across recreation through the saved-instance bundle.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.profile_ui.AnalyticsConstants
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.adapters.CardInformationAdapter
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.manager.PaymentManager
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation
import com.evtetec.wdpro.profile_ui.ui.anim.listener.ProfileBaseAnimatorListener
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileBaseSecondLevelFragment
import com.evtetec.wdpro.profile_ui.ui.views.RotatingView
import com.evtetec.wdpro.profile_ui.utils.CreditCardScanUtil
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.widget.TaltaTo
import com.squareup.otto.Subscribe
import ro.d_2
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * As the adapter's listener, it receives edit and delete taps on a card through editCard and
 * deleteCard.
 */
class PaymentMethodsInformationFragment : ProfileBaseSecondLevelFragment(), CardInformationAdapter.CardInformationAdapterListener {
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    private lateinit var paymentRecyclerView: RecyclerView
    private lateinit var interactionListener: PaymentInteractionListener
    private lateinit var scanCardView: View
    private lateinit var addCardView: View
    private lateinit var addCardCtaContainer: View
    private lateinit var headerHairline: View
    private lateinit var plusBtn: RotatingView
    /**
     * Charge account of the first payment method; it stays null until accounts load with at least
     * one method, and it is passed to the add and scan flows.
     */
    private var chargeAccountId: String? = null
    private var paymentMethods: List<PaymentAccountInformation> = emptyList()
    /**
     * PIN state of the first payment method, shown by the adapter in showPaymentMethods.
     */
    private var pinSet = false
    /**
     * Captured in loadPaymentMethods and reused when payment accounts are requested after the
     * profile arrives.
     */
    private var userSwid: String? = null
    /**
     * Holds the rationale flag as it was just before the last camera request, so
     * onRequestPermissionsResult can compare it with the flag after the user's answer.
     */
    private var cameraPermissionDeniedWithAskAgain = false

    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var profileConfiguration: ProfileConfiguration

    /**
     * Reads the injected configuration, so it only works after the injection in onCreate.
     */
    override fun isNewDisneyVisaLogoEnabled(): Boolean {
        return profileConfiguration.isNewDisneyVisaLogoEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_payment_method_screen_name))
        // The key is written on every save, even when the id is null, so after any save both
        // values are restored.
        if (savedInstanceState != null && savedInstanceState.containsKey(CHARGE_ACCOUNT_ID)) {
            chargeAccountId = savedInstanceState.getString(CHARGE_ACCOUNT_ID)
            pinSet = savedInstanceState.getBoolean(PIN_SET)
        }
        (requireActivity().application as ProfileUIComponentProvider).profileUiComponent.inject(this)
        // The cast throws ClassCastException if the host activity does not implement
        // PaymentInteractionListener.
        interactionListener = activity as PaymentInteractionListener
        paymentMethodAdapter = PaymentMethodAdapter(requireContext(), this, profileConfiguration)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CHARGE_ACCOUNT_ID, chargeAccountId)
        outState.putBoolean(PIN_SET, pinSet)
    }

    override fun getHeaderTitle(): Int {
        return R.string.payments_screen_title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_payment_methods_information, container, false) as ViewGroup
        // The plus button is inflated here but not attached; onResume adds it to the header.
        plusBtn = (inflater.inflate(R.layout.plus_button_header, rootView, false) as RotatingView).apply {
            setDefaultContentDescription(getString(R.string.profile_accessibility_open_drawer))
            setRotatedContentDescription(getString(R.string.profile_accessibility_close_drawer))
            setOnClickListener {
                // The panel counts as hidden only when GONE, so each click toggles it, and
                // analytics are logged only when opening.
                val isPanelHidden = addCardCtaContainer.visibility == View.GONE
                if (isPanelHidden) {
                    analyticsHelper.d("AddCreditCard", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
                }
                showAddACardCta(isPanelHidden)
            }
        }
        return rootView
    }

    /**
     * An empty result means no answer was recorded, so the scan button is only re-enabled. On
     * denial, the settings dialog appears only when the rationale flag was false before the
     * request and is still false after it, which is the case where the system will not prompt
     * again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isEmpty()) {
                scanCardView.isEnabled = true
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showScanCardView()
            } else {
                if (!cameraPermissionDeniedWithAskAgain && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showCameraPermissionsDialog()
                }
                scanCardView.isEnabled = true
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun showCameraPermissionsDialog() {
        val cameraPermissionDialog = AlertDialog.Builder(activity)
            .setMessage(getString(R.string.profile_camera_permission_dialog_message))
            .setNegativeButton(R.string.profile_camera_permission_dialog_not_now_button) { _, _ -> scanCardView.isEnabled = true }
            .setPositiveButton(R.string.profile_camera_permission_dialog_settings_button) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI opens this app's details page, and resolveActivity skips the
                // launch when no activity can handle the intent. Going to settings leaves the scan
                // button disabled until enableCTAs runs in onResume.
                intent.data = Uri.parse("package:" + requireActivity().packageName)
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }
            .create()
        cameraPermissionDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCardCtaContainer = view.findViewById(R.id.payment_cta_container)
        headerHairline = view.findViewById(R.id.snowball_header_line)
        scanCardView = view.findViewById<View>(R.id.scan_a_credit_card_btn).apply {
            // Scanning starts disabled where CreditCardScanUtil reports it unavailable.
            isEnabled = CreditCardScanUtil.isCreditCardScanningAvailable(this.context)
            setOnClickListener {
                // The button is disabled before handling so a second tap cannot start another
                // flow; enableCTAs turns it back on after a cancel or on resume.
                scanCardView.isEnabled = false
                onCTAButtonClicked(scanCardView, containsAtLeastOneCard())
            }
        }
        addCardView = view.findViewById<View>(R.id.add_a_card_manually_btn).apply {
            setOnClickListener {
                addCardView.isEnabled = false
                onCTAButtonClicked(addCardView, containsAtLeastOneCard())
            }
        }
        paymentRecyclerView = view.findViewById<RecyclerView>(R.id.payment_method_cards).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = paymentMethodAdapter
        }
        // The header can be absent. When it is present, the incoming title waits the platform's
        // long animation time and the outgoing title waits the short time before fading.
        val taltaTo = requireActivity().findViewById<TaltaTo>(R.id.snowball_header)
        if (taltaTo != null) {
            val headerTitleView = taltaTo.headerViewTitle
            headerTitleView.inAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)?.apply {
                startOffset = headerTitleView.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            }
            headerTitleView.outAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out)?.apply {
                startOffset = headerTitleView.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        enableCTAs()
        // The divider stays hidden while the list is shown; the add, edit and scan-result paths
        // set it back to 1 before leaving.
        interactionListener.dividerView.alpha = 0f
        loadPaymentMethods()

        // Adds the plus button to the header unless it is already there.
        val taltaTo = interactionListener.taltaTo
        if (taltaTo != null && taltaTo.rightViewContainer.findViewById<View>(R.id.show_add_a_card_cta_btn) == null) {
            taltaTo.d(plusBtn)
        }
    }

    private fun enableCTAs() {
        scanCardView.isEnabled = CreditCardScanUtil.isCreditCardScanningAvailable(scanCardView.context)
        addCardView.isEnabled = true
    }

    private fun loadPaymentMethods() {
        // If the panel is open, the plus icon rotates back, and hideAddCardContainer then
        // collapses the panel without animation.
        if (addCardCtaContainer.visibility == View.VISIBLE) {
            plusBtn.makeReverseRotation()
        }
        hideAddCardContainer()
        // The plus button stays disabled until a successful load reaches showPaymentMethods; a
        // failed load leaves it disabled.
        plusBtn.isEnabled = false
        paymentMethodAdapter.showLoading()
        userSwid = authenticationManager.userSwid
        // This call only starts the chain: onFetchProfile and then onFetchUserPaymentMethods
        // finish it through the event bus.
        profileManager.fetchProfile(userSwid!!)
    }

    @Subscribe
    fun onFetchProfile(event: ProfileManager.ProfileDataEvent) {
        if (event.isSuccess) {
            interactionListener.onProfileLoaded(event.payload)
            // Payment accounts are requested only after the profile loads, using the same
            // userSwid, and the host decides whether to refresh.
            paymentManager.loadPaymentAccounts(userSwid, null, interactionListener.shouldRefreshPayment())
        } else {
            showProfileErrorLoadingBanner(false)
        }
    }

    @Subscribe
    fun onFetchUserPaymentMethods(event: PaymentManager.LoadPaymentAccountsEvent) {
        if (event.isSuccess) {
            // A payload that is not a List becomes an empty list, which leads to the empty
            // message; the element type is not checked.
            paymentMethods = if (event.payload is List<*>) event.payload as List<PaymentAccountInformation> else emptyList()
            if (paymentMethods.isNotEmpty()) {
                // When the list is empty, chargeAccountId and pinSet keep their earlier values.
                chargeAccountId = paymentMethods[FIRST_PAYMENT_METHOD].chargeAccountId
                pinSet = paymentMethods[FIRST_PAYMENT_METHOD].isPinSet
            }
            showPaymentMethods()
        } else {
            plusBtn.isEnabled = false
            paymentMethodAdapter.showEmptyLayoutWithMessage(getString(R.string.payments_methods_empty_network_error))
            // Retry reruns the whole load starting from the profile, while dismissing the banner
            // finishes the activity.
            Banner.from(resources.getString(R.string.banner_payment_methods_network_error), "ERROR_FETCH_PAYMENT_METHODS", activity)
                .cancelable()
                .withRetry()
                .withAnalytics(analyticsHelper, Banner.BannerType.ERROR)
                .withListener(object : ErrorBannerFragment.ErrorBannerListener {
                    override fun onErrorBannerRetry(tag: String) {
                        loadPaymentMethods()
                    }

                    override fun onErrorBannerDismiss(tag: String) {
                        activity?.finish()
                    }
                })
                .show()
        }
    }

    private fun showPaymentMethods() {
        plusBtn.isEnabled = true
        val containsAtLeastOneCard = containsAtLeastOneCard()
        // The panel opens when no method holds a card. For example, two methods whose card lists
        // are null count as no cards, so the empty message shows and the panel is asked to open.
        showAddACardCta(!containsAtLeastOneCard)
        if (containsAtLeastOneCard) {
            paymentMethodAdapter.showFirstActivePaymentMethod(paymentMethods)
        } else {
            paymentMethodAdapter.showEmptyLayoutWithMessage(getString(R.string.payments_empty_message))
            showAddACardCta(true)
        }
        // The list returns to the top after every refresh.
        paymentRecyclerView.scrollToPosition(0)
        // Uses the first method's PIN state, or the previous value when the list is empty.
        paymentMethodAdapter.showPinStatus(pinSet)
    }

    override fun editCard(cardInformation: CardInformation) {
        doEditCard(cardInformation)
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it, and only the positive one
     * deletes.
     */
    override fun deleteCard(cardInformation: CardInformation) {
        analyticsHelper.d("DeleteCreditCard", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
        val deleteCardDialog = AlertDialog.Builder(activity)
            .setNegativeButton(getString(R.string.profile_remove_payment_deny_button), null)
            .setOnCancelListener { dialog -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.profile_remove_payment_confirmation_button)) { dialog, _ ->
                dialog.dismiss()
                doDeleteCard(cardInformation)
            }
            .setCancelable(false)
            .create()
        deleteCardDialog.setTitle(R.string.profile_remove_payment_confirmation_title)
        deleteCardDialog.show()
    }

    /**
     * Animates the add-card panel only when its visibility differs from the request. Otherwise no
     * animation runs and the given listener's onAnimationEnd is called at once, so callers still
     * go on to their next screen.
     */
    private fun showAddACardCta(show: Boolean, animatorListener: Animator.AnimatorListener? = null) {
        var animator: AnimatorSet? = null
        // For example, show=true while the panel is GONE opens it and rotates the plus icon, and
        // show=true while it is VISIBLE animates nothing.
        if (show && addCardCtaContainer.visibility == View.GONE) {
            animator = d_2.b(addCardCtaContainer, animatorListener, headerHairline, paymentRecyclerView)
            plusBtn.makeRotation()
        } else if (!show && addCardCtaContainer.visibility == View.VISIBLE) {
            // Forwards to the given listener and collapses the container once the animation ends
            val mainViewEndAnimatorLister: Animator.AnimatorListener = animatorListener?.let { listener ->
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        listener.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        listener.onAnimationEnd(animation)
                        hideAddCardContainer()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        listener.onAnimationCancel(animation)
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        listener.onAnimationRepeat(animation)
                    }
                }
            } ?: object : ProfileBaseAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    hideAddCardContainer()
                }
            }
            animator = d_2.a(
                addCardCtaContainer, mainViewEndAnimatorLister,
                headerHairline,
                paymentRecyclerView
            )
            // The plus icon turns back so it matches the closed panel.
            plusBtn.makeReverseRotation()
        }
        if (animator != null) {
            animator.start()
        } else if (animatorListener != null) {
            animatorListener.onAnimationEnd(null)
        }
    }

    /**
     * True when any method has a non-empty card list; null card lists count as empty.
     */
    private fun containsAtLeastOneCard() = paymentMethods.any { !it.cards.isNullOrEmpty() }

    /**
     * When a card already exists, the user must confirm first. Cancel, back or an outside tap
     * re-enables the buttons, while confirming goes on with them still disabled.
     */
    private fun onCTAButtonClicked(view: View, containsCard: Boolean) {
        // The scan path is told apart from the manual path by view id alone.
        val isScanButton = view.id == R.id.scan_a_credit_card_btn
        if (containsCard) {
            val notificationDialog = AlertDialog.Builder(activity)
                .setNegativeButton(getString(R.string.profile_notify_existing_card_cancel_button)) { _, _ -> enableCTAs() }
                .setPositiveButton(getString(R.string.profile_notify_existing_card_confirmation_button)) { _, _ ->
                    if (isScanButton) {
                        doScanCard()
                    } else {
                        doAddNewCard()
                    }
                }
                .setOnCancelListener { dialog ->
                    dialog.dismiss()
                    enableCTAs()
                }
                .setCancelable(true)
                .create()
            notificationDialog.setTitle(R.string.profile_notify_existing_card_title)
            notificationDialog.setMessage(getString(R.string.profile_notify_existing_card_description))
            notificationDialog.show()
        } else {
            if (isScanButton) {
                doScanCard()
            } else {
                doAddNewCard()
            }
        }
    }

    private fun doEditCard(cardInformation: CardInformation) {
        analyticsHelper.d("EditCreditCard", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
        // Moving to the edit screen waits for the panel to collapse; the hairline is hidden and
        // the divider shown for the next screen.
        showAddACardCta(false, object : ProfileBaseAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                headerHairline.visibility = View.INVISIBLE
                interactionListener.dividerView.alpha = 1f
                interactionListener.showEditCardView(cardInformation)
            }
        })
    }

    private fun doDeleteCard(information: CardInformation) {
        // Progress stays up until onDeleteCardEvent hides it on success or on failure.
        showProgress()
        paymentManager.deleteCard(information)
        analyticsHelper.d("replacePayment", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
    }

    @Subscribe
    fun onDeleteCardEvent(event: PaymentManager.DeleteCardInformationEvent) {
        val cardInformation = event.cardInformation
        if (event.isSuccess) {
            // On success the local list is cleared without a reload, so containsAtLeastOneCard
            // turns false and the panel is asked to open.
            paymentMethodAdapter.showEmptyLayoutWithMessage(getString(R.string.payments_empty_message))
            Banner.from(resources.getString(R.string.profile_remove_payment_confirmation), "DELETE_CARD_SUCCESS", activity)
                .cancelable()
                .setBannerType(Banner.BannerType.POSITIVE_ALERT)
                .show()
            paymentMethods = emptyList()
            showAddACardCta(true)
            hideProgress()
        } else {
            hideProgress()
            Banner.from(resources.getString(R.string.banner_service_fail_retry), "ERROR_DELETE_CARD", activity)
                .cancelable()
                .withRetry()
                .withAnalytics(analyticsHelper, Banner.BannerType.ERROR)
                .withListener(object : ErrorBannerFragment.ErrorBannerListener {
                    override fun onErrorBannerRetry(tag: String) {
                        // Retry repeats the delete with the card carried by the failed event.
                        doDeleteCard(cardInformation)
                    }

                    // Dismissing keeps the screen as it is.
                    override fun onErrorBannerDismiss(tag: String) {}
                })
                .show()
        }
    }

    private fun doAddNewCard() {
        analyticsHelper.d("AddPayment_Manual", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
        // The card is read before the collapse starts, so the listener receives the state at the
        // time of the tap.
        val cardInformation = cardInformationIfExists
        showAddACardCta(false, object : ProfileBaseAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                headerHairline.visibility = View.INVISIBLE
                interactionListener.dividerView.alpha = 1f
                interactionListener.showAddNewCardView(chargeAccountId, cardInformation)
            }
        })
    }

    @Suppress("MagicNumber")
    private fun doScanCard() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showScanCardView()
        } else {
            // Records the rationale flag before the request, for onRequestPermissionsResult to
            // compare against.
            cameraPermissionDeniedWithAskAgain = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    private fun showScanCardView() {
        analyticsHelper.d("AddPayment_Scan", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
        // Unlike the add and edit paths, this one does not wait for the panel to collapse.
        interactionListener.showScanCardView(this, chargeAccountId, cardInformationIfExists)
    }

    /**
     * The first card of the first payment method, or null when that method holds none. It is
     * handed to the add and scan flows along with chargeAccountId.
     */
    private val cardInformationIfExists: CardInformation?
        get() {
            var cardInformation: CardInformation? = null
            if (containsAtLeastOneCard()) {
                // Any method holding cards passes the check, so a first method with no cards still
                // yields null even when a later method has some.
                cardInformation = paymentMethods[FIRST_PAYMENT_METHOD].cards?.getOrNull(FIRST_PAYMENT_METHOD)
            }
            return cardInformation
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful scan result is handled; the card taken from data goes to the host once
        // the panel has collapsed.
        if (requestCode == 100 && resultCode == CreditCardScanUtil.RESULT_OK) {
            val card = CreditCardScanUtil.extractCard(data)
            showAddACardCta(false, object : ProfileBaseAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    headerHairline.visibility = View.INVISIBLE
                    interactionListener.dividerView.alpha = 1f
                    interactionListener.addScannedCard(card)
                }
            })
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Translations are reset along with hiding, so the hairline and the list go back to their
     * resting offsets.
     */
    private fun hideAddCardContainer() {
        addCardCtaContainer.visibility = View.GONE
        headerHairline.translationY = 0F
        paymentRecyclerView.translationY = 0F
    }

    override fun getAnalyticsPageName() = "tools/account/profile/paymentmethod"

    /**
     * Implemented by the host activity; onCreate casts the activity to it.
     */
    interface PaymentInteractionListener {
        fun showScanCardView(fragment: Fragment, chargeAccountId: String?, cardInformation: CardInformation?)
        fun onProfileLoaded(profile: Profile)
        fun showAddNewCardView(chargeAccountId: String?, cardInformation: CardInformation?)
        fun shouldRefreshPayment(): Boolean
        fun showEditCardView(cardInformation: CardInformation)
        fun addScannedCard(card: Card)
        /**
         * When this is null, onResume skips adding the plus button.
         */
        val taltaTo: TaltaTo?
        val dividerView: View
    }

    companion object {

        private const val VIEW_OPAQUE = 1
        private const val VIEW_TRANSPARENT = 0

        /**
         * Index 0, used both for the first payment method and for the first card within it.
         */
        private const val FIRST_PAYMENT_METHOD = 0

        @JvmStatic
        fun newInstance() = PaymentMethodsInformationFragment()

        /**
         * Public bundle key; onCreate restores state only when it is present.
         */
        const val CHARGE_ACCOUNT_ID = "CHARGE_ACCOUNT_ID"
        private const val PIN_SET = "PIN_SET"
        /**
         * Matched in onRequestPermissionsResult; any other code goes to the superclass.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1002
    }
}
