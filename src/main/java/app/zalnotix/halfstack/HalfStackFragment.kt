/*
 * Shows a half-screen card that slides in when its view is created and closes on the close label
 * or on a touch outside the card and image. create packs a feature id and optional success target
 * into arguments, onCreate hands them to the view model, and observeViewModel binds each emitted
 * model into the views and stores its call-to-action targets. The click handlers read those stored
 * targets, so they do nothing until the first model arrives.
 */
package app.zalnotix.halfstack

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di2.ColorIds
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di2.ViewIds
import app.zalnotix.FtueBaseFragment
import app.zalnotix.VerticalSlideAnimation
import app.zalnotix.bindPlainText
import app.zalnotix.bindText
import app.media.ImageLoader
import com.evtetec.wdpro.support.dashboard.CTA
import javax.inject.Inject

class HalfStackFragment : FtueBaseFragment<HalfStackViewModel>() {

    /**
     * Assigned in onViewCreated; reading it earlier, including through getFtueAnimator, throws
     * because it is still uninitialized.
     */
    lateinit var animator: VerticalSlideAnimation

    private lateinit var action: Button
    private lateinit var close: TextView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var image: ImageView
    private lateinit var card: View
    private lateinit var background: View

    /**
     * Filled by the model observer; the click handlers check isInitialized before using them.
     */
    private lateinit var ctaAction: CTA
    private lateinit var ctaDescription: CTA

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    companion object {
        /**
         * The keys written here must match those read in onCreate; a null success target is left
         * out, so getString later returns null for it.
         */
        fun create(lob: String, successUrl: String?): HalfStackFragment {
            val fragment = HalfStackFragment()

            val args = Bundle()
            args.putString("feature", lob)
            successUrl?.let {
                args.putString("success", successUrl)
            }
            fragment.arguments = args
            return fragment
        }

    }

    override fun getFtueAnimator() = animator

    override fun createViewModel(factory: ViewModelProvider.Factory): HalfStackViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(HalfStackViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Tied to the view lifecycle, so a recreated view receives the latest model again.
        viewModel.getHalfStackContent().observe(viewLifecycleOwner, Observer { model: HalfStackModel ->
            model.imageDefinition.imageRef?.let {
                ImageLoader.loadPicassoImage(image.context, it, image, DrawableIds.card_placeholder)
            }
            title.bindPlainText(model.title)
            val color = ContextCompat.getColor(requireContext(), ColorIds.disney_actionable_blue)
            description.bindText(model.description.cta.text, model.description.cta.icon, color)
            action.isEnabled = model.isComplete
            action.bindActionButton(model.action, model.isComplete, ButtonStyle(DrawableIds.ic_checkmark_inverted))
            // The stored action target is always the incomplete-state action, whatever isComplete
            // holds.
            ctaAction = model.action.actionIncomplete
            ctaDescription = model.description.cta
            close.text = model.close
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is requested only while attached to an activity and only when a feature id was
        // passed.
        activity?.let {
            val feature = arguments?.getString("feature")
            val success = arguments?.getString("success")
            if (feature != null) {
                viewModel.loadLob(feature, success)
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with no parent applies no layout params from the container, which is the lint
        // warning suppressed above.
        return inflater.inflate(LayoutIds.ftue_fragment_half_stack, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        close = view.findViewById(ViewIds.close)
        action = view.findViewById(ViewIds.action)
        image = view.findViewById(ViewIds.image)
        title = view.findViewById(ViewIds.title)
        description = view.findViewById(ViewIds.description)
        background = view.findViewById(ViewIds.background)
        card = view.findViewById(ViewIds.card)

        animator = VerticalSlideAnimation(view.context)

        close.setOnClickListener { dismiss() }
        getFtueAnimator().animateIn(view)

        action.setOnClickListener { if (::ctaAction.isInitialized) handleCallToAction(ctaAction) }
        description.setOnClickListener {
            // The description acts as a link only when its call-to-action carries an icon.
            if (::ctaDescription.isInitialized && ctaDescription.icon != null) {
                handleCallToAction(ctaDescription)
            }
        }

        // Touching outside both the card and the image dismisses the dialog
        background.setOnTouchListener { _, motionEvent ->
            val offset = Point()
            // Touch coordinates are relative to the background, so its global offset is added
            // before testing the card and image screen rectangles; an offset of (0, 200) and a
            // touch at (50, 30) test the point (50, 230).
            background.getGlobalVisibleRect(Rect(), offset)
            val x = motionEvent.x.toInt() + offset.x
            val y = motionEvent.y.toInt() + offset.y
            val rect = Rect()
            card.getGlobalVisibleRect(rect)
            // Touches on the card or the image return false and are not consumed; only a touch
            // outside both dismisses and consumes the event.
            return@setOnTouchListener if (!rect.contains(x, y)) {
                image.getGlobalVisibleRect(rect)
                if (rect.contains(x, y)) {
                    false
                } else {
                    dismiss()
                    true
                }
            } else {
                false
            }
        }
    }
}
