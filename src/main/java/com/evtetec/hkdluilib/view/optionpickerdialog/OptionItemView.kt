/*
 * A single option row that inflates its layout into itself, shows the title, and passes taps on
 * its container to the given callback. A tap does not change the selection by itself; the caller
 * sets isSelectedOption, which only swaps the radio icon.
 */
package com.evtetec.hkdluilib.view.optionpickerdialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewOptionItemBinding

class OptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewOptionItemBinding.inflate(LayoutInflater.from(context), this, true)

    var isSelectedOption = false
        set(value) {
            field = value
            val icon = if (value) {
                R.drawable.icon_selected
            } else {
                R.drawable.icon_unselect
            }
            // Any failure while setting the image is discarded; the flag has already been stored
            // either way.
            runCatching {
                binding.radio.setImageResource(icon)
            }
        }

    fun bind(displayModel: OptionItemDisplayModel, onClick: () -> Unit) {
        binding.container.setOnClickListener { onClick.invoke() }
        binding.title.text = displayModel.title
    }
}
