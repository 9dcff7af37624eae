/*
 * Renders a modal option-picker dialog from a display model and reports taps through callbacks
 * tagged with the picker and dialog ids. OptionDialog composes nothing unless isVisible is set.
 * Otherwise it draws a title, the option list and a confirm button inside a platform Dialog.
 * OptionDialogOptionList turns each item into an OptionDialogItem and passes up only the option
 * id, which OptionDialog widens to a (pickerId, dialogId, optionId) triple. No visibility state is
 * kept here, so the dialog stays open until the caller passes a model whose isVisible is false.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.evtetec.hkdluilib.R

// Sample dialog with three options, used for previewing.
@Composable
fun OptionCustomDialogP() {
    // Only the third option is marked available, so the sample mixes available and unavailable
    // items.
    OptionDialog(
        optionDialogDisplayModel = OptionDialogDisplayModel(
            isVisible = true,
            pickerId = "a",
            dialogId = "1",
            title = "Ice",
            confirmButtonLabel = "Done",
            optionItemList = listOf(
                OptionDialogItemDisplayModel(optionId = "1", label = "option 1", isAvailable = false),
                OptionDialogItemDisplayModel(optionId = "2", label = "option 2", isAvailable = false),
                OptionDialogItemDisplayModel(optionId = "3", label = "option 3", isAvailable = true),
            ),
        ),
        onClickOption = { pickerId: String, dialogId: String, optionId: String ->
            Log.d("OptionDialogDemo", "onClickOption: pickerId = $pickerId, dialogId = $dialogId, optionId = $optionId")
        },
        onClickConfirm = { pickerId: String, dialogId: String ->
            Log.d("OptionDialogDemo", "onClickConfirm: pickerId = $pickerId, dialogId $dialogId")
        },
    )
}

/**
 * Callback arguments are positional: onClickOption receives (pickerId, dialogId, optionId) and
 * onClickConfirm receives (pickerId, dialogId). All of them are Strings, so passing them in the
 * wrong order still compiles.
 */
@Composable
fun OptionDialog(
    optionDialogDisplayModel: OptionDialogDisplayModel,
    onClickOption: (String, String, String) -> Unit,
    onClickConfirm: (String, String) -> Unit,
) {
    // When isVisible is false the Dialog is not composed and its window goes away. Closing
    // therefore depends on the caller recomposing with a new model.
    if (optionDialogDisplayModel.isVisible) {
        // Dialog opens its own window, so the rounded shape the user sees comes from the inner
        // Box, not from this outer padding and clip.
        Box(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .clip(RoundedCornerShape(18.dp))
        ) {
            // Dismissing the dialog counts as confirming it.
            Dialog(
                onDismissRequest = {
                    onClickConfirm(optionDialogDisplayModel.pickerId, optionDialogDisplayModel.dialogId)
                }
            ) {
                // clip comes before background so the white fill takes the 12 dp rounded shape.
                // With the order reversed, the fill would paint square corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(color = colorResource(id = R.color.white))
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The text fills the row, so centring comes from TextAlign.Center. The 12
                        // dp top padding adds to the Column's 16 dp vertical padding.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .align(Alignment.CenterHorizontally),
                            text = optionDialogDisplayModel.title,
                            color = colorResource(id = R.color.hyperion_slate_900),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                            textAlign = TextAlign.Center,
                            lineHeight = 30.sp,
                        )
                        // The list knows only option ids. This lambda adds the model's pickerId
                        // and dialogId, so a parent handling several pickers can tell which one
                        // was tapped.
                        OptionDialogOptionList(
                            modifier = Modifier
                                .padding(top = 12.dp),
                            optionDialogDisplayModel = optionDialogDisplayModel,
                            onClickOption = { onClickOption(optionDialogDisplayModel.pickerId, optionDialogDisplayModel.dialogId, it) },
                        )
                        // The label doubles as the content description. The button calls
                        // onClickConfirm with the same ids as a dismiss, so the parent cannot tell
                        // a tap from a dismiss.
                        CustomButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp),
                            text = optionDialogDisplayModel.confirmButtonLabel,
                            contentDescription = optionDialogDisplayModel.confirmButtonLabel,
                            textColor = colorResource(id = R.color.hyperion_blue_700),
                            textSize = 14.sp,
                            textLetterSpacing = 14.sp,
                            contentPadding = Modifier.padding(vertical = 12.dp, horizontal = 20.dp),
                            onClick = {
                                onClickConfirm(optionDialogDisplayModel.pickerId, optionDialogDisplayModel.dialogId)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * modifier has no default, so every caller must pass one; OptionDialog uses it to add 12 dp top
 * padding.
 */
@Composable
fun OptionDialogOptionList(
    modifier: Modifier,
    optionDialogDisplayModel: OptionDialogDisplayModel,
    onClickOption: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        // Items are emitted in list order without keys. An empty list leaves only the title and
        // button. Each item's 8 dp vertical padding places neighbours 16 dp apart.
        optionDialogDisplayModel.optionItemList.forEach { item ->
            OptionDialogItem(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                optionDialogItemDisplayModel = item,
                onClick = { optionId -> onClickOption(optionId) }
            )
        }
    }
}
