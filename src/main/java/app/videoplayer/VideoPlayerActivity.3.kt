package app.videoplayer

import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import app.media.AccessibilityHelper
import app.media.ImageLoader
import app.media.LoadCallback
import app.media.ViewUtils
import app.resources.R
import app.video.player.SwipeCallback
import app.video.player.VideoPlayer2
import app.video.player.VideoStateListener
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import java.util.concurrent.TimeUnit
import ui.binding.VideoPlayerBinding

// This file shows part of the VideoPlayerActivity class. It covers the volume and
// time descriptions, track progress, the orientation layout, image loading and
// duration formatting. Members used here but declared in other parts:
//   fun bindPrimaryCta(ctaDeepLinkUrl: String, ctaText: String)
//   fun bindSecondaryCta(additionalCtaText: String, additionalCtaDeepLinkUrl: String)
//   fun buildAnalyticsParams(): MutableMap<String, String>
//   fun showError(text: String, displayRetryButton: Boolean)
//   fun isVideoPlaying(): Boolean
//   fun isLandscape(): Boolean
//   fun isValidUrl(url: String): Boolean
//   fun getAnalyticsTracker(): VideoPlayerContract
//   fun setControlsVisible(visible: Boolean = ...), called here with its default
public open class VideoPlayerActivity : CommonsBaseActivity(), VideoStateListener, LoadCallback, SwipeCallback {
    private lateinit var binding: VideoPlayerBinding

    private lateinit var audioManager: AudioManager

    private lateinit var videoMediaStreamPlayable: VideoPlayer2

    private lateinit var ctaVideoDeepLinkUrl: String

    private lateinit var ctaVideoText: String

    private lateinit var additionalVideoCtaText: String

    private lateinit var additionalVideoCtaDeepLinkUrl: String

    private var isPrimaryCTAShowing: Boolean = false

    private var isSecondaryCTAShowing: Boolean = false

    private var isPrimaryLandscapeCTAShowing: Boolean = false

    private var isSecondaryLandscapeCTAShowing: Boolean = false

    private var analyticsScreenVariant: String = ""

    private var analyticsDiscoverySource: String = ""

    private var fill: Boolean = false

    private var imageUrl: String? = null

    private var gifLoopCount: Int? = null

