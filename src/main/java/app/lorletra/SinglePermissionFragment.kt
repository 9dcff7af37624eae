/*
 * Drives a full-screen permission step from a PermissionsFtueViewModel. newInstance puts the
 * feature and an optional success URL into the arguments, and onCreate passes them to the view
 * model's load. onViewCreated finds the views, slides the screen in and wires the clicks.
 * observeViewModel rebinds every view on each content value and keeps the two CTAs that those
 * clicks use. A tap that comes before the first content value does nothing.
 */
package app.lorletra

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di2.ViewIds
import app.media.ImageLoader
import app.zalnotix.FtueBaseFragment
import app.zalnotix.HorizontalSlideAnimation
import app.zalnotix.bindPlainText
import app.zalnotix.bindText
import com.evtetec.wdpro.support.dashboard.CTA

/**
 * The full-screen flow of one permission (FtueActivity's FULL_SINGLE style): the permission's
 * button asks for it, and an "override" flow (a consent with no system permission) completes on
 * that button and ends without success on the opt-out button.
 */
class SinglePermissionFragment : FtueBaseFragment<PermissionsFtueViewModel>() {

    private lateinit var animator: HorizontalSlideAnimation
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var action: Button
    private lateinit var optOut: Button
    private lateinit var ctaAction: CTA
    private lateinit var ctaDescription: CTA

    override fun getFtueAnimator() = animator

    override fun createViewModel(factory: ViewModelProvider.Factory): PermissionsFtueViewModel =
        ViewModelProvider(this, factory).get(PermissionsFtueViewModel::class.java)

    override fun observeViewModel() {
        super.observeViewModel()
        // Each new content value rebinds every view below from scratch.
        viewModel.content.observe(viewLifecycleOwner) {
            view?.background = createGradientDrawable(it.gradient)
            // With no image reference, the image view keeps whatever it showed before.
            it.photoLoop.imageRef?.let { imageRef ->
                ImageLoader.loadPicassoImage(image.context, imageRef, image, DrawableIds.card_placeholder)
            }
            title.bindPlainText(it.title)
            description.bindText(it.description.cta.text, it.description.cta.icon,
                descriptionRichText = it.description.descriptionRichText)
            action.bindActionButton(it.cta, it.isComplete, ButtonStyle(DrawableIds.ic_checkmark))
            // The opt-out button is hidden when the state has no second action. When it is shown,
            // its label is that action's incomplete text.
            optOut.visibility = if (it.optOut != null) View.VISIBLE else View.GONE
            it.optOut?.let { optOutCta -> optOut.bindPlainText(optOutCta.actionIncomplete.text) }
            // The incomplete action is kept even when the step is complete, and the action
            // button's click handles this stored CTA.
            ctaAction = it.cta.actionIncomplete
            ctaDescription = it.description.cta
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a feature argument nothing is loaded. The success URL is optional, and null is
        // passed when it is absent.
        arguments?.getString("feature")?.let { viewModel.load(it, arguments?.getString("success")) }
    }

    /**
     * The layout is inflated without a parent, which is why the lint check is suppressed, so
     * layout params from a container are not applied.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.ftue_fragment_full_single, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        image = view.findViewById(ViewIds.image)
        title = view.findViewById(ViewIds.title)
        description = view.findViewById(ViewIds.description)
        action = view.findViewById(ViewIds.action)
        // The opt-out button is the layout's second action view.
        optOut = view.findViewById(ViewIds.action2)
        animator = HorizontalSlideAnimation(view.context)
        animator.animateIn(view)
        action.setOnClickListener {
            // Guards against a tap that comes before the first content value has set the CTA.
            if (::ctaAction.isInitialized) {
                handleCallToAction(ctaAction)
                viewModel.completeIfOverrideAndFinish()
            }
        }
        // Unlike the action button, opt-out handles no CTA. It calls completeIfOverride, not the
        // finishing variant.
        optOut.setOnClickListener { viewModel.completeIfOverride() }
        description.setOnClickListener {
            // The description acts as a link only when its CTA carries an icon.
            if (::ctaDescription.isInitialized && ctaDescription.icon != null) handleCallToAction(ctaDescription)
        }
    }

    companion object {
        fun newInstance(lob: String, successUrl: String?) = SinglePermissionFragment().apply {
            arguments = Bundle().apply {
                putString("feature", lob)
                // The success key is left out when the URL is null, so onCreate reads null for it.
                successUrl?.let { putString("success", it) }
            }
        }
    }
}
