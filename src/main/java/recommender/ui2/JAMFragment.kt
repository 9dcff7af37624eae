/*
 * Shows the party's linked guests and their conflicts in a list. newInstance wraps both lists in
 * Serializable holders in the arguments bundle. onCreateView unpacks them into fields, and
 * onActivityCreated, which runs later in the lifecycle, builds the RecyclerView and hands those
 * fields to JamAdapter. onAttach looks up the sibling PreplanningFragment, and navigateBack uses
 * it to style the parent's back button. injectComponent supplies viewModelFactory, which onCreate
 * needs to fetch the activity-scoped OnboardingViewModel.
 */
package recommender.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.JamAdapter
import app.cards2.AnimatorUtils
import app.decoration.SpacingDecoration
import app.guide.RecommenderCallbacks
import app.itinerary.Conflict2
import app.itinerary.LinkedGuest
import app.resources2.LayoutResources
import app.resources2.UiResources
import app.ui.utils.fragmentViewBinding
import com.evtetec.wdpro.recommender.databinding.FragmentJamBinding
import com.google.common.collect.Lists
import ftue.viewmodels.OnboardingViewModel
import injection.AppScopeProvider
import recommender2.RecommenderFragment
import java.io.Serializable
import javax.inject.Inject

/**
 * Open for subclassing; it passes itself to JamAdapter as the RecommenderCallbacks.
 */
open class JAMFragment : RecommenderFragment(), RecommenderCallbacks {

    private val binding by fragmentViewBinding(FragmentJamBinding::bind)
    private var adapter: JamAdapter? = null
    /**
     * Stays an empty list when the arguments hold no GuestsArgument, so the adapter then gets no
     * guests.
     */
    private var guestsInParty: List<LinkedGuest> = ArrayList<LinkedGuest>()
    /**
     * Replaced from the "conflicts" argument in onCreateView and later passed to the adapter
     * alongside the guests.
     */
    private var initialConflicts: List<Conflict2> = emptyList()
    private var guestsReadyToGo: List<LinkedGuest> = emptyList()
    private var viewModel: OnboardingViewModel? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Hides this fragment unless it is already hidden.
    override fun onPrepare() {
        if (this.isHidden) {
            return
        }
        this.parentFragmentManager.beginTransaction().hide(this).commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(this.activity)
        linearLayoutManager.setOrientation(1)
        val updateItemAnimatorForDifferentPixelDentities =
            AnimatorUtils.itemAnimator(this.getResources())
        val requireActivity = this.requireActivity()
        // The adapter gets this fragment as its callbacks, and the same instance feeds the spacing
        // decoration below.
        val simpleSectionedRecyclerViewAdapter = JamAdapter(requireActivity, this)
        this.adapter = simpleSectionedRecyclerViewAdapter
        // The decoration is built from the adapter, so spacing follows that adapter's items.
        val spacingDecoration: SpacingDecoration = SpacingDecoration(simpleSectionedRecyclerViewAdapter)
        binding.itemList.setItemAnimator(updateItemAnimatorForDifferentPixelDentities)
        binding.itemList.setLayoutManager(linearLayoutManager)
        binding.itemList.setAdapter(this.adapter)
        binding.itemList.addItemDecoration(spacingDecoration)
        val adapter2: JamAdapter? = this.adapter
        val guestsInParty: List<LinkedGuest> = this.guestsInParty
            // The fields were filled in onCreateView, which runs before onActivityCreated, so the
            // bundle's lists are already in place here.
            adapter2?.setData(guestsInParty, initialConflicts)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scans the parent manager's fragments and keeps the first PreplanningFragment. If none is
        // found, prePlanningFragment becomes null and navigateBack does nothing.
        val iterator = parentFragmentManager.fragments.iterator()
        var found: PreplanningFragment? = null
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val frag = iterator.next()
            if (frag is PreplanningFragment) {
                found = frag
                break
            }
        }
        prePlanningFragment = found
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Scoped to the activity, so fragments of that activity using the same factory share one
        // OnboardingViewModel. viewModelFactory must already be injected, or the lateinit access
        // throws.
        viewModel = ViewModelProviders.of(this.requireActivity(), viewModelFactory)[OnboardingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view: View = inflater.inflate(LayoutResources.fragment_jam, viewGroup, false)
        val arguments = arguments
        if (arguments != null) {
            // Anything other than a GuestsArgument under this key leaves guestsInParty at its
            // current value.
            val serializable = arguments.getSerializable("linked_guests_in_party")
            if (serializable is GuestsArgument) {
                guestsInParty = serializable.guests
            }
            initialConflicts = (arguments.getSerializable("conflicts") as ConflictList).conflicts
        }
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Styles the parent's back button before this fragment's own continue button is themed.
        navigateBack()
        val nextButton = binding.continueButton
        val requireContext = requireContext()
        // When recommenderThemer is null, the continue button keeps its unstyled look.
        recommenderThemer?.defaultStyle(requireContext, nextButton)
    }

    private fun navigateBack() {
        val preplanningFragment = prePlanningFragment
        if (preplanningFragment != null) {
            // Uses the parent's themer, its resources for the back label and its backArrowStyle,
            // not this fragment's.
            preplanningFragment.recommenderThemer?.backStyle(
                preplanningFragment.getResources().getString(
                    UiResources.generic_btn_label_back
                ) as CharSequence, preplanningFragment.backArrowStyle
            )
        }
    }

    override fun injectComponent(provider: AppScopeProvider) {
        super.injectComponent(provider)
        val preplanningScopeModule = PreplanningScopeModule(this.activity)
        // Builds the preplanning component around an activity scope module and injects this
        // fragment, filling viewModelFactory.
        requireNotNull(provider.contract).preplanningComponentBuilder.module(preplanningScopeModule)
            .build().injectFragment(this)
    }

    /**
     * The holders need ArrayList fields so that the whole argument stays Serializable.
     */
    private class ConflictList(val conflicts: ArrayList<Conflict2>) : Serializable {

    }

    private class GuestsArgument(val guests: ArrayList<LinkedGuest>) : Serializable

    companion object {


        fun newInstance(
            guestsInParty: List<LinkedGuest>,
            conflicts: Array<Conflict2>
        ): JAMFragment {
            val jamFragment = JAMFragment()
            val bundle = Bundle()
            // Copies the guests into an ArrayList, as GuestsArgument requires.
            val arrayList = Lists.newArrayList(guestsInParty)
            bundle.putSerializable("linked_guests_in_party", GuestsArgument(arrayList))
            // Copies the conflict array into a new ArrayList for ConflictList.
            val arrayList2 = conflicts.toCollection(
                ArrayList()
            )
            bundle.putSerializable("conflicts", ConflictList(arrayList2))
            jamFragment.setArguments(bundle)
            return jamFragment
        }
    }
}