    /**
     * Splits both times into minutes-within-the-hour and seconds-within-the-minute, so whole hours
     * are dropped from the spoken text. For example, 3,725,000 ms (1 h 2 min 5 s) is read as 2
     * minutes 5 seconds.
     */
    private fun describeVideoTime(videoViewTime: View, currentTime: Long, remainingTime: Long) {
        //time played converted to AccessibilityText
        val minutesPlayed =
            (TimeUnit.MILLISECONDS.toMinutes(currentTime) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    currentTime,
                ),
            )).toInt()

        val secondsPlayed =
            (TimeUnit.MILLISECONDS.toSeconds(currentTime) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    currentTime,
                ),
            )).toInt()

        //time remaining converted to AccessibilityText
        val minutesRemaining =
            (TimeUnit.MILLISECONDS.toMinutes(remainingTime) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    remainingTime,
                ),
            )).toInt()
        val secondsRemaining =
            (TimeUnit.MILLISECONDS.toSeconds(remainingTime) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    remainingTime,
                ),
            )).toInt()
        val contentDescription: String
        val minutesPlayedDescription = this.resources.getQuantityString(
            R.plurals.minutes_number,
            minutesPlayed,
            minutesPlayed,
        )
        val secondsPlayedDescription = this.resources.getQuantityString(
            R.plurals.seconds_number,
            secondsPlayed,
            secondsPlayed,
        )
        val minutesRemainingDescription = this.resources
            .getQuantityString(R.plurals.minutes_number, minutesRemaining, minutesRemaining)
        val secondsRemainingDescription = this.resources
            .getQuantityString(R.plurals.seconds_number, secondsRemaining, secondsRemaining)
        // TimeUnit truncates toward zero, so a remaining time such as -1,500 ms gives -1 seconds.
        // In that case the seconds text is formatted with 0, while the plural form is still chosen
        // from the negative count.
        contentDescription = if (secondsRemaining < 0) {
            this.resources
                .getString(
                    R.string.video_full_screen_accessibility_track_current_remaining_time,
                    minutesPlayedDescription,
                    secondsPlayedDescription,
                    minutesRemainingDescription,
                    this.resources
                        .getQuantityString(R.plurals.seconds_number, secondsRemaining, 0),
                )
        } else {
            this.resources.getString(
                R.string.video_full_screen_accessibility_track_current_remaining_time,
                minutesPlayedDescription,
                secondsPlayedDescription,
                minutesRemainingDescription,
                secondsRemainingDescription,
            )
        }
        AccessibilityHelper.setCombinedDescription(videoViewTime, contentDescription)
    }

    private fun onVolumeChanged(newVolume: Int) {
        // Adds the stored discovery source and the variant last set by applyOrientationLayout.
        val analyticsParams = buildAnalyticsParams()
        analyticsParams.put("discovery.source", analyticsDiscoverySource)
        analyticsParams.put("screen.variant", analyticsScreenVariant)
        // Flag 0 changes the level without showing the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
        binding.volumeProgressBar.progress = newVolume
        // The mute check comes first, so any change made while muted is reported as Volume_On
        // whatever the level. It is skipped while the player is not yet assigned.
        if (this::videoMediaStreamPlayable.isInitialized && videoMediaStreamPlayable.isMuted()) {
            //User was muted when they began to increase the volume
            getAnalyticsTracker().trackVideoAction(
                "Volume_On",
                analyticsParams,
            )
        } else if (((newVolume > 1) && (newVolume <= binding.volumeProgressBar
                .max))
        ) {
            //User had some volume on and is increasing it.
            getAnalyticsTracker().trackVideoAction(
                "Volume_Change",
                analyticsParams,
            )
        } else if (newVolume == 0) {
            getAnalyticsTracker().trackVideoAction(
                "Volume_Off",
                analyticsParams,
            )
        } else if ((newVolume >= 1) && (newVolume < 2)) {
            //User's audio was off and they increased the volume
            getAnalyticsTracker().trackVideoAction(
                "Volume_On",
                analyticsParams,
            )
        }
        // ADJUST_SAME leaves the level set above unchanged and only shows the system volume panel.
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_SAME,
            AudioManager.FLAG_SHOW_UI,
        )
    }

    private fun describeTrackProgress(view: View, currentTime: Long) {
        val minutesPlayed =
            (TimeUnit.MILLISECONDS.toMinutes(currentTime) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    currentTime,
                ),
            )).toInt()

        val secondsPlayed =
            (TimeUnit.MILLISECONDS.toSeconds(currentTime) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    currentTime,
                ),
            )).toInt()
        val contentDescription: String
        val minutesPlayedDescription = this.resources.getQuantityString(
            R.plurals.minutes_number,
            minutesPlayed,
            minutesPlayed,
        )
        val secondsPlayedDescription = this.resources.getQuantityString(
            R.plurals.seconds_number,
            secondsPlayed,
            secondsPlayed,
        )
        contentDescription = this.resources
                .getString(
                    R.string.video_full_screen_track_progress_bar_current_time,
                    minutesPlayedDescription,
                    secondsPlayedDescription,
                )
        AccessibilityHelper.setCombinedDescription(view, contentDescription)
    }

    private fun applyOrientationLayout() {
        val analyticsParams = buildAnalyticsParams()
        if (isLandscape()) {
            // Stored so that later events, such as volume changes, report the same variant.
            analyticsScreenVariant = "Landscape"
            analyticsParams.put(
                "screen.variant",
                "Landscape",
            )
            binding.videoVolumeLandscape.visibility = View.VISIBLE
            // The landscape caption button is shown only while the video is playing.
            binding.closedCaptionLandscapeButton
                .visibility = if (isVideoPlaying()) View.VISIBLE else View.GONE
            binding.videoVolume.visibility = View.GONE
            binding.closedCaptionButton.visibility = View.GONE

            // Landscape uses 40 dp side padding, against 10 dp in portrait. The bottom is 10 dp in
            // both.
            binding.videoCtasWrapper.setPadding(
                ViewUtils.dpToPixels(40, this).toInt(),
                ViewUtils.dpToPixels(0, this).toInt(),
                ViewUtils.dpToPixels(40, this).toInt(),
                ViewUtils.dpToPixels(10, this).toInt(),
            )
            // The CTAs are rebound before the showing flags below are read.
            bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
            bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)
            // Only one pair is switched. When the primary CTA is showing, the secondary buttons
            // keep their current visibility.
            if (isPrimaryLandscapeCTAShowing) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.VISIBLE
                binding.videoDetailPrimaryButton.visibility = View.GONE
            } else if (isSecondaryLandscapeCTAShowing) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.VISIBLE
                binding.videoDetailSecondaryButton.visibility = View.GONE
            }
        } else {
            analyticsScreenVariant = "Portrait"
            analyticsParams.put(
                "screen.variant",
                "Portrait",
            )

            binding.videoVolumeLandscape.visibility = View.GONE
            binding.closedCaptionLandscapeButton.visibility = View.GONE
            // Portrait always hides both landscape CTA buttons, whatever the flags say.
            binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
            binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            binding.videoCtasWrapper.setPadding(
                ViewUtils.dpToPixels(10, this).toInt(),
                ViewUtils.dpToPixels(0, this).toInt(),
                ViewUtils.dpToPixels(10, this).toInt(),
                ViewUtils.dpToPixels(10, this).toInt(),
            )
            bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
            bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)
            if (isPrimaryCTAShowing) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
                binding.videoDetailPrimaryButton.visibility = View.VISIBLE
            } else if (isSecondaryCTAShowing) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
                binding.videoDetailSecondaryButton.visibility = View.VISIBLE
            }
        }
        // Sent on every layout pass, so each orientation change records a screen state.
        getAnalyticsTracker().trackVideoState(
            "content/InAppVideo",
            this::class.java.name,
            analyticsParams,
        )
    }

    private fun loadImage() {

        // check if the url is valid
        if (imageUrl != null) {
            // A null URL does nothing at all. An invalid one shows an error with no retry button.
            if (!isValidUrl(imageUrl!!)) {
                val errorForHumans =
                    getString(R.string.video_full_screen_error_unavailable, "Image")
                showError(errorForHumans, false)
            } else {
                setControlsVisible()

                // make image root visible
                binding.imageView.visibility = View.VISIBLE
                // fill crops the image to cover the view; otherwise the whole image fits inside
                // it.
                val scaleType =
                    if (fill) {
                        ImageView.ScaleType.CENTER_CROP
                    } else {
                        ImageView.ScaleType.CENTER_INSIDE
                    }
                binding.imageView.scaleType = scaleType
                // Re-reads the mutable property into a local value, because imageUrl cannot be
                // smart-cast.
                imageUrl?.let {
                    // Matches "gif" anywhere in the URL, ignoring case, not only as the file
                    // extension.
                    if (it.contains("gif", ignoreCase = true)) {
                        val imageView: LottieAnimationView = binding.imageView
                        ImageLoader.loadImage(
                            this,
                            imageView,
                            ImageDefinition(
                                url = it,
                                imageType = ImageType.GIF,
                                // -1 when no loop count is set
                                gifLoopCount = gifLoopCount ?: -1,
                            ),
                            callback = this,
                        )
                    } else {
                        ImageLoader.loadImageUrl(
                            this,
                            it,
                            binding.imageView,
                            callback = this,
                        )
                    }
                }
            }
        }
    }

    /**
     * Durations of an hour or more use zero-padded hours, for example 3,725,000 ms gives
     * "01:02:05". Shorter ones leave minutes unpadded, for example 125,000 ms gives "2:05" and 0
     * gives "0:00".
     */
    private fun formatDuration(duration: Long): String {
        val durationInSec = TimeUnit.MILLISECONDS.toSeconds(duration)
        val durationInHours = TimeUnit.MILLISECONDS.toHours(duration)
        val durationInMin = TimeUnit.MILLISECONDS.toMinutes(duration)
        var _durationInSec = durationInSec % 60

        var formattedDuration: String
        if (durationInHours > 0) {
            // The minutes are taken modulo 60 here because the hours are shown separately.
            formattedDuration = String.format(
                "%02d:%02d:%02d",
                durationInHours,
                durationInMin % 60,
                _durationInSec,
            )
        } else {
            // Under an hour durationInMin is already below 60, so no modulo is needed.
            formattedDuration = String.format("%d:%02d", durationInMin, _durationInSec)
        }
        return formattedDuration
    }

    enum class MediaType2 {
        VIDEO,
        IMAGE,
        UNKNOWN,
    }
}
