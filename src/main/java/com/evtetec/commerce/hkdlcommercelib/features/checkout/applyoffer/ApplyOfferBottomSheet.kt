/*
 * Renders the offer-selection bottom sheet body from a display model: an optional title, an
 * optional subtitle and one bordered, tappable row per option. Each row reports its option's
 * ApplyOfferType through onOptionSelected, so the caller decides what happens after a choice. A
 * null model renders only the padded, empty column. Automation IDs and per-option accessibility
 * strings are attached as semantics content descriptions.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID

/**
 * Holds no state of its own: all content comes from model, and every tap goes out through
 * onOptionSelected.
 */
@Composable
fun ApplyOfferBottomSheetContent(
    model: ApplyOfferBottomSheetDisplayModel?,
    onOptionSelected: (ApplyOfferType) -> Unit
) {
    // Top padding is zero while the bottom gets 48dp, so the space below the last option is larger
    // than at the sides.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 48.dp
            )
    ) {
        model?.title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics {
                        // The description carries an automation ID rather than the title text, so
                        // tests can find the title whatever its wording.
                        contentDescription = AutomationID.OFFERS_TEXT_BOTTOM_SHEET_TITLE.value
                    },
                color = colorResource(R.color.hyperion_slate_900),
                fontSize = 24.sp,
                lineHeight = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.inspiretwdc_heavy))
            )
        }

        // Unlike the title, the subtitle is capped at three lines and ends with an ellipsis when
        // it runs longer.
        model?.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics {
                        contentDescription = AutomationID.OFFERS_TEXT_BOTTOM_SHEET_DESCRIPTION.value
                    },
                color = colorResource(R.color.hyperion_slate_900),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.inspiretwdc_heavy))
            )
        }

        // A null model or an empty option list renders no buttons. Each button's click forwards
        // only that item's type.
        model?.optionList?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, item ->
            OfferSelectionButton(
                buttonText = item.text,
                iconRes = item.iconResId,
                onClick = { onOptionSelected(item.type) },
                accessibility = item.accessibility
            )

            // Spacers go only between buttons. With three options (lastIndex 2), spacers follow
            // indices 0 and 1, giving two 12dp gaps and none after the last.
            if (index != model.optionList.lastIndex) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Composable
@Preview
fun ApplyOfferBottomSheetPreview() {
    // Two sample options let the preview show a single 12dp gap between buttons.
    val model = ApplyOfferBottomSheetDisplayModel(
        "title", "subtitle",
        listOf(
            ApplyOfferBottomSheetOptionItemDisplayModel(
                "option1",
                R.drawable.icon_membership_offer_title,
                ApplyOfferType.Membership()
            ),
            ApplyOfferBottomSheetOptionItemDisplayModel(
                "option2",
                R.drawable.icon_voucher_title,
                ApplyOfferType.Voucher
            )
        )
    )
    // remember keeps one no-op lambda instance across recompositions, so the preview passes a
    // stable callback.
    val onSelected = remember {
        { action: ApplyOfferType -> }
    }
    ApplyOfferBottomSheetContent(model, onSelected)
}

/**
 * Draws one option as a 60dp-high white rounded tile with an icon and a label. The tile itself
 * takes the click and the button description.
 */
@Composable
private fun OfferSelectionButton(
    buttonText: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    accessibility: OfferOptionItemAccessibility? = null
) {
    // Background and border share the 12dp rounded shape, and clickable comes after them so the
    // whole tile is the touch target. With no accessibility data, the tile gets an empty content
    // description.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
            .border(
                1.dp,
                colorResource(R.color.hyperion_cool_gray_200),
                RoundedCornerShape(12.dp)
            )
            // No ripple indication on the option button
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .semantics { contentDescription = accessibility?.btnContentDescription ?: "" }
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // A null description, which happens when accessibility is absent, marks the icon as
            // decorative.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = accessibility?.iconContentDescription,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.hyperion_blue_700)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = buttonText,
                modifier = Modifier.semantics {
                    // Falls back to an empty string rather than null when no accessibility data is
                    // supplied.
                    contentDescription = accessibility?.titleContentDescription ?: ""
                },
                fontFamily = FontFamily(Font(R.font.inspiretwdc_heavy)),
                color = colorResource(R.color.hyperion_blue_700),
                fontSize = 16.sp
            )
        }
    }
}
