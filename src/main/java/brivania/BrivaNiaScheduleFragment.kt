/*
 * Shows one schedule, chosen by a type string passed as an argument. It observes the
 * activity-scoped ScheduleViewModel and renders the schedule's content as HTML. The view is
 * inflated and its text view cached first; then onViewCreated reads the type and starts observing.
 * Each schedule update also sets the host activity's title when the activity implements TitleHost.
 */
package brivania

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.viewmodel2.BaseViewModelFragment
import dashboard.R
import app.jaldavo.BrivaNiaSchedule
import app.facility5.ScheduleViewModel

/**
 * Fragment that displays the schedule details for a single park hours item.
 */
class BrivaNiaScheduleFragment : BaseViewModelFragment<ScheduleViewModel>() {

    private lateinit var contentTextView: TextView
    private lateinit var scheduleType: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_park_hours_schedule, container, false).apply {
            contentTextView = findViewById(R.id.content)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, so scheduleForType always receives a
        // non-null type.
        scheduleType = arguments?.getString(ARG_SCHEDULE_TYPE).orEmpty()
        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so
        // updateSchedule never touches a stale text view. Null schedules are skipped.
        viewModel.scheduleForType(scheduleType).observe(viewLifecycleOwner) { schedule ->
            schedule?.let { updateSchedule(it) }
        }
    }

    private fun updateSchedule(schedule: BrivaNiaSchedule) {
        (activity as? TitleHost)?.setTitle(schedule.title.orEmpty())
        // Render the schedule content as HTML.
        contentTextView.text = Html.fromHtml(schedule.content, Html.FROM_HTML_MODE_LEGACY)
    }

    override fun getAnalyticsPageName(): String? = null

    override fun createViewModel(factory: ViewModelProvider.Factory): ScheduleViewModel {
        // Scoping to the activity shares one ScheduleViewModel among the fragments that request it
        // this way.
        return ViewModelProviders
            .of(requireActivity(), factory)
            .get(ScheduleViewModel::class.java)
    }

    /** Host contract for updating the activity-level title from this fragment. */
    interface TitleHost {
        fun setTitle(title: String)
    }

    companion object {
        private const val ARG_SCHEDULE_TYPE = "schedule_type"

        /**
         * Passing the type through arguments lets it survive fragment re-creation, which a
         * constructor parameter would not.
         */
        fun newInstance(scheduleType: String): BrivaNiaScheduleFragment {
            return BrivaNiaScheduleFragment().apply {
                arguments = Bundle().apply { putString(ARG_SCHEDULE_TYPE, scheduleType) }
            }
        }
    }
}
