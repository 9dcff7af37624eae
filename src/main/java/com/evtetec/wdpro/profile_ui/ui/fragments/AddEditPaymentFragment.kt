/*
 * Declares a save/dismiss callback contract for adding or editing payments; the outer class holds
 * no state and only namespaces SavePaymentListener.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments

import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.payment.PaymentReference
import app.tracking.ActivityTracking

/**
 * Add Edit Payment Fragment
 */
@ActivityTracking
class AddEditPaymentFragment {

    @ActivityTracking
    interface SavePaymentListener {
        fun onAddEditPaymentMethodDismissed()
        /**
         * Every argument except savedToProfile may be null, so implementers must handle a missing
         * reference, card or phone.
         */
        fun onSavePayment(reference: PaymentReference?, card: Card?,
                          billingPhone: Phone?, savedToProfile: Boolean)
    }
}
