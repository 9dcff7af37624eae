/*
 * Binds payment methods into list rows for checkout. Each row shows the method's image and
 * localized name, and tags both views for automation with the method's paymentMethod value. Its
 * border depends on whether the view model's selectedPayment equals that method. A click first
 * dispatches Select to the view model, then calls onClick with the same method.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.selection

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentItemBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.dp
import com.evtetec.commerce.hkdlcommercelib.extensions.loadBase64
import com.evtetec.commerce.hkdlcommercelib.extensions.setBorder
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutViewModel
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter

class PaymentItemAdapter(
    val vm: CheckoutViewModel,
    val onClick: (PaymentMethod) -> Unit,
) : HKDLBaseAdapter<PaymentMethod>(
    binding = { CommercePaymentItemBinding.inflate(this) },
    bind = { m, _ ->
        val holder = this
        with(binding as CommercePaymentItemBinding) {
            imgPayment.setDPAContentDesc(
                AutomationID.DPA_IMAGE_PAYMENT_METHOD,
                mapOf("{paymentMethod}" to "${m.paymentMethod}")
            )
            imgPayment.loadBase64(m.image)

            tvPayment.setDPAContentDesc(
                AutomationID.DPA_LABEL_PAYMENT_METHOD_TITLE,
                mapOf("{paymentMethod}" to "${m.paymentMethod}")
            )
            tvPayment.text = root.context.localize(m.name)

            // The block receives the result of selectedPayment == m, which uses equals rather than
            // identity. A selected row gets a 2 dp hyperion_blue_700 border; any other row gets 1
            // dp in hyperion_cool_gray_100.
            vm.observe({ selectedPayment == m }, holder) {
                card.setBorder(
                    root.context.dp(if (it) 2 else 1),
                    if (it) R.color.hyperion_blue_700 else R.color.hyperion_cool_gray_100
                )
            }
            root.setOnClickListener {
                // Dispatch comes first, so onClick runs only after the view model has been sent
                // the Select input.
                vm.dispatch(CheckoutViewModel.Input.Select(m))
                onClick.invoke(m)
            }
        }
    }
)
