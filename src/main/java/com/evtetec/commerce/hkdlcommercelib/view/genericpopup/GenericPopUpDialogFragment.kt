/*
 * Builds an AlertDialog around an inflated layout binding and fills each view from displayModel,
 * which comes from the fragment's arguments. Each of the three buttons publishes a fragment result
 * under REQUEST_KEY_GENERIC_POP_UP_DIALOG and then dismisses the dialog. That result says whether
 * confirm was pressed and carries the model's type. The content lines are drawn by TextAdapter in
 * a vertical list. To learn which button was pressed, a caller must register a result listener for
 * that key on the fragment manager that shows the dialog.
 */
package com.evtetec.commerce.hkdlcommercelib.view.genericpopup

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceGenericPopUpDialogBinding
import com.evtetec.hkdlcore.utilities.ParcelableBundle
import com.evtetec.hkdlcore.utilities.toBundle

/**
 * A generic pop-up dialog that reports the clicked button through a fragment result. The model is
 * kept in the arguments, so the dialog that the fragment manager makes again (a rotation, a
 * restored process) shows it too.
 */
class GenericPopUpDialogFragment() : AppCompatDialogFragment() {
    val displayModel: GenericPopUpDialogDisplayModel by ParcelableBundle()

    /**
     * The no-argument constructor is the one the fragment manager calls when it recreates the
     * fragment. This constructor puts the model into the arguments together with a reference to
     * displayModel, the property that reads it back, so the recreated instance can show the same
     * content.
     */
    constructor(displayModel: GenericPopUpDialogDisplayModel) : this() {
        arguments = displayModel.toBundle(this::displayModel)
    }

    /**
     * Set only inside onCreateDialog; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CommerceGenericPopUpDialogBinding

    /**
     * Callers listen with REQUEST_KEY_GENERIC_POP_UP_DIALOG, then read RESULT_KEY_CLICK_CONFIRM as
     * a Boolean and RESULT_KEY_POP_UP_TYPE as the model's type.
     */
    companion object {
        const val REQUEST_KEY_GENERIC_POP_UP_DIALOG = "REQUEST_KEY_GENERIC_POP_UP_DIALOG"
        const val RESULT_KEY_CLICK_CONFIRM = "RESULT_KEY_CLICK_CONFIRM"
        const val RESULT_KEY_POP_UP_TYPE = "RESULT_KEY_POP_UP_TYPE"
    }

    /**
     * The builder needs a host activity; if the fragment has none, the elvis branch throws
     * IllegalStateException instead of returning a dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        activity?.let { activity ->
            binding = CommerceGenericPopUpDialogBinding.inflate(layoutInflater)
            // The window background is cleared after create(), so only what the inflated layout
            // draws itself is visible around the content.
            AlertDialog.Builder(activity)
                .setView(binding.root)
                .create()
                .also { dialog ->
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    binding.run {
                        title.apply {
                            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            contentDescription = displayModel.titleContentDescription
                            // GONE, not INVISIBLE, so a missing title takes no space; an empty
                            // string is not null and still shows an empty title.
                            visibility = if (displayModel.title != null) View.VISIBLE else View.GONE
                            text = displayModel.title
                        }

                        recyclerView.apply {
                            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            contentDescription = displayModel.contentListContentDescription
                            // A null list hides the view, while an empty list keeps it visible
                            // with zero rows; either way the adapter gets a non-null list.
                            visibility = if (displayModel.contentList != null) View.VISIBLE else View.GONE
                            layoutManager = LinearLayoutManager(context)
                            adapter = TextAdapter().apply {
                                textList = displayModel.contentList ?: emptyList()
                            }
                        }

                        leftButton.apply {
                            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            contentDescription = displayModel.leftButtonContentDescription
                            visibility = if (displayModel.leftButtonText != null) View.VISIBLE else View.GONE
                            text = displayModel.leftButtonText
                            // Reports false for confirm, the same bundle the bottom button sends,
                            // so a listener cannot tell these two buttons apart from the result
                            // alone.
                            setOnClickListener {
                                setFragmentResult(
                                    requestKey = REQUEST_KEY_GENERIC_POP_UP_DIALOG,
                                    result = bundleOf(
                                        RESULT_KEY_CLICK_CONFIRM to false,
                                        RESULT_KEY_POP_UP_TYPE to displayModel.type
                                    )
                                )
                                // The result is set before dismiss(), so it is already published
                                // when the dialog closes.
                                dismiss()
                            }
                        }

                        confirmButton.apply {
                            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            contentDescription = displayModel.confirmButtonContentDescription
                            visibility =
                                if (displayModel.confirmButtonText != null) View.VISIBLE else View.GONE
                            text = displayModel.confirmButtonText
                            setOnClickListener {
                                // Only this button reports true; the type lets a single listener
                                // handle several pop-ups that share the same request key.
                                setFragmentResult(
                                    requestKey = REQUEST_KEY_GENERIC_POP_UP_DIALOG,
                                    result = bundleOf(
                                        RESULT_KEY_CLICK_CONFIRM to true,
                                        RESULT_KEY_POP_UP_TYPE to displayModel.type
                                    )
                                )
                                dismiss()
                            }
                        }

                        bottomButton.apply {
                            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            contentDescription = displayModel.bottomButtonContentDescription
                            visibility =
                                if (displayModel.bottomButtonText != null) View.VISIBLE else View.GONE
                            text = displayModel.bottomButtonText
                            setOnClickListener {
                                setFragmentResult(
                                    requestKey = REQUEST_KEY_GENERIC_POP_UP_DIALOG,
                                    result = bundleOf(
                                        RESULT_KEY_CLICK_CONFIRM to false,
                                        RESULT_KEY_POP_UP_TYPE to displayModel.type
                                    )
                                )
                                dismiss()
                            }
                        }
                    }
                }
        } ?: throw IllegalStateException("Activity cannot be null")

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
