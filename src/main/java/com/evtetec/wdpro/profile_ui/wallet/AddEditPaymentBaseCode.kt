/*
 * Holds the logic shared by the add/edit payment activity. postOnCreate reads the operation extra
 * that AddEditPaymentFactory wrote, and navigates to the matching AddEditPaymentFragment with that
 * operation's extras. The fragment's save and dismiss callbacks then set the activity result and
 * finish the activity. The host must assign the lateinit fields before calling postOnCreate,
 * because navigator is used during it.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment
import com.evtetec.wdpro.profile_ui.utils.getRequiredParcelable
import com.evtetec.wdpro.profile_ui.utils.getRequiredSerializable
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.payment.PaymentReference
import com.squareup.otto.Bus

import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper

class AddEditPaymentBaseCode(private val baseActivity: BaseActivity): AddEditPaymentFragment.SavePaymentListener {

    lateinit var bus: Bus

    lateinit var authenticationManager: AuthenticationManager

    lateinit var navigationListener: Navigator.NavigationListener

    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var crashHelper: CrashHelper

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before postOnCreate runs.
     */
    lateinit var navigator: Navigator

    var stickyListenerId: String? = null

    fun postOnCreate(savedInstanceState: Bundle?, intent: Intent) {
        // If the operation extra is absent, the null cannot be cast to the non-null enum type, and
        // this line throws.
        val operation: AddEditPaymentFactory.Companion.Operation =
                intent.getSerializableExtra(AddEditPaymentFactory.PARAM_OPERATION)
                        as AddEditPaymentFactory.Companion.Operation
        loadOperation(operation, intent)
    }

    private fun loadOperation(operation: AddEditPaymentFactory.Companion.Operation, intent: Intent) {
        when (operation) {
            AddEditPaymentFactory.Companion.Operation.ADD_CARD -> performAddCard(intent)
            AddEditPaymentFactory.Companion.Operation.EDIT_CARD -> performEditCard(intent)
            AddEditPaymentFactory.Companion.Operation.SHOW_CARD -> performShowCard(intent)
        }
    }


    private fun performAddCard(intent: Intent) {
        // The charge account and card information are both optional here. createAddIntent writes
        // them only when they are non-null, so either may arrive as null.
        val chargeAccountId = intent.getStringExtra(AddEditPaymentFactory.PARAM_CHARGE_ACCOUNT)
        val cardInformation = intent.getParcelableExtra<CardInformation>(AddEditPaymentFactory.PARAM_CARD_INFORMATION)
        val profile: Profile = intent.getRequiredSerializable(AddEditPaymentFactory.PARAM_PROFILE) as Profile
        // The "Profile" string is passed to every fragment factory in the same position.
        navigator.to(AddEditPaymentFragment.forNewCardReplaceExisting(chargeAccountId, cardInformation,
                profile, "Profile")).build().navigate()
    }

    private fun performShowCard(intent: Intent) {
        // Showing a card needs the card information and the profile. The existing payment id is
        // optional and is present only when createShowIntent got a non-null one.
        val cardInformation = intent.getRequiredParcelable<CardInformation>(AddEditPaymentFactory.PARAM_CARD_INFORMATION)
        val profile: Profile = intent.getRequiredSerializable(AddEditPaymentFactory.PARAM_PROFILE) as Profile
        val paymentId = intent.getStringExtra(AddEditPaymentFactory.PARAM_EXISTING_PAYMENT)
        navigator.to(AddEditPaymentFragment.forPrePopulatedCard(cardInformation, profile,
                paymentId, "Profile")).build().navigate()
    }

    private fun performEditCard(intent: Intent) {
        val profile: Profile = intent.getRequiredSerializable(AddEditPaymentFactory.PARAM_PROFILE) as Profile
        val cardInformation = intent.getRequiredParcelable<CardInformation>(
                AddEditPaymentFactory.PARAM_CARD_INFORMATION)
        // Editing passes the profile's mobile phone as a separate argument.
        navigator.to(AddEditPaymentFragment.forEditCard(cardInformation,
                profile, profile.mobilePhone, "Profile"))
                .build().navigate()
    }

    override fun onAddEditPaymentMethodDismissed() {
        // A dismissal ends the activity with RESULT_CANCELED.
        baseActivity.setResult(Activity.RESULT_CANCELED)
        baseActivity.finish()
    }

    override fun onSavePayment(paymentReference: PaymentReference?, cardInfo: Card?, mobile: Phone?, isPrimary: Boolean) {
        // A save ends with RESULT_OK only. None of the payment, card, phone or primary-flag
        // arguments is put into the result.
        baseActivity.setResult(Activity.RESULT_OK)
        baseActivity.finish()
    }
}
