/*
 * Hosts the add or edit payment flow. onCreate builds an AddEditPaymentBaseCode, hands it this
 * activity's bus, authentication manager, navigation listener, analytics and crash helpers,
 * navigator and sticky listener id, then calls its postOnCreate with the saved state and intent.
 * Save and dismiss callbacks from the fragment are forwarded to that object, and finish clears it.
 * A KeyboardUtil tracks whether the keyboard is open, so the pull-down bar action can wait until
 * the keyboard has been hidden.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileSecondLevelActivity
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.payment.PaymentReference
import util.KeyboardUtil

/**
 * The activity to add or edit a payment method.
 */
class AddEditPaymentSwipeActivity : ProfileSecondLevelActivity(), AddEditPaymentFragment.SavePaymentListener {

    /**
     * Null before onCreate and after finish; every forwarding call uses ?. so a callback arriving
     * then is skipped.
     */
    var addEditPaymentBaseCode: AddEditPaymentBaseCode? = null

    /**
     * Keyboard utility
     */
    private lateinit var keyboardUtil: KeyboardUtil

    /**
     * Is keyboard visible
     */
    private var isKeyboardVisible: Boolean = false

    /**
     * Empties the header's right-side container so this screen shows no extra header views there.
     */
    private fun clearTaltaTo() {
        taltaTo.rightViewContainer.removeAllViews()
    }

    override fun finish() {
        super.finish()
        addEditPaymentBaseCode = null
    }

    override fun onAddEditPaymentMethodDismissed() {
        addEditPaymentBaseCode?.onAddEditPaymentMethodDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All dependencies are set here, before postOnCreate runs as the last step of onCreate.
        addEditPaymentBaseCode = AddEditPaymentBaseCode(this).apply {
            setBus(this@AddEditPaymentSwipeActivity.bus)
            setAuthenticationManager(this@AddEditPaymentSwipeActivity.authenticationManager)
            setNavigationListener(this@AddEditPaymentSwipeActivity.navigationListener)
            setAnalyticsHelper(this@AddEditPaymentSwipeActivity.analyticsHelper)
            setCrashHelper(this@AddEditPaymentSwipeActivity.crashHelper)
            setNavigator(this@AddEditPaymentSwipeActivity.navigator)
            setStickyListenerId(this@AddEditPaymentSwipeActivity.stickyListenerId)
        }

        clearTaltaTo()

        // The callback keeps isKeyboardVisible current, and onPullDownBarClick reads it.
        keyboardUtil = KeyboardUtil(this) { visible ->
            isKeyboardVisible = visible
        }

        addEditPaymentBaseCode?.postOnCreate(savedInstanceState, intent)
    }

    override fun onPause() {
        super.onPause()
        keyboardUtil.onPause()
    }

    override fun onPullDownBarClick() {
        if (!isKeyboardVisible) {
            super.onPullDownBarClick()
        } else {
            KeyboardUtil.hideKeyboard(this)
            // The parent action runs 600 ms after the keyboard is hidden, posted to a Handler on
            // the calling thread's looper.
            Handler().postDelayed({ super.onPullDownBarClick() }, 600)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // when returning while an add/edit payment fragment is present, close this screen as cancelled
        if (supportFragmentManager.fragments.any { it is AddEditPaymentFragment }) {
            // Disables the confirm panel and re-enables third-level navigation before the screen
            // closes as cancelled.
            disableConfirmPanel()
            thirdLevelNavigationEnabled = true
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        keyboardUtil.onResume()
    }

    override fun onSavePayment(previousPaymentReference: PaymentReference?, savedCard: Card?, providerQueryResponse: Phone?, isDefault: Boolean) {
        addEditPaymentBaseCode?.onSavePayment(previousPaymentReference, savedCard, providerQueryResponse, isDefault)
    }
}
