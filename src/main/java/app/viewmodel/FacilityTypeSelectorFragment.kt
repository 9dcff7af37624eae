/*
 * Creation runs in a fixed order: newInstance stores only the selected category's id in the
 * arguments, onAttach injects the factory, onCreate fetches the view model with it, and
 * onCreateView builds the layout in code and reads both the view model and that id. The dialog
 * keeps no state of its own beyond the view model reference, so it rebuilds the same list from its
 * arguments after recreation.
 */
package app.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.StringIds
import app.facility5.MapViewModel
import com.evtetec.wdpro.support.views.RecyclerItemClickListener
import dagger.android.support.AndroidSupportInjection
import finder.map.CategoryItem
import javax.inject.Inject

/**
 * The map's category selector: a dialog listing the categories of the map's (activity scoped) view
 * model with the selected one marked; picking a row selects that category and closes the dialog,
 * the close button closes it unchanged.
 */
class FacilityTypeSelectorFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mapViewModel: MapViewModel

    override fun onAttach(context: Context) {
        // Injection comes first so that viewModelFactory is set before onCreate reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives the map screen's own MapViewModel instance, so
        // selectCategory below changes the map's state.
        mapViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val categories = mapViewModel.categoryItems
        val closeButton = TextView(context).apply {
            setText(StringIds.close_button)
            setOnClickListener { dismiss() }
        }
        val adapter = FacilityTypeAdapter(categories)
        val selectedId = arguments?.getString(ARG_SELECTED_CATEGORY_ID)
        // The stored id becomes a row position; for example, the third category's id gives 2. When
        // no category's id equals it, indexOfFirst answers -1, which is dropped, so no row is
        // marked.
        categories.indexOfFirst { it.category.id == selectedId }.takeIf { it >= 0 }?.let { adapter.setSelectedItemPos(it) }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        list.addOnItemTouchListener(RecyclerItemClickListener(context) { _, position ->
            categories.getOrNull(position)?.let { mapViewModel.selectCategory(it.category) }
            // The dialog closes even when the tapped position has no category and nothing was
            // selected.
            dismiss()
        })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(closeButton)
            addView(list)
        }
    }

    companion object {
        private const val ARG_SELECTED_CATEGORY_ID = "selected_category_id"

        @JvmStatic
        fun newInstance(selectedCategory: CategoryItem?): FacilityTypeSelectorFragment =
                FacilityTypeSelectorFragment().apply {
                    // A null category stores a null id, which leaves every row unmarked.
                    arguments = Bundle().apply { putString(ARG_SELECTED_CATEGORY_ID, selectedCategory?.id) }
                }
    }
}
