/*
 * Drives an add, edit or show card screen on behalf of a host activity: the host copies its
 * collaborators into the lateinit fields, then calls postOnCreate with its launch Intent. The
 * Operation extra picks one of three paths. Each path reads the Profile and card extras, builds an
 * AddEditPaymentFragment and navigates to it with noPush(). As the fragment's SavePaymentListener,
 * it ends the host with RESULT_OK on save or RESULT_CANCELED on dismissal.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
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
import com.squareup.otto.StickyEventBus

class AddEditPaymentBaseCode(private val baseActivity: BaseActivity) : AddEditPaymentFragment.SavePaymentListener {

    /**
     * These collaborators are copied in by the hosting activity; because they are lateinit,
     * reading one before that copy throws UninitializedPropertyAccessException.
     */
    lateinit var bus: StickyEventBus

    lateinit var authenticationManager: AuthenticationManager

    lateinit var navigationListener: Navigator.NavigationListener

    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var crashHelper: CrashHelper

    lateinit var navigator: Navigator

    /**
     * Nullable rather than lateinit, so the host can copy a null id across without throwing.
     */
    var stickyListenerId: String? = null

    /**
     * Must run only after the lateinit fields, navigator in particular, have been set, since every
     * path below navigates through it.
     */
    fun postOnCreate(savedInstanceState: Bundle?, intent: Intent) {
        // The cast to a non-null Operation fails at runtime if the extra is missing or of another
        // type; each create method in AddEditPaymentFactory puts one.
        val operation = intent.getSerializableExtra(AddEditPaymentFactory.EXTRA_PARAM_OPERATION)
                as AddEditPaymentFactory.Companion.Operation
        loadOperation(operation, intent)
    }

    private fun loadOperation(operation: AddEditPaymentFactory.Companion.Operation, intent: Intent) {
        // Each branch chooses a different fragment factory, so a new Operation value needs its own
        // branch here.
        when (operation) {
            AddEditPaymentFactory.Companion.Operation.ADD_CARD -> performAddCard(intent)
            AddEditPaymentFactory.Companion.Operation.EDIT_CARD -> performEditCard(intent)
            AddEditPaymentFactory.Companion.Operation.SHOW_CARD -> performShowCard(intent)
        }
    }

    private fun performAddCard(intent: Intent) {
        val profile = intent
                .getRequiredSerializable(AddEditPaymentFactory.EXTRA_PARAM_PROFILE) as Profile
        // Both extras here may be absent, and getStringExtra and getParcelableExtra then return
        // null. This matches the factory, which puts them only when non-null. The
        // EXTRA_PARAM_PROFILE key itself is also handed to the fragment as the last argument.
        val addEditPaymentFragment = AddEditPaymentFragment.forNewCardReplaceExisting(
                intent.getStringExtra(AddEditPaymentFactory.EXTRA_CHARGE_ACCOUNT_ID),
                intent.getParcelableExtra(AddEditPaymentFactory.EXTRA_PARAM_CARD_INFORMATION),
                profile, AddEditPaymentFactory.EXTRA_PARAM_PROFILE)
        navigator.to(addEditPaymentFragment).noPush().navigate()
    }

    private fun performEditCard(intent: Intent) {
        val profile = intent
                .getRequiredSerializable(AddEditPaymentFactory.EXTRA_PARAM_PROFILE) as Profile
        // Editing needs existing card data, so it is read through getRequiredParcelable, and the
        // profile's mobilePhone is passed on as a separate argument.
        val addEditPaymentFragment = AddEditPaymentFragment.forEditCard(
                intent.getRequiredParcelable<CardInformation>(AddEditPaymentFactory.EXTRA_PARAM_CARD_INFORMATION),
                profile, profile.mobilePhone, AddEditPaymentFactory.EXTRA_PARAM_PROFILE)
        navigator.to(addEditPaymentFragment).noPush().navigate()
    }

    private fun performShowCard(intent: Intent) {
        val profile = intent
                .getRequiredSerializable(AddEditPaymentFactory.EXTRA_PARAM_PROFILE) as Profile
        // The existing payment id is optional and arrives as null when createShowIntent was given
        // none.
        val addEditPaymentFragment = AddEditPaymentFragment.forPrePopulatedCard(
                intent.getRequiredParcelable<CardInformation>(AddEditPaymentFactory.EXTRA_PARAM_CARD_INFORMATION),
                profile,
                intent.getStringExtra(AddEditPaymentFactory.EXTRA_PARAM_EXISTING_PAYMENT_ID),
                AddEditPaymentFactory.EXTRA_PARAM_PROFILE)
        navigator.to(addEditPaymentFragment).noPush().navigate()
    }

    /**
     * All arguments are ignored: the caller receives only RESULT_OK, with no result data, and the
     * host finishes.
     */
    override fun onSavePayment(reference: PaymentReference?, card: Card?, billingPhone: Phone?, savedToProfile: Boolean) {
        baseActivity.setResult(Activity.RESULT_OK)
        baseActivity.finish()
    }

    /**
     * Dismissal ends the host with RESULT_CANCELED, the same result the stack activity sets in
     * onRestart.
     */
    override fun onAddEditPaymentMethodDismissed() {
        baseActivity.setResult(Activity.RESULT_CANCELED)
        baseActivity.finish()
    }
}
