package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionPicker
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionPickerComposeDisplayModel

/** Renders the option picker list and wires option clicks back into the view model. */
internal fun ProductDetailFragment.renderOptionPickers(list: List<OptionPickerComposeDisplayModel>) {
    // An empty list hides the divider and the compose view, but setContent still runs and clears
    // any earlier pickers.
    binding.optionDivider.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    binding.optionPickerCompose.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    binding.optionPickerCompose.setContent {
        Column {
            // Each picker's callbacks capture that model's id as the picker id, so clicks reach
            // the right picker; option taps and button taps use separate view-model handlers.
            list.forEach { optionPickerComposeDisplayModel ->
                OptionPicker(
                    modifier = Modifier.fillMaxWidth(),
                    displayModel = optionPickerComposeDisplayModel,
                    onOptionClick = { optionId ->
                        viewModel.onClickOptionCompose(
                            pickerId = optionPickerComposeDisplayModel.id,
                            optionId = optionId
                        )
                    },
                    onOptionButtonClick = { optionId ->
                        viewModel.onClickOptionButtonCompose(
                            pickerId = optionPickerComposeDisplayModel.id,
                            optionId = optionId
                        )
                    }
                )
            }
        }
    }
}
