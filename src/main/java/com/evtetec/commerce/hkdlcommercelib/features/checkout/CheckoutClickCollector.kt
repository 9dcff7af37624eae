/*
 * Handles each checkout-click emission. It runs all four field validations and proceeds with the
 * transaction only if every one passes, then clears the click flag whatever the result.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.FlowCollector

/**
 * Validates the checkout form and proceeds with the transaction when checkout is clicked.
 */
internal class CheckoutClickCollector(
    private val model: CheckOutViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each result is stored before they are combined, so every validator runs even after an
        // earlier one fails.
        val isLastNameSuccess = model.validateLastName()
        val isFirstNameSuccess = model.validateFirstName()
        val isEmailSuccess = model.validateEmail()
        val isPaymentMethodSuccess = model.validatePaymentMethod()

        if (isLastNameSuccess && isFirstNameSuccess && isEmailSuccess && isPaymentMethodSuccess) {
            model.proceedTransaction()
        }

        // reset
        model._isCheckoutClicked.value = false
    }
}
