package app.lottie

import com.airbnb.lottie.LottieAnimationView

/**
 * Loads the animation at [url], or the default tab menu animation
 * when [url] is null or empty
 */
fun LottieAnimationView.loadUrlOrDefault(url: String?, autoPlay: Boolean = false) {
    // A null or empty URL falls through to the bundled asset. A whitespace-only URL is not empty,
    // so it still goes to the loader.
    url?.let { urlNonNull ->
        if (urlNonNull.isNotEmpty()) {
            LottieLoader.fromUrl(urlNonNull)
                    .setAutoPlay(autoPlay)
                    .loadInto(this)
            return
        }
    }

    setAnimation("lottie_anim/tab_menu_default.json")

}
