/*
 * Plays videos and builds navigation entries that open the player from a deep link URI. createFlow
 * reads a validation pattern from the experience configuration, and buildFlowFromUrl parses the
 * URI's CTX parameter as JSON into VideoContent. The flow accepts it only if its videoURL matches
 * the pattern, and the raw JSON is then passed on in the intent. Parse or validation failures are
 * reported to crashHelper and produce a null entry. A login event closes any open player.
 */
package com.evtetec.wdpro.park.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di4.StringResources
import app.facility.data.ExperienceSource
import app.media.GsonHelper
import app.tracking.CrashHelper
import app.videoplayer.VideoContent
import app.videoplayer.VideoPlayerActivity
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationAnimations
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.google.gson.JsonSyntaxException
import com.squareup.otto.Subscribe
import java.io.UnsupportedEncodingException

/**
 * Key looked up in the configuration's validationRegex map.
 */
private const val ACTION_VIDEO_REGEX_KEY = "videoUrl"

class ParkLibVideoPlayerActivity : VideoPlayerActivity() {
    /**
     * Finishes the player whenever a login event is delivered through the event bus.
     */
    @Subscribe
    fun onLoginDataEvent(loginDataEvent: ProfileManager.LoginDataEvent) {
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context : Context) = Intent(context, ParkLibVideoPlayerActivity::class.java)

        @JvmStatic
        fun createIntentWithData(context: Context, decodedVideoContentData: String): Intent = Intent(context, ParkLibVideoPlayerActivity::class.java)
            .apply {
                putExtra("actionContentKey", decodedVideoContentData)
            }

        /**
         * Returns null whenever no pattern is configured or it is empty, so no player opens
         * without a pattern to check against.
         */
        @JvmStatic
        fun createFlow(context: Context, crashHelper: CrashHelper, uri: Uri, experienceRepository: ExperienceSource) : IntentNavigationEntry? {
            val videoValidationRegex = experienceRepository.configuration?.validationRegex?.get(ACTION_VIDEO_REGEX_KEY)
            return if (videoValidationRegex.isNullOrEmpty()) {
                null
            } else {
                buildFlowFromUrl(context, crashHelper, uri, videoValidationRegex)
            }
        }

        /**
         * The pattern uses containsMatchIn, so it only needs to match part of the URL, not the
         * whole string.
         */
        private fun buildFlowFromUrl(context: Context, crashHelper: CrashHelper, uri: Uri, patternString: String): IntentNavigationEntry? {
            var intent: Intent? = null
            val pattern = patternString.toRegex()

            // extract the data field parameter, which should be URL encoded JSON representing VideoContent
            uri.getQueryParameter("CTX")?.let { encodedVideoContent ->
                try {
                    // getQueryParameter has already decoded the value once.
                    val decodedVideoContentData = encodedVideoContent
                    val content: VideoContent = GsonHelper.fromJson(decodedVideoContentData, VideoContent::class.java)
                    val dataUrl = content.videoURL

                    // For example, CTX {"videoURL":""} is rejected because the URL is empty, while
                    // a URL containing a match for the pattern yields an intent carrying the same
                    // JSON string.
                    intent = if (decodedVideoContentData.length == 0 || dataUrl == null || dataUrl.isEmpty() || !pattern.containsMatchIn(dataUrl)) {
                        val e = Exception(context.getString(StringResources.video_regex_error, dataUrl))
                        crashHelper.recordHandledException(e)
                        null
                    } else {
                        createIntentWithData(context, decodedVideoContentData)
                    }
                } catch (e: UnsupportedEncodingException) {
                    crashHelper.recordHandledException(Exception("Error decoding video URL: $encodedVideoContent", e))
                    intent = null
                } catch (e: JsonSyntaxException) {
                    crashHelper.recordHandledException(Exception("Error applying deserialize to: $encodedVideoContent", e))
                    intent = null
                }
            } ?: run {
                intent = createIntent(context)
            }

            // Wraps the intent as a STACK entry with default animations, or returns null when
            // validation failed.
            return intent?.let {
                IntentNavigationEntry.Builder(it)
                    .withScreenType(ScreenType.STACK)
                    .withAnimations(NavigationAnimations())
                    .build()
            }
        }
    }
}
