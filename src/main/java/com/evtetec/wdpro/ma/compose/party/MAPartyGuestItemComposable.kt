/*
 * Draws one guest row from a MAPartyItemData: an optional checkbox, a 56dp image, then the name
 * with an optional description beneath it. The isEligible flag controls both layout and
 * accessibility. Eligible rows show the checkbox and make the whole row a toggleable checkbox.
 * Other rows drop the checkbox and get a spoken label that joins name and description. The checked
 * state and its callback both come from the caller.
 */
package com.evtetec.wdpro.ma.compose.party

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evtetec.wdpro.ma.jetpack.compose.composable.assets.MAAssetComposable
import com.evtetec.wdpro.ma.jetpack.compose.composable.checkbox.MAHyperionCheckboxComposable

@Composable
fun MAPartyGuestItemComposable(
    modifier: Modifier = Modifier,
    data: MAPartyItemData
) {
    // The state is read from data on each composition, and toggling only calls the callback, so
    // the checkmark changes only when the caller recomposes with new data.
    var checkedValue = data.checked
    // An eligible row is toggled by a tap anywhere on it and is announced as a checkbox.
    // onValueChange gets the negated value, so a row with checked=false reports true.
    val rowModifier = if (data.isEligible) {
        modifier.toggleable(
            value = checkedValue,
            role = Role.Checkbox,
            onValueChange = { data.onCheckedChange?.invoke(it) }
        )
    } else {
        // An ineligible row is not toggleable, so it gets a content description instead of
        // checkbox semantics.
        modifier.semantics(mergeDescendants = false) {
            val descriptionAccessibilityText =
                data.descriptionConfig?.textWithAccessibility?.accessibilityText
            // When descriptionConfig is null or its accessibility text is blank, only the name is
            // spoken. For example, name "Ann" with description "Age 7" gives "Ann, Age 7", and a
            // blank description gives "Ann".
            val accessibilityLabel =
                if (descriptionAccessibilityText.isNullOrBlank()) {
                    data.nameConfig.textWithAccessibility.accessibilityText
                } else {
                    "${data.nameConfig.textWithAccessibility.accessibilityText}, ${data.descriptionConfig?.textWithAccessibility?.accessibilityText}"
                }

            contentDescription = accessibilityLabel
        }
    }

    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (data.isEligible) {
            // Semantics are cleared so screen readers hear one checkbox, the row, not two. The box
            // uses the same callback, so a tap on the box itself also reports the change.
            MAHyperionCheckboxComposable(
                modifier = Modifier
                    .size(20.dp)
                    .clearAndSetSemantics {}
                ,
                checked = data.checked,
                onCheckedChange = data.onCheckedChange,
            )
            // The gap only exists alongside the checkbox, so ineligible rows start directly with
            // the image.
            Spacer(modifier = Modifier.width(16.dp))
        }
        Box(
            modifier = Modifier.size(56.dp).alignByBaseline()
        ) {
            MAAssetComposable(
                modifier = Modifier.size(56.dp),
                assetType = data.imageAssetType,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                text = data.nameConfig.textWithAccessibility.text,
                modifier = Modifier.padding(
                    start = data.nameConfig.padding.start,
                    top = data.nameConfig.padding.top,
                    end = data.nameConfig.padding.end,
                    bottom = data.nameConfig.padding.bottom,
                ),
                style = data.nameConfig.fontStyle
            )

            // The description text is drawn only when descriptionConfig is present, and its
            // padding and style come from that config, just as the name's come from nameConfig.
            data.descriptionConfig?.let { textWithAccessibility ->
                Text(
                    text = textWithAccessibility.textWithAccessibility.text,
                    modifier = Modifier.padding(
                        start = textWithAccessibility.padding.start,
                        top = textWithAccessibility.padding.top,
                        end = textWithAccessibility.padding.end,
                        bottom = textWithAccessibility.padding.bottom,
                    ),
                    style = textWithAccessibility.fontStyle
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xEEEEEE)
fun MAPartyGuestItemComposablePreview(
    data: MAPartyItemData,
    modifier: Modifier = Modifier
) {
    MAPartyGuestItemComposable(modifier = modifier
        .fillMaxWidth()
        .padding(16.dp),
        data = data,
    )
}
