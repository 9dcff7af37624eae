/*
 * Shows today's availability list in a RecyclerView, fed by a view model shared at activity scope.
 * onCreate injects the adapter and view model factory, obtains the view model and subscribes to
 * its LiveData. Schedules, wait times and facilities go straight into the adapter, while the two
 * Boolean streams switch the loader, list, date header and no-results view. onViewCreated sets up
 * the list, date header and error texts, and onResume/onPause pass lifecycle changes to the view
 * model.
 */
package com.evtetec.wdpro.facilityui.fragments.renlatix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.adapters.RenlaTixAvailabilityListAdapter
import com.evtetec.wdpro.facilityui.viewmodels.RenlaTixAvailabilityViewModel
import com.evtetec.wdpro.support.widget.DividerItemDecoration
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_fast_pass_availability.view.*

/**
 * Shows the RenlaTix availability list for today's date.
 */
class RenlaTixAvailabilityFragment : BaseFragment() {


    // Filled by injection in onCreate; the observers replace its schedules, waitTimes and
    // facilities each time a new value arrives.
    @Inject
    lateinit var renlaTixAvailabilityListAdapter: RenlaTixAvailabilityListAdapter

    private lateinit var renlaTixAvailabilityViewModel: RenlaTixAvailabilityViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        fun newInstance(): RenlaTixAvailabilityFragment {
            return RenlaTixAvailabilityFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as FacilityUIComponentProvider).facilityUiComponent.inject(this)
        // Scoped to the activity, so other fragments of the same activity get this same instance.
        // It must run after inject(), because viewModelFactory is lateinit and would throw if
        // still unset.
        renlaTixAvailabilityViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(RenlaTixAvailabilityViewModel::class.java)
        // Observers use the fragment as lifecycle owner, so LiveData delivers values only while
        // the fragment is started, after its view exists, which the view!! calls below depend on.
        observeLiveData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fast_pass_availability, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.finderListView.addItemDecoration(DividerItemDecoration(context, 16, 16, true))

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.view!!.finderListView.layoutManager = layoutManager
        this.view!!.finderListView.itemAnimator = RefactoredDefaultItemAnimator()
        // Tells the RecyclerView that adapter content changes do not alter its own size.
        this.view!!.finderListView.setHasFixedSize(true)
        this.view!!.finderListView.adapter = renlaTixAvailabilityListAdapter

        this.view!!.renlaTixAvailabilityDateFormated.text = getTodayFormattedDate()

        setErrorMessage(view)
    }

    override fun onResume() {
        super.onResume()
        renlaTixAvailabilityViewModel.resume()
    }

    override fun onPause() {
        // The view model is paused before super.onPause(), the reverse of onResume, where it
        // resumes after super.
        renlaTixAvailabilityViewModel.pause()
        super.onPause()
    }

    override fun getAnalyticsPageName(): String {
        // Falls back to an empty name when the fragment is not attached to a context.
        return context?.getString(R.string.renlatix_availability_analytics_page_name) ?: ""
    }

    private fun observeLiveData() {
        manage(renlaTixAvailabilityViewModel.scheduleEvent).observe(this, Observer { renlaTixAvailabilityListAdapter.schedules = it })
        manage(renlaTixAvailabilityViewModel.waitTimeEvent).observe(this, Observer { renlaTixAvailabilityListAdapter.waitTimes = it })
        manage(renlaTixAvailabilityViewModel.renlaTixFacilities).observe(this, Observer { renlaTixAvailabilityListAdapter.facilities = it })
        // A true value shows only the loader and false shows only the list. A null value hides
        // both, because it is compared against true and false literally.
        manage(renlaTixAvailabilityViewModel.displayListLoader).observe(this, Observer<Boolean> {
            manageViewDisplay(it == true, view!!.finderListLoader as RelativeLayout)
            manageViewDisplay(it == false, view!!.finderListView as RecyclerView)
        })
        // A true value shows the no-results view and hides the list and date header, and false
        // does the reverse. Both this and the loader observer set the list's visibility, so
        // whichever value arrives last decides it.
        manage(renlaTixAvailabilityViewModel.displayListError).observe(this, Observer {
            manageViewDisplay(it == true, view!!.noResultsView as LinearLayout)
            manageViewDisplay(it == false, view!!.finderListView as RecyclerView)
            manageViewDisplay(it == false, view!!.renlaTixAvailabilityDateFormated)
        })

        // Called after every observer is attached, so the values it produces reach the adapter and
        // views.
        renlaTixAvailabilityViewModel.requestWaitTimes()
    }

    private fun manageViewDisplay(shouldDisplay: Boolean, view: View) {
        view.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    private fun getTodayFormattedDate(): String {
        // The pattern gives the full month name and a two-digit day in the device locale, for
        // example "March 05". This is then placed into the formatted string resource.
        val dateFormat = SimpleDateFormat("MMMM dd", Locale.getDefault())
        val dateFormated = dateFormat.format(Date())
        return context?.getString(R.string.renlatix_availability_date_formatted, dateFormated) ?: ""
    }

    // Replaces the no-results view's title and subtitle with error texts, and runs on every view
    // creation.
    private fun setErrorMessage(view: View) {
        val viewNoResultsTitle = view.findViewById<TextView>(R.id.view_no_results_title)
        val viewNoResultsSubtitle = view.findViewById<TextView>(R.id.view_no_results_subtitle)

        viewNoResultsTitle.text = context?.getString(R.string.renlatix_availability_error_title) ?: ""
        viewNoResultsSubtitle.text = context?.getString(R.string.renlatix_availability_error_subtitle) ?: ""
    }
}
