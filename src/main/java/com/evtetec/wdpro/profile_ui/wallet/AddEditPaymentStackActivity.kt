/*
 * Hosts the payment form in the stack design and hands its work to an AddEditPaymentBaseCode
 * created in onCreate. onCreate copies this activity's dependencies into that object before
 * postOnCreate navigates to the form. The fragment's save and dismiss callbacks are forwarded to
 * it. finish clears the reference, so a callback that arrives afterwards does nothing through the
 * safe call.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.evtetec.wdpro.profile_ui.ui.activities.ProfileStackActivity
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.payment.PaymentReference

class AddEditPaymentStackActivity : ProfileStackActivity(),
        AddEditPaymentFragment.SavePaymentListener {

    var addEditPaymentBaseCode: AddEditPaymentBaseCode? = null

    /**
     * The reference is cleared after super.finish, so the base code's own finish call still
     * completes first.
     */
    override fun finish() {
        super.finish()
        addEditPaymentBaseCode = null
    }

    override fun onAddEditPaymentMethodDismissed() {
        addEditPaymentBaseCode?.onAddEditPaymentMethodDismissed()
    }

    override fun onSavePayment(paymentReference: PaymentReference?, cardInfo: Card?, mobile: Phone?,
                               isPrimary: Boolean) {
        addEditPaymentBaseCode?.onSavePayment(paymentReference, cardInfo, mobile, isPrimary)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every field is set before postOnCreate, because navigation in postOnCreate reads
        // navigator and a lateinit field left unset would throw.
        val baseCode = AddEditPaymentBaseCode(this).apply {
            bus = this@AddEditPaymentStackActivity.bus
            authenticationManager = this@AddEditPaymentStackActivity.authenticationManager
            navigationListener = this@AddEditPaymentStackActivity.navigationListener
            analyticsHelper = this@AddEditPaymentStackActivity.analyticsHelper
            crashHelper = this@AddEditPaymentStackActivity.crashHelper
            navigator = this@AddEditPaymentStackActivity.navigator
            stickyListenerId = this@AddEditPaymentStackActivity.stickyListenerId
        }
        addEditPaymentBaseCode = baseCode
        baseCode.postOnCreate(savedInstanceState, intent)
    }

    override fun onRestart() {
        super.onRestart()
        // An open payment form is closed as cancelled when the activity is restarted
        val openedFragments: List<Fragment> =
                supportFragmentManager.fragments
        // A single AddEditPaymentFragment among the attached fragments is enough to close the
        // screen.
        if (openedFragments.any {
                    it is AddEditPaymentFragment
                }) {
            // The confirm panel is turned off and third-level navigation is turned on before the
            // activity ends with RESULT_CANCELED. finish then also drops addEditPaymentBaseCode.
            disableConfirmPanel()
            setThirdLevelNavigationEnabled(true)
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
