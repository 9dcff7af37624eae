package app.videoplayer

import android.view.View
import animation.Animation
import animation.AnimationListener
import app.di2.StringIds
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Called when clicking on play/pause.  */
class OnPlayPauseClickCoroutine(private val activity: VideoPlayerActivity) {
  
  /**
   * When canPlayVideo() holds, this pauses. Otherwise it starts playback, first rewinding to the
   * start if playback is already active.
   */
  suspend operator fun invoke(view: View) {
    if (activity.canPlayVideo()) {
      activity.pauseFromHost()
      // Update the play/pause UI
      activity.binding.videoPlayPause.text =
          activity.getString(StringIds.icon_video_media_player_play_button)
      // Cancel any scheduled control/info window hides
      activity.cancelHideTimers()
    } else {
      activity.setVideoOnBackground(false)
      if (activity.isPlaybackActive()) {
        // Restarts from position 0 rather than resuming from the current point.
        activity.videoMediaStreamPlayable.seekTo(0)
        activity.binding.videoPlayPause.text =
          activity.getString(StringIds.icon_video_media_player_pause_button)
      } 
      activity.videoMediaStreamPlayable.play()
      // Update play/pause UI
      activity.binding.videoPlayPause.text =
          activity.getString(StringIds.icon_video_media_player_pause_button)
      
      // Show CTAs if required
      activity.apply {
        // CTAs are updated only on the play path, and pausing leaves them as they are.
        updateCtaVisibility(
          videoCtasWrapper = binding.videoCtasWrapper,
          ctasWrapper = binding.ctasWrapper,
          closeVideoButton = binding.closeVideoButton,
          ctasLandscapeWrapper = binding.ctasLandscapeWrapper
        )
      }
    }

    // Report the current playing state
    activity.invokePlayingChanged(activity.binding.videoPlayPause, activity.canPlayVideo())
  }
}

/** Used to clear the click listener when the channel is closed.  */
class ClearClickListenerAction(private val view: View?) : () -> Unit {
  /**
   * The elvis turns the Unit? from a null view into Unit, matching () -> Unit.
   */
  override fun invoke() = view?.setOnClickListener(null) ?: Unit
}

/** Collects view click events and emits them into a producer coroutine.  */
class OnClickEventsCollector(private val view: View?) {
  
  /**
   * Suspends until the producer channel closes, then removes the listener. A null view attaches
   * nothing but still waits.
   */
  suspend fun collect(scope: ProducerScope<View>) {
    val clickListener = View.OnClickListener { view1: View -> emitClick(scope, view1) }
    view?.setOnClickListener(clickListener)
    scope.awaitClose(ClearClickListenerAction(view))
  }
  
  private fun emitClick(scope: ProducerScope<View>, view: View) {
    // trySend never suspends, and a click that arrives when the channel is full or closed is
    // dropped.
    scope.trySend(view)
  }
}

/**
 * GONE is set only once the animation ends, so the view stays visible while it runs and then stops
 * taking layout space.
 */
class CloseCtaHideListener(private val closeVideoCta: View) : AnimationListener() {

  override fun onAnimationEnd(animation: Animation) {
    // Hide the ctas
    closeVideoCta.visibility = View.GONE
  }
}

class VideoCtasHideListener(private val videoViewCtas: View) : AnimationListener() {
  
  override fun onAnimationEnd(animation: Animation) {
    //Hide the ctas
    videoViewCtas.visibility = View.GONE
  }
}

class LandscapeCtasHideListener(private val videoViewLandscapeCtas: View) : AnimationListener() {
  
  override fun onAnimationEnd(animation: Animation) {
    // Hide the ctas
    videoViewLandscapeCtas.visibility = View.GONE
  }
}

class ProgressCtasHideListener(private val videoProgressCtasView: View) : AnimationListener() {
  
  override fun onAnimationEnd(animation: Animation) {
    // Hide the wrapper
    videoProgressCtasView.visibility = View.GONE
  }
}
