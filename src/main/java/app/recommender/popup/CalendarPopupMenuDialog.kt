/*
 * Bottom sheet for picking a date. It inflates CalendarBinding itself instead of using the base
 * view, starts in a loading state, and receives date changes through DateListener. A changed date
 * is passed to the onboarding view model when one is set, and dateInitialized records that a date
 * callback has arrived. The error banner callbacks are accepted but do nothing.
 */
package app.recommender.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CalendarBinding
import app.config2.BackgroundImageType
import app.config2.RecommenderThemer
import app.ui.utils.fragmentViewBinding
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import app.detailmap.RecommenderComponentProvider
import events.DateListener
import ftue.viewmodels.OnboardingViewModel
import java.util.Date

class CalendarPopupMenuDialog : BaseBottomSheetDialog(), ErrorBannerFragment.ErrorBannerListener, DateListener {
    /**
     * Becomes true on the first onDateChanged call, whichever branch runs, and is never reset.
     */
    private var dateInitialized: Boolean = false
    private var viewModel: OnboardingViewModel? = null
    /**
     * Bound through CalendarBinding::bind from the root that onCreateView returns.
     */
    private val binding: CalendarBinding by fragmentViewBinding(CalendarBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showLoading()

        val bundle = Bundle()
        val themer = getRecommenderThemer()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val popupDialogActivityTitle = binding.popupDialogActivityTitle
        val themer = getRecommenderThemer()
        themer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
    }

    /**
     * Does not call super.onCreateView, so the base class injection is repeated here before
     * inflating. attachToRoot is false because the dialog attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (context?.applicationContext as RecommenderComponentProvider).getRecommenderComponent().inject(this)
        return CalendarBinding.inflate(inflater, container, false).root
    }

    /**
     * Hides the calendar body and the error segment and shows only the loading animation.
     */
    private fun showLoading() {
        binding.calendarMainBody.visibility = View.GONE
        binding.errorSegment.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
    }

    override fun onDateChanged(date: Date) {
        val currentDateObserver = viewModel?.selectedDate?.value
        // Compares the stored value with date.time, the epoch milliseconds, so equal instants
        // count as unchanged. For example, a stored 1000 and a Date(1000) fall through to the else
        // branch.
        if (currentDateObserver == null || currentDateObserver != date.time) {

            // Reached only when nothing is stored or the date differs. A null viewModel skips the
            // update.
            viewModel?.setSelectedDate(date)
            if (!dateInitialized) {
                dateInitialized = true
            }
            val bundle: MutableMap<String, Any?> = mutableMapOf()
            val themer = getRecommenderThemer()

            viewModel?.selectedParkId?.value?.let {
                // Keeps the text before the first semicolon. For example, "abc;def" gives "abc",
                // and an id with no semicolon is kept whole, so firstOrNull never yields null
                // here.
                val parkSplit = it.split(";")
                val splitToReport = parkSplit.firstOrNull()
            }
        } else if (!dateInitialized) {
            // Same date selected again: only mark the date as initialized
            dateInitialized = true
        }
    }

    // Never injected, so access fails like an uninitialized lateinit property
    fun getRecommenderThemer(): RecommenderThemer {
        throw UninitializedPropertyAccessException("lateinit property recommenderThemer has not been initialized")
    }

    /**
     * Empty, so a retry from the error banner has no effect.
     */
    override fun onErrorBannerRetry(tag: String?) {

    }

    /**
     * Empty, so dismissing the error banner changes nothing in this dialog.
     */
    override fun onErrorBannerDismiss(tag: String?) {

    }

    companion object
}
