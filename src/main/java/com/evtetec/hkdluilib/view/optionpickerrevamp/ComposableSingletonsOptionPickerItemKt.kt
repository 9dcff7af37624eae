/*
 * Holds two composable lambdas that take an Int index in an l_2 receiver scope. Each builds a
 * sample OptionPickerItemDisplayModel from that index and renders it through OptionPickerItem.
 * Both click callbacks only log the clicked id with LogInstrumentation.d under the
 * "OptionPickerItem" tag. The lambdas live in vars on the object, so each is built once and shared
 * by every caller.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evtetec.hkdluilib.R
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import i0.l_2

import i3.j_2

@Instrumented
internal object `ComposableSingletons$OptionPickerItemKt` {
    /**
     * Only index 0 is on and gets the long description. Any other index is off with description
     * "2". For example, index 1 yields id "item_1", valueOn false and description "2", while price
     * 42 and quantity 2 stay fixed.
     */
    internal var `lambda$_1595815133` : @Composable l_2.(Int) -> Unit = { index ->
        val displayModel = OptionPickerItemDisplayModel(
            id = "item_$index",
            valueOn = index == 0,
            title = "Option 1",
            textAlign = j_2.b.f(),
            textPadding = 4.dp,
            description = if (index == 0) "Long text long text long text long text long text long text long text item item item item item item item item 123456789" else "2",
            price = 42,
            quantity = 2,
            categoryIconContentDescription = null,
        )

        OptionPickerItem(
            modifier = Modifier.fillMaxWidth(1f),
            displayModel = displayModel,
            onItemClicked = {
                LogInstrumentation.d("OptionPickerItem", "PreviewPicker: clicked id $it")
            },
            onCustomIconClicked = {
                LogInstrumentation.d("OptionPickerItem", "PreviewPicker: clicked custom id $it")
            }
        )
    }
        /**
         * The private setter lets only this object replace the lambda, while outside code can only
         * read it.
         */
        private set

    /**
     * Every item here shares id "123", so both callbacks log the same id whatever the index. All
     * indices except 1 are on: 0 and 2 are on, 1 is off. This variant adds a category icon, custom
     * button text and a badge whose circle colors come from R.array.featured_colors, enabled by
     * showBadgeIcon.
     */
    internal var `lambda$_2124734172` : @Composable l_2.(Int) -> Unit = { index ->

        val displayModel = OptionPickerItemDisplayModel(
            id = "123",
            valueOn = (index != 1),
            title = "Option 1",
            textAlign = j_2.b.f(),
            categoryIconRes = R.drawable.cokedemo,
            customButtonTextResId = "Customized",
            categoryIconContentDescription = null,
            badgeIconRes = R.drawable.featured,
            badgeIconContentDescriptionResId = "Featured",
            badgeIconBgCircleColorArray = R.array.featured_colors,
            showBadgeIcon = true,
        )

        OptionPickerItem(
            modifier = Modifier.fillMaxWidth(),
            displayModel = displayModel,
            onItemClicked = {
                LogInstrumentation.d("OptionPickerItem", "PreviewPicker: clicked id $it")
            },
            onCustomIconClicked = {
                LogInstrumentation.d("OptionPickerItem", "PreviewPicker: clicked custom id $it")
            }
        )
    }
        private set
}
