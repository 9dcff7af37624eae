/*
 * Shows a list of text rows, each with a trailing icon, built from a JSON list of string triples
 * passed in as a navigation argument, and opens a text instruction route for the tapped row.
 * onViewCreated first sets accessibility labels and wires the adapter to the view model. It then
 * starts collectors for the view model's list and click flows, and only after that parses the
 * argument and hands it to the view model. Taps flow from the adapter index to the view model's
 * onClick, out through onClickTextIconEvent, and then to navigation. serializeList writes triples
 * in the same Gson form that this screen reads back.
 */
package com.evtetec.hkdlfulfillment.textIconList

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import com.google.gson.Gson
import app.resources.UiElementId
import app.textlist.NavigationRouteHandler
import app.textlist.TextIconListAdapter
import app.textlist.TextIconListFragmentArgs
import app.di.providers.TextInstructionRoute2
import app.ui.binding.ListToolbarBinding
import kotlinx.coroutines.launch

class TextIconListFragment : HKDLBaseFragment<ListToolbarBinding>() {
    private val maintenanceViewModel: TextIconListFragmentArgs by navArgs()
    /**
     * Created on first access and scoped to this fragment's viewModelStore, so it lives as long as
     * the fragment; the extras supply the Application to the factory.
     */
    private val textIconListViewModel: TextIconListViewModel by lazy {
        val extras = MutableCreationExtras()
        extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = requireActivity().application
        ViewModelProvider(viewModelStore, TextIconListViewModel.provideFactory(), extras)[TextIconListViewModel::class.java]
    }

    companion object {
        /**
         * Produces the JSON form that onViewCreated parses back with TextIconListTypeToken; pass
         * such a string as the list argument.
         */
        fun serializeList(list: List<Triple<String, String, String>>): String {
            return Gson().toJson(list)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ListToolbarBinding {
        return ListToolbarBinding.inflate(layoutInflater)
    }

    override fun ListToolbarBinding.onViewCreated() {
        // Accessibility descriptions here are UiElementId values rather than readable text, so
        // they act as stable element identifiers.
        recyclerView.contentDescription = UiElementId.GENERAL_CON_TNC_PRODUCTS.value
        recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        toolbar.navbarType = NavbarType.Back(maintenanceViewModel.title)
        toolbar.binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        toolbar.binding.root.contentDescription = UiElementId.GENERAL_CON_HEADER.value
        toolbar.binding.toolbarIconLeft.contentDescription = UiElementId.GENERAL_CON_HEADER_BTN_BACK.value
        toolbar.binding.toolbarTitle.contentDescription = UiElementId.GENERAL_CON_HEADER_LBL_TITLE.value
        toolbar.binding.toolbarTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        val textIconListAdapter = TextIconListAdapter { index -> textIconListViewModel.onClick(index) }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = textIconListAdapter
            replaceItemDecorations(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Both collectors belong to the view lifecycle and stop when the view is destroyed; each
        // collect suspends, so they need separate child coroutines to run side by side.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                textIconListViewModel.textIconList.collect {
                    // The index is zero-based, so the first row's description gets "0" for the
                    // product number; only the triple's second value is shown as the title.
                    val textIcons = it.mapIndexed { index, p ->
                        TextIconButtonDisplayModel(
                            contentDescription = replacePlaceholders(
                                key = UiElementId.GENERAL_CON_TNC_PRODUCTS_BTN_PRODUCT_NUM_OF_PRODUCT,
                                replacements = mapOf("{# of product}" to index.toString())
                            ),
                            title = p.second,
                            fontSize = R.dimen.font_size_16,
                            fontStyle = R.font.twdc_font_heavy,
                            textColor = R.color.hyperion_color_slate_900,
                            icon = getDrawableOrNull(context, R.drawable.next)
                        )
                    }
                    // Each emission replaces the adapter's whole list rather than merging into it.
                    textIconListAdapter.textIconList = textIcons
                }
            }

            launch {
                textIconListViewModel.onClickTextIconEvent.collect {
                    // The route takes the tapped triple's first and third values; the displayed
                    // second value is not passed on.
                    NavigationRouteHandler<TextInstructionRoute2>().handleRoute(
                        navController = findNavController(),
                        route = TextInstructionRoute2(it.first, it.third)
                    )
                }
            }
        }

        // A list argument that cannot be parsed is ignored.
        runCatching {
            // The TypeToken subclass keeps the full List of Triple type at runtime, which Gson
            // needs to build typed triples.
            val type = TextIconListTypeToken().type
            val list: List<Triple<String, String, String>> = Gson().fromJson(maintenanceViewModel.listJson, type)
            textIconListViewModel.updateList(list)
        }
    }

    override fun getAnalyticsPageName(): String = ""

    override fun maintenanceDomainIfRequired(): MaintenanceDomain = MaintenanceDomain.COMMERCE

    /**
     * The maintenance screen reuses the same navigation title as the toolbar.
     */
    override fun maintenanceTitle(): String = maintenanceViewModel.title
}
