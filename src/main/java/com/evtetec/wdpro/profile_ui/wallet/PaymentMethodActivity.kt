/*
 * Lists the user's saved payment methods in a PaymentMethodsInformationFragment, which is opened
 * on first creation. The fragment's requests to add, edit or scan a card are sent to navigation
 * entries built by the ProfileNavEntriesBuilderProvider. For a scan, showScanCardView stores the
 * charge account id and card information, and addScannedCard reads them later to build the card
 * shown for confirmation. These values, the loaded profile and the refresh flag are saved in
 * onSaveInstanceState and restored in onCreate. In onActivityResult, a failed scan sets a flag
 * that onResumeFragments turns into a retry banner, and a saved add or edit requests a refresh and
 * shows a success banner.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProvider
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.profile_ui.model.PaymentMethod
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileFoundationActivity
import com.evtetec.wdpro.profile_ui.ui.activities.base.ProfileFoundationSecondLevelActivity
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign
import com.evtetec.wdpro.profile_ui.utils.CreditCardScanUtil
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.payment.PaymentReference
import com.evtetec.wdpro.support.dialog.ConfirmDialog
import com.evtetec.wdpro.support.widget.TaltaTo
import analytics.AnalyticsModel
import screen.PaymentMethodScreen
import util.AccessibilityUtil
import util.KeyboardUtil

/**
 * Screen list all the user's saved credit cards.
 */
class PaymentMethodActivity : ProfileFoundationSecondLevelActivity(), PaymentMethodScreen, PaymentMethodsInformationFragment.PaymentInteractionListener {


    /**
     * Set in onCreate and used by every show*View method to build navigation entries.
     */
    private lateinit var profileNavEntriesBuilderProvider: ProfileNavEntriesBuilderProvider

    /**
     * Written by showScanCardView and read with !! in addScannedCard, so a scanned card must come
     * after a scan was started through showScanCardView.
     */
    private var chargeAccountId: String? = null
    private var cardInformation: CardInformation? = null
    private var profile: Profile? = null
    /**
     * Starts as true, so the first query refreshes. shouldRefreshPayment reads it and clears it.
     */
    private var refreshPayments = true
    /**
     * Set in onActivityResult and shown and cleared in onResumeFragments.
     */
    private var mustShowBanner = false

    override fun getDividerView(): View {
        return taltaTo.dividerView
    }

