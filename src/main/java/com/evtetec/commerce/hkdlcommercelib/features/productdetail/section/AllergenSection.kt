/*
 * Renders a collapsible allergen block for the product detail screen: a tappable header row with
 * an arrow icon and title, and a description that shows only while expanded. The caller owns the
 * expanded flag, and this composable only reports header taps through onHeaderClick, so the caller
 * must flip that flag for anything to change. The arrow's angle animates between the two states,
 * and the description enters and leaves through AnimatedVisibility. A preview renders a
 * white-backed, expanded sample.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.AllergenDisplayModel

/**
 * Stateless: it reads title, description and the optional accessibility texts from displayModel.
 * When accessibility is null, each semantics description falls back to a blank string.
 */
@Composable
fun AllergenSection(
    displayModel: AllergenDisplayModel,
    expanded: Boolean,
    onHeaderClick: () -> Unit
) {
    // The arrow points down when expanded and is turned sideways when collapsed.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
        label = "ArrowRotation"
    )
    // The interaction source is remembered so the same instance survives recomposition. It goes to
    // clickable with indication set to null, so a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The container's semantics description covers the whole block, while the header and
    // description set their own descriptions below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 24.dp, start = 0.dp, end = 0.dp)
            .semantics { contentDescription = displayModel.accessibility?.containerContentDescription ?: "" },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
    ) {
        // The full row width is the tap target, and a tap calls onHeaderClick directly without
        // changing any local state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onHeaderClick
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription keeps screen readers from announcing the icon. The
            // rotation is applied in graphicsLayer, so only the drawing turns and the layout size
            // stays at 16dp.
            Image(
                painter = painterResource(id = R.drawable.icon_arrow_down_blue),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .graphicsLayer(rotationZ = arrowRotation)
            )
            // The 16dp icon plus this 12dp start padding puts the title 28dp from the left. The
            // description uses that same 28dp indent, so its text lines up under the title.
            Text(
                text = displayModel.title,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                    color = colorResource(R.color.hyperion_blue_700),
                    lineHeight = 27.sp
                ),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .semantics { contentDescription = displayModel.accessibility?.titleContentDescription ?: "" }
            )
        }
        // When expanded is false, the description is removed after its default exit animation
        // instead of just being hidden.
        AnimatedVisibility(visible = expanded) {
            Text(
                text = displayModel.description,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                    color = colorResource(R.color.hyperion_cool_gray_700),
                    lineHeight = 21.sp,
                ),
                modifier = Modifier
                    .padding(start = 28.dp)
                    .fillMaxWidth()
                    .semantics { contentDescription = displayModel.accessibility?.remarkContentDescription ?: "" }
            )
        }
    }
}

/**
 * The sample uses expanded = true and a no-op click, so the description is always visible and
 * tapping the header changes nothing.
 */
@Preview(showBackground = true)
@Composable
fun AllergenSectionPreview() {
    Surface(color = Color.White) {
        AllergenSection(
            displayModel = AllergenDisplayModel(
                title = "Allergens",
                description = "Contains peanuts, tree nuts, dairy, and gluten. May contain traces of soy and eggs."
            ),
            expanded = true,
            onHeaderClick = {}
        )
    }
}
