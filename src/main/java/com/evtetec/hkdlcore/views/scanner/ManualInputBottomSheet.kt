/*
 * Builds a Compose modal bottom sheet where the user types a code by hand and submits it,
 * embedding Android views for the text field and the button. ManualInputBottomSheet reads the
 * input text and field state from ScannerCameraViewModel and passes them to
 * ManualInputBottomSheetContent, which lays out the title, description, field, optional info row
 * and submit button. Each edit leaves the field's text watcher, goes to viewModel.onTextChange,
 * and returns as content, which the field's update block writes into the view again. Submitting
 * calls viewModel.validateText and hands its result to onSubmit, and dismissing calls onDismiss
 * and then viewModel.toggleManualInput.
 */
package com.evtetec.hkdlcore.views.scanner

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.extensions.focusAndShowKeyboard
import com.evtetec.hkdlcore.extensions.setAutoBold
import com.evtetec.hkdlcore.extensions.setSemanticsDescription
import com.evtetec.hkdlcore.models.ui.ManualInputAccessibility
import com.evtetec.hkdlcore.models.ui.ManualInputDisplayModel
import com.evtetec.hkdlcore.models.ui.ManualInputTextFieldUiState
import com.evtetec.hkdlcore.models.ui.ValidateTextResult
import com.evtetec.hkdlcore.viewmodels.ScannerCameraViewModel
import com.evtetec.hkdlcore.views.components.HyperionTextField
import com.evtetec.wdpro.support.views.HyperionButton

/**
 * Wraps a HyperionTextField in AndroidView. The factory builds and wires the view once, and the
 * update block pushes state and content into it whenever the values it reads change. The field
 * reports back only through onContentChange, which is fed by the text watcher.
 */
@Composable
private fun Composable(
    state: ManualInputTextFieldUiState,
    modifier: Modifier = Modifier,
    content: String = "",
    inputType: Int,
    textFieldLabel: String,
    invalidHintText: String,
    accessibility: ManualInputAccessibility? = null,
    onContentChange: (String) -> Unit = {},
) {

    // Holds the created view so the focus effect below can post to it, and stays null until the
    // factory has run.
    var originalField by remember { mutableStateOf<HyperionTextField?>(null) }
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so it runs once while this composable stays in composition. If originalField
    // is still null at that moment, the safe call skips the focus request. Posting defers the
    // request to the view's message queue.
    LaunchedEffect(Unit) {
        originalField?.post {
            focusRequester.requestFocus()
        }

    }

    AndroidView(
        factory = { context ->
            val componentView = HyperionTextField(context)
            componentView.hints = textFieldLabel
            componentView.layoutType = HyperionTextField.LayoutType.NORMAL
            componentView.binding.etContent.apply {
                // The input type is applied only here, so a later change to model.inputType does
                // not reach a view that already exists.
                setInputType(inputType)
                // Added once, with the view, so each edit reports its text to the caller once.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Fires for user typing and also for the setText call in the update block, so
                    // the caller gets content back after each update.
                    override fun afterTextChanged(s: Editable?) {
                        onContentChange(s.toString())
                    }
                })
            }
            componentView.binding.layoutAlert.setContentDescription(accessibility?.inputBoxErrorContentDescription)
            componentView.binding.etContent.setContentDescription(accessibility?.inputBoxInputContentDescription)
            componentView.binding.etContent.focusAndShowKeyboard()
            originalField = componentView
            componentView
        },
        modifier = modifier
            .focusable()
            .focusRequester(focusRequester),
        update = { componentView ->
            componentView.binding.stateIndicator.setBackgroundColor(
                ContextCompat.getColor(
                    componentView.context,
                    state.indicatorColorId
                )
            )
            componentView.binding.layoutAlert.visibility =
                if (state.isVisibleAlert) View.VISIBLE else View.GONE

            if (state is ManualInputTextFieldUiState.ErrorState) {
                // The error text is written only for ErrorState, and in other states it keeps its
                // last value. The alert's visibility is set from isVisibleAlert above, separately
                // from this branch.
                componentView.binding.tvError.text = invalidHintText
            }

            componentView.binding.etContent.apply {
                // Replaces the field's text with the caller's content on every update, so the view
                // mirrors the view-model text.
                setText(content)
                // Places the cursor after the last character once the text is replaced, so typing
                // continues at the end. For content "A12" the selection index is 3.
                setSelection(content.length)
            }
        },
    )
}

/**
 * Shows the info icon and a single-line label that ends in an ellipsis when it is too long. The
 * whole row is clickable, and a null onClick makes the click do nothing.
 */
