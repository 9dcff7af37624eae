/*
 * Shows checkout payment options grouped into sections, one row per section, each holding its own
 * nested grid of methods. For each row the binder sets a localized heading, swaps in a margin
 * decoration, builds a fresh PaymentItemAdapter over that section's methods and shows the top
 * separator on every row but the first. A tap on any nested method goes to the single onClick
 * given to this adapter.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.selection

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentSectionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutViewModel
import com.evtetec.hkdlcore.extensions.GridMarginDecoration
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdlcore.models.responses.PaymentSectionResponse
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.wdpro.support.R

/**
 * vm is only passed on to each nested PaymentItemAdapter, and onClick gets whichever method was
 * tapped, whatever its section.
 */
class PaymentSectionAdapter(val vm: CheckoutViewModel, val onClick: (PaymentMethod) -> Unit) :
    HKDLBaseAdapter<PaymentSectionResponse>(inflate = { CommercePaymentSectionBinding.inflate(this) }, binder = { model, i ->
        val binding = this.binding as CommercePaymentSectionBinding
        binding.tvName.text = binding.root.context.localize(model.translationTag)
        binding.tvName.visibleGone(model.translationTag.isNotEmpty())
        binding.tvName.setDPAContentDesc(AutomationID.DPA_LABEL_PAYMENT_METHOD, mapOf("{index}" to i.toString()))

        binding.rvPayments.replaceItemDecorations(
            GridMarginDecoration(binding.root.resources.getDimensionPixelSize(R.dimen.margin_normal))
        )
        val adapter = PaymentItemAdapter(vm) { onClick(it) }
        adapter.submit(model.methods)
        binding.rvPayments.adapter = adapter

        binding.topSeparator.visibleGone(i != 0)
    })
