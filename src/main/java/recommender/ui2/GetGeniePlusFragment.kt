/*
 * Drives a purchase screen whose behaviour depends on an entry point read in onViewCreated, which
 * runs before onResume uses it. On resume, the standalone entry point hides the screen's views,
 * may start a checkout token fetch and a content download, then loads primary guest affiliations
 * in a coroutine before theming text and sending a landing analytics event. Any other entry point,
 * including null, hides the views and asks the view model to prepare an itinerary request. Both
 * view models are activity-scoped, and a @Subscribe handler stores a successfully fetched token on
 * the checkout manager.
 */
package recommender.ui2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentGetGeniePlusBinding
import app.cards2.CardComparator
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import app.detailmap.TeldeRiaType
import app.facility4.AppConfigManager
import app.recommender.analytics.GeniePlusAnalytics
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding
import app.ui.utils.timeOrNow
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.universal_checkout_ui.ui.managers.UniversalCheckoutDataManager
import com.squareup.otto.Subscribe
import ftue.viewmodels.FtueViewModel
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import recommender2.RecommenderFragment

/**
 * Fragment showing the Genie+ purchase screen.
 */
class GetGeniePlusFragment : RecommenderFragment() {
    private val binding by fragmentViewBinding(FragmentGetGeniePlusBinding::bind)

    private var siteScheme = ""

    @Inject
    lateinit var geniePlusAnalytics: GeniePlusAnalytics

    @Inject
    lateinit var time: DateUtils

    @Inject
    lateinit var linkedGuestUtils: CardComparator

    @Inject
    lateinit var universalCheckoutDataManager: UniversalCheckoutDataManager

    @Inject
    lateinit var vendomatic: AppConfigManager
    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays null until onCreate, and every use goes through ?., so calls made earlier do nothing.
     */
    private var viewModel: OnboardingViewModel? = null
    private var entryPoint: TeldeRiaType? = null
    /**
     * Written by the onResume coroutine; a non-null result is what allows the standalone text
     * theming and analytics to run.
     */
    private var primaryGuestAffiliations: List<String>? = null

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recommenderSubMenuSharedViewModel : FtueViewModel


    private fun resetGeniePlusState() {
        hideGeniePlusViews()
        viewModel?.prepareItineraryRequest()
    }



    private fun bindLinkedGuests() {
        viewModel?.let {
            val swirl = timeOrNow(time, it.selectedDate.value)
            // Each guest is mapped to an age group and analyticsUtils combines the list; with no
            // guestsInParty value this is null and the event is still sent with null.
            val eligibleGuestsAgs = (it.guestsInParty.value)?.let { guests ->
                val guestAgeGroups = guests.map { guest ->
                    linkedGuestUtils.getGuestAgeGroup(guest)
                }
                analyticsUtils.getGuestsAgs(guestAgeGroups)
            }
            geniePlusAnalytics.standaloneLandingEntered(
                javaClass.simpleName,
                eligibleGuestsAgs,
                it.itineraryAnalyticsEntitlements,
                it.geniePlusPrice.value,
                swirl
            )
        }
    }

    private fun hideGeniePlusViews() {
        // INVISIBLE rather than GONE keeps the header and group in the layout, so hiding them does
        // not shift the rest of the screen.
        binding.screenHeaderImage.setVisibility(View.INVISIBLE)
        binding.geniePlusGroup.setVisibility(View.INVISIBLE)
        // The text colour comes from the themer for this background type, falling back to white
        // when the themer has no colour.
        if(prePlanningFragment!=null){
            val textColor = recommenderThemer.getColorOr(BackgroundImageType.BackgroundBackgroundImageUrl, Color.WHITE)
            prePlanningFragment?.problemBinding?.fragmentNameDisplay?.setTextColor(textColor)
        }
        geniePlusAnalytics.trackScreenLoading(javaClass.simpleName)
    }

