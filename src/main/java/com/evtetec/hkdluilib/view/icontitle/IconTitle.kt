/*
 * Lays out an optional tinted drawable and a title side by side in one Row, taking every value
 * from an IconTitleDisplayModel. The drawable goes to o1_2.a only when iconResId is non-null. The
 * spacer and the title text are always emitted. Each element sets its own semantics
 * contentDescription, and a null description in the model becomes an empty string.
 */
package com.evtetec.hkdluilib.view.icontitle

import a1.o1_2
import a1.v3_2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import b3.b0_2
import b3.m_2
import b3.q_2

import designsystem.Fonts

import f0.c_2

import i3.j_2

import q1.e_2

@Composable
internal fun IconTitle(modifier: Modifier, iconTitleDisplayModel: IconTitleDisplayModel) {
    Row(
        modifier = modifier,
        horizontalArrangement = c_2.a.f(),
        verticalAlignment = e_2.a.i()
    ) {
        // The icon is only shown when a drawable is set
        iconTitleDisplayModel.iconResId?.let {
            // contentDescription is passed as null here, so the icon's label comes only from the
            // semantics block below. That block uses mergeDescendants = false, so the label stays
            // on this element.
            o1_2.a(
                painter = painterResource(it),
                tint  = colorResource(id = iconTitleDisplayModel.iconColorResId),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .semantics(mergeDescendants = false) {
                        contentDescription = iconTitleDisplayModel.iconContentDescription ?: ""
                    }

            )
        }
        // The spacer sits outside the let, so a model with no icon still leaves a 16dp gap before
        // the title.
        Spacer(modifier = Modifier.width(16.dp))
        v3_2.b(
            text = iconTitleDisplayModel.title,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // A null titleContentDescription gives an empty description instead of falling
                    // back to the title text.
                    contentDescription = iconTitleDisplayModel.titleContentDescription ?: ""
                },
            color = colorResource(id = iconTitleDisplayModel.titleColorRes),
            fontSize = 20.sp,
            fontWeight = b0_2.b.b(),
            fontFamily = m_2.a(q_2.b(Fonts.twdc_font_medium)),
            textAlign = j_2.b.f(),
            lineHeight = 30.sp
        )
    }
}
