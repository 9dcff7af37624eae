package app.videoplayer

import android.media.AudioManager
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import app.facility.data.ExperienceSource
import ui.binding.VideoPlayerBinding
import app.glue.GlueTextLocalizer
import app.glue.PrefsStore
import javax.inject.Inject
import app.media.AccessibilityHelper
import app.media.LoadCallback
import player.MediaStreamPlayable
import app.video.player.SwipeCallback
import app.video.player.SwipeToCloseHelper
import app.video.player.VideoStateListener
import app.video.player.VideoTouchDelegate

open class VideoPlayerActivity : CommonsBaseActivity(), VideoStateListener,
    LoadCallback, SwipeCallback {

    @Inject
    lateinit var videoPlayerDelegate: VideoPlayerContract

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    @Inject
    lateinit var experienceRepository: ExperienceSource

    @Inject
    lateinit var reachabilityMonitor: NetworkMonitor

    private lateinit var binding: VideoPlayerBinding
    private var videoMediaStreamPlayable: MediaStreamPlayable? = null
    private var hideAction: Runnable? = null
    private var runnableHideLeft: Runnable? = null
    private var runnableHideRight: Runnable? = null
    private var audioManager: AudioManager? = null
    private var videoUrl: String? = null
    private var imageUrl: String? = null
    private var fill: Boolean = false
    private var gifLoopCount: Int? = null
    private var hasVideoMaxProgress: Boolean = false
    private var accessibilityUtil: AccessibilityHelper? = null
    private var isVideoMuted: Boolean = false
    private var isVideoOnBackground: Boolean = false
    private var videoHasEnded: Boolean = false
    private lateinit var mediaTitle: String
    private lateinit var ctaVideoText: String
    private lateinit var ctaVideoDeepLinkUrl: String
    private lateinit var additionalVideoCtaText: String
    private lateinit var additionalVideoCtaDeepLinkUrl: String
    private lateinit var refTitle: String
    private var rightAreaTouchDelegate: VideoTouchDelegate? = null
    private var leftAreaTouchDelegate: VideoTouchDelegate? = null
    private var isPrimaryCTAShowing: Boolean = false
    private var isPrimaryLandscapeCTAShowing: Boolean = false
    private var isSecondaryCTAShowing: Boolean = false
    private var isSecondaryLandscapeCTAShowing: Boolean = false
    private var videoDurationInSecs: Long = 0
    private var handler: Handler? = null
    private var swipeToCloseHelper: SwipeToCloseHelper? = null
    private var accessibilityFirstPlay = true
    private var enableCapture = false

    // Same value as ExoPlayer's C.TIME_UNSET
    private var videoLastKnownPosition: Long = -9223372036854775807L

    enum class MediaType {
        VIDEO, IMAGE, UNKNOWN
    }

    private var displayConfig: MediaType = MediaType.VIDEO
    private var analyticsDiscoverySource: String = ""
    private var analyticsScreenVariant: String = ""

    private val updateProgressAction = Runnable { runProgressUpdate() }
    private val seekProcessedAction = Runnable { onSeekProcessed() }

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance for the life of the process.
         * Once true, nothing here sets it back to false.
         */
        private var isUnmutedByDefault: Boolean = false
    }

    /**
     * Push content, when given, wins over the intent extras. Every lateinit text field below is
     * assigned here, so this must run before any of them is read.
     */
    private fun bindPushContent(pushContent: VideoContent?) {
        val title: String?
        val refTitle: String?
        val ctaText: String?
        val ctaDeepLinkUrl: String?
        val additionalCtaText: String?
        val additionalCtaDeepLinkUrl: String?

        if (pushContent != null) {
            videoUrl = pushContent.videoURL
            imageUrl = pushContent.imageURL
            gifLoopCount = pushContent.gifLoopCount
            fill = pushContent.fill ?: false
            // Only ever moves the flag from false to true. A push with volumeUnmuted = false
            // cannot undo an earlier unmute.
            pushContent.volumeUnmuted?.let {
                if (!isUnmutedByDefault) {
                    isUnmutedByDefault = it
                }
            }
            pushContent.campaignCode
            title = pushContent.title
            pushContent.subtitle
            ctaText = pushContent.ctaText
            ctaDeepLinkUrl = pushContent.ctaDeeplink
            val additionalVideoCta =
                pushContent.additionalCtas?.let { it.firstOrNull() }
            additionalCtaText = additionalVideoCta?.ctaText
            additionalCtaDeepLinkUrl = additionalVideoCta?.ctaDeeplink
            refTitle = pushContent.ref
            enableCapture = pushContent.enableCapture
        } else {
            videoUrl = intent.getStringExtra("videoUrlKey")
            imageUrl = intent.getStringExtra("imageUrlKey")
            // A missing extra gives -1 here, while the push path leaves null when the content has
            // no loop count.
            gifLoopCount = intent.getIntExtra("gifLoopCountKey", -1)
            fill = intent.getBooleanExtra("fillKey", false)
            if (!isUnmutedByDefault) {
                isUnmutedByDefault =
                    intent.getBooleanExtra("volumeUnmutedByDefaultKey", isUnmutedByDefault)
            }
            intent.getStringExtra("campaignCode")
            title = intent.getStringExtra("titleKey")
            intent.getStringExtra("descriptionKey")
            ctaText = intent.getStringExtra("primaryActionTextKey")
            ctaDeepLinkUrl = intent.getStringExtra("primaryActionUrlKey")
            additionalCtaText = intent.getStringExtra("secondaryActionTextKey")
            additionalCtaDeepLinkUrl = intent.getStringExtra("secondaryActionUrlKey")
            enableCapture = intent.getBooleanExtra("enableCaptureKey", false)
            refTitle = null
        }

        // A non-empty videoUrl keeps the current displayConfig. An image is used only when there
        // is no video, and with neither the type becomes UNKNOWN.
        if (videoUrl == null || videoUrl!!.isEmpty()) {
            displayConfig =
                if ((imageUrl == null || imageUrl!!.isEmpty())) MediaType.UNKNOWN else MediaType.IMAGE
        }

        mediaTitle = title ?: ""
        // Kotlin's toString() on a null String? yields the text "null". The intent path therefore
        // always stores "null" here, where the other fields fall back to an empty string.
        this.refTitle = refTitle.toString()
        ctaVideoText = ctaText ?: ""
        ctaVideoDeepLinkUrl = ctaDeepLinkUrl ?: ""
        additionalVideoCtaText = additionalCtaText ?: ""
        additionalVideoCtaDeepLinkUrl = additionalCtaDeepLinkUrl ?: ""

        bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
        bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)
        // Runs after both CTA binds, so the showing flags they set are already current.
        videoPlayerDelegate.trackVideoState(
            "content/InAppVideo", javaClass.simpleName, mapOf(
                "page.detailname" to mediaTitle,
                "view.type" to this.refTitle,
                "assetid" to extractFileName(videoUrl),
                "imageorder" to getCtaState()
            )
        )

        ViewCompat.setAccessibilityDelegate(
            binding.videoPlayerView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    info.P0(binding.closeVideoButton)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })

        // Prevent screenshot / screen recording
        if (enableCapture) {
            // Both branches write FLAG_SECURE, so the window ends up matching enableCapture
            // whatever was set on it before.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun bindPrimaryCta(ctaDeepLinkUrl: String?, ctaText: String?) {
        val primaryCta =
            experienceRepository.configuration?.videoSection?.primaryCTA

        // A CTA needs both a link and text. A missing primary is made INVISIBLE and keeps its
        // layout space, while a missing secondary is GONE and collapses.
        if (ctaDeepLinkUrl.isNullOrEmpty() || ctaText.isNullOrEmpty()) {
            // In landscape only the landscape button is touched; the portrait button keeps
            // whatever visibility it had.
            if (isLandscape()) {
                binding.videoDetailLandscapePrimaryButton.visibility =
                    View.INVISIBLE
            } else {
                binding.videoDetailPrimaryButton.visibility = View.INVISIBLE
                binding.videoDetailLandscapePrimaryButton.visibility =
                    View.INVISIBLE
            }
            isPrimaryCTAShowing = false
            isPrimaryLandscapeCTAShowing = false
        } else {
            if (isLandscape()) {
                // run always yields VISIBLE, so GONE applies only when the view reference is null.
                // With no configured primaryCTA the button is still shown, just without
                // setButtonProperties applied.
                binding.videoDetailLandscapePrimaryButton.visibility =
                    binding.videoDetailLandscapePrimaryButton?.run {
                        primaryCta?.let { setButtonProperties(it.toCtaWithText(ctaText, ctaDeepLinkUrl)) }
                        isPrimaryLandscapeCTAShowing = true
                        View.VISIBLE
                    } ?: View.GONE
            } else {
                binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
                binding.videoDetailPrimaryButton.visibility =
                    binding.videoDetailPrimaryButton?.run {
                        primaryCta?.let { setButtonProperties(it.toCtaWithText(ctaText, ctaDeepLinkUrl)) }
                        isPrimaryCTAShowing = true
                        View.VISIBLE
                    } ?: View.GONE
            }

            // Assigned after setButtonProperties, so the passed text is what the button ends with.
            // Both orientations get text and a click handler whichever one is visible.
            binding.videoDetailPrimaryButton.text = ctaText
            binding.videoDetailLandscapePrimaryButton.text = ctaText

            // Both primary buttons share one tag, so the click tracking does not tell portrait
            // from landscape.
            bindCtaClick(
                binding.videoDetailPrimaryButton, "VideoContentButton1", ctaText, ctaDeepLinkUrl
            )

            bindCtaClick(
                binding.videoDetailLandscapePrimaryButton, "VideoContentButton1", ctaText, ctaDeepLinkUrl
            )

        }
    }

    private fun bindSecondaryCta(additionalCtaText: String?, additionalCtaDeepLinkUrl: String?) {
        val secondaryCta =
            experienceRepository.configuration?.videoSection?.secondaryCTA
        if (additionalCtaText.isNullOrEmpty() || additionalCtaDeepLinkUrl.isNullOrEmpty()) {

            if (isLandscape()) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            } else {
                binding.videoDetailSecondaryButton.visibility = View.GONE
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            }
            isSecondaryCTAShowing = false
            isSecondaryLandscapeCTAShowing = false
            return
        }

        if (isLandscape()) {
            binding.videoDetailSecondaryButton.visibility = View.GONE
            binding.videoDetailLandscapeSecondaryButton.visibility =
                binding.videoDetailLandscapeSecondaryButton?.run {
                    // Styling comes from the configured secondary CTA alone. The text and link
                    // passed in are applied separately below.
                    secondaryCta?.let { setButtonProperties(it.toCtaFromDto()) }
                    isSecondaryLandscapeCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
        } else {
            binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            binding.videoDetailSecondaryButton.visibility =
                binding.videoDetailSecondaryButton?.run {
                    secondaryCta?.let { setButtonProperties(it.toCtaFromDto()) }
                    isSecondaryCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
        }

        binding.videoDetailSecondaryButton.text = additionalCtaText
        binding.videoDetailLandscapeSecondaryButton.text = additionalCtaText

        bindCtaClick(
            binding.videoDetailSecondaryButton,
            "VideoContentButton2",
            additionalCtaText,
            additionalCtaDeepLinkUrl
        )

        bindCtaClick(
            binding.videoDetailLandscapeSecondaryButton,
            "VideoContentButton2",
            additionalCtaText,
            additionalCtaDeepLinkUrl
        )
    }

    /**
     * Also updates analyticsDiscoverySource as a side effect. A missing or false "hubvideosource"
     * pref reports "Homescreen".
     */
    private fun buildAnalyticsParams(): Map<String, String> {
        analyticsDiscoverySource =
            if (PrefsStore.getBoolean(this@VideoPlayerActivity,
                    "hubvideosource", false)) "Content Hub" else "Homescreen"
        return mutableMapOf(
            "link.category" to "InAppVideo",
            "page.detailname" to mediaTitle,
            "discovery.source" to analyticsDiscoverySource,
            "screen.variant" to analyticsScreenVariant,
            "assetid" to extractFileName(videoUrl),
        )
    }

}