    private fun updateHowToPurchaseTitle() {
            binding.howToPurchaseTitle.setTextColor(recommenderThemer.getColorOr(BackgroundImageType.BackgroundBackgroundImageUrl, Color.WHITE))
    }

    private fun checkFragmentNameDisplay() {
        val text = prePlanningFragment?.problemBinding?.fragmentNameDisplay?.text
        // When the chain yields null, toString gives "null", which is not empty, so the hide
        // branch is skipped.
        if (text.toString().isEmpty()) {
            hideFragmentNameDisplay()
        }
        val textColor = recommenderThemer.getColorOr(BackgroundImageType.BackgroundBackgroundImageUrl, Color.WHITE)
        prePlanningFragment?.problemBinding?.fragmentNameDisplay?.setTextColor(textColor)
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)
        // Fills the @Inject fields, so it has to run before any of those lateinit fields are read.
        provider.getRecommenderComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity returns the same instance to every fragment of that activity;
        // requireActivity throws if the fragment is detached.
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(
                OnboardingViewModel::class.java
            )
        recommenderSubMenuSharedViewModel =
           ViewModelProviders.of(requireActivity(), viewModelFactory).get(
                FtueViewModel::class.java
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutResources.fragment_get_genie_plus, container, false)
    }

    @Subscribe
    fun onFetchJwtToken(event: UniversalCheckoutDataManager.JwtTokenResponseEvent) {
        // A failed event leaves the previously stored jwt unchanged.
        if (event.isSuccess) {
            universalCheckoutDataManager.jwt = event.jwtToken
        }
    }

    override fun onResume() {
        if (entryPoint == TeldeRiaType.GeniePlusStandalone) {
            hideGeniePlusViews()
            // The token fetch and the content download start only when this config flag is set.
            if (vendomatic.isWaitTimesEnabled) {
                universalCheckoutDataManager.fetchJwtToken()
                universalCheckoutDataManager.startContentBundleDownloadProcessForUCBundle(requireContext())
            }
            // Code after getPrimaryGuestAffiliations may run after onResume has returned, once the
            // suspended call completes.
            lifecycleScope.launch {
                primaryGuestAffiliations = viewModel?.getPrimaryGuestAffiliations()
                if (primaryGuestAffiliations != null) {
                    // entryPoint is checked again because a later onViewCreated may have
                    // reassigned it while the coroutine was suspended.
                    if (entryPoint == TeldeRiaType.GeniePlusStandalone) {
                        checkFragmentNameDisplay()
                        updateHowToPurchaseTitle()
                        bindLinkedGuests()
                    }
                }
            }
        } else {
            resetGeniePlusState()
        }
        // The superclass onResume runs after either branch has started its work.
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared view model's entry point wins over the "entryPoint" argument. valueOf throws
        // IllegalArgumentException for a string that is not a TeldeRiaType constant name. With
        // no arguments and no view model value, entryPoint stays null and onResume takes the reset
        // branch.
        entryPoint = viewModel?.onboardingFlowEntryPoint?.value
            ?: arguments?.getString("entryPoint", TeldeRiaType.GeniePlusStandalone.toString())?.let {
                TeldeRiaType.valueOf(it)
            }
        // Applies the themed colour again on each view creation, since the pre-planning display
        // can outlive this fragment's view.
        val textColor = recommenderThemer.getColorOr(BackgroundImageType.BackgroundBackgroundImageUrl, Color.WHITE)
        prePlanningFragment?.problemBinding?.fragmentNameDisplay?.setTextColor(textColor)
    }

    fun showFragmentNameDisplay() {
        // Does nothing when prePlanningFragment or its binding is null.
        prePlanningFragment?.problemBinding?.fragmentNameDisplay?.setVisibility(View.VISIBLE)
    }

    fun hideFragmentNameDisplay() {
        // GONE, unlike INVISIBLE, also frees the display's layout space.
        prePlanningFragment?.problemBinding?.fragmentNameDisplay?.setVisibility(View.GONE)
    }



    companion object
}
