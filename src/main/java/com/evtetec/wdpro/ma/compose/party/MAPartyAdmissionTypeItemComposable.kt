/*
 * Draws one party-member row whose behaviour depends on data.isEligible. An eligible row is
 * toggleable as a whole and shows a checkbox before the asset image. An ineligible row has no
 * toggle and only exposes a merged content description. Both kinds show a name line and an
 * optional description line, each styled and padded from its own config. The checked state is not
 * held here: it is read from data.checked, and every change is handed to data.onCheckedChange for
 * the caller to apply.
 */
package com.evtetec.wdpro.ma.compose.party

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
fun MAPartyAdmissionTypeItemComposable(
    modifier: Modifier = Modifier,
    data: MAPartyItemData
) {
    val checked = data.checked

    // Making the whole row toggleable lets a tap anywhere flip the value; because onCheckedChange
    // is nullable, a null callback makes the toggle do nothing.
    val rowModifier = if (data.isEligible) {
        modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = { data.onCheckedChange?.invoke(it) })
    } else {
        // Ineligible rows announce "name, description" when the description's accessibility text
        // is not blank, so name "A" and description "B" give "A, B"; otherwise they announce only
        // the name.
        modifier.semantics(mergeDescendants = false) {
            contentDescription =
                if (!data.descriptionConfig?.textWithAccessibility?.accessibilityText.isNullOrBlank()) "${data.nameConfig.textWithAccessibility.accessibilityText}, ${data.descriptionConfig?.textWithAccessibility?.accessibilityText}" else data.nameConfig.textWithAccessibility.accessibilityText
        }
    }

    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (data.isEligible) {
            // The checkbox's own semantics are cleared so screen readers announce the row's
            // checkbox role once rather than twice.
            MAHyperionCheckboxComposable(
                modifier = Modifier.size(20.dp).clearAndSetSemantics { },
                checked = data.checked,
                onCheckedChange = data.onCheckedChange,
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        Box(Modifier.size(42.dp).alignByBaseline()) {
            MAAssetComposable(
                modifier = Modifier.size(42.dp),
                assetType = data.imageAssetType,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // remember is keyed on the description text, so this is recomputed when the description
        // changes.
        val topPadding = remember(data.descriptionConfig?.textWithAccessibility?.text) {
            if (data.descriptionConfig?.textWithAccessibility?.text.isNullOrBlank()) 0.dp else 8.dp
        }
        // With a description present, the text block starts 8.dp lower; without one it starts at
        // 0.dp.
        Column(
            modifier = Modifier.padding(top = topPadding)
        ) {
            Text(
                text = data.nameConfig.textWithAccessibility.text,
                modifier = Modifier.padding(
                    start = data.nameConfig.padding.start,
                    top = data.nameConfig.padding.top,
                    end = data.nameConfig.padding.end,
                    bottom = data.nameConfig.padding.bottom
                ),
                style = data.nameConfig.fontStyle
            )
            // A non-null config with blank text still adds an empty Text, though topPadding stays
            // 0.dp in that case.
            data.descriptionConfig?.let {
                Text(
                    text = it.textWithAccessibility.text,
                    modifier = Modifier.padding(
                        start = it.padding.start,
                        top = it.padding.top,
                        end = it.padding.end,
                        bottom = it.padding.bottom
                    ),
                    style = it.fontStyle
                )
            }
        }
    }
}

@Preview
@Composable
fun MAPartyAdmissionTypeItemComposablePreview(data: MAPartyItemData) {
    // Uses the default Modifier, so the preview shows the row unpadded and unsized.
    MAPartyAdmissionTypeItemComposable(data = data)
}
