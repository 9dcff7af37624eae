package app.videoplayer

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.view.View
import app.facility.data.ExperienceSource
import app.di2.StringIds
import app.glue.GlueTextLocalizer
import app.media.LoadCallback
import app.media.dpToPixels
import app.video.player.SwipeCallback
import app.video.player.SwipeToCloseHelper
import app.video.player.VideoPlayer2
import app.video.player.VideoStateListener
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject
import ui.binding.VideoPlayerBinding

open class VideoPlayerActivity : CommonsBaseActivity(), VideoStateListener,
  LoadCallback, SwipeCallback {

  enum class MediaType {
    VIDEO, IMAGE, UNKNOWN
  }

  @Inject
  lateinit var experienceRepository: ExperienceSource

  @Inject
  lateinit var glueTextUtil: GlueTextLocalizer

  @Inject
  lateinit var videoPlayerDelegate: VideoPlayerContract

  @Inject
  lateinit var reachabilityMonitor: NetworkMonitor

  private var isVideoOnBackground: Boolean = false
  private var videoHasEnded: Boolean = false
  /**
   * Stays VIDEO until bindPushContent picks a mode; UNKNOWN is never assigned here.
   */
  private var displayConfig = MediaType.VIDEO

  private lateinit var binding: VideoPlayerBinding

  private var hasVideoMaxProgress: Boolean = false
  private var isPrimaryCTAShowing: Boolean = false
  private var isSecondaryCTAShowing: Boolean = false
  private var isPrimaryLandscapeCTAShowing: Boolean = false
  private var isSecondaryLandscapeCTAShowing: Boolean = false
    private var isVideoMuted: Boolean = false

  private lateinit var ctaVideoText: String
  private lateinit var ctaVideoDeepLinkUrl: String

  private lateinit var additionalVideoCtaText: String
  private lateinit var additionalVideoCtaDeepLinkUrl: String

  private lateinit var mediaTitle: String
  private lateinit var videoMediaStreamPlayable: VideoPlayer2
  private var analyticsDiscoverySource: String = ""
  /**
   * Empty until the first configuration change sets it to Landscape or Portrait.
   */
  private var analyticsScreenVariant: String = ""

  private var swipeToCloseHelper: SwipeToCloseHelper? = null

  private fun resumeVideo() {
    // Cleared first so that a later pause is tracked again.
    videoHasEnded = false
    if (::videoMediaStreamPlayable.isInitialized) {
      // Playback restarts only in the foreground and only if isVideoPlaying() reports true;
      // updateVideoProgress still runs when no player exists.
      if (!isVideoOnBackground && isVideoPlaying()) {
        videoMediaStreamPlayable.play()
      }
    }
    updateVideoProgress()
  }


  private fun pauseVideo() {
    if (::videoMediaStreamPlayable.isInitialized) {
      videoMediaStreamPlayable.pause()
      val videoAnalytics = buildAnalyticsParams()
      videoAnalytics["page.detailname"] = mediaTitle

      // A pause after the video has ended sends no pause event.
      if (!videoHasEnded) {
        videoPlayerDelegate.trackVideoAction(PAUSE_VIDEO_ACTION, videoAnalytics)
      }
    }
  }

  override fun onSwipeCompleted() {
    // Swipe closing applies only to video: the exit is tracked as a swipe, then the player is
    // released.
    if (displayConfig == MediaType.VIDEO) {
      trackVideoExit(true)
      releasePlayer()
    }
  }

  override fun onSwipeCancelled() {
    if (displayConfig == MediaType.VIDEO) {
      // In video mode the player was created by bindPushContent, so play() is called without an
      // initialization check.
      videoMediaStreamPlayable.play()
    }
  }

  /**
   * handles push notification content.
   *
   * @param pushContent from the push notification
   */
  private fun bindPushContent(pushContent: VideoContent) {
    // A null or empty URL switches to image mode with an error title and retry button; no
    // listeners, player or CTAs are set up.
    if (pushContent.getVideoUrl().isNullOrEmpty()) {
      displayConfig = MediaType.IMAGE
      trackState(getPageState(), getPageTitle())
      initErrorTitle()
      configureRetryButton()
    } else {
      displayConfig = MediaType.VIDEO
      initPlayerListeners()

      // deep links that embed an http URL after "://" are reduced to the embedded URL
      var videoUrl = pushContent.getVideoUrl()
      if (!videoUrl.toString().startsWith("https")) {
        videoUrl = videoUrl.toString().replace("://http", "http")
      }

      initializePlayer(videoUrl, pushContent.getTitle(), pushContent.getCloseButtonTrackingInfo())
      bindPrimaryCta(pushContent.getCtaDeepLinkUrl(), pushContent.getCtaText())
      bindSecondaryCta(pushContent.getAdditionalCtaText(), pushContent.getAdditionalCtaDeepLinkUrl())
    }
  }
  private fun initializePlayer(videoUrl: String, title: String?, closeButtonTrackingInfo: String?) {
    if (videoMediaStreamPlayable == null) return

    setContentView(videoMediaStreamPlayable.getRootView())
    val isLandscape = isLandscape()

    videoMediaStreamPlayable.setLandscapeActive(isLandscape)
    videoMediaStreamPlayable.init(videoUrl, this, this)
    videoMediaStreamPlayable.initializePictureInPicture(this)
    videoMediaStreamPlayable.configureClosePlayerCallback()

    this.mediaTitle = title ?: ""
    // The helper takes the orientation once here; onConfigurationChanged keeps it current.
    swipeToCloseHelper = SwipeToCloseHelper(videoMediaStreamPlayable.getRootView(), this, isLandscape)
    setVideoTrackingHelper(this)

    returnPageState()
    setupAccessibility(videoMediaStreamPlayable.getRootView())
  }

  private fun initPlayerListeners() {
    if (videoMediaStreamPlayable == null) return

    with(videoMediaStreamPlayable) {
      setAnimationListener(null)
      setControllerVisibilityListener(this@VideoPlayerActivity)
      setProgressListener(this@VideoPlayerActivity)
      setDoneControllerShowing(false)
      show()
    }
  }

  override fun onVideoProgress(percent: Int) {
    // Only an exact report of 80 sets the flag, and nothing clears it, so every later exit event
    // carries the max-progress event.
    if (percent == 80) {
      hasVideoMaxProgress = true
    }
  }

  override fun onVideoNearEnd() {}
  override fun unLoadVideoListeners() {
    videoMediaStreamPlayable?.release()
  }

  override fun onVideoPrepared() {
  }

  private fun handleIntentSource(intent: Intent) {
    bindPushContent(videoPlayerDelegate.parseVideoContent(intent))
  }

  private fun releasePlayer() {
    if (::videoMediaStreamPlayable.isInitialized) {
      videoMediaStreamPlayable.release()
    }
  }

  override fun onPause() {
    super.onPause()
    // Set before pausing so that no resume can restart playback until onResume's delayed runnable
    // clears it.
    isVideoOnBackground = true

      pauseVideo()
  }

  override fun onResume() {
    super.onResume()
    // On API 32 and below, resuming while in picture-in-picture only hides the controller; the
    // delayed resume below is skipped and the background flag stays true.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && isInPictureInPictureMode()) {
      videoMediaStreamPlayable?.setControllerVisibility(View.GONE)
    } else {
      // The background flag is cleared only inside this runnable, so for 80 ms after onResume
      // resumeVideo still sees the activity as backgrounded and will not call play.
      Handler().postDelayed(Runnable {
        isVideoOnBackground = false
        applyPlayerStyling()

        if(videoMediaStreamPlayable != null) {
          if (isVideoPlaying()) {
            videoMediaStreamPlayable.show()
            videoMediaStreamPlayable.getControllerHideOnTouch()
            resumeVideo()
          } else {
            videoMediaStreamPlayable.show()
            videoMediaStreamPlayable.initPlayerControllerData()
          }
        } else {
          finish()
        }
      }, 80)
    }
  }

  private fun trackVideoExit(wasClosedWithSwipe: Boolean) {

    val videoAnalytics = buildAnalyticsParams()
      videoAnalytics.put("page.detailname", mediaTitle)

      if (hasVideoMaxProgress) {
        videoAnalytics.put("&&events", EVENT_VIDEO_MAX_PROGRESS)
      }

      val trackEvent: String
      if (wasClosedWithSwipe) {
        trackEvent = "VideoExit_Swipe"
      } else {
        trackEvent = "VideoExit"
      }

      videoPlayerDelegate.trackVideoAction(trackEvent, videoAnalytics)
    }

    override fun onBackPressed() {
      // Tracked before super.onBackPressed so the event is sent while the activity is still
      // running.
      trackVideoExit(false)

      super.onBackPressed()
    }

  override fun onDestroy() {
    releasePlayer()
    super.onDestroy()
  }

  // Extension function to convert CtaDTO to CTA
  fun CtaDTO.toCta(): CTA {
    // The deep link is always empty and a null title becomes empty text. A null isEnabled counts
    // as enabled, and the last colour set repeats the default colours.
    val defaultColors = this.defaultColors
    val filledColors = this.filledColors

    return CTA(
      Text(title.orEmpty()),
      Action.DeepLink(""),
      null,
      null,
      null,
      isEnabled ?: true,
      defaultColors?.textColor,
      defaultColors?.backgroundColor,
      defaultColors?.borderColor,
      filledColors?.textColor,
      filledColors?.backgroundColor,
      filledColors?.borderColor,
      defaultColors?.textColor,
      defaultColors?.backgroundColor,
      defaultColors?.borderColor
    )
  }

  // Extension function to convert CtaDTO to CTA with the given text and deep link
  fun CtaDTO.toCta(ctaText: String, ctaDeepLinkUrl: String): CTA {
    // Same mapping as toCta(), but the caller supplies the text and deep link.
    val defaultColors = this.defaultColors
    val filledColors = this.filledColors

    return CTA(
      Text(ctaText),
      Action.DeepLink(ctaDeepLinkUrl),
      null,
      null,
      null,
      isEnabled ?: true,
      defaultColors?.textColor,
      defaultColors?.backgroundColor,
      defaultColors?.borderColor,
      filledColors?.textColor,
      filledColors?.backgroundColor,
      filledColors?.borderColor,
      defaultColors?.textColor,
      defaultColors?.backgroundColor,
      defaultColors?.borderColor
    )
  }

  // Overrides from CommonsBaseActivity
  override fun displayNetworkErrorBanners(): Boolean {
    // Returning false stops the base activity from showing network error banners on this screen.
    return false
  }

  override fun getLocalisedScreenSmartlingString(): String {
    return getString(StringIds.error_message_general_error)
  }

  private fun setupAccessibility(rootView: View) {
    rootView.contentDescription = "Video Player"
    rootView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

      val config = newConfig.orientation

    swipeToCloseHelper?.setLandscapeActive(isLandscape())
    val videoAnalytics = buildAnalyticsParams()

      // Any orientation other than landscape, including undefined, gets the portrait layout.
      if (config == Configuration.ORIENTATION_LANDSCAPE) {
        analyticsScreenVariant = "Landscape"
        videoAnalytics.put("screen.variant", "Landscape")
        binding.videoPopUpMessage.setText(getRotationCueText())
        binding.videoVolumeLandscape.visibility = View.VISIBLE
        binding.videoVolume.visibility = View.GONE
        binding.closedCaptionLandscapeButton.visibility = if (hasClosedCaptions()) View.VISIBLE else View.GONE
        binding.closedCaptionButton.visibility = View.GONE

        bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
        bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)

        // Only the first showing CTA is swapped; when the primary one shows, the secondary buttons
        // keep their current visibility.
        if (isPrimaryLandscapeCTAShowing) {
          binding.videoDetailLandscapePrimaryButton.visibility = View.VISIBLE
          binding.videoDetailPrimaryButton.visibility = View.GONE
        } else if (isSecondaryLandscapeCTAShowing) {
          binding.videoDetailLandscapeSecondaryButton.visibility = View.VISIBLE
          binding.videoDetailSecondaryButton.visibility = View.GONE
        }

        // Landscape uses 40 dp side padding and portrait uses 10 dp; top is 0 and bottom is 10 in
        // both.
        binding.videoCtasWrapper.setPadding(
          dpToPixels(40, this).toInt(),
          dpToPixels(0, this).toInt(),
          dpToPixels(40, this).toInt(),
          dpToPixels(10, this).toInt()
        )

        updateClosedCaptionVisibility()
    } else {

        analyticsScreenVariant = "Portrait"
        videoAnalytics.put("screen.variant", "Portrait")
        binding.videoPopUpMessage.setText(getRotationCueText())
        binding.videoVolumeLandscape.visibility = View.GONE
        binding.videoVolume.visibility = View.VISIBLE
        binding.closedCaptionLandscapeButton.visibility = View.GONE
        binding.closedCaptionButton.visibility = View.VISIBLE

        bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
        bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)

        if (isPrimaryCTAShowing) {
          binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
          binding.videoDetailPrimaryButton.visibility = View.VISIBLE
        } else if (isSecondaryCTAShowing) {
          binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
          binding.videoDetailSecondaryButton.visibility = View.VISIBLE
        }

        binding.videoCtasWrapper.setPadding(
          dpToPixels(10, this).toInt(),
          dpToPixels(0, this).toInt(),
          dpToPixels(10, this).toInt(),
          dpToPixels(10, this).toInt()
        )

        updateClosedCaptionVisibility()
      }
    // A state event is sent on every rotation, carrying the new screen variant.
    videoPlayerDelegate.trackState("content/InAppVideo", javaClass.name, videoAnalytics)
  }

  companion object {
    private const val PAUSE_VIDEO_ACTION = "VideoPause"
    private const val CLOSED_CAPTIONING_VIDEO_ACTION = "ClosedCaptioning"
    /**
     * Sent under "&&events" on exit only when hasVideoMaxProgress is set.
     */
    private const val EVENT_VIDEO_MAX_PROGRESS = "event183"

    private fun onVolumeClick(activity: VideoPlayerActivity, view: View) {
      val videoAnalytics = activity.buildAnalyticsParams()
      val volumeText: String

      if (activity.videoMediaStreamPlayable.isMuted()) {
        activity.isVideoMuted = false
        activity.binding.videoVolume.setText(activity.getString(StringIds.icon_video_media_player_sound_on_button))
        activity.videoMediaStreamPlayable.setMuted(false)
        volumeText = "Volume_Off"
        activity.videoPlayerDelegate.trackVideoAction(volumeText, videoAnalytics)
      } else {
        activity.isVideoMuted = true
        activity.binding.videoVolume.setText(activity.getString(StringIds.icon_video_media_player_sound_off_button))
        activity.videoMediaStreamPlayable.setMuted(true)
        volumeText = "Volume_On"
        activity.videoPlayerDelegate.trackVideoAction(volumeText, videoAnalytics)
      }

      // isVideoMuted already holds the new state, so the label is derived from it.
      activity.updateMuteText(activity.binding.videoVolume, activity.isVideoMuted)
    }

    private fun onClosedCaptionClick(activity: VideoPlayerActivity, view: View) {
      // The button tag holds the current caption state and must be a Boolean; a null or other tag
      // throws here.
      val useCDN = activity.binding.closedCaptionButton.tag as Boolean

      // Toggles captions to the opposite of the stored state.
      activity.updateClosedCaption(!useCDN)

      val videoAnalytics = activity.buildAnalyticsParams()
      // Caption events also carry source, variant and title, which the other actions do not add.
      videoAnalytics["discovery.source"] = activity.analyticsDiscoverySource
      videoAnalytics["screen.variant"] = activity.analyticsScreenVariant
      videoAnalytics["page.detailname"] = activity.mediaTitle

      activity.videoPlayerDelegate.trackVideoAction(CLOSED_CAPTIONING_VIDEO_ACTION, videoAnalytics)
    }
  }
}
