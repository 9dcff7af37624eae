/*
 * Shows a list of entries that arrives as a JSON navigation argument, one tappable row per entry,
 * and opens an instruction screen for the tapped row. The JSON is decoded with Gson into string
 * triples and handed to the view model. The view model emits the list to a collector that fills
 * the adapter. A tap passes the row index through the adapter to the view model. Its click event
 * is then collected to navigate using the first and third strings of the chosen triple.
 */
package com.evtetec.commerce.hkdlcommercelib.view.textIconList

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceTextIconListFragmentBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.TextInstructionRoute
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlcore.views.textIconList.TextIconAdapter
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

/**
 * Wires a toolbar and a recycler view to TextIconListViewModel, taking the toolbar title and the
 * JSON-encoded entries from navigation arguments.
 */
@Instrumented
class TextIconListFragment : HKDLBaseFragment<CommerceTextIconListFragmentBinding>() {
    /** Kept in this fragment's view model store, so it is cleared with the fragment. */
    private val viewModel: TextIconListViewModel by viewModels { TextIconListViewModel.Factory }

    /**
     * Supplies title, used for the toolbar and maintenance title, and
     * listOfTripleTitleNameContent, the JSON that is decoded below.
     */
    private val args: TextIconListFragmentArgs by navArgs()

    companion object {
        // Builds the string expected by listOfTripleTitleNameContent, so callers encode with this
        // and the decode below reads the same shape. The second value becomes the row label, and
        // the first and third go to the instruction route.
        fun getTitleContentArgValue(list: List<Triple<String, String, String>> ) : String {
            return Gson().toJson(list)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceTextIconListFragmentBinding {
        return CommerceTextIconListFragmentBinding.inflate(layoutInflater)
    }

    override fun CommerceTextIconListFragmentBinding.onViewCreated() {
        // Content descriptions throughout are fixed AutomationID values, not user-facing text.
        recyclerView.contentDescription = AutomationID.GENERAL_CON_TNC_PRODUCTS.value
        recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        toolBar.setNavbarType(NavbarType.Back(args.title))
        toolBar.binding.root.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = AutomationID.GENERAL_CON_HEADER.value
        }
        toolBar.binding.toolbarIconLeft.contentDescription = AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
        toolBar.binding.toolbarTitle.apply {
            contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        // The adapter reports only the row position, so the view model must map the index back to
        // its stored triple.
        val textIconListAdapter = TextIconAdapter(onClick = { index ->
            viewModel.onClick(index)
        })
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = textIconListAdapter
            replaceItemDecorations(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // Both collectors run in the view lifecycle scope, so they stop when the view is
        // destroyed, even if the fragment survives.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Each emission replaces the adapter's whole list. The index is zero-based, so the
                // first row's content description fills "{# of product}" with "0".
                viewModel.textIconList.collect { listOfTextIconDisplayModel ->
                    textIconListAdapter.textIconList = (
                        listOfTextIconDisplayModel.mapIndexed { index, textIconButtonDisplayModel ->
                            TextIconButtonDisplayModel(
                                label = textIconButtonDisplayModel.second,
                                buttonImage = context.getDrawableOrNull(R.drawable.next),
                                labelFontSizeRes = R.dimen.font_size_16,
                                labelFontColorRes = R.color.hyperion_color_slate_900,
                                labelFontStyleRes = R.font.twdc_font_heavy,
                                contentDescriptionValue = AutomationID.GENERAL_CON_TNC_PRODUCTS_BTN_PRODUCT_NUM_OF_PRODUCT.applyValue(mapOf("{# of product}" to "$index")),
                            )
                        }
                    )
                }
            }
            launch {
                viewModel.onClickTextIconEvent.collect {
                    // Only the first and third strings of the emitted triple reach
                    // TextInstructionRoute; the second is used only as the row label.
                    findNavController().let { navController ->
                        TextIconListFragmentRouter().route(
                            navController = navController,
                            route = TextInstructionRoute(
                                it.first,
                                it.third
                            )
                        )
                    }
                }
            }
        }
        // Malformed or mismatched JSON throws inside runCatching and is dropped, so updateList is
        // skipped and the list keeps whatever the view model already holds.
        kotlin.runCatching {
            // Generic type arguments are erased at runtime, so Gson needs this full type to build
            // a List of Triple with String components.
            val type = object : TypeToken<List<Triple<String, String, String>>>() {}.type
            val list = Gson().fromJson<List<Triple<String, String, String>>>(  args.listOfTripleTitleNameContent,
                type )
            viewModel.updateList(list)
        }
    }

    /**
     * Reports the COMMERCE maintenance domain, with the navigation title as the maintenance title.
     */
    override fun maintenanceDomainIfRequired(): MaintenanceDomain? {
        return MaintenanceDomain.COMMERCE
    }

    override fun maintenanceTitle(): String {
        return args.title
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }
}
