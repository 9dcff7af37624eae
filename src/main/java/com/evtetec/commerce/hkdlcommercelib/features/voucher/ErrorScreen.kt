/*
 * Renders a full-screen white status page for an `EmptyStatus`: an image, a localized title and
 * body, and optionally a single action button. The `status` supplies the drawable and the title,
 * content and action keys, which are resolved through `context.localize`. The optional `model`
 * only supplies accessibility descriptions; each one falls back to empty when `model` is null. The
 * button and the spacer above it appear only when a click handler and a non-empty action are both
 * present. `PreviewErrorScreen` calls the screen with sample values.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.ui.EmptyStatus
import com.evtetec.hkdlcore.models.ui.EmptyStatusDisplayModel

/**
 * Stacks its children from the top, centred horizontally; `onClick` defaults to null, which hides
 * the button no matter what `status.action` holds.
 */
@Composable
fun ErrorScreen(
    status: EmptyStatus,
    model: EmptyStatusDisplayModel? = null,
    onClick: (() -> Unit)? = null
) {
    // Read once here so that all three `localize` calls below resolve against the same current
    // context.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed at 240dp, and `Fit` scales the drawable to sit inside that box without cropping;
        // the same description is set both as the parameter and in the semantics block.
        Image(
            painter = painterResource(id = status.drawableID),
            contentDescription = model?.imageContentDescription ?: "",
            modifier = Modifier
                .size(240.dp)
                .align(alignment = Alignment.CenterHorizontally)
                .semantics(mergeDescendants = false) {
                    this.contentDescription = model?.imageContentDescription ?: ""
                },
            contentScale = ContentScale.Fit
        )
        // The title's screen-reader description comes from `model.titleContentDescription`,
        // separate from the visible localized text.
        Text(
            text = context.localize(status.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .semantics(mergeDescendants = false) {
                    this.contentDescription = model?.titleContentDescription ?: ""
                },
            color = colorResource(id = R.color.hyperion_slate_900),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.inspiretwdc_black)),
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )
        // Fixed 8dp gap between the title and the body text.
        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = context.localize(status.content),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .semantics(mergeDescendants = false) {
                    this.contentDescription = model?.descriptionContentDescription ?: ""
                },
            color = colorResource(id = R.color.hyperion_slate_900),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.inspiretwdc_roman)),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        // Copied into a local value so the null check on the next line can smart-cast it to
        // non-null for `localize`.
        val action = status.action
        // All three conditions must hold. For example, if `onClick` is given but `action` is null
        // or empty, neither the 24dp spacer nor the button is drawn.
        if (onClick != null && action != null && action.isNotEmpty()) {
            Spacer(modifier = Modifier.size(24.dp))
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The button label is the localized action key, and `onClick` is passed through
                // unchanged.
                LargeButton(
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            this.contentDescription = model?.buttonContentDescription ?: ""
                        },
                    style = ButtonStyle.Secondary,
                    text = context.localize(action),
                    onClick = onClick
                )
            }
        }
    }
}

// Preview
@Composable
fun PreviewErrorScreen() {
    // Uses `SystemError` with a null model, so every description falls back to empty; the trailing
    // lambda serves as `onClick`, so a button shows only if that status has a non-empty action.
    ErrorScreen(
        status = EmptyStatus.SystemError,
        model = null
    ) {
        // Do nothing
    }
}
