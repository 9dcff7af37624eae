/*
 * Base fragment that injects itself during attach through a component provider taken from the
 * application context, inflates a shared base layout and resolves an onboarding entry point.
 * Actions posted to a private LiveData run only while the view lifecycle is active.
 */
package recommender2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.config2.RecommenderThemer
import app.detailmap.RecommenderComponentProvider
import app.detailmap.TeldeRiaType
import app.guide.ActivityActions
import app.resources2.LayoutResources
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalBaseFragment
import com.evtetec.wdpro.service.business.DestinationCode
import ftue.viewmodels.OnboardingViewModel
import analytics.AnalyticsUtils
import recommender.ui2.PreplanningFragment
import javax.inject.Inject

open class RecommenderFragment : DaggerOptionalBaseFragment() {

    companion object

    @Inject
    lateinit var destinationCode: DestinationCode

    lateinit var analyticsUtils: AnalyticsUtils

    lateinit var recommenderThemer: RecommenderThemer

    /**
     * Set only when the host activity implements ActivityActions; otherwise it stays uninitialized
     * and any read throws.
     */
    private lateinit var activityActions: ActivityActions

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onPrepare() {

    }

    var prePlanningFragment: PreplanningFragment? = null

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    open fun resolveEntryPoint(viewModel: OnboardingViewModel?): TeldeRiaType {
        // The entry point is taken from the "entryPoint" argument first, then from the view
        // model's flow entry point as a string, then Onboarding_DayOf_NotOnboarded. A string
        // matching no constant name makes valueOf throw.
        return TeldeRiaType.valueOf(arguments?.getString("entryPoint") ?: viewModel?.onboardingFlowEntryPoint?.value?.toString()
        ?: TeldeRiaType.Onboarding_DayOf_NotOnboarded.toString())
    }

    override fun onAttach(context: Context) {
        if (activity is ActivityActions)
            activityActions = activity as ActivityActions
        // Injection runs before super.onAttach, and fails with a cast error if the application
        // does not implement RecommenderComponentProvider.
        injectComponent(requireContext().applicationContext as RecommenderComponentProvider)
        super.onAttach(context)
    }

    protected open fun injectComponent(provider: RecommenderComponentProvider) {
        provider.contract.inject2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragment_base, container, false)
    }

    /* ------------------------------------------------------------------------------------------ *
     * Secure bindings 
     * ------------------------------------------------------------------------------------------ */

    /*
     * Actions posted here run once the view lifecycle is active.
     */
    private val secureBinding = MutableLiveData<() -> Unit>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because LiveData hands its current value to each new observer, a recreated view runs the
        // last posted action again.
        secureBinding.observe(viewLifecycleOwner, { action -> action() })
    }
}
