package app.lottie

import android.os.Handler
import android.os.Looper
import android.util.LruCache
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import java.lang.ref.WeakReference

/**
 * Process-wide loader. The callback properties are vars, so callers can replace the time source,
 * the main-thread check, UI posting and JSON parsing.
 */
object LottieLoader {

    //region Public properties
    // ---- Callbacks ---
    /** Callback implementation to get the current time in milliseconds */
    var getCurrentTimeInMilliseconds: () -> Long = {
        System.currentTimeMillis()
    }

    /** Callback implementation to check if we are in the main thread */
    var checkIsMainThread: () -> Unit = {
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            throw IllegalStateException("Method call should happen in the main thread.");
        }
    }

    /** Callback implementation to run code in the UI Thread */
    var runOnUiThread: ((() -> Unit)) -> Unit = { runner ->
        handler.post { runner.invoke() }
    }

    /** Callback implementation to create a Lottie Composition */
    var createLottieComposition: ((String) -> LottieComposition?) = { lottieJsonString ->
        LottieCompositionFactory.fromJsonStringSync(lottieJsonString, null).value
    }
    // --- Configuration ---
    /**
     * Max number of attempts to load a URL
     * @default to 2
     */
    var maxAttemptsPerUrl: Int = 2

    /**
     * Size of the banned URL cache
     * @default to 20 items
     */
    var bannedUrlCacheSize: Int = 20

    /**
     * TTL for banned URLs, in milliseconds
     * @default 60s
     */
    var TTL = 60000L
    //endregion

    private val handler = Handler(Looper.getMainLooper())

    //region Private properties
    private val cache = LruCache<String, LottieComposition>(20)

    // queue manager
    /**
     * Pending actions for each URL
     */
    private val pendingActionsPerUrlMap: MutableMap<String, List<PendingAction>> = mutableMapOf()

    /**
     * Views that already have an action associated
     */
    private val viewActionMap: MutableMap<Any, PendingAction> = mutableMapOf()

    /**
     * Information about URLs whose loading failed
     */
    private val bannedUrlStatusMap = LruCache<String, Any>(bannedUrlCacheSize)

    //endregion

    // ---- Public facing  ---

    abstract class PlaybackOptions(
        val repeatCount: Int,
        val playAnimation: Boolean,
    )

    /**
     * Placeholders are fixed to no repeat and no playback.
     */
    class Placeholder : PlaybackOptions(0, false)

    /**
     * The view is held weakly, so a queued action does not keep the view alive. cancelled is
     * mutable, so it can be set after the action is submitted.
     */
    class PendingAction(
        val weakView: WeakReference<LottieAnimationView>,
        val url: String,
        placeholder: Placeholder? = null,
        placeholderOnError: Placeholder? = null,
        val imageAssetsFolder: String? = null,
        repeatCount: Int = 0,
        playAnimation: Boolean = false,
        var cancelled: Boolean = false,
    ) : PlaybackOptions(repeatCount, playAnimation) {
    }


    @JvmStatic
    fun fromUrl(url: String): RequestBuilder {
        return RequestBuilder(url)
    }

    // public API
    class RequestBuilder(
        val url: String,
        placeholder: Placeholder? = null,
        placeholderOnError: Placeholder? = null,
        var imageAssetsFolder: String? = null,
        private var playAnimation: Boolean = false,
        private var repeatCount: Int = 0
    ) {

        /**
         * Copies the builder's current settings into a new action. Changing the builder afterwards
         * does not affect an action already submitted.
         */
        fun loadInto(view: LottieAnimationView) {
            val pendingAction = PendingAction(
                weakView = WeakReference(view),
                url = url,
                imageAssetsFolder = imageAssetsFolder,
                repeatCount = repeatCount,
                playAnimation = playAnimation
            )

            submitAction(pendingAction)

            return
        }

        /**
         * Repeats the animation indefinitely when [autoPlay] is set
         */
        fun setAutoPlay(autoPlay: Boolean): RequestBuilder {
            // The last call wins. Passing false clears an earlier indefinite repeat back to a
            // single play.
            playAnimation = autoPlay
            repeatCount = if (autoPlay) {
                -1 // repeat indefinitely
            } else {
                0 // don't repeat
            }
            return this
        }
    }

    fun submitAction(action: PendingAction) {
    }
    //endregion
}
