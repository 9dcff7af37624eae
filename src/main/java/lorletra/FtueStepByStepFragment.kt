/*
 * Fragment that shows one step-by-step screen. newInstance packs the feature id, optional success
 * URL and permission id into arguments, and onCreate reads them back and asks StepByStepViewModel
 * to load. The content observer then binds each emitted FtueContent onto the views found in
 * onViewCreated. The step rows live in stepByStepList, which the adapter holds and setSteps
 * refills in place. Tap handlers use the CTAs stored by the observer, so they do nothing until
 * content has arrived at least once.
 */
package lorletra

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di2.ViewIds
import app.zalnotix.HorizontalSlideAnimation
import app.zalnotix.bindPlainText
import app.zalnotix.bindText
import app.media.ImageLoader
import app.stepbystep.BaseStepByStepFragment
import app.stepbystep.StepByStepAdapter
import app.stepbystep.StepByStepItemModel
import com.evtetec.wdpro.support.dashboard.CTA
import java.util.ArrayList
import javax.inject.Inject

/**
 * Shows step by step instructions
 */
class FtueStepByStepFragment : BaseStepByStepFragment<StepByStepViewModel>() {

    /**
     * View references are filled in onViewCreated and written by the content observer; being
     * lateinit, touching them before onViewCreated throws.
     */
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var image: ImageView
    private lateinit var stepByStep: RecyclerView
    private lateinit var action: Button
    override lateinit var animator: HorizontalSlideAnimation

    /**
     * Backing list handed to StepByStepAdapter by reference; it is mutated in place rather than
     * replaced so the adapter keeps seeing the current rows.
     */
    private val stepByStepList = ArrayList<StepByStepItemModel>()
    /**
     * Set by the content observer and left uninitialized until the first emission, which is why
     * the click listeners check isInitialized.
     */
    private lateinit var ctaAction: CTA
    private lateinit var ctaDescription: CTA

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Creates the viewModel
     */
    override fun createViewModel(factory: ViewModelProvider.Factory): StepByStepViewModel {
        // Scoped to this fragment as the ViewModelStoreOwner and built from the injected factory
        // field.
        return ViewModelProvider(this, viewModelProviderFactory).get(StepByStepViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observed with the view lifecycle owner, so binding stops when the view is destroyed and
        // a recreated view receives the latest value again.
        viewModel.content.observe(viewLifecycleOwner) {
            // Background
            view?.background = createGradientDrawable(it.gradient)

            // Image
            it.imageDefinition.imageRef?.let { imageRef ->
                ImageLoader.loadPicassoImage(image.context, imageRef, image, DrawableIds.card_placeholder)
            }

            title.bindPlainText(it.title)

            // Text and icon both come from the description CTA; the icon also decides whether
            // tapping the description does anything.
            description.bindText(it.description.cta.text, it.description.cta.icon)

            // A null step list keeps whatever steps are already shown.
            setSteps(it.steps)

            action.bindActionButton(it.action, it.isComplete, ButtonStyle(DrawableIds.ic_checkmark))
            // The stored button CTA is always the incomplete-state one, whatever isComplete is.
            ctaAction = it.action.actionIncomplete
            ctaDescription = it.description.cta
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.also {
            // Keys must match those written in newInstance; success and permissionId may be absent
            // and are passed on as null.
            val lob = arguments?.getString("feature")
            val success = arguments?.getString("success")
            val permissionId = arguments?.getString("ftue_permission_id")

            // Without a feature id nothing is loaded and content never emits.
            lob?.also {
                viewModel.loadStepByStep(lob, success, permissionId)
            }
        }
    }

    /**
     * Override from the Fragment
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's XML layout params are not applied; the fragment
        // manager attaches the returned view.
        return inflater.inflate(LayoutIds.ftue_fragment_step_by_step_single, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stepByStep = view.findViewById(ViewIds.step_by_step)
        action = view.findViewById(ViewIds.action)
        image = view.findViewById(ViewIds.image)
        title = view.findViewById(ViewIds.title)
        description = view.findViewById(ViewIds.description)

        stepByStep.layoutManager = LinearLayoutManager(context)
        stepByStep.adapter = StepByStepAdapter(stepByStepList, LayoutIds.ftue_item_step_by_step_single)

        // The slide-in runs on every view creation, including when the view is rebuilt from the
        // back stack.
        animator = HorizontalSlideAnimation(view.context)
        animator.animateIn(view)

        // Guarded because a tap can arrive before the first content emission has set ctaAction.
        action.setOnClickListener { if (::ctaAction.isInitialized) handleCallToAction(ctaAction, true) }
        description.setOnClickListener {
            if (::ctaDescription.isInitialized && ctaDescription.icon != null) { // Clicks only act when there is an icon
                handleCallToAction(ctaDescription, false)
            }
        }
    }

    /**
     * Replaces all rows with clear then addAll, followed by a full notifyDataSetChanged since no
     * per-item change is computed.
     */
    private fun setSteps(stepList: List<StepByStepItemModel>?) {
        stepList?.also {
            stepByStepList.clear()
            stepByStepList.addAll(it)
            stepByStep.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Pairs with onCreate: lob is required, successUrl is stored only when non-null, and
         * permissionId is stored even when null; either way getString later returns null for it.
         */
        fun newInstance(lob: String, successUrl: String?, permissionId: String?): FtueStepByStepFragment {
            val fragment = FtueStepByStepFragment()
            val arguments = Bundle()
            arguments.putString("feature", lob)
            successUrl?.also {
                arguments.putString("success", it)
            }
            arguments.putString("ftue_permission_id", permissionId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
