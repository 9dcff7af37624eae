/*
 * Shows a maintenance screen in the recommender flow and tells a sibling PreplanningFragment when
 * the screen is dismissed. On attach it finds that sibling as the Listener. On create it gets the
 * activity-scoped OnboardingViewModel from the injected factory. On view creation it inflates the
 * layout and applies the themed background.
 */
package recommender.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.binding.FragmentMaintenanceBinding
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import recommender2.RecommenderFragment

open class DownForMaintenanceFragment : RecommenderFragment() {

    companion object {

    }

    /**
     * Must be filled by injectComponent before onCreate reads it; reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by fragmentViewBinding(FragmentMaintenanceBinding::bind)

    private var viewModel: OnboardingViewModel? = null

    private var listener: Listener? = null

    interface Listener {
        fun onMaintenanceDismissed(downForMaintenanceFragment: DownForMaintenanceFragment)
    }

    /**
     * Reports dismissal only while this fragment is not hidden; with no listener found at attach
     * time it does nothing.
     */
    override fun onPrepare() {
        if (!isHidden)
            listener?.onMaintenanceDismissed(this)
    }

    override fun injectComponent(componentProvider: DetailMapProvider) {
        super.injectComponent(componentProvider)
        componentProvider.getRecommenderComponent()
              .inject(this)
    }

    /**
     * firstOrNull takes the first PreplanningFragment in the manager's list; the as? cast gives
     * null when none is attached or it does not implement Listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the PreplanningFragment sharing this fragment manager
        listener = parentFragmentManager.fragments
            .firstOrNull { it is PreplanningFragment } as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the activity that ask for
        // OnboardingViewModel get this same instance.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(OnboardingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutResources.fragment_maintenance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recommenderThemer.applyBackgroundImage(view, BackgroundImageType.BackgroundBackgroundImageUrl)
    }

}
