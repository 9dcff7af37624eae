/*
 * Runs the manual voucher-code entry screen: a list of text fields is wired to the activity-scoped
 * VoucherViewModel, with edits sent to the view model and value updates sent back into the field
 * adapter. The title, subtitle and help link show or hide according to flows from the same view
 * model. Each collector runs in the view lifecycle scope, so it is cancelled when the view is
 * destroyed.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.manual

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.di2.DimenIds
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceVoucherManualBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherViewModel
import com.evtetec.commerce.hkdlcommercelib.view.HyperionTextFieldAdapter
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import kotlinx.coroutines.launch

class VoucherManualFragment : HKDLBaseFragment<CommerceVoucherManualBinding>() {
    /**
     * Because the view model is scoped to the activity, this fragment shares one instance with any
     * other fragment of the same activity that uses it.
     */
    private val viewModel: VoucherViewModel by activityViewModels {
        VoucherViewModel.VoucherViewModelFactory(requireActivity().application)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceVoucherManualBinding {
        return CommerceVoucherManualBinding.inflate(layoutInflater)
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }

    override fun CommerceVoucherManualBinding.onViewCreated() {
        manualInputContainer.setContentDesc(AutomationID.GENERAL_CON_INPUT_CON_MANUAL)
        title.setContentDesc(AutomationID.GENERAL_CON_INPUT_CON_MANUAL_LBL_TITLE)
        subtitle.setContentDesc(AutomationID.GENERAL_CON_INPUT_CON_MANUAL_LBL_DESCR)
        title.setContentDesc(AutomationID.GENERAL_CON_INPUT_CON_MANUAL_LBL_TITLE)
        helpLinkContainer.setContentDesc(AutomationID.GENERAL_CON_INPUT_CON_MANUAL_BTN_WHERE_IS_VOUCHER_CODE)

        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)

            replaceItemDecorations(
                MarginDecoration(
                    bottomMargin = this@onViewCreated.root.resources.getDimensionPixelSize(DimenIds.margin_normal)
                )
            )
        }

        // Both callbacks pass the adapter's pair straight through. They differ only in the leading
        // flag: the first callback sends true and the second sends false.
        val manualVoucherAdapter = HyperionTextFieldAdapter(
            {
                viewModel.onManualInputCode(
                    true,
                    it.first,
                    it.second
                )
            },
            {
                viewModel.onManualInputCode(
                    false,
                    it.first,
                    it.second
                )
            }
        ).apply {
            // The adapter starts from this list. Later per-field changes arrive through
            // updateManualFieldEvent.
            itemList = viewModel.initManualTextFieldDisplayModelList
        }

        recyclerView.adapter = manualVoucherAdapter

        helpLinkContainer.setOnClickListener {
            // Any failure, such as no activity handling the hkdl scheme, is swallowed, so the tap
            // does nothing instead of crashing.
            runCatching {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("hkdl://hub?id=where-is-the-voucher-code")
                    )
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each event is an index and a value for one field. The cast holds because the adapter
            // was assigned before this collector was launched.
            viewModel.updateManualFieldEvent.collect {
                (recyclerView.adapter as HyperionTextFieldAdapter).updateTextFieldValueByIndex(
                    it.first,
                    it.second
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.manualTitleText.collect {
                // A null value hides the title and leaves its old text in place. An empty string
                // still shows it.
                title.isVisible = it != null
                it?.let { title.text = it }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.manualSubtitleText.collect {
                subtitle.isVisible = it != null
                it?.let { subtitle.text = it }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.helpLinkText.collect {
                // Unlike the title and subtitle, the help link also hides on an empty string,
                // though the label text is still set to it.
                helpLinkContainer.isVisible = !it.isNullOrEmpty()
                it?.let { helpLinkLabel.text = it }
            }
        }
    }
}
