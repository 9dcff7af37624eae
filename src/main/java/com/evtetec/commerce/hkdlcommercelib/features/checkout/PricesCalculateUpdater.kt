/*
 * Applies a prices-calculate response to the checkout model's observable state: the total text,
 * the amount breakdown, the payment method section and the change-card labels. The price in the
 * summary chooses the branch. A positive price shows the payment header and method list. A null,
 * zero or negative price clears all payment state and resets the checkout button text. A null
 * response is handled the same way as a missing price.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper.CheckoutMapper
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodHeaderDisplayModel
import com.evtetec.hkdlcore.extensions.localize

/**
 * Updates prices and payment method
 */
internal class PricesCalculateUpdater(
    private val model: CheckOutViewModel,
) {
    fun update(data: PricesCalculateData?) {
        val calculate = data?.priceSummary?.price
        if (calculate != null) {
            model._totalSum.value =
                "${model.applicationContext.localize("page_detail.label.hkd.text")}${calculate.toHKD(model.decimalPlace)}"
        } else {
            // A missing price shows an empty total rather than zero.
            model._totalSum.value = ""
        }

        // Runs on every update, and null data is passed to the mapper unchanged.
        model._amountCalColumnDisplayModel.value =
            CheckoutMapper.calculateToDisplay(model.applicationContext, data, model.decimalPlace)

        if (calculate != null && calculate > 0.0) {
            // The label comes from the first configured payment method's translation tag, or an
            // empty tag when there are none.
            model._paymentMethodHeaderDisplayModel.value =
                PaymentMethodHeaderDisplayModel(
                    iconRes = R.drawable.icon_payment_method,
                    title =
                        model.applicationContext.localize("payment.title.payment_title.text"),
                    titleContentDescription = AutomationID.GENERAL_CON_PAYMENT_METHOD_LBL_TITLE.value,
                    label =
                        model.applicationContext.localize(model.commonResourceManager.paymentMethods.firstOrNull()?.translationTag.orEmpty()),
                    labelContentDescription =
                        AutomationID.GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_LBL_DESC.applyValue(
                            mapOf("{# of payment section}" to "0"),
                        ),
                )

            model._paymentMethodDisplayModelList.value =
                CheckoutMapper.paymentsDataSourceToDisplay(model._paymentsDataSource.value.orEmpty())
        } else {
            // Clearing the selection and the error stops an earlier choice or error from staying
            // visible once nothing is payable.
            model._paymentMethodHeaderDisplayModel.value = null
            model._paymentMethodError.value = null
            model._paymentMethodDisplayModelList.value = null
            model._selectedPaymentMethod.value = null
            model._checkoutButtonText.value =
                model.applicationContext.localize("sticky_summary.btn.checkout.text")
        }
        // Set in both branches, whatever the price.
        model._changeCardTitleLabel.value =
            Pair(
                model.applicationContext.localize("ma.label.change_ma.text"),
                model.applicationContext.localize("ma.link_copy.change_ma.text"),
            )
    }
}
