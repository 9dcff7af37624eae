/*
 * Hosts the add/edit payment screen and hands its work to an AddEditPaymentBaseCode helper.
 * onCreate builds that helper, passes it the base activity's dependencies once super.onCreate has
 * run, and calls its postOnCreate last. A KeyboardUtil listener keeps isKeyboardVisible current
 * while the activity is resumed. onPullDownBarClick reads that flag to decide whether to dismiss
 * at once or after a delay. Save and dismiss callbacks from the fragment go to the helper until
 * finish drops it.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.payment.PaymentReference
import com.evtetec.wdpro.support.util.KeyboardUtil

class AddEditPaymentSwipeActivity : ProfileSecondLevelActivity(),
    AddEditPaymentFragment.SavePaymentListener {

    private var addEditPaymentBaseCode: AddEditPaymentBaseCode? = null
    private var isKeyboardVisible: Boolean = false
    private lateinit var keyboardUtil: KeyboardUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper exists before super.onCreate, but its dependencies are only set after super
        // returns, when the base-class fields are read.
        addEditPaymentBaseCode = AddEditPaymentBaseCode(this)
        super.onCreate(savedInstanceState)
        addEditPaymentBaseCode?.apply {
            setBus(bus)
            setAuthenticationManager(authenticationManager)
            setNavigationListener(navigationListener)
            setAnalyticsHelper(analyticsHelper)
            setCrashHelper(crashHelper)
            setNavigator(navigator)
            setStickyListenerId(stickyListenerId)
        }
        // Empties the right-side view container of taltaTo before the keyboard listener is built.
        clearTaltaTo()

        keyboardUtil = KeyboardUtil(this, object : KeyboardUtil.OnKeyboardVisibilityChangedListener {
            override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
                // This is the only writer of the flag that onPullDownBarClick checks.
                isKeyboardVisible = isVisible
            }
        })
        // Runs after every setter above, so the helper has all its dependencies when it handles
        // the saved state and launch intent.
        addEditPaymentBaseCode?.postOnCreate(savedInstanceState, intent)
    }

    override fun onRestart() {
        super.onRestart()
        // An AddEditPaymentFragment still present on restart makes the activity close with
        // RESULT_CANCELED instead of showing it again.
        val addEditPaymentFragment = supportFragmentManager.fragments.filterIsInstance<AddEditPaymentFragment>()
        if (addEditPaymentFragment.isNotEmpty()) {
            disableConfirmPanel()
            thirdLevelNavigationEnabled = true
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps the listener active only while the
        // screen is in the foreground.
        keyboardUtil.register()
    }

    override fun onPause() {
        super.onPause()
        keyboardUtil.unregister()
    }

    override fun finish() {
        super.finish()
        // From here on, the safe-call forwards to the helper do nothing.
        addEditPaymentBaseCode = null
    }


    override fun onSavePayment(
        reference: PaymentReference?, card: Card?,
        billingPhone: Phone?,
        savedToProfile: Boolean
    ) {
        addEditPaymentBaseCode?.onSavePayment(reference,card,billingPhone,savedToProfile)
    }

    override fun onAddEditPaymentMethodDismissed() {
        addEditPaymentBaseCode?.onAddEditPaymentMethodDismissed()
    }

    override fun onPullDownBarClick() {
        if (!isKeyboardVisible) {
            super.onPullDownBarClick()
        } else {
            // Give the keyboard time to close before dismissing the screen
            KeyboardUtil.hideKeyboard(this)
            // Handler() posts to the looper of the calling thread, here the main thread, so the
            // dismissal runs 600 ms later on that thread.
            Handler().postDelayed({
                super.onPullDownBarClick()
            }, 600L)
        }
    }

    private fun clearTaltaTo(){
        taltaTo.rightViewContainer.removeAllViews()
    }
}