@Composable
private fun InfoSession(
    modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .clickable {
                onClick?.invoke()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.ic_det_info_blue),
            contentDescription = null,
            modifier = Modifier
                .size(17.6.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = colorResource(R.color.hyperion_color_blue_700),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.inspiretwdc_heavy)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Connects the sheet to ScannerCameraViewModel. Both flows are collected as Compose state, so each
 * new value recomposes the content with the current text and field state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManualInputBottomSheet(
    viewModel: ScannerCameraViewModel,
    displayModel: ManualInputDisplayModel,
    onInfoClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onSubmit: (ValidateTextResult) -> Unit = {},
) {
    val manualInputBottomSheetUiState by viewModel.inputTextFieldUiState.collectAsState()
    val textInput by viewModel.inputText.collectAsState()
    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height stop.
    val manualSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // On dismissal the caller's onDismiss runs first, then viewModel.toggleManualInput.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss?.invoke()
            viewModel.toggleManualInput()
        },
        sheetState = manualSheetState,
        containerColor = colorResource(R.color.white),
        contentColor = colorResource(R.color.white)

    ) {
        // Validation runs in the view model when the button is tapped, and the resulting
        // ValidateTextResult goes straight to onSubmit. Each text change is forwarded unchanged to
        // viewModel.onTextChange.
        ManualInputBottomSheetContent(
            state = manualInputBottomSheetUiState,
            model = displayModel,
            content = textInput,
            onInfoClick = onInfoClick,
            onSubmitClick = {
                val result = viewModel.validateText()
                onSubmit(result)
            },
            onContentChange = {
                viewModel.onTextChange(it)
            },

            )
    }
}

/**
 * Stateless layout of the sheet body. Everything it shows comes from state, model and content, and
 * user actions leave only through the three callbacks, which lets the preview render it without a
 * view model.
 */
@Composable
private fun ManualInputBottomSheetContent(
    state: ManualInputTextFieldUiState = ManualInputTextFieldUiState.NormalState(),
    model: ManualInputDisplayModel,
    content: String = "",
    onInfoClick: (() -> Unit)? = null,
    onSubmitClick: () -> Unit = {},
    onContentChange: (String) -> Unit = {},

    ) {
    // imePadding on the outer Column lifts both the list and the submit button above the on-screen
    // keyboard.
    Column(modifier = Modifier.imePadding()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            item {
                Text(
                    text = model.title,
                    modifier = Modifier.semantics {
                        contentDescription = model.accessibility?.titleContentDescription ?: ""
                    },
                    color = colorResource(R.color.hyperion_color_slate_900),
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.inspiretwdc_black)),
                )
            }

            item {
                Text(
                    text = model.content,
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 16.dp)
                        .semantics {
                            contentDescription = model.accessibility?.descriptionContentDescription ?: ""
                        },
                    color = colorResource(R.color.hyperion_color_slate_900),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.inspiretwdc_black)),
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }

            item {
                // With infoText null or empty the field gets 16dp of space below it; with any
                // other infoText it gets none here.
                Composable(
                    state = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 0.dp,
                            bottom = if (model.infoText.isNullOrEmpty()) 16.dp else 0.dp
                        ),
                    content = content,
                    inputType = model.inputType,
                    textFieldLabel = model.textFieldLabel,
                    invalidHintText = model.textFieldInvalidText,
                    accessibility = model.accessibility,
                    onContentChange = onContentChange
                )
            }

            // The info row is added only when infoText has at least one non-whitespace character,
            // and its clicks go to onInfoClick, which may be null.
            if (!model.infoText.isNullOrBlank()) {
                item {
                    InfoSession(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 16.dp)
                        .setSemanticsDescription(model.accessibility?.infoContentDescription),
                        text = model.infoText,
                        onClick = {
                            onInfoClick?.invoke()
                        })
                }
            }
        }

        // The submit button is configured only in its factory, with no update block, so its text
        // and click listener are those captured at first composition. View.setPadding takes
        // pixels, not dp. navigationBarsPadding keeps the button clear of the system navigation
        // bar.
        AndroidView(
            factory = { context ->
                val componentView = HyperionButton(context, null)
                componentView.setPadding(0, 24, 0, 24)
                componentView.setButtonType(HyperionButton.ButtonType.PRIMARY)
                componentView.text = model.applyButtonText
                componentView.setAutoBold()
                componentView.setOnClickListener { onSubmitClick() }
                componentView
            },
            modifier = Modifier
                .padding(bottom = 12.dp)
                .padding(horizontal = 24.dp)
                .navigationBarsPadding()
                .fillMaxWidth()
                .setSemanticsDescription(model.accessibility?.submitBtnContentDescription),
        )
    }
}


/**
 * Renders the sheet body alone with the default NormalState, empty content and empty model
 * strings, so no view model is needed.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
private fun PreviewManualInputBottomSheet() {
    ManualInputBottomSheetContent(
        model = ManualInputDisplayModel(
            title = "",
            content = "",
            textFieldLabel = "",
            textFieldInvalidText = "",
            applyButtonText = ""
        )
    )
}
