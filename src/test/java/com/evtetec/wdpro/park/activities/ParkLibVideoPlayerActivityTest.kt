package com.evtetec.wdpro.park.activities

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.store.ExperienceConfigRepository
import app.sync.Channel
import app.tracking.CrashHelper
import com.couchbase.lite.MutableDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.net.URLEncoder

/**
 * Video playback as FinderModule routes its link (hkdl://video/fullscreen, VideoDeepLink.FULLSCREEN): the player
 * (ParkLibVideoPlayerActivity) opens with the link's video content only when its video address matches the
 * content store's "videoUrl" validation pattern; without a pattern, video links open nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ParkLibVideoPlayerActivityTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE))

    @Test
    fun aVideoLinkOpensThePlayerOnlyForAnAllowedVideo() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val experience = ExperienceConfigRepository(db.manager, db.manager.getChannel(Channel.ChannelName.EXPERIENCE))
        val allowed = """{"title":"Parade","videoURL":"https://video.example.com/parade.mp4"}"""
        fun link(content: String) = Uri.parse("hkdl://video/fullscreen?CTX=" + URLEncoder.encode(content, "UTF-8"))
        fun flow(content: String) = ParkLibVideoPlayerActivity.createFlow(context, CrashHelper(), link(content), experience)

        assertNull(flow(allowed))

        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.experience.8_12.en_US.experience-config", mapOf(
            "channels" to listOf("hkdl.experience.8_12.en_US"),
            "config" to mapOf("validationRegex" to mapOf("videoUrl" to "^https://video\\.example\\.com/")))))
        val player = flow(allowed)!!.target
        assertEquals(ParkLibVideoPlayerActivity::class.java.name, player.component?.className)
        assertEquals(allowed, player.getStringExtra("actionContentKey"))
        assertNull(flow("""{"title":"Elsewhere","videoURL":"https://other.example.org/a.mp4"}"""))
    }
}
