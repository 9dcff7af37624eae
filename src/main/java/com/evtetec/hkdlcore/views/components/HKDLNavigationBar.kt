/*
 * Draws a 45dp-high top bar with a bold, centred title and an optional tappable icon on each side.
 * HKDLNavigationBar takes drawable and colour resource ids, resolves them with painterResource and
 * colorResource, and lays the pieces out in one Row. Each icon appears only when both its drawable
 * and its click handler are given. Screen-reader labels come from an optional
 * HKDLNavigationBarAccessibility object. PreviewNavigationBar calls it with fixed sample values.
 */
package com.evtetec.hkdlcore.views.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.models.ui.HKDLNavigationBarAccessibility
import com.evtetec.wdpro.ma.support.R as SupportR

/**
 * Every resource parameter is an id, not a resolved value. onLeftClick defaults to null, so the
 * default left drawable shows only when a caller also passes onLeftClick; a null titleColor falls
 * back to hyperion_slate_900.
 */
@Composable
fun HKDLNavigationBar(
    modifier: Modifier,
    title: String,
    @ColorRes titleColor: Int? = null,
    @DrawableRes leftIcon: Int? = R.drawable.ic_back,
    @ColorRes leftIconTint: Int? = SupportR.color.hyperion_blue_700,
    onLeftClick: (() -> Unit)? = null,
    @DrawableRes rightIcon: Int? = null,
    @ColorRes rightIconTint: Int? = SupportR.color.hyperion_blue_700,
    onRightClick: (() -> Unit)? = null,
    accessibility: HKDLNavigationBarAccessibility? = null
) {
    // The caller's modifier is applied first, so anything it sets, such as a background, covers
    // the full bar. The bar's description comes from accessibility, or is empty when that object
    // is null.
    Box(
        modifier = modifier
            .semantics {
                contentDescription = accessibility?.navBarContentDescription ?: ""
            }
            .fillMaxWidth()
            .height(45.dp)
    ) {
        // The title's weight(1f) takes all width left after the 24dp icon slots. The text
        // therefore sits in the bar's centre only when both sides reserve the same 24dp, for
        // example 16dp padding plus 24dp on each edge.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left Icon
            if (leftIcon != null && onLeftClick != null) {
                // With no tint id, leftTint stays null and the Icon below uses LocalContentColor
                // instead.
                val leftTint = leftIconTint?.let { colorResource(it) }
                // With indication = null, a tap shows no ripple. The remembered
                // MutableInteractionSource lasts across recompositions for as long as this branch
                // stays in the composition.
                Box(
                    modifier = Modifier
                        .semantics {
                            contentDescription = accessibility?.leftIconContentDescription ?: ""
                        }
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onLeftClick
                        )
                ) {
                    // The icon's own label is always "Back", whatever drawable is passed; the
                    // enclosing Box carries the label taken from accessibility.
                    Icon(
                        painter = painterResource(id = leftIcon),
                        contentDescription = "Back",
                        modifier = Modifier.fillMaxSize(),
                        tint = leftTint ?: LocalContentColor.current
                    )
                }
            }

            // Title
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        contentDescription = accessibility?.titleContentDescription ?: ""
                    },
                color = titleColor?.let { colorResource(it) } ?: colorResource(R.color.hyperion_slate_900),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.inspiretwdc_black)),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )

            // Right Icon
            if (rightIcon != null && onRightClick != null) {
                // The fallback is the same as on the left: with no tint id, the Icon uses
                // LocalContentColor.
                val rightTint = rightIconTint?.let { colorResource(it) }
                Box(
                    modifier = Modifier
                        .semantics {
                            contentDescription = accessibility?.rightIconContentDescription ?: ""
                        }
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onRightClick
                        )
                ) {
                    // This icon has no label of its own, so only the enclosing Box's description
                    // from accessibility identifies it.
                    Icon(
                        painter = painterResource(id = rightIcon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = rightTint ?: LocalContentColor.current
                    )
                }
            } else {
                // To maintain center alignment of the title when there's no right icon
                Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}

/**
 * This uses ic_back on both sides and leaves rightIconTint at its default of hyperion_blue_700.
 * Both click handlers are empty lambdas; they are still non-null, so both icons are drawn.
 */
@Composable
fun PreviewNavigationBar() {
    HKDLNavigationBar(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.color_EE5b6c)),
        title = "Test",
        titleColor = R.color.color_00233C,
        leftIcon = R.drawable.ic_back,
        leftIconTint = R.color.color_00233C,
        onLeftClick = { },
        rightIcon = R.drawable.ic_back,
        onRightClick = { }
    )
}