    override fun getTaltaTo(): TaltaTo {
        return taltaTo
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ((getApplication() as ProfileUIComponentProvider)).profileUiComponent.let { component ->
            profilePluginProvider = component.getProfilePluginProvider()
            // Both providers come from the application, which must implement
            // ProfileUIComponentProvider, or the cast throws ClassCastException.
            profileNavEntriesBuilderProvider = component.getProfileConfiguration().getProfileNavEntriesBuilderProvider()
        }

        // getDividerView and getTaltaTo return this header or its divider.
        taltaTo = findViewById(R.id.snowball_header)

        if (savedInstanceState != null) {
            // chargeAccountId is always written; a new card's scan saves no card information.
            chargeAccountId = savedInstanceState.getString(CHARGE_ACCOUNT_ID_ARG)
            if (savedInstanceState.containsKey(CARD_INFORMATION_ARG)) {
                cardInformation = savedInstanceState.getParcelable(CARD_INFORMATION_ARG)
            }
            // The profile is saved only when it is non-null, so the nullable cast gives null when
            // the key is absent.
            profile = savedInstanceState.getSerializable(PROFILE_ARG) as Profile?
            refreshPayments = savedInstanceState.getBoolean(REFRESH_PAYMENT_ARG, true)
        } else {
            // The list fragment is navigated to only on first creation. After recreation the
            // restored fragment state is used instead.
            navigator.to(PaymentMethodsInformationFragment.newInstance()).build().navigate()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The error banner waits until fragments have resumed. Clearing the flag means it appears
        // once per failed scan.
        if (mustShowBanner) {
            ConfirmDialog.newInstance(getString(R.string.banner_service_fail_retry), "SCAN_ERROR_TAG", this).show()
            mustShowBanner = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        profile?.let {
            outState.putSerializable(PROFILE_ARG, profile)
        }

        outState.putString(CHARGE_ACCOUNT_ID_ARG, chargeAccountId)
        outState.putBoolean(REFRESH_PAYMENT_ARG, refreshPayments)

        if (cardInformation != null) {
            outState.putParcelable(CARD_INFORMATION_ARG, cardInformation)
        }
    }

    override fun announceScreenName(screenName: String) {
        AccessibilityUtil.announce(this, screenName)
    }

    override fun getCancelSignInNavigation(): NavigationEntry<*> {
        // The !! throws if the plugin provider returns no cancel entry.
        return profilePluginProvider.getSignInCancelNavigationEntry(this)!!
    }

    override fun onItemClicked(destinationNavigationEntry: NavigationEntry<*>?, recyclerViewType: RecyclerViewType) {
        navigator.navigate(destinationNavigationEntry)
    }

    override fun onProfileLoaded(userProfile: Profile?) {
        this.profile = userProfile
    }

    /**
     * Returns the flag and resets it. For example, the first call gives true and the next gives
     * false, until onSavePayment sets it again.
     */
    override fun shouldRefreshPayment(): Boolean {
        val refresh = refreshPayments
        refreshPayments = false
        return refresh
    }

    /**
     * Reached when the add/edit request returns RESULT_OK. It marks the list for refresh and shows
     * a positive banner.
     */
    fun onSavePayment() {
        refreshPayments = true

        val banner = ConfirmDialog.newInstance(getString(R.string.banner_payment_method_saved),
                "ADD_SUCCESS_CARD", this)
                .setAlertType(ConfirmDialog.AlertType.POSITIVE_ALERT)
                .build()
        banner.show()

    }

    /**
     * profile!! requires onProfileLoaded to have delivered a non-null profile first; otherwise
     * this throws.
     */
    override fun showAddNewCardView(creditCardReferenceId: String?, cardInformation: CardInformation?) {
        navigator.navigate(
                profileNavEntriesBuilderProvider.getNavigationEntryForAddPayment(this, creditCardReferenceId,
                        cardInformation, profile!!).build())
    }

    override fun showScanCardView(fragment: Fragment?, chargeAccountId: String?, cardInformation: CardInformation?) {
        // Stored before launching the scanner so addScannedCard can use them when the result comes
        // back.
        this.chargeAccountId = chargeAccountId
        this.cardInformation = cardInformation
        try {
            CreditCardScanUtil.startCreditCardScanActivity(this, fragment, authenticationManager.userSwid)
        } catch (nse: CreditCardScanUtil.CreditCardScanningNotSupportedException) {
            // On devices that cannot scan, a dialog is shown and nothing is launched.
            val failGraphicString = getString(R.string.scanning_not_supported)
            ConfirmDialog.newInstance(failGraphicString, "SCAN_ERROR_TAG", this).show()
        }

    }

    override fun showEditCardView(cardInformation: CardInformation?) {
        navigator.navigate(
                profileNavEntriesBuilderProvider.getNavigationEntryForEditPayment(this, cardInformation!!,
                        profile!!).build())
    }

    /**
     * With no stored card information, it builds a new payment method with an empty type and the
     * scanned card type. With stored information, it reuses that method's id and type and its
     * retrieval reference. For example, a stored method with id X gives scannedCreditReferenceId X
     * and a method carrying id X.
     */
    override fun addScannedCard(card: Card?) {
        var scannedCreditReferenceId: String? = null

        var paymentMethod = PaymentMethod.Builder("", card!!.cardType!!).build()

        var paymentReference: PaymentReference? = null
        if (cardInformation != null) {
            cardInformation?.paymentMethod?.let {
                scannedCreditReferenceId = it.id
                val type = it.paymentMethodType!!
                paymentMethod = PaymentMethod.Builder(type, card.cardType!!).setPaymentMethodId(it.id).build()
            }
            paymentReference = cardInformation ?.retrievalReference

        }

        // chargeAccountId!! throws if no scan was started through showScanCardView.
        val creditCard = CardInformation.createCardInformation(card, chargeAccountId!!, paymentMethod, paymentReference)
        // Hides the keyboard before moving to the scanned-card screen.
        KeyboardUtil.hideKeyboard(this)
        showCreditCard(creditCard, scannedCreditReferenceId)
    }

    private fun showCreditCard(cardInformation: CardInformation, creditCardReferenceId: String?) {
        navigator.navigate(
                profileNavEntriesBuilderProvider.getNavigationEntryForShowScannedPayment(this, profile!!, cardInformation, creditCardReferenceId)
                        .build())
    }

    fun onAnalyticsModelFired(analyticsModel: AnalyticsModel) {}

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 100, a result that is neither cancelled nor a read card marks the error
        // banner. It is shown later in onResumeFragments.
        if (requestCode == 100 && resultCode != Activity.RESULT_CANCELED && resultCode != CreditCardScanUtil.RESULT_OK) {
            // scan card error
            mustShowBanner = true
        } else if (requestCode == ADD_EDIT_CARD_REQUEST_CODE) {
            // addeditcardactivity
            when (resultCode) {
                // RESULT_OK leads to a refresh and a success banner. RESULT_CANCELED closes this
                // screen as well. Any other code is passed to the superclass.
                Activity.RESULT_OK -> onSavePayment()
                Activity.RESULT_CANCELED -> finish()
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val PROFILE_ARG = "profile"
        private const val CHARGE_ACCOUNT_ID_ARG = "chargeAccountId"
        private const val CARD_INFORMATION_ARG = "cardInformation"
        private const val REFRESH_PAYMENT_ARG = "REFRESH_PAYMENT_ARG"
        /**
         * Matched in onActivityResult to pick out results from the add or edit card screen.
         */
        const val ADD_EDIT_CARD_REQUEST_CODE = 1001

        /**
         * Each createIntent builds the default profile foundation intent and then sets its class
         * to this activity. This overload throws on a null context because of the !!.
         */
        fun createIntent(context: Context?): Intent {
            val intent =
                    ProfileFoundationActivity.createDefaultIntent(context!!, null)
            intent.setClass(context, PaymentMethodActivity::class.java)
            return intent
        }

        /**
         * Same as above, but it also passes the requested screen design type to the default
         * intent.
         */
        fun createIntent(context: Context, intentBaymaxDesign: ScreenBaymaxDesign.Type): Intent {
            val intent = ProfileFoundationActivity.createDefaultIntent(context, null, intentBaymaxDesign)
            intent.setClass(context, PaymentMethodActivity::class.java)
            return intent
        }

        /**
         * Same as above, but it also passes whether the bottom bar is shown.
         */
        fun createIntent(context: Context, showBottomBar: Boolean): Intent {
            val intent = ProfileFoundationActivity.createDefaultIntent(context, null, showBottomBar)
            intent.setClass(context, PaymentMethodActivity::class.java)
            return intent
        }
    }
}
