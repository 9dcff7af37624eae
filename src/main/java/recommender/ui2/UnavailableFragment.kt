/*
 * Shows a configurable load-error screen with a title, a description and one or two call-to-action
 * buttons, and logs analytics for the error and each tap. newInstance packs the texts and the two
 * enums into the arguments. onCreate unpacks the enums, and onViewCreated fills the views and
 * wires click tracking. showWithFadeIn swaps this fragment into the problem container and fades it
 * in together with the preplanning fragment's name. A sibling PreplanningFragment found on attach
 * serves as the ErrorListener; onPrepare notifies it and onDetach releases it.
 */
package recommender.ui2

import analytics.LoadErrorAnalytics
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.binding.FragmentUnavailableBinding
import app.detailmap.DetailMapProvider
import app.itinerary.ConflictType
import app.resources2.IdResources
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding
import app.ui.utils.timeOrNow
import com.evtetec.wdpro.commons.DateUtils
import ftue.viewmodels.OnboardingViewModel
import java.io.Serializable
import javax.inject.Inject
import recommender2.RecommenderFragment

open class UnavailableFragment : RecommenderFragment() {

    /**
     * Serializable so a value can go through the arguments Bundle with putSerializable and be read
     * back in onCreate.
     */
    enum class ErrorType : Serializable {
        VQ,
        VQ_V3,
        VQnoRetry,
        Itinerary,
        Conflict,
        PriorityExperiences,
        DateAndPark,
        GetLinkedGuests,
        PriorityExperiencesSelection,
        BuildItinerary,
        BuildRecommendations,
        EA,
        EAFlex,
        GeniePlus
    }

    companion object {

        /**
         * cta2text may be null, in which case setCtaButtons hides the second button; a null
         * conflictType is read back in onCreate as ConflictType.LOAD_ERROR.
         */
        fun newInstance(
            title: String,
            description: String,
            cta1text: String,
            cta2text: String?,
            type: ErrorType,
            conflictType: ConflictType?
        ): UnavailableFragment {
            val fragment = UnavailableFragment()
            fragment.arguments = Bundle().apply {
                putString("error_title", title)
                putString("error_description", description)
                putString("error_cta_1_text", cta1text)
                putString("error_cta_2_text", cta2text)
                putSerializable("error_type", type)
                putSerializable("error_conflict_type", conflictType)
            }
            return fragment
        }
    }

    private var viewModel: OnboardingViewModel? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var time: DateUtils

    private val binding by fragmentViewBinding(FragmentUnavailableBinding::bind)

    /**
     * Assigned in onCreate only when the arguments carry error_type; otherwise it stays
     * uninitialized and any read throws.
     */
    lateinit var type: ErrorType
    /**
     * Never null after onCreate, because a missing argument falls back to LOAD_ERROR, which then
     * takes the generic analytics branches.
     */
    private var conflictType: ConflictType? = null

    private var errorListener: ErrorListener? = null
    private var fadeInAnimator: ValueAnimator? = null

    @Inject
    lateinit var loadErrorAnalytics: LoadErrorAnalytics


    /**
     * A null second label sets GONE so the button takes no layout space; a non-null label makes it
     * VISIBLE again and relabels it.
     */
    private fun setCtaButtons(button1Text: String, button2Text: String?) {
        binding.ctaButton1.text = button1Text
        if (button2Text == null) {
            binding.ctaButton2.visibility = View.GONE
        } else {
            binding.ctaButton2.visibility = View.VISIBLE
            binding.ctaButton2.text = button2Text
        }
    }

    override fun onPrepare() {
        if (!isHidden)
            errorListener?.onErrorDismissed(this)
    }

    override fun injectComponent(componentProvider: DetailMapProvider) {
        super.injectComponent(componentProvider)
        componentProvider.getRecommenderComponent()
              .inject(this)
    }

    /**
     * Does nothing when already visible. Otherwise it replaces the problem container's content
     * with this fragment through the preplanning fragment's manager. It then animates this view's
     * alpha and the name alpha from 0 to 1, linearly over 400 ms.
     */
    fun showWithFadeIn(prePlanningFragment: PreplanningFragment) {
        if (!isVisible) {
            with(prePlanningFragment.parentFragmentManager.beginTransaction()) {
                replace(IdResources.problem_fragment_container, this@UnavailableFragment)
                commit()
            }
            view?.alpha = 0f
            // fade in
            fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                // The view is read with a safe call on each frame, so a frame before the view
                // exists updates only the preplanning fragment's alpha.
                addUpdateListener { valueAnimator: ValueAnimator ->
                    view?.alpha = valueAnimator.animatedValue as Float
                    prePlanningFragment.setFragmentNameAlpha(valueAnimator.animatedValue as Float)
                }
                interpolator = LinearInterpolator()
                duration = 400
            }
            fadeInAnimator?.start()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the PreplanningFragment sharing this fragment manager
        errorListener = parentFragmentManager.fragments
            .firstOrNull { it is PreplanningFragment } as? ErrorListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getSerializable("error_type")?.let {
            type = it as ErrorType
        }
        val serializedConflictType = arguments?.getSerializable("error_conflict_type")
        conflictType = if (serializedConflictType != null)
            serializedConflictType as ConflictType
        else
            ConflictType.LOAD_ERROR
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(OnboardingViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutResources.fragment_unavailable, container, false)

    override fun onDetach() {
        super.onDetach()
        errorListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("error_title", "")
        val desc = arguments?.getString("error_description", "")
        // Computed once here, so every later click logs this value rather than the moment of the
        // tap.
        val currentTime = timeOrNow(time, viewModel?.selectedDate?.value)

        binding.unavailableTitle.text = title
        binding.unavailableDescription.text = desc

        // Bundle.getString with a default returns "" for a missing or null label, so the buttons
        // are still set up; only absent arguments skip this.
        arguments?.getString("error_cta_1_text", "")?.let {
            setCtaButtons(it, arguments?.getString("error_cta_2_text", null))
        }
        binding.ctaButton1.setOnClickListener {
            // NO_TICKET and NO_PARK_PASS get their own primary-click events; every other type,
            // including the LOAD_ERROR fallback, uses the generic one.
            when (conflictType) {
                ConflictType.NO_TICKET -> {
                    loadErrorAnalytics.trackNoTicketPrimaryClick(currentTime)
                }
                ConflictType.NO_PARK_PASS -> {
                    loadErrorAnalytics.trackNoParkPassPrimaryClick(currentTime)
                }
                else -> {
                    loadErrorAnalytics.trackPrimaryClick(currentTime)
                }
            }
        }
        binding.ctaButton2.setOnClickListener {
            // Only NO_TICKET has a dedicated secondary event; NO_PARK_PASS takes the generic
            // secondary event here.
            if (conflictType == ConflictType.NO_TICKET) {
                loadErrorAnalytics.trackNoTicketSecondaryClick(currentTime)
            } else {
                loadErrorAnalytics.trackSecondaryClick(currentTime)
            }
        }

        // Runs on every view creation, so a recreated view logs the error again; the conflict name
        // comes from the enum's toString.
        loadErrorAnalytics.trackLoadError(javaClass.simpleName, conflictType.toString())
    }

    interface ErrorListener {
        fun onErrorDismissed(errorFragment: UnavailableFragment)
    }
}
