/*
 * Renders a modal option picker: OptionDialog draws a titled dialog from an
 * OptionDialogDisplayModel, lists each option through OptionDialogOptionList and ends with a
 * confirm button. OptionDialog keeps no state of its own, so what it shows comes from the model
 * the caller passes in on each recomposition. Option clicks go upward tagged with the model's
 * pickerId and dialogId. The confirm button and dismissing the dialog both report through the same
 * confirm callback. A preview feeds sample data and logs both callbacks.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * Callback arguments arrive in the order given beside each parameter, so a caller can route clicks
 * when several pickers share one handler.
 */
@Composable
fun OptionDialog(
    optionDialogDisplayModel: OptionDialogDisplayModel,
    onClickOption: (String, String, String) -> Unit, // pickerId, dialogId, optionId
    onClickConfirm: (String, String) -> Unit, // pickerId, dialogId
) {
    // When isVisible is false nothing below is composed and the Dialog window closes, so callers
    // hide the dialog by passing a model with isVisible set to false.
    if (optionDialogDisplayModel.isVisible) {
        // Dialog draws its content in a separate window, so this Box's padding and clip do not
        // shape the card; the inner Box gives the visible rounded shape.
        Box(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .clip(RoundedCornerShape(18.dp))
        ) {
            // Dismissing by back press or outside tap calls onClickConfirm with the same ids as
            // the button, so the caller gets no distinct cancel signal.
            Dialog(
                onDismissRequest = { onClickConfirm(optionDialogDisplayModel.pickerId, optionDialogDisplayModel.dialogId) }
            ) {
                // White card filling the dialog window's width, with corners clipped to 12dp
                // before the background is drawn so the colour follows the rounded shape.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            color = colorResource(id = R.color.white)
                        )
                ) {
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = 24.dp,
                                vertical = 16.dp
                            )
                    ) {
                        // The title uses bold weight on the medium font resource, with a 30sp line
                        // height for a 20sp size.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .align(Alignment.CenterHorizontally),
                            text = optionDialogDisplayModel.title,
                            color = colorResource(R.color.hyperion_color_slate_900),
                            fontSize = 20.sp,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.twdc_font_medium
                                )
                            ),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            lineHeight = 30.sp
                        )
                        // The list reports only the option id; this lambda adds pickerId and
                        // dialogId so the outer callback gets all three.
                        OptionDialogOptionList(modifier = Modifier.padding(top = 12.dp), optionDialogDisplayModel = optionDialogDisplayModel) {
                            onClickOption(optionDialogDisplayModel.pickerId, optionDialogDisplayModel.dialogId, it)
                        }
                        // The confirm label is also used as the content description, so screen
                        // readers read the same text that is shown.
                        CustomButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp),
                            text = optionDialogDisplayModel.confirmButtonLabel,
                            buttonContentDescription = optionDialogDisplayModel.confirmButtonLabel,
                            buttonColor = colorResource(R.color.hyperion_color_blue_700),
                            textSize = 14.sp,
                            lineHeight = 14.sp,
                            textModifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                            onClick = { onClickConfirm(optionDialogDisplayModel.pickerId, optionDialogDisplayModel.dialogId) }
                        )
                    }
                }
            }

        }
    }
}

/**
 * Lays options out top to bottom in list order. An empty optionItemList yields an empty column,
 * leaving only the title and the button.
 */
@Composable
fun OptionDialogOptionList(modifier: Modifier, optionDialogDisplayModel: OptionDialogDisplayModel, onClickOption: (String) -> Unit) {
    Column(
        modifier = modifier
    ) {
        // Each item gets 8dp above and below, so adjacent items are 16dp apart, and the first item
        // sits 8dp below the list's own 12dp top padding.
        optionDialogDisplayModel.optionItemList.forEach { item ->
            OptionDialogItem(Modifier.padding(vertical = 8.dp), item) { onClickOption(it) }
        }
    }
}

/**
 * Preview with three options, the third marked selected; both callbacks only write to the log.
 */
@Composable
@Preview
fun OptionCustomDialogP() {
    OptionDialog(
        optionDialogDisplayModel = OptionDialogDisplayModel(
            isVisible = true,
            pickerId = "a",
            dialogId = "1",
            confirmButtonLabel = "Done",
            title = "Ice",
            optionItemList = listOf(
                OptionDialogItemDisplayModel(
                    id = "1",
                    label = "option 1",
                    isSelected = false
                ),
                OptionDialogItemDisplayModel(
                    id = "2",
                    label = "option 2",
                    isSelected = false
                ),
                OptionDialogItemDisplayModel(
                    id = "3",
                    label = "option 3",
                    isSelected = true
                ),
            ),
        ),
        onClickOption = { pickerId, dialogId, optionId ->
            Log.d("OptionDialogPreview", "onClickOption: pickerId = $pickerId, dialogId = $dialogId, optionId = $optionId")
        },
        onClickConfirm = { pickerId, dialogId ->
            Log.d("OptionDialogPreview", "onClickConfirm: pickerId = $pickerId, dialogId $dialogId")
        }
    )
}
