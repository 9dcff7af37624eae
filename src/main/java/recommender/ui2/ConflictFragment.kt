/*
 * Shows a conflict modal in the recommender flow, using an OnboardingViewModel scoped to the
 * activity so it sees the conflicts and selected date other fragments stored there. The component
 * is injected through the provider's contract. onCreate needs viewModelFactory and onViewCreated
 * needs notSoFastAnalytics, so injection must happen first or the lateinit access throws.
 * onViewCreated keeps the first conflict's behavior and logs a conflict-viewed event. onPrepare
 * lets a visible instance remove itself.
 */
package recommender.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import analytics.NotSoFastAnalytics
import app.binding.FragmentConflictBinding
import app.detailmap.RecommenderComponentProvider
import app.itinerary.ConflictBehavior
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import model.EntitlementError
import recommender2.RecommenderFragment

open class ConflictFragment : RecommenderFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var notSoFastAnalytics: NotSoFastAnalytics
    /**
     * Null until onCreate, so every use goes through safe calls.
     */
    private var viewModel: OnboardingViewModel? = null
    private var conflictData: EntitlementError? = null
    /**
     * Set from the first conflict in onViewCreated; it keeps any earlier value when the list is
     * empty.
     */
    private var conflictBehavior: ConflictBehavior? = null
    private val binding: FragmentConflictBinding by fragmentViewBinding(FragmentConflictBinding::bind)

    override fun injectComponent(provider: RecommenderComponentProvider) {
        super.injectComponent(provider)
        provider.contract.inject(this)
    }

    companion object {
        fun newInstance() = ConflictFragment()
    }

    /**
     * A hidden instance stays in place; a visible one removes itself. commit only schedules the
     * removal on the parent manager, so it takes effect later.
     */
    override fun onPrepare() {
        if (isHidden) return
        parentFragmentManager.beginTransaction().run {
            remove(this@ConflictFragment)
            commit()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Picks the first sibling fragment that is a ParkNavigator; with none present, null is
        // passed on as the pre-planning fragment.
        val parent: ParkNavigator? = parentFragmentManager.fragments.firstOrNull { it is ParkNavigator } as? ParkNavigator
        setPrePlanningFragment(parent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed to the activity, so every fragment of that activity gets the same
        // OnboardingViewModel; requireActivity throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[OnboardingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragment_conflict, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first conflict is read; a null LiveData value or an empty list skips the block.
        viewModel?.conflicts?.value?.firstOrNull()?.let {
            conflictBehavior = it.conflictBehavior
            val themer = getRecommenderThemer()

            when (it.conflictType) {
                else -> {}
            }

        }

        // Runs even when there are no conflicts; Kotlin's toString on a null receiver then yields
        // the text "null" for both date and guest list.
        notSoFastAnalytics.trackGuestViewedConflictModal(
            avpType = viewModel?.selectedDate?.value.toString(),
            advanceReservationGuestlist = viewModel?.conflicts?.value?.firstOrNull()?.guestIds.toString(),
            eventOrLocation = javaClass.simpleName
        )

    }
}
