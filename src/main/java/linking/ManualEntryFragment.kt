/*
 * Shows a list of manual-entry forms from a view model shared with the host activity, and marks
 * errors on single rows of that list. onCreate gets the view model and onCreateView finds the
 * list. onViewCreated then needs both, and subscribes to two live streams. Each new link module
 * rebuilds the adapter, and each error is handed to the current adapter so that only the matching
 * row is redrawn. Submissions from the adapter's callback go back to the same view model.
 */
package linking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di4.DrawableResources
import app.di4.Layouts
import app.di4.ViewResources
import app.glue.GlueTextLocalizer
import app.torbetro.ManualEntryAdapter
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.facility.model.LinkToAccountModule
import com.evtetec.wdpro.facility.model.TorbeTroTabModule
import javax.inject.Inject

@Suppress("TooManyFunctions")
class ManualEntryFragment : BaseFragment() {

    private lateinit var linkingViewModel: LinkingHubTabViewModel
    private lateinit var manualEntriesList: RecyclerView
    /**
     * Stays null until the first module with a manual entry arrives, so an error received before
     * then changes nothing.
     */
    private var adapter: ManualEntryAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    override fun getAnalyticsPageName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asking the activity's provider for the view model shares one instance with anything else
        // that requests it from the same activity.
        linkingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[LinkingHubTabViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedView: View = inflater.inflate(Layouts.fragment_linking_hub_manual_entry, container, false)
        manualEntriesList = inflatedView.findViewById(ViewResources.manualEntriesList)
        return inflatedView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // callbacks do not reach a stale manualEntriesList.
        linkingViewModel.linkModule.observe(viewLifecycleOwner, Observer {
            bindManualEntries(it)
        })

        linkingViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            showEntryError(it)
        })

        // set up the recycler decorations and layout manager
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(), DrawableResources.divider)!!)
        manualEntriesList.addItemDecoration(decoration)
        manualEntriesList.setItemAnimator(null)
        val layoutManager = LinearLayoutManager(requireContext())
        manualEntriesList.setLayoutManager(layoutManager)
    }

    private fun bindManualEntries(model: LinkToAccountModule?) {
        // A null model or manual entry keeps the previous adapter. Each non-null value builds a
        // fresh adapter, so an error set on the old one is lost.
        model?.getManualEntry()?.let { torbeTroTabEntries ->
            adapter = ManualEntryAdapter(torbeTroTabEntries, glueTextUtil) { manualEntry: TorbeTroTabModule.ManualEntry, inputStrings: List<String> ->
                linkingViewModel.submitManualEntry(manualEntry, inputStrings)
            }
            manualEntriesList.setAdapter(adapter)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun showEntryError(errorMessage: LinkingHubTabViewModel.LinkError) {
        val manualEntries = linkingViewModel.linkModule.value?.getManualEntry()?.getManualEntries()

        // indexOf compares with equals. If the entry sits at position 2, only row 2 is rebound. A
        // missing module or an unknown entry gives null or -1 and is ignored.
        val manualEntryIndex = manualEntries?.indexOf(errorMessage.manualEntry)

        if (manualEntryIndex != null && manualEntryIndex != -1) {
            adapter?.setErrorMessage(errorMessage)
            adapter?.notifyItemChanged(manualEntryIndex)
        }
    }
}
