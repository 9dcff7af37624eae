/*
 * Renders the map screen's header either as a loaded image or as a title with an optional
 * subtitle. The choice is made for each HeaderModel emitted by pinDetailsLiveData on the
 * activity-scoped MapViewModel. Each model sets displayMode, switches view visibility and then
 * calls requestReload. markMapLoading follows at once in title mode, or when a crossfade ends in
 * image mode. Through HeaderHeightProvider, the current displayMode and the subtitle's visibility
 * decide the heights reported to callers.
 */
package app.facility.map2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.dashboard.res.DimensionResources
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import app.facility5.MapViewModel
import app.glue.GlueTextLocalizer
import app.media.ImageLoader
import app.media.LoadCallback
import app.ui.cta.setTextOrHide
import app.ui.cta.setIconAndColors
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import finder.map.HeaderModel
import javax.inject.Inject

class CuratedMapHeaderFragment : BaseFragment(), HeaderHeightProvider {
    /**
     * Selects which heights backgroundHeight and contentHeight report; it is assigned only inside
     * applyHeaderModel.
     */
    enum class HeaderDisplayMode {
        IMAGE,
        TITLE
    }

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    private lateinit var rootContainer: ConstraintLayout
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubTitle: TextView
    private lateinit var imageHeaderGroup: View
    private lateinit var image: ImageView
    private lateinit var imagePlaceHolder: TextView

    private lateinit var genericMapViewModel: MapViewModel

    /**
     * These dimension lookups are lazy, so each runs on first read, which needs the fragment
     * attached to a context; the value is cached after that.
     */
    private val titleHeight: Int by lazy {
        requireContext().resources.getDimensionPixelSize(DimensionResources.map_title_height)
    }

    private val subtitleHeight: Int by lazy {
        requireContext().resources.getDimensionPixelSize(DimensionResources.map_subtitle_height)
    }

    private val headerImageBackgroundHeight: Int by lazy {
        requireContext().resources.getDimensionPixelSize(DimensionResources.top_menu_bar_height)
    }

    private val headerImageContainerHeight: Int by lazy {
        requireContext().resources.getDimensionPixelSize(DimensionResources.curated_map_header_image_container_height)
    }

