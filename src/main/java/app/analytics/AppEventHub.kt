/*
 * Implements the video player contract as a singleton by handing each call to an injected helper.
 * Tracking calls go straight to the analytics helper, release and showCtas drive the bandwidth
 * sampler, and a single boolean preference backs both isVideoPlaying and setFullscreen.
 * parseVideoContent reads video content as JSON from an incoming intent's extras, and parse errors
 * go to the crash helper instead of being thrown.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import app.diagnostics.BandwidthSampler
import app.diagnostics.CallType
import app.glue.PrefsStore
import app.media.GsonHelper
import app.notifications.model.BrazePushPayload
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import app.videoplayer.VideoContent
import app.videoplayer.VideoPlayerContract
import com.google.gson.JsonSyntaxException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppEventHub @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val crashHelper: CrashHelper,
    private val networkSpeedMonitor: BandwidthSampler,
    private val context: Context,
) : VideoPlayerContract {

    override fun release() {
        networkSpeedMonitor.recordCall(CallType.VIDEO)
    }

    override fun trackVideoState(
        trackState: String,
        simpleName: String,
        analyticsContext: Map<String, String>,
    ) {
        analyticsHelper.trackVideoState(trackState, simpleName, analyticsContext)
    }

    override fun trackVideoAction(
        trackAction: String,
        analyticsContext: Map<String, String>,
    ) {
        analyticsHelper.trackVideoAction(trackAction, analyticsContext)
    }

    /**
     * Returns null unless the intent is flagged as a deep link or carries an action content key.
     * The JSON then comes from the push payload's content key first and falls back to the action
     * content key extra.
     */
    override fun parseVideoContent(intent: Intent): VideoContent? {
        if (!intent.getBooleanExtra("is_deep_link_flag", false) &&
                !intent.hasExtra("actionContentKey")
            ) {
            return null
        }
        val brazeData = intent.getSerializableExtra("push_notification_data") as? BrazePushPayload
        val videoContentJson = brazeData?.contentKey
            ?: intent.getStringExtra("actionContentKey")
            ?: return null
        // Malformed JSON is recorded as a handled exception and yields null, so callers get the
        // same result as for a missing extra.
        return try {
            GsonHelper.fromJson(videoContentJson, VideoContent::class.java)
        } catch (e: JsonSyntaxException) {
            crashHelper.recordHandledException(e)
            null
        }
    }

    /**
     * Reads the preference key that setFullscreen writes, and returns false when it was never
     * stored.
     */
    override fun isVideoPlaying(): Boolean = PrefsStore.getBoolean(context, "PREF_VIDEO_ROTATION_CUE_ALERT_ENABLED_KEY", false)

    override fun showCtas() {
        networkSpeedMonitor.stopSampling()
    }

    override fun setFullscreen(enable: Boolean) {
        PrefsStore.putBoolean(context, "PREF_VIDEO_ROTATION_CUE_ALERT_ENABLED_KEY", enable)
    }
}
