package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.commerce.hkdlcommercelib.R
import com.newrelic.agent.android.instrumentation.LogInstrumentation

// Sample list row used by the option picker preview
@Suppress("unused")
internal val previewOptionPickerItem: @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        OptionPickerItem(
            modifier = Modifier.fillMaxWidth(),
            data = OptionPickerItemDisplayModel(
                id = "123",
                showDivider = index != 1,
                buttonText = "Customize",
                title = "Option 1 " +
                    "testing long string" +
                    "testing long string" +
                    "testing long string" +
                    "testing long string" +
                    "testing long string",
                imageUrl = null,
                uniqueViewIndex = R.drawable.cokedemo,
            ),
            onItemClick = { id -> LogInstrumentation.d("OptionPickerItem", "PreviewPicker: clicked id $id") },
            onCustomClick = { id -> LogInstrumentation.d("OptionPickerItem", "PreviewPicker: clicked custom id $id") }
        )
    }
