/*
 * Shows a list of facilities with their schedules and wait times, fed by a view model shared with
 * the hosting activity. onCreate gets the view model, subscribes to its LiveData streams and then
 * asks it to load wait times. Each data stream is pushed into the injected adapter, and the loader
 * and error streams switch the list, loader, no-results view and date label on or off. The
 * observers read the binding that onCreateView stores. onResume and onPause are forwarded to the
 * view model.
 */
package app.renlatix

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RenlaTixAvailabilityBinding
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import app.facility.ui.FacilityAdapter
import app.facility5.RenlaTixViewModel
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import app.glue.GlueTextLocalizer
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.support.widget.DividerItemDecoration
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class RenlaTixAvailabilityFragment : BaseFragment() {

    private lateinit var renlaTixAvailabilityViewModel: RenlaTixViewModel

    /**
     * Set in onCreateView. Observers registered in onCreate can fire before any view exists, so
     * they skip the update while this is null.
     */
    private var binding: RenlaTixAvailabilityBinding? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var renlaTixAvailabilityListAdapter: FacilityAdapter
    @Inject lateinit var glueTextUtil: GlueTextLocalizer

    /**
     * Returns an empty name when the fragment is not attached to a context.
     */
    override fun getAnalyticsPageName(): String = context?.getString(StringResources.renlatix_availability_analytics_page_name).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the activity lets every fragment in that activity get the same
        // instance.
        renlaTixAvailabilityViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(RenlaTixViewModel::class.java)
        observeViewModel()
    }

    /**
     * Passes the string resource through glueTextUtil for localization, and returns an empty
     * string when there is no context.
     */
    private fun getAvailabilityDateText(): String {
        val formatter =  SimpleDateFormat("MMMM dd", Locale.getDefault())
        context?.let {
            return glueTextUtil.getText(it.getString(StringResources.cb_renlatix_availability_date_formatted))
        }
        return ""
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        // Keeps the binding so that onViewCreated and the observers can reach the list container
        // views.
        return RenlaTixAvailabilityBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        } ?: inflater.inflate(LayoutIds.fragment_fast_pass_availability, container, false)
    }

    override fun onPause() {
        // The view model is paused before the superclass pause runs, and resumed after the
        // superclass resume runs.
        renlaTixAvailabilityViewModel.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        renlaTixAvailabilityViewModel.resume()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.listContainer?.finderListView?.addItemDecoration(DividerItemDecoration(context, 16, 16, true))
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.listContainer?.finderListView?.layoutManager = layoutManager
        binding?.listContainer?.finderListView?.itemAnimator = RefactoredDefaultItemAnimator()
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it
        // skips a layout pass.
        binding?.listContainer?.finderListView?.setHasFixedSize(true)
        binding?.listContainer?.finderListView?.adapter = renlaTixAvailabilityListAdapter

        binding?.renlaTixAvailabilityDateFormated?.text = getAvailabilityDateText()

        bindNoResultsViews(view)
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so these observers last for the fragment's
        // whole lifetime rather than only the view's.
        manage(renlaTixAvailabilityViewModel.scheduleRequest).observe(this, Observer {
            renlaTixAvailabilityListAdapter.setSchedulesEvent(it)
        })

        manage(renlaTixAvailabilityViewModel.waitTimes).observe(this, Observer {
            renlaTixAvailabilityListAdapter.setWaitTimesEvent(it)
        })

        manage(renlaTixAvailabilityViewModel.renlaTixFacilityListRequest).observe(this, Observer {
            renlaTixAvailabilityListAdapter.setFacilities(it)
        })

        run {
            // Both checks compare with true and false. So true shows the loader and hides the
            // list, false does the reverse, and null hides both.
            manage(renlaTixAvailabilityViewModel.displayLoader).observe(this, Observer { getResultsResId->
                val binding = this@RenlaTixAvailabilityFragment.binding ?: return@Observer
                applyVisibility(getResultsResId == true, binding.listContainer.finderListLoader)
                applyVisibility(getResultsResId == false, binding.listContainer.finderListView)
            })

            // true shows the no-results view and hides the list and date, and false does the
            // reverse. null hides all three views.
            manage(renlaTixAvailabilityViewModel.displayError).observe(this, Observer { getResultsResId->
                val binding = this@RenlaTixAvailabilityFragment.binding ?: return@Observer
                applyVisibility(getResultsResId == true, binding.listContainer.noResultsView)
                applyVisibility(getResultsResId == false, binding.listContainer.finderListView)

                applyVisibility(getResultsResId == false, binding.renlaTixAvailabilityDateFormated)
            })
        }

        // Called after every observer is registered, so the loaded results reach the adapter.
        renlaTixAvailabilityViewModel.loadWaitTimes()
    }

    companion object {

        fun create(): RenlaTixAvailabilityFragment {
            return  RenlaTixAvailabilityFragment()
        }
    }

    private fun applyVisibility(shouldDisplay: Boolean, view: android.view.View) {
        // GONE also removes the view from layout, so hidden views take no space.
        view.visibility = if (shouldDisplay) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun bindNoResultsViews(view: android.view.View) {
        // Looks the views up by id from the root view, so the inflated layout must contain both
        // ids.
        val noResultsTitle = view.findViewById<TextView>(ViewIds.view_no_results_title)
        val noResultsSubtitle = view.findViewById<TextView>(ViewIds.view_no_results_subtitle)

        // Cleared first so that no earlier text remains when there is no context to load the error
        // strings from.
        noResultsTitle.text = ""
        noResultsSubtitle.text = ""

        context?.apply {
            noResultsTitle.text = glueTextUtil.getText(getString(StringResources.cb_renlatix_availability_error_title))
            noResultsSubtitle.text = glueTextUtil.getText(getString(StringResources.cb_renlatix_availability_error_subtitle))
        }

    }
}
