/*
 * Hosts an animated progress layout with a star animation, taking its entry point from fragment
 * arguments and its star tint from the recommender theme. onCreateView inflates the layout and
 * resolves the entry point from its constant name. onViewCreated then binds the star view, creates
 * a fresh AnimationRegistry and applies the theme color. The star view can only be read after
 * onViewCreated has run.
 */
package recommender.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import app.binding.AnimatedProgressBinding
import app.binding.ProgressStarBinding
import app.binding.StarBarBinding
import app.detailmap.DetailMapProvider
import app.detailmap.TeldeRiaType
import app.lottie.AnimationRegistry
import lottie.AnimationStateChangeListener
import app.lottie.LoadedAnimation
import recommender2.RecommenderFragment
import app.resources2.LayoutResources
import utils.fragmentViewBinding

class StarAnimationsFragment : RecommenderFragment() {

    private val binding: AnimatedProgressBinding by fragmentViewBinding(AnimatedProgressBinding::bind)
    private val progressStarbarBinding: StarBarBinding by fragmentViewBinding(StarBarBinding::bind)
    private val progressStarBinding: ProgressStarBinding by fragmentViewBinding(ProgressStarBinding::bind)
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var progressStar: LottieAnimationView
    private var entryPoint: TeldeRiaType? = null

    private var starLoader: AnimationRegistry? = null
    private var numProgStars = 5
    private val starAnims = ArrayList<LoadedAnimation>()

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)

        provider.contract
    }

    fun startAnimations() {
    }

    fun stopAnimations() {
    }

    fun resetAnimations() {
    }

    fun setStateChangeListener(stateChangeListener: AnimationStateChangeListener) {
    }

    fun releaseAnimations() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LoadedAnimation.create(0)
        val view = inflater.inflate(
            LayoutResources.lottie_transition_animations_fragment, container, false
        )
        // When there is no arguments bundle, entryPoint stays null.
        arguments?.apply {
            val defaultEntryPoint =
                TeldeRiaType.Onboarding_DayOf_NotOnboarded.toString()
            // A missing key falls back to the onboarding entry point. valueOf throws
            // IllegalArgumentException for a name that matches no TeldeRiaType constant.
            val menuName = getString("entryPoint", defaultEntryPoint)
                ?: defaultEntryPoint
            entryPoint =
                TeldeRiaType.valueOf(menuName)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressStar = progressStarBinding.lottieProgressStar
        // A new registry is created each time the view is created, replacing the previous one.
        starLoader = AnimationRegistry()
        // The cast throws if activity is null, so this needs the fragment to be attached.
        val context = activity as Context

        // Without a theme color resource the star keeps its own colors; otherwise the resolved
        // color is set as a color filter.
        recommenderThemer.progressIndicatorColorResId?.let {
            progressStar.setColorFilter(context.getColor(it))
        }
    }

    companion object
}
