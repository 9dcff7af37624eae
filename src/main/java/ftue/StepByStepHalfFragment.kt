/*
 * Shows a step-by-step screen for a feature named in its arguments. onCreate asks the view model
 * to load that feature's document, onViewCreated finds the views, wires a recycler to a list this
 * fragment owns and slides the screen in, and the content observer fills the views. Step updates
 * refill that one list in place, so the adapter keeps seeing the same instance. The action button
 * and description store their call-to-action objects only when content arrives, and their click
 * handlers check for that first.
 */
package ftue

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
import app.media.ImageLoader.loadPicassoImage
import app.stepbystep.BaseStepByStepFragment
import app.stepbystep.StepByStepAdapter
import app.stepbystep.StepByStepItemModel
import com.evtetec.wdpro.support.dashboard.CTA
import javax.inject.Inject

class StepByStepHalfFragment : BaseStepByStepFragment<StepByStepViewModel>() {

    @Inject lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private lateinit var ctaAction: CTA
    private lateinit var ctaDescription: CTA

    private lateinit var stepByStep: RecyclerView
    private lateinit var close: TextView
    private lateinit var action: Button
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView

    private val stepByStepList: MutableList<StepByStepItemModel> = mutableListOf()

    companion object {
        // Builds the fragment with the feature under the "feature" key. "success" is stored only
        // for a non-null URL, so reading it later gives null when none was passed.
        fun create(lob: String, successUrl: String?) = StepByStepHalfFragment().apply {
            arguments = Bundle().apply {
                putString("feature", lob)
                successUrl?.let { putString("success", successUrl) }
            }
        }
    }

    override lateinit var animator: HorizontalSlideAnimation

    override fun createViewModel(factory: ViewModelProvider.Factory): StepByStepViewModel {
        // The view model is scoped to this fragment and built from the injected factory.
        return ViewModelProvider(this, viewModelProviderFactory).get(StepByStepViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.content.observe(viewLifecycleOwner) {
            // The image is loaded only when an image reference exists, passing the card
            // placeholder drawable.
            it.imageDefinition.imageRef?.let { url -> loadPicassoImage(image.context, url, image, DrawableIds.card_placeholder) }
            title.bindPlainText(it.title)
            description.bindText(it.description.cta.text, it.description.cta.icon)
            updateSteps(it.stepByStep)
            action.bindActionButton(it.action, it.isComplete,
                    ButtonStyle(DrawableIds.ic_checkmark_inverted))
            // Both CTAs are set only when content arrives. A tap on the action button or
            // description before that is ignored.
            ctaAction = it.action.actionIncomplete
            ctaDescription = it.description.cta
            close.text = it.close
        }
    }

    private fun updateSteps(stepList: List<StepByStepItemModel>?) {
        // A null list leaves the current steps as they are. Otherwise the list given to the
        // adapter in onViewCreated is cleared and refilled, not replaced, before the adapter is
        // told to redraw.
        stepList?.let {
            stepByStepList.clear()
            stepByStepList.addAll(it)
            stepByStep.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The document is requested only while attached to an activity and when a feature argument
        // exists; the success URL may be null.
        if (activity != null) {
            arguments?.getString("feature")?.let {
                viewModel.loadDocument(it, arguments?.getString("success"))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LayoutInflater.from(requireContext()).inflate(LayoutIds.ftue_fragment_step_by_step_half, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stepByStep = view.findViewById<RecyclerView>(ViewIds.step_by_step).also { recycler ->
            recycler.visibility = View.VISIBLE
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = StepByStepAdapter(stepByStepList, LayoutIds.ftue_item_step_by_step_half)

        }
        close = view.findViewById(ViewIds.close)
        action = view.findViewById(ViewIds.action)
        image = view.findViewById(ViewIds.image)
        title = view.findViewById(ViewIds.title)
        description = view.findViewById(ViewIds.description)

        animator = HorizontalSlideAnimation(view.context)
        close.setOnClickListener { dismiss() }
        animator.animateIn(view)
        action.setOnClickListener { if (::ctaAction.isInitialized) handleCallToAction(ctaAction, isDeniedPermanently = true) }
        description.setOnClickListener {
            // Description taps act only once content has set the description call to action and it
            // carries an icon. Action taps pass isDeniedPermanently true, while these pass false.
            if (::ctaDescription.isInitialized && ctaDescription.icon != null) {
                handleCallToAction(ctaDescription, isDeniedPermanently = false)
            }
        }
    }
}
