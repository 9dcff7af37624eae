/*
 * Renders a white card that tells the user whether their order is linked to a table. In the linked
 * state it shows an edit link, and in the pending state it shows a link button.
 * LinkTableComposable reads the view model's UI state and passes the current value to a stateless
 * content function. That function draws a shared title row, then dispatches on the state's type to
 * one of two overloads named Composable. Both overloads end with the same 80dp image. Clicks are
 * not handled here; they reach the caller through onLinkClick and onEditClick.
 */
package com.evtetec.commerce.hkdlcommercelib.features.linktable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.R as CoreR

@Composable
fun LinkTableComposable(
    modifier: Modifier = Modifier,
    viewModel: LinkTableViewModel,
    onLinkClick: () -> Unit = {},
    onEditClick: () -> Unit = {}
) {
    // collectAsState subscribes while this composable is in composition, and each new state value
    // recomposes the content with it. Keeping the content function separate lets previews pass a
    // state directly, without a view model.
    LinkTableComposableContent(
        modifier = modifier,
        state = viewModel.linkTableUiState.collectAsState().value,
        onLinkClick = onLinkClick,
        onEditClick = onEditClick,
    )
}

@Composable
private fun LinkTableComposableContent(
    modifier: Modifier = Modifier,
    state: LinkTableUiState,
    onLinkClick: () -> Unit = {},
    onEditClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.white))
            .padding(16.dp),
    ) {
        SectionTitle()
        Spacer(modifier = Modifier.height(16.dp))
        // Overload resolution picks the Composable function by the smart-cast type of state.
        // Linked receives only the edit callback and PendingToLink receives only the link
        // callback, so the other callback is dropped in each branch.
        when (state) {
            is LinkTableUiState.Linked -> Composable(state, onEditClick)
            is LinkTableUiState.PendingToLink -> Composable(state, onLinkClick)
        }
    }
}

@Composable
private fun PreviewLinkTablePendingComposable() {
    LinkTableComposableContent(state = LinkTableUiState.PendingToLink())
}

@Composable
private fun PreviewLinkTablePendingAlertComposable() {
    LinkTableComposableContent(state = LinkTableUiState.PendingToLink(true))
}

@Composable
private fun PreviewLinkTableLinkedComposable() {
    LinkTableComposableContent(state = LinkTableUiState.Linked("<table number>"))
}

@Composable
private fun SectionTitle() {
    val context = LocalContext.current
    Row(
        modifier = Modifier.semantics {
            testTag = AutomationID.CHECKOUT_TEXT_FULFILLMENT_LOCATION_TITLE.value
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            painter = painterResource(id = R.drawable.icon_priority_seating),
            contentDescription = null // decorative, no need to describe
        )
        // localize resolves the key through the current context. The title uses 20sp in the black
        // font, one step heavier than the body text below it.
        Text(
            text = localize(context, "checkout.title.link_order.text"),
            color = colorResource(id = CoreR.color.hyperion_color_slate_900),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(CoreR.font.inspiretwdc_black)),
        )
    }
}

@Composable
private fun LinkTableImage() {
    Image(
        modifier = Modifier
            .size(80.dp)
            .semantics {
                testTag = AutomationID.CHECKOUT_IMAGE_FULFILLMENT_LOCATION.value
            },
        painter = painterResource(id = R.drawable.image_preparing),
        contentDescription = null // decorative, no need to describe
    )
}

@Composable
private fun Composable(
    linked: LinkTableUiState.Linked,
    onEditClick: () -> Unit = {}
) {
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the width left after the fixed 80dp image, so the image
        // stays at the row's end even when the table number is long.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // maxLines = 1 with Ellipsis keeps the description to a single line, so a long
            // translation cannot push the table number down.
            Text(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .semantics {
                        testTag = AutomationID.CHECKOUT_TEXT_FULFILLMENT_LOCATION_DESCRIPTION.value
                    },
                text = localize(context, "link_order.description.linked.text"),
                color = colorResource(id = CoreR.color.hyperion_color_slate_900),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(CoreR.font.inspiretwdc_heavy)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The label and the table number are joined with one space: label "L" and tableNumber
            // "12" give "L 12". The two paddings add 8dp above and below and 16dp at the end.
            Text(
                modifier = Modifier
                    .semantics {
                        testTag = AutomationID.CHECKOUT_TEXT_FULFILLMENT_LOCATION_LOCATION.value
                    }
                    .padding(vertical = 8.dp)
                    .padding(end = 16.dp),
                text = localize(context, "link_order.label.linked_number.text") + " " + linked.tableNumber,
                color = colorResource(id = CoreR.color.hyperion_color_slate_900),
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(CoreR.font.inspiretwdc_black)),
                overflow = TextOverflow.Ellipsis,
            )
            // padding comes before clickable, so the 16dp end padding lies outside the tappable
            // area. Only the text itself triggers onEditClick.
            Text(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable(onClick = onEditClick)
                    .semantics {
                        testTag = AutomationID.CHECKOUT_BTN_FULFILLMENT_LOCATION_EDIT.value
                    },
                text = localize(context, "link_order.cta.edit.text"),
                color = colorResource(id = R.color.hyperion_blue_700),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(CoreR.font.inspiretwdc_heavy)),
            )
        }
        // The same image is reused in the pending layout, so both states keep the same width on
        // the right.
        LinkTableImage()
    }
}

@Composable
private fun Composable(
    link: LinkTableUiState.PendingToLink,
    onLinkClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // This overload emits two rows, a spacer and a button without a wrapping layout. They stack
    // vertically inside the Column of LinkTableComposableContent, below the title spacer.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When isShowAlert is false this Row has no children and measures to zero size, so the
        // reminder row sits directly under the title spacer. When it is true, the icon and the
        // text share the orange 700 colour.
        if (link.isShowAlert) {
            Image(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(16.dp),
                painter = painterResource(id = R.drawable.ic_det_exclamation_orange),
                colorFilter = ColorFilter.tint(colorResource(id = CoreR.color.hyperion_color_orange_700)),
                contentDescription = null, // decorative, no need to describe
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                text = localize(context, "link_order.title.missing_link.text"),
                color = colorResource(id = CoreR.color.hyperion_color_orange_700),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(CoreR.font.inspiretwdc_heavy)),
            )
        }
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) pushes the image to the end of the row. maxLines = 3 with Text's default
        // overflow clips anything beyond three lines without an ellipsis.
        Text(
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f)
                .semantics {
                    testTag = AutomationID.CHECKOUT_TEXT_FULFILLMENT_LOCATION_DESCRIPTION.value
                },
            text = localize(context, "link_order.description.reminder.text"),
            color = colorResource(id = CoreR.color.hyperion_color_slate_900),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(CoreR.font.inspiretwdc_heavy)),
            maxLines = 3,
        )
        LinkTableImage()
    }
    // This 16dp gap separates the reminder row from the full-width button, matching the gap after
    // the title.
    Spacer(modifier = Modifier.height(16.dp))
    // copy overrides only the container colour and keeps the other default button colours, such as
    // the disabled ones.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                testTag = AutomationID.CHECKOUT_BTN_FULFILLMENT_LOCATION_LINK.value
            },
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = colorResource(id = R.color.hyperion_blue_700),
        ),
        onClick = onLinkClick,
    ) {
        // The 16dp end padding inside the centred button content shifts the label slightly left of
        // the button's centre.
        Text(
            modifier = Modifier
                .padding(end = 16.dp),
            text = localize(context, "link_order.cta.link.text"),
            color = colorResource(id = CoreR.color.text_white),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(CoreR.font.inspiretwdc_heavy)),
        )
    }
}
