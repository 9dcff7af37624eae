/*
 * Shows a static screen in place of the map, built from the finder configuration. onCreateView
 * observes the configuration. Each non-null value picks the small or large strings by the host's
 * default map type, shows the matching wrapper and finds its views. It then fills in the images,
 * placeholder colours and texts, and sends an analytics event. isReady reports false, and
 * getMapType returns the layout id.
 */
package map.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.dashboard.res.ColorResources
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import app.facility.data.FinderConfigSource
import app.infowindow.MapHost
import app.map4.asLiveData
import app.media.ImageLoader.loadImage as loadImageDefinition
import app.media.ViewUtils.resolveColorString
import app.media.toImageDefinition
import app.media.toText
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.facility.model.FinderConfigurationModel
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject

/**
 * Map controller shown in place of the map when the user has opted out of map permissions.
 * It displays a background image, a header image, a title and a description
 * taken from the finder configuration.
 */
public class MapUnavailableFragment @Inject constructor(
    private val finderConfigurationRepository: FinderConfigSource,
    private val analyticsHelper: AnalyticsHelper
) : BaseMapController() {
    /**
     * A result that is not a success maps to null, which the observer ignores, so the screen keeps
     * whatever it showed last; a success yields its first model, or null if there is none.
     */
    private val finderConfigurationModel: LiveData<FinderConfigurationModel?> =
        finderConfigurationRepository.getFinderConfiguration().asLiveData()
            .map { model -> if (model.isSuccess()) model.firstOrNull() else null }
    /**
     * applyDisplayMode and toggleMapViews read this; while it is null they find no views.
     */
    private var rootView: ViewGroup? = null
    /**
     * These view fields are looked up again on each configuration update and stay null until the
     * first one; bindConfig skips any that are null.
     */
    private var backgroundImageVw: LottieAnimationView? = null
    private var backgroundImagePlaceholderVw: View? = null
    private var headerImageVw: LottieAnimationView? = null
    private var headerImagePlaceholderVw: View? = null
    private var titleTextVw: TextView? = null
    private var descriptionTextVw: TextView? = null
    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_map_unavailable
    }

    override fun isReady(): Boolean {
        return false
    }

    /**
     * Returns the same layout id as getLayoutResId.
     */
    override fun getMapType(): Int {
        return LayoutIds.fragment_map_unavailable
    }

    override fun onCreateView(map: Bundle?, view: View?, lifecycleOwner: LifecycleOwner?) {
        // With no lifecycle owner nothing is observed and rootView stays as it was.
        if (lifecycleOwner != null) {
            // A host that is not a MapHost falls back to the mini map.
            val displayMode: MapHost.MapType =
                (lifecycleOwner as? MapHost)?.defaultMapType ?: MapHost.MapType.MINI_MAP
            // A view that is not a ViewGroup means no observer is added and rootView becomes null.
            val viewGroup: ViewGroup? = view as? ViewGroup
            if (viewGroup != null) {
                finderConfigurationModel.observe(
                    lifecycleOwner
                ) { config ->
                    if (config != null) {
                        // MINI_MAP takes the small strings and FULL_MAP the large ones, matching
                        // the wrapper that applyDisplayMode shows.
                        val mapUnavailable: FinderConfigurationModel.MapUnavailableConfig? = when (displayMode) {
                            MapHost.MapType.MINI_MAP -> config.getStrings().getMapUnavailableSmall()
                            MapHost.MapType.FULL_MAP -> config.getStrings().getMapUnavailableLarge()
                        }
                        // Must run before bindConfig, because bindConfig writes into the view
                        // fields that this fills.
                        applyDisplayMode(displayMode)
                        bindConfig(mapUnavailable, viewGroup.getContext())
                    }
                }
            }
            rootView = viewGroup
        }
    }

    private fun applyDisplayMode(displayMode: MapHost.MapType) {
        // Apply changes based on the full/mini map state.
        val displayView: View? = when (displayMode) {
            MapHost.MapType.MINI_MAP -> toggleMapViews(
                ViewIds.map_unavailable_small_wrapper,
                ViewIds.map_unavailable_large_wrapper
            )
            MapHost.MapType.FULL_MAP -> toggleMapViews(
                ViewIds.map_unavailable_large_wrapper,
                ViewIds.map_unavailable_small_wrapper
            )
        }
        // With no wrapper found, the view fields are not updated and the ones found earlier stay
        // in use.
        if (displayView != null) {
            rootView?.let {
                // The background is shared by both modes, so it is looked up on the root view.
                backgroundImageVw = it.findViewById(ViewIds.background_image_vw) as LottieAnimationView?
                backgroundImagePlaceholderVw = it.findViewById(ViewIds.background_image_placeholder_vw)
            }
            // Header, title and description are looked up only inside the shown wrapper, so views
            // in the hidden wrapper are not picked up.
            headerImageVw = displayView.findViewById(ViewIds.header_image_vw) as LottieAnimationView?
            headerImagePlaceholderVw = displayView.findViewById(ViewIds.header_image_placeholder_vw)
            titleTextVw = displayView.findViewById(ViewIds.title_txt_vw) as TextView?
            descriptionTextVw = displayView.findViewById(ViewIds.description_txt_vw) as TextView?
        }
    }

    /** Hides the view with hideId, shows the view with showId and returns the shown view, if any.  */
    private fun toggleMapViews(showId: Int, hideId: Int): View? {
        // Hides first, then shows; for MINI_MAP the small wrapper becomes visible and the large
        // one goes GONE.
        rootView?.findViewById<View>(hideId)?.setVisibility(View.GONE)
        val rootLayout: View? =
            rootView?.findViewById(showId)
        rootLayout?.visibility = View.VISIBLE
        return rootLayout
    }

    private fun bindConfig(config: FinderConfigurationModel.MapUnavailableConfig?, context: Context) {
        // A null config leaves every view unchanged and sends no analytics.
        if (config != null) {
            val mapUnavailableModel: UIModel = UIModel(
                config.getBackgroundImage().toImageDefinition(context),
                config.getHeaderImage().toImageDefinition(context),
                config.getTitle().toText(),
                config.getDescription().toText()
            )
            // Each part is applied only when present, so a missing image or text leaves what the
            // view already shows.
            val backgroundImage: ImageDefinition? = mapUnavailableModel.backgroundImage
            if (backgroundImage != null) {
                // The placeholder colour is resolved from the image's hex value, with
                // ColorResources.grey passed to resolveColorString.
                backgroundImagePlaceholderVw?.setBackgroundColor(
                    resolveColorString(
                        context,
                        backgroundImage.placeHolderPeptasiaBackgroundColorHex,
                        ColorResources.grey
                    )
                )
                // The image is loaded only if its view was found.
                backgroundImageVw?.let { loadImageDefinition(context, it, backgroundImage) }
            }
            val headerImage: ImageDefinition? = mapUnavailableModel.headerImage
            if (headerImage != null) {
                headerImagePlaceholderVw?.setBackgroundColor(
                    resolveColorString(
                        context,
                        headerImage.placeHolderPeptasiaBackgroundColorHex,
                        ColorResources.grey
                    )
                )
                headerImageVw?.let { loadImageDefinition(context, it, headerImage) }
            }

            val title: Text? = mapUnavailableModel.title
            if (title != null) {
                titleTextVw?.let {
                    it.setText(title.text)
                    // Without accessibility text, the visible title is used as the content
                    // description.
                    it.setContentDescription(title.accessibilityText ?: title.text)
                }
            }

            val description: Text? = mapUnavailableModel.description
            if (description != null) {
                descriptionTextVw?.let {
                    // The description is parsed as HTML, with line breaks after list items and
                    // after lists.
                    it.setText(
                        HtmlCompat.fromHtml(
                            description.text,
                            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                        )
                    )
                    // Unlike the title, this has no fallback, so a null accessibility text is set
                    // as null.
                    it.setContentDescription(description.accessibilityText)
                }
            }
            // Runs on every configuration update that has a title, so repeated updates send
            // repeated events.
            if (title != null) {
                trackOptOutAnalytics(title.text)
            }
        }
    }

    private fun trackOptOutAnalytics(title: String) {
        // Sends the fixed key, this class's name and the parameters built from the title.
        analyticsHelper.trackEvent(
            ANALYTICS_KEY,
            MapUnavailableFragment::class.java.getName(),
            buildAnalyticsParams(title)
        )
    }

    /**
     * The resolved images and texts of the unavailable map screen.
     */
    private data class UIModel(
        val backgroundImage: ImageDefinition?,
        val headerImage: ImageDefinition?,
        val title: Text?,
        val description: Text?
    )

    companion object {
        private val ANALYTICS_KEY: String = "content/permissions/maps/optedout"
        /**
         * The category and page name are fixed; only the alert message, which is the title text,
         * varies.
         */
        private fun buildAnalyticsParams(alertModalMessage: String): Map<String, String> {
            return mapOf(
                "link.category" to "MapPermissions",
                "page.detailname" to "Maps Opted Out",
                "alert.message" to alertModalMessage
            )
        }
    }
}
