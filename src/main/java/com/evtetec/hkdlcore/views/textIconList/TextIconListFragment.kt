/*
 * Screen that lists titled entries received as a JSON nav argument and opens a text instruction
 * screen for the tapped entry. onViewCreated sets accessibility descriptions, wires the adapter
 * and starts two collectors on the view lifecycle scope. One collector maps the view model's
 * triples to button models, and the other routes each onClickTextIconEvent. Taps reach the view
 * model only as positions through viewModel.onClick. The decoded argument is handed over through
 * updateList, and the nav arguments also supply the toolbar and maintenance title and an optional
 * maintenance domain name.
 */
package com.evtetec.hkdlcore.views.textIconList

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.constants.AutomationID
import com.evtetec.hkdlcore.databinding.TextIconListFragmentBinding
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.applyValue
import com.evtetec.hkdlcore.extensions.getDrawableOrNull
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.viewmodels.TextIconListViewModel
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlcore.views.textInstruction.TextInstructionRoute
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class TextIconListFragment : HKDLBaseFragment<TextIconListFragmentBinding>() {
    private val args by navArgs<TextIconListFragmentArgs>()

    private val viewModel: TextIconListViewModel by viewModels { TextIconListViewModel.Factory }

    companion object {
        /**
         * Builds the JSON string that onViewCreated decodes with the same List<Triple<String,
         * String, String>> type. Each triple's first element is used as the route title, its
         * second as the row label and its third as the content URL.
         */
        fun getTitleContentArgValue(list: List<Triple<String, String, String>>): String {
            return Gson().toJson(list)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): TextIconListFragmentBinding {
        return TextIconListFragmentBinding.inflate(layoutInflater)
    }

    override fun TextIconListFragmentBinding.onViewCreated() {
        with(recyclerView) {
            contentDescription = AutomationID.GENERAL_CON_TNC_PRODUCTS.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        toolBar.setNavbarType(NavbarType.Back(args.title))

        /*Add content description for navbar component*/
        with(toolBar.binding) {
            root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            root.contentDescription = AutomationID.GENERAL_CON_HEADER.value
            toolbarIconLeft.contentDescription = AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
            toolbarTitle.contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
            toolbarTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        /*set recyclerview adapter*/

        val adapter = TextIconAdapter(
            onClick = { position -> viewModel.onClick(position) }
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.replaceItemDecorations(
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        )

        // Each collect suspends until its flow ends, so the two collectors need separate child
        // coroutines to run side by side. Both are cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.textIconList.collect {
                    // The index is zero-based, so the first row fills the "{# of product}"
                    // placeholder with "0", the second with "1", and so on.
                    adapter.textIconList = it.mapIndexed { index, triple ->
                        TextIconButtonDisplayModel(
                            label = triple.second,
                            contentDescriptionValue = AutomationID.GENERAL_CON_TNC_PRODUCTS_BTN_PRODUCT_NUM_OF_PRODUCT.applyValue(
                                mapOf(
                                    "{# of product}" to "$index"
                                )
                            ),
                            buttonImage = context.getDrawableOrNull(R.drawable.next),
                            labelFontSizeRes = R.dimen.font_size_16,
                            labelFontStyleRes = R.font.twdc_font_heavy,
                            labelFontColorRes = R.color.hyperion_color_slate_900
                        )
                    }
                }
            }

            launch {
                viewModel.onClickTextIconEvent.collect { titleTNC ->
                    with(titleTNC) {
                        // A new router is built for each click event, and the event's first
                        // element becomes the next screen's title.
                        TextIconListFragmentRouter().route(
                            this@TextIconListFragment.findNavController(),
                            TextInstructionRoute(
                                title = first,
                                contentUrl = third.orEmpty(),
                                maintenanceDomain = args.maintenanceDomain
                            )
                        )
                    }
                }
            }
        }
        // A missing or malformed JSON argument throws inside Gson, and runCatching swallows it, so
        // updateList is simply skipped and no error is shown.
        runCatching {
            // The anonymous subclass keeps the full generic type at runtime, so Gson builds a list
            // of Triples rather than untyped maps.
            val listType = object : TypeToken<List<Triple<String, String, String>>>() {}.type
            val list: List<Triple<String, String, String>> =
                Gson().fromJson(args.listOfTripleTitleNameContent, listType)
            // Whatever the view model then emits on textIconList reaches the adapter through the
            // collector started above.
            viewModel.updateList(list)
        }
    }

    override fun maintenanceTitle(): String? {
        return args.title
    }

    override fun maintenanceDomainIfRequired(): MaintenanceDomain? {
        // A null argument, or a name matching no MaintenanceDomain constant, yields null instead
        // of throwing. valueOf matches names exactly, so a name in different letter case also
        // gives null.
        return args.maintenanceDomain?.let {
            runCatching { MaintenanceDomain.valueOf(it) }.getOrNull()
        }
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }
}
