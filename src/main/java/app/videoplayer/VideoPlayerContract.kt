/*
 * Lists what the player screen needs from its injected helper: turning an intent into
 * VideoContent, playback and fullscreen hooks, and analytics for actions and screen states.
 */
package app.videoplayer

import android.content.Intent

interface VideoPlayerContract {
  
  fun parseVideoContent(intent: Intent): VideoContent?
  
  fun isVideoPlaying(): Boolean
  
  fun setFullscreen(enable: Boolean)
  
  fun showCtas()
  
  fun release()

  fun trackVideoAction(trackAction: String, analyticsContext: Map<String, String>)
  fun trackVideoState(trackState: String, simpleName: String, analyticsContext: Map<String, String>)
  
}
