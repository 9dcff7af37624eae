/*
 * Builds the checkout's bottom area on a cool grey background: an optional discount banner, then a
 * 1dp divider, then a row with the confirm button and an arrow icon. When model is null the banner
 * is left out and the button's semantics description gets null. onClickApply reaches only the
 * banner, onClickConfirm only the button, and isEnabled affects just the button.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.voucher.ButtonStyle
import com.evtetec.commerce.hkdlcommercelib.features.voucher.LargeButton
import com.evtetec.hkdlcore.extensions.setSemanticsDescription

@Composable
fun DiscountStickyBottomSection(modifier: Modifier, isEnabled: Boolean , confirmButtonLabel: String, model: DiscountBannerDisplayModel?, onClickConfirm: () -> Unit, onClickApply: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.hyperion_color_cool_grey_000)
            )
    ){
        // Display discount banner if applicable
        model?.let {
            DiscountBanner(
                modifier = Modifier,
                displayModel = it,
                onClickApply = onClickApply
            )
        }
        // Sticky bottom section
        Spacer(modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(color = colorResource(R.color.hyperion_color_cool_grey_300)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the button all row width left after the 8dp spacer and 16dp icon;
            // the 16dp padding sits inside that weighted slot, around the button.
            LargeButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp)
                    .setSemanticsDescription(model?.accessibility?.submitBtnContentDescription),
                style = ButtonStyle.Primary,
                label = confirmButtonLabel,
                enabled = isEnabled,
                onClick = onClickConfirm
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Fixed 16dp icon at the row's end, centred vertically, with no click handler of its
            // own.
            Image(
                painter = painterResource(R.drawable.next_light),
                contentDescription = "apply membership arrow icon",
                modifier = Modifier
                    .size(
                        width = 16.dp,
                        height = 16.dp
                    )
                    .align(Alignment.CenterVertically)
            )
        }
    }
}
