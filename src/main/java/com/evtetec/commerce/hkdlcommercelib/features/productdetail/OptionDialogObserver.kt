/*
 * Renders the option picker dialog in Compose whenever the view model publishes a new dialog
 * state, and passes the dialog's option and confirm clicks back to the view model. Each non-null
 * state replaces the composition in the binding's composeDialog view. The dialog only reports
 * picker, dialog and option ids, so all selection logic stays in the view model.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceProductDetailFragmentBinding
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionDialog
import kotlinx.coroutines.CoroutineScope

/** Filename : OptionDialogObserver.kt */
internal class OptionDialogObserver(private val fragment: ProductDetailFragment) {

    suspend operator fun invoke(coScope: CoroutineScope) {
        with (fragment) {
            with (coScope) {
                viewModel.optionDialogState.collect {
                    // A null state is skipped, which leaves the last content in place. The cast of
                    // binding below throws if the fragment holds a different binding type.
                    val state = it ?: return@collect
                    (binding as CommerceProductDetailFragmentBinding)
                        .composeDialog.setContent {
                            OptionDialog(
                                optionDialogDisplayModel = state,
                                onClickOption = { pickerId, dialogId, optionId ->
                                    viewModel.onClickOptionDialogOptionCompose(
                                        pickerId = pickerId,
                                        dialogId = dialogId,
                                        id = optionId
                                    )
                                },
                                onClickConfirm = { pickerId, dialogId ->
                                    viewModel.onClickOptionDialogConfirmCompose(
                                        pickerId = pickerId,
                                        dialogId = dialogId
                                    )
                                }
                            )
                        }
                }
            }
        }
    }
}