    // Fades animateImageView in and removeImageView out over one second, then hides removeImageView.
    private fun crossfadeImg(animateImageView: View, removeImageView: View) {
        // Alpha is zeroed before the view becomes visible so the incoming view does not flash at
        // full opacity; its animator then starts from this 0.
        animateImageView.alpha = 0f
        animateImageView.visibility = View.VISIBLE

        val anims = listOf(
            ObjectAnimator.ofFloat(animateImageView, View.ALPHA, animateImageView.alpha, 1f),
            ObjectAnimator.ofFloat(removeImageView, View.ALPHA, removeImageView.alpha, 0f)
        )

        val set = AnimatorSet().apply {
            playTogether(anims)
            duration = 1000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hiding at the end leaves only the incoming view shown, and markMapLoading is
                    // delayed until here so it follows the finished transition.
                    removeImageView.visibility = View.GONE
                    genericMapViewModel.markMapLoading()
                }
            })
        }

        set.start()
    }

    override fun getAnalyticsPageName(): String = "ignore"

    private fun hideImageViews() {
        imageHeaderGroup.visibility = View.GONE
        image.visibility = View.GONE
        imagePlaceHolder.visibility = View.GONE
    }

    private fun animateImageIn() {
        crossfadeImg(image, imagePlaceHolder)
    }

    private fun hideToolbarTitles() {
        toolbarTitle.visibility = View.GONE
        toolbarSubTitle.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to the activity, so it is shared with that activity's other
        // fragments; it must be set here because bindViews observes it during onCreateView.
        genericMapViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MapViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.curated_map_header, container, false)

        bindViews(view)

        return view
    }

    private fun bindViews(view: View) {
        rootContainer = view.findViewById(ViewIds.root_container)
        toolbarTitle = view.findViewById(ViewIds.toolbarTitle)
        toolbarSubTitle = view.findViewById(ViewIds.toolbarSubTitle)
        imageHeaderGroup = view.findViewById(ViewIds.image_header_group)
        image = view.findViewById(ViewIds.image)
        imagePlaceHolder = view.findViewById(ViewIds.image_placeholder)

        // Observing with viewLifecycleOwner ties updates to the view's lifecycle rather than the
        // fragment's, so the bound views are not updated after the view is destroyed.
        genericMapViewModel.pinDetailsLiveData.observe(viewLifecycleOwner) { headerModel ->
            applyHeaderModel(headerModel)
        }
    }

    private fun applyHeaderModel(headerModel: HeaderModel?) {
        // A null model, a null image or an empty imageRef all count as no image. A null model
        // therefore lands in title mode with no text set and the subtitle hidden.
        val hasImage = !headerModel?.headerImage?.imageRef.isNullOrEmpty()

        if (hasImage) {
            displayMode = HeaderDisplayMode.IMAGE
            // In this branch markMapLoading is not called directly; it waits for the image
            // crossfade or the placeholder fade to finish.
            hideToolbarTitles()
            headerModel?.headerImage?.let { loadHeaderImage(it) }

            imageHeaderGroup.visibility = View.VISIBLE
            rootContainer.setBackgroundColor(Color.TRANSPARENT)
        } else {
            displayMode = HeaderDisplayMode.TITLE

            rootContainer.setBackgroundColor(Color.WHITE)

            hideImageViews()

            toolbarTitle.visibility = View.VISIBLE
            headerModel?.title?.let {
                toolbarTitle.text = it.text
                // Accessibility text falls back to the visible text when it is absent.
                toolbarTitle.contentDescription = it.accessibilityText ?: it.text
            }

            headerModel?.subTitle?.let { text ->
                toolbarSubTitle.setTextOrHide(text.text)
                toolbarSubTitle.contentDescription = text.accessibilityText ?: text.text
            } ?: run {
                toolbarSubTitle.visibility = View.GONE
            }

            // There is no image to wait for, so loading is marked at once.
            genericMapViewModel.markMapLoading()
        }

        // Runs in both modes, after displayMode and view visibility have been updated.
        genericMapViewModel.requestReload()
    }

    private fun loadHeaderImage(definition: ImageDefinition) {
        // The placeholder is styled before loading starts so it is ready for either callback. On
        // success the image crossfades over it; on error the placeholder itself fades in.
        imagePlaceHolder.setIconAndColors(
            definition.placeHolderPeptasia,
            definition.placeHolderPeptasiaBackgroundColorHex,
            definition.placeHolderPeptasiaColorHex
        )
        definition.imageRef?.let { imageRef ->
            ImageLoader.loadImageWithCallback(
                context = requireContext(),
                imageUrl = imageRef,
                imgvw = image,
                imageCallback = object : LoadCallback {
                    override fun onSuccess() {
                        animateImageIn()
                    }

                    override fun onError(exception: Exception) {
                        showPlaceholderOnError()
                    }
                }
            )
        }
    }

    private fun showPlaceholderOnError() {
        // The image is hidden first, then the placeholder fades in from alpha 0 over one second,
        // and markMapLoading runs when that ends.
        image.visibility = View.GONE
        imageHeaderGroup.visibility = View.VISIBLE
        imagePlaceHolder.visibility = View.VISIBLE
        crossfadeImg(imagePlaceHolder, image)
    }
    /**
     * Example: in TITLE mode with the subtitle visible, the result is titleHeight plus
     * subtitleHeight; with the subtitle GONE it is just titleHeight. Before any model arrives,
     * displayMode is null and subtitleHeight is returned.
     */
    override val backgroundHeight: Int
        get() = when (displayMode) {
            HeaderDisplayMode.IMAGE -> headerImageBackgroundHeight
            HeaderDisplayMode.TITLE -> titleHeight + if (toolbarSubTitle.visibility == View.GONE) 0 else subtitleHeight
            null -> subtitleHeight
        }

    override val contentHeight: Int
        get() = when (displayMode) {
            // In IMAGE mode the image container dimension is used, unlike backgroundHeight, which
            // uses the top menu bar height; the TITLE and null cases match backgroundHeight.
            HeaderDisplayMode.IMAGE -> headerImageContainerHeight
            HeaderDisplayMode.TITLE -> titleHeight + if (toolbarSubTitle.visibility == View.GONE) 0 else subtitleHeight
            null -> subtitleHeight
        }

    /**
     * Null until the first HeaderModel is applied.
     */
    private var displayMode: HeaderDisplayMode? = null
}
