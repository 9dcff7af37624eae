/*
 * Hosts the add, edit and show card flow in the stack-style activity by delegating to an
 * AddEditPaymentBaseCode presenter. onCreate wires up the presenter and starts its flow, and the
 * fragment's save and dismiss callbacks pass straight through to it. Returning to the activity
 * while the card fragment is still present cancels the flow.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import android.app.Activity
import android.os.Bundle

import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.payment.PaymentReference

class AddEditPaymentStackActivity : ProfileStackActivity(), AddEditPaymentFragment.SavePaymentListener {

    private var addEditPaymentPresenter: AddEditPaymentBaseCode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate but given collaborators only after it returns, with
        // postOnCreate last, because the presenter's lateinit fields must be set before it
        // navigates.
        addEditPaymentPresenter = AddEditPaymentBaseCode(this)
        super.onCreate(savedInstanceState)
        addEditPaymentPresenter?.let {
            it.bus = bus
            it.authenticationManager = authenticationManager
            it.navigationListener = navigationListener
            it.analyticsHelper = analyticsHelper
            it.crashHelper = crashHelper
            it.navigator = navigator
            it.stickyListenerId = stickyListenerId
        }

        addEditPaymentPresenter?.postOnCreate(savedInstanceState, intent)
    }

    override fun onRestart() {
        super.onRestart()

        val fragments = supportFragmentManager.fragments
        val addEditPaymentFragment = fragments.filterIsInstance<AddEditPaymentFragment>()

        // Coming back through onRestart with the card fragment still attached ends the flow as a
        // cancellation. The confirm panel is disabled and third-level navigation re-enabled before
        // finishing.
        if (addEditPaymentFragment.isNotEmpty()) {
            disableConfirmPanel()
            setThirdLevelNavigationEnabled(true)
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Clearing the presenter means that a save or dismiss callback arriving afterwards does
        // nothing, through the safe calls below.
        addEditPaymentPresenter = null
    }

    /**
     * Both callbacks forward to the presenter, which sets the result and finishes this activity.
     */
    override fun onSavePayment(reference: PaymentReference?, card: Card?, billingPhone: Phone?, savedToProfile: Boolean) {
        addEditPaymentPresenter?.onSavePayment(reference, card, billingPhone, savedToProfile)
    }

    override fun onAddEditPaymentMethodDismissed() {
        addEditPaymentPresenter?.onAddEditPaymentMethodDismissed()
    }
}
