/*
 * Custom row that inflates the checkbox item layout into itself and shows a checked or unchecked
 * look. The check state lives only in isChecked, and setting it swaps the checkbox background
 * drawable, so no separate checkbox widget state has to be kept in step.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceVoucherInfoItemCheckboxItemBinding

class VoucherCheckboxItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: CommerceVoucherInfoItemCheckboxItemBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing attachToRoot as true adds the inflated views as children of this layout during
        // construction.
        binding = CommerceVoucherInfoItemCheckboxItemBinding.inflate(layoutInflater, this, true)
    }

    var isChecked: Boolean = false
        set(value) {
            binding.checkbox.setBackgroundResource(
                if (value) R.drawable.icon_voucher_checkbox_selected
                else R.drawable.icon_voucher_checkbox_unselected
            )
            field = value
        }
}
