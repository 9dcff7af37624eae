/*
 * Shows a Lottie loading animation with an optional message, styled from fragment arguments and
 * the recommender theme. onCreateView stores the arguments before inflating, onViewCreated applies
 * them and starts the animation, and hideLoading later hides and pauses it.
 */
package recommender.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.LoaderBinding
import app.detailmap.DetailMapProvider
import recommender2.RecommenderFragment
import app.resources2.LayoutResources
import utils.fragmentViewBinding

class LottieLoaderFragment : RecommenderFragment() {

    private var loadingMessage: String? = null
    private var showWhiteBackground = false
    private var textColor: Int? = null

    private val binding: LoaderBinding by fragmentViewBinding(LoaderBinding::bind)

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)

        provider.contract
    }

    /**
     * The view check comes first so the binding is only read while the fragment has a view.
     */
    fun isLoaderVisible(): Boolean = view != null && binding.loaderAnimationView.isVisible

    fun hideLoading() {
        with(binding) {
            loaderText.visibility = View.GONE
            // This view is the fragment's root view, so the whole loader is hidden and not just
            // its children.
            view?.visibility = View.GONE
            loaderAnimationView.visibility = View.GONE
            loaderAnimationView.pauseAnimation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Defaults apply only when arguments exist; with no arguments the three fields stay null,
        // false and null.
        arguments?.apply {
            loadingMessage = getString("loadingMessage", "")
            showWhiteBackground = getBoolean("showWhiteBackground", true)
            textColor = getInt("textColor", -1)

        }
        return inflater.inflate(LayoutResources.lottie_loader_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loaderAnimationView = binding.loaderAnimationView

        // The theme image is set only when showWhiteBackground is false, which includes the case
        // where no arguments were given.
        recommenderThemer.backgroundImageResId
            ?.takeUnless { showWhiteBackground }
            ?.let { imageRes ->
                binding.lottieLoaderContainer.setBackgroundResource(imageRes)
            }

        recommenderThemer.recommenderThemeId?.let {
            recommenderThemer.progressIndicatorBackgroundColorResId?.let {
                binding.loaderText.setTextColor(view.context.getColor(it))
            }
        }

        // Runs after the theme text color so its color wins, and only when both a color and a
        // message are present.
        textColor?.let { textColor ->
            loadingMessage?.let {
                binding.loaderText.setTextColor(textColor)
                binding.loaderText.text = it
            }
        }

        loaderAnimationView.playAnimation()
    }

    companion object

}
