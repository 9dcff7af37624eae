/*
 * A media3 ExoPlayer is embedded in a FrameLayout and exposed through the VideoPlayer2 interface,
 * with an optional mute toggle and a loading placeholder. Layout attributes set the starting mute,
 * loop and shutter settings in init. Each setConfig call merges its non-null values into those
 * fields and rebuilds the player through preparePlayer. A listener built by createPlayerListener
 * turns player callbacks into VideoStateListener events and hides the placeholder. Caller-supplied
 * progress runnables are scheduled on progressUpdateHandler, which reset and release both clear.
 */
package com.evtetec.wdpro.support.widget.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.ui.PlayerView
import androidx.media3.exoplayer.SeekParameters
import app.video.player.VideoConfig
import app.video.player.VideoPlayer2
import app.video.player.VideoStateListener
import app.di2.ColorIds
import app.di2.DimenIds
import com.evtetec.wdpro.support.R
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds

/**
 * Styled attributes are read from R.styleable.VideoDisneyView, starting from defStyleAttr. No
 * player exists until setConfig is called.
 */
class VideoDisneyView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), VideoPlayer2 {

    /**
     * Assigned only in preparePlayer, so setControlsVisible and isPlayerReady throw
     * UninitializedPropertyAccessException if called before the first setConfig.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Null before the first setConfig and after release; every player call goes through ?. so
     * these states become no-ops.
     */
    private var simpleExoPlayer: SimpleExoPlayer? = null
    private val videoView: PlayerView
    private val muteToggleView: TextView
    private val placeholderView: View
    /**
     * When false, showPlaceholder and hidePlaceholder leave placeholderView untouched, so its
     * visibility is up to outside code.
     */
    private val useInnerPlaceHolder: Boolean
    private val toggleIconOn: Int
    private val toggleIconOff: Int
    /**
     * Keeps the wanted mute state across player rebuilds: setMuted updates it even with no player,
     * and setConfig passes it to the next preparePlayer.
     */
    private var videoMuted: Boolean
    private var keepContentOnPlayerReset: Boolean
    private lateinit var repeatMode: VideoLoopMode
    /**
     * Set once a READY state with playWhenReady is seen; onPlayerStateChanged uses it so
     * onVideoStateStarted is not sent on every READY.
     */
    private var videoHasStarted: Boolean = false
    /**
     * The JVM name is changed because the default setter name would clash with the overridden
     * setVideoMediaStreamListener method.
     */
    @set:JvmName("assignVideoMediaStreamListener")
    var videoMediaStreamListener: VideoStateListener? = null
    private lateinit var trackSelectorParameters: DefaultTrackSelector.Parameters

    /**
     * The layout must be inflated before the findViewById calls, since the three child views come
     * from it.
     */
    init {
        View.inflate(context, LayoutIds.video_custom_view, this)

        videoView = findViewById(ViewIds.video_view)
        muteToggleView = findViewById(ViewIds.video_sound_toggle)
        placeholderView = findViewById(ViewIds.video_loader)

        // Every attribute read below supplies a default, so the view also works with no XML
        // attributes; the array is recycled only after the last read.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.VideoDisneyView,
            defStyleAttr,
            0
        )
        useInnerPlaceHolder = typedArray.getBoolean(
            R.styleable.VideoDisneyView_use_inner_loader,
            true
        )
        toggleIconOn = typedArray.getResourceId(
            R.styleable.VideoDisneyView_sound_toggle_icon_on,
            StringIds.icon_volume_control_unmute
        )
        toggleIconOff = typedArray.getResourceId(
            R.styleable.VideoDisneyView_sound_toggle_icon_off,
            StringIds.icon_volume_control_mute
        )
        val displaySoundToggle = typedArray.getBoolean(
            R.styleable.VideoDisneyView_display_sound_toggle,
            false
        )
        val backgroundResId = typedArray.getResourceId(
            R.styleable.VideoDisneyView_video_background,
            0
        )
        val shutterBackgroundColor = typedArray.getColor(
            R.styleable.VideoDisneyView_video_shutter_background_color,
            ContextCompat.getColor(context, ColorIds.black)
        )
        val toggleIconColor = typedArray.getColor(
            R.styleable.VideoDisneyView_sound_toggle_icon_color,
            ContextCompat.getColor(context, ColorIds.white)
        )
        val soundToggleHeight = typedArray.getDimension(
            R.styleable.VideoDisneyView_sound_toggle_height,
            resources.getDimension(DimenIds.video_toggle_sound_default_value)
        )
        val soundToggleWidth = typedArray.getDimension(
            R.styleable.VideoDisneyView_sound_toggle_width,
            resources.getDimension(DimenIds.video_toggle_sound_default_value)
        )
        val soundToggleSize = typedArray.getDimension(
            R.styleable.VideoDisneyView_sound_toggle_font_size,
            resources.getDimension(DimenIds.video_toggle_sound_font_size_default_value)
        )
        // Width, height and font size come straight from dimensions converted to pixels, so the
        // layout's own sizes for the toggle are replaced.
        muteToggleView.layoutParams.height = soundToggleHeight.toInt()
        muteToggleView.layoutParams.width = soundToggleWidth.toInt()
        muteToggleView.textSize = soundToggleSize
        muteToggleView.visibility = if (displaySoundToggle) View.VISIBLE else View.GONE
        muteToggleView.setTextColor(toggleIconColor)
        // Defaults to muted; this value is only applied to the player once preparePlayer runs.
        videoMuted = typedArray.getBoolean(
            R.styleable.VideoDisneyView_video_muted,
            true
        )
        keepContentOnPlayerReset = typedArray.getBoolean(
            R.styleable.VideoDisneyView_keep_content_on_player_reset,
            false
        )

        // Zero means no background attribute was given; clipToOutline then makes the video follow
        // the background drawable's outline.
        if (backgroundResId != 0) {
            videoView.setBackgroundResource(backgroundResId)
            videoView.clipToOutline = true
        }
        videoView.setShutterBackgroundColor(shutterBackgroundColor)

        // The integer enum attribute is mapped by VideoLoopMode.fromId; preparePlayer later turns
        // ONE into REPEAT_MODE_OFF and LOOP into REPEAT_MODE_ALL.
        val repeatModeAttribute = typedArray.getInt(
            R.styleable.VideoDisneyView_video_repeat_mode,
            0
        )
        repeatMode = VideoLoopMode.fromId(repeatModeAttribute)
        typedArray.recycle()
        // The toggle flips based on the player's current volume, so with no player isMuted returns
        // false and a tap requests muting.
        muteToggleView.setOnClickListener { setMuted(!isMuted()) }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Initialized after the init block because property initializers run in declaration order, so
     * init must not use it. The Handler binds to the looper of the thread that builds the view.
     */
    private val progressUpdateHandler: Handler = Handler()

    /**
     * A muted video shows the toggleIconOn text (a tap unmutes) and an audible one shows
     * toggleIconOff; the icons are text resources set with setText.
     */
    private fun updateMuteIcon(isVideoMuted: Boolean) {
        if (isVideoMuted) {
            muteToggleView.setText(toggleIconOn)
        } else {
            muteToggleView.setText(toggleIconOff)
        }
    }

    /**
     * Bottom padding, in pixels, lifts subtitle text above the bottom edge of the video.
     */
    private fun setSubtitleViewHeight(height: Int) {
        videoView.subtitleView?.setPadding(0, 0, 0, height)
    }

    /**
     * Progressive sources handle single-file media, not adaptive manifests. The DefaultDataSource
     * wraps the HTTP factory so both local and network URIs resolve, and redirects between http
     * and https are followed.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(USER_AGENT)
            .setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
            .setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
            .setAllowCrossProtocolRedirects(true)
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
    }

    private fun showPlaceholder() {
        if (useInnerPlaceHolder) {
            placeholderView.visibility = View.VISIBLE
        }
    }

    private fun hidePlaceholder() {
        if (useInnerPlaceHolder) {
            placeholderView.visibility = View.GONE
            placeholderView.clearAnimation()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun preparePlayer(
        videoUrl: String?,
        repeatMode: VideoLoopMode,
        videoMuted: Boolean,
        resizeMode: Int,
        keepContentOnPlayerReset: Boolean
    ) {
        // A new track selector is made per call, so selection overrides set by setControlsVisible
        // do not carry over to the next video.
        showPlaceholder()
        trackSelectorParameters = DefaultTrackSelector.ParametersBuilder(context).build()
        trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()).also {
            it.parameters = trackSelectorParameters
        }

        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        // Any earlier player is released before the new one is built, so each setConfig replaces
        // the running player rather than adding a second one.
        simpleExoPlayer?.release()
        simpleExoPlayer = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setTrackSelector(trackSelector)
            .setLoadControl(DefaultLoadControl())
            .setSeekParameters(SeekParameters.NEXT_SYNC)
            .setAudioAttributes(audioAttributes, true)
            .build()
        // The view is attached before playback begins so the first frames render into its surface;
        // the shutter color shows until then.
        videoView.player = simpleExoPlayer
        videoView.resizeMode = resizeMode
        videoView.setKeepContentOnPlayerReset(keepContentOnPlayerReset)

        simpleExoPlayer?.addListener(createPlayerListener())
        videoView.useController = false
        simpleExoPlayer?.apply {
            playWhenReady = true
            // Muting is done through volume 0, which is also how isMuted decides its result.
            volume = if (videoMuted) 0f else 1f
            updateMuteIcon(videoMuted)
            // The when has no else, so it must cover every VideoLoopMode value.
            this.repeatMode = when (repeatMode) {
                VideoLoopMode.ONE -> Player.REPEAT_MODE_OFF
                VideoLoopMode.LOOP -> Player.REPEAT_MODE_ALL
            }

            // The arguments reset the position to the start and keep the rest of the player state.
            prepare(buildMediaSource(Uri.parse(videoUrl)), true, false)
        }
        // Subtitle padding and margins are applied again on every prepare because the subtitle
        // view belongs to videoView, not to one player.
        setSubtitleViewHeight(SUBTITLE_HEIGHT)
        updateSubtitleLayout()
    }

    private fun createPlayerListener(): Player.Listener {
        return object : Player.Listener {
            /**
             * Any position jump, whether from a seek or a loop back to the start, is reported as
             * onSeekProcessed.
             */
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                videoMediaStreamListener?.onSeekProcessed()
            }

            /**
             * Hiding happens when loading stops, even if the player is not yet READY; the flag is
             * then passed on to the listener.
             */
            override fun onLoadingChanged(isLoading: Boolean) {
                if (!isLoading) {
                    hidePlaceholder()
                }
                videoMediaStreamListener?.onLoadingChanged(isLoading)
            }

            /**
             * Each playback state maps to one listener callback, and READY also clears the
             * placeholder.
             */
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        hidePlaceholder()
                        simpleExoPlayer?.let { player ->
                            val currentPosition = player.currentPosition
                            videoMediaStreamListener?.onVideoStateReady()
                            // Start is reported on the first READY with playWhenReady, and again
                            // whenever READY is reached at position 0 or earlier, e.g. after
                            // seeking back to the start. A READY while paused sends no start
                            // event; it is sent on a later READY once playWhenReady is true.
                            if (!videoHasStarted || currentPosition <= 0) {
                                if (playWhenReady) {
                                    videoHasStarted = true
                                    videoMediaStreamListener?.onVideoStateStarted()
                                }
                            }
                        }
                    }
                    Player.STATE_ENDED -> {
                        videoMediaStreamListener?.onVideoStateEnded()
                    }
                    Player.STATE_BUFFERING -> {
                        videoMediaStreamListener?.onVideoStateBuffering()
                    }
                    Player.STATE_IDLE -> {
                        videoMediaStreamListener?.onVideoStateIdle()
                    }
                }
            }

            /**
             * Duration is sent only once it is known; C.TIME_UNSET skips the call. Example:
             * durationUs 12,500,000 becomes 12,500 ms.
             */
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                simpleExoPlayer?.let { player ->
                    val window = Timeline.Window()
                    timeline.getWindow(player.currentMediaItemIndex, window)
                    if (window.durationUs != C.TIME_UNSET) {
                        val duration: Long = Util.usToMs(window.durationUs)
                        videoMediaStreamListener?.onTimelineChanged(duration)
                    }
                }
            }

            /**
             * Clearing the placeholder here keeps the loader from staying up on a failed load.
             */
            override fun onPlayerError(error: PlaybackException) {
                hidePlaceholder()
                videoMediaStreamListener?.onPlaybackError()
            }
        }
    }

    /**
     * The density conversion rounds to whole pixels: 50 dp at density 2.0 gives 100.5, so 100 px,
     * and at 1.5 gives 75.5, so 75 px.
     */
    private fun updateSubtitleLayout() {
        val sideMargin =
            (SUBTITLES_SIDE_MARGIN_IN_DP * context.resources.displayMetrics.density + 0.5).toInt()
        val topMargin = 0
        val bottomMargin = 0

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(sideMargin, topMargin, sideMargin, bottomMargin)

        videoView.subtitleView?.layoutParams = params
    }

    /**
     * Returns true as soon as one track in the group is FORMAT_HANDLED by the renderer, and false
     * for an empty group.
     */
    private fun isTrackGroupSupported(
        group: TrackGroup,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererIndex: Int,
        groupIndex: Int
    ): Boolean {
        for (trackIndex in 0 until group.length) {
            if (mappedTrackInfo.getTrackSupport(
                    rendererIndex,
                    groupIndex,
                    trackIndex
                ) == C.FORMAT_HANDLED
            ) {
                return true
            }
        }
        return false
    }

    override fun setVideoMediaStreamListener(listener: VideoStateListener?) {
        videoMediaStreamListener = listener
    }

    /**
     * With no player the comparison is null == 0f, so this returns false.
     */
    override fun isMuted(): Boolean {
        return simpleExoPlayer?.volume == 0f
    }

    /**
     * Only pending progress callbacks are dropped; the player and its position stay as they are.
     */
    override fun reset() {
        progressUpdateHandler.removeCallbacksAndMessages(null)
    }

    override fun isPlaying(): Boolean {
        return simpleExoPlayer?.isPlaying ?: false
    }

    /**
     * Null fields in the config keep the current values, but resizeMode and videoUrl are always
     * taken from the config, and the player is always rebuilt.
     */
    override fun setConfig(config: VideoConfig) {
        config.repeatMode?.let { repeatMode = it }
        config.muted?.let { videoMuted = it }
        config.keepContentOnPlayerReset?.let { keepContentOnPlayerReset = it }
        val videoUrl = config.videoUrl
        preparePlayer(
            videoUrl,
            repeatMode,
            videoMuted,
            config.resizeMode,
            keepContentOnPlayerReset
        )
    }

    fun setShutterBackgroundColor(backgroundColor: Int) {
        videoView.setShutterBackgroundColor(backgroundColor)
    }

    override fun setFallbackBackgroundColor(backgroundColor: Int) {
        videoView.setBackgroundColor(backgroundColor)
    }

    /**
     * Any earlier scheduled update is removed first, so at most one runnable stays pending; the
     * caller is expected to call this again from the runnable to keep updates going.
     */
    override fun startProgressUpdates(updateProgressAction: Runnable, preferredUpdateDelay: Long) {
        simpleExoPlayer?.let { player ->
            progressUpdateHandler.removeCallbacksAndMessages(null)

            // Example: position 3400 ms with preferredUpdateDelay 1000 gives min(1000, 600) = 600;
            // at speed 2.0 that is 300 ms, and at speed 0.5 it is 1200, clamped to 1000. A speed
            // of 0 or less uses 1000, and every result is kept within 200 to 1000 ms.
            if (player.playbackState == Player.STATE_READY && player.playWhenReady) {
                // Aim at the next whole second of media time, scaled by the playback speed
                val mediaDelayMs: Long =
                    Math.min(preferredUpdateDelay, 1000L - player.currentPosition % 1000L)
                val delayMs: Long = Util.constrainValue(
                    if (player.playbackParameters.speed > 0) {
                        (mediaDelayMs / player.playbackParameters.speed).toLong()
                    } else {
                        1000L
                    },
                    MIN_UPDATE_DELAY_MS,
                    1000L
                )
                progressUpdateHandler.postDelayed(updateProgressAction, delayMs)
            } else if (player.playbackState != Player.STATE_ENDED
                && player.playbackState != Player.STATE_IDLE
            ) {
                // While buffering, or ready but paused, polling continues each second; ENDED and
                // IDLE schedule nothing, which ends the update chain.
                progressUpdateHandler.postDelayed(
                    updateProgressAction,
                    1000L
                )
            }
        }
    }

    /**
     * Clamped to 0..duration; while the duration is unknown the player reports C.TIME_UNSET, a
     * negative value, so the result is 0.
     */
    override fun getCurrentVideoPosition(): Long {
        return simpleExoPlayer?.let {
            Util.constrainValue(it.currentPosition, 0L, getVideoDuration())
        } ?: 0
    }

    override fun getVideoDuration(): Long {
        return simpleExoPlayer?.duration ?: 0
    }

    override fun seekTo(time: Long) {
        simpleExoPlayer?.seekTo(time)
    }

    /**
     * The state is saved even with no player, but the icon only changes when a player exists.
     */
    override fun setMuted(muted: Boolean) {
        videoMuted = muted
        simpleExoPlayer?.let {
            it.volume = if (videoMuted) 0f else 1f
            updateMuteIcon(videoMuted)
        }
    }

    /**
     * For every text renderer, each of its track groups is passed to applyTrackSelection, which
     * enables or disables that renderer. Nothing happens until the selector has mapped tracks for
     * the current media.
     */
    override fun setControlsVisible(show: Boolean) {
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackType = mappedTrackInfo.getRendererType(rendererIndex)
                if (trackType == C.TRACK_TYPE_TEXT) {
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    for (groupIndex in 0 until trackGroups.length) {
                        val group = trackGroups[groupIndex]
                        applyTrackSelection(
                            group,
                            rendererIndex,
                            show,
                            mappedTrackInfo,
                            groupIndex,
                            trackGroups
                        )
                    }
                }
            }
        }
    }

    /**
     * Each track index builds new parameters from the current ones, clears this renderer's
     * overrides, sets its disabled flag, and when showing adds an override for a handled track.
     * The parameters are then written back before the next index.
     */
    private fun applyTrackSelection(
        group: TrackGroup,
        rendererIndex: Int,
        show: Boolean,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        groupIndex: Int,
        trackGroups: TrackGroupArray
    ) {
        for (trackIndex in 0 until group.length) {
            val builder = trackSelector.parameters.buildUpon()
            builder.clearSelectionOverrides(rendererIndex)
                .setRendererDisabled(rendererIndex, !show)

            if (show && mappedTrackInfo.getTrackSupport(
                    rendererIndex, groupIndex, trackIndex
                ) == C.FORMAT_HANDLED
            ) {
                builder.setSelectionOverride(
                    rendererIndex,
                    trackGroups,
                    DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                )
            }
            trackSelector.setParameters(builder)
        }
    }

    /**
     * Looks only at the first text renderer with at least one track group, and checks only that
     * renderer's first group; with no mapped tracks or no text groups it returns false.
     */
    override fun isPlayerReady(): Boolean {
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackType = mappedTrackInfo.getRendererType(rendererIndex)
                if (trackType == C.TRACK_TYPE_TEXT) {
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    if (trackGroups.length > 0) {
                        val group = trackGroups[0]
                        return isTrackGroupSupported(group, mappedTrackInfo, rendererIndex, 0)
                    }
                }
            }
        }
        return false
    }

    override fun isLive(): Boolean = simpleExoPlayer?.isCurrentMediaItemLive == true

    override fun isPlaybackActive(): Boolean {
        return simpleExoPlayer?.playbackState == Player.STATE_ENDED
    }

    /**
     * The video surface copies this view's visibility on attach and hides on detach, before super
     * runs.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        videoView.videoSurfaceView?.setVisibility(visibility)
    }

    override fun onDetachedFromWindow() {
        videoView.videoSurfaceView?.setVisibility(View.GONE)
        super.onDetachedFromWindow()
    }

    /**
     * Only visibility changes of this view itself are copied to the surface; changes that come
     * from ancestors are ignored.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this) {
            videoView.videoSurfaceView?.setVisibility(visibility)
        }
    }

    override fun pause() {
        simpleExoPlayer?.playWhenReady = false
    }

    override fun play() {
        simpleExoPlayer?.playWhenReady = true
    }

    /**
     * Pending progress callbacks go first, and the player is stopped, released and detached from
     * videoView. Later player calls become no-ops, and a new setConfig builds a fresh player.
     */
    override fun release() {
        progressUpdateHandler.removeCallbacksAndMessages(null)

        simpleExoPlayer?.apply {
            stop()
            this.release()
        }
        videoView.player = null
        simpleExoPlayer = null
    }

    companion object {
        /**
         * Used as bottom padding in raw pixels, not dp.
         */
        private const val SUBTITLE_HEIGHT = 250

        /**
         * Lower bound on the progress delay while playing, so fast playback speeds still give at
         * least 200 ms between updates.
         */
        private const val MIN_UPDATE_DELAY_MS: Long = 200

        /**
         * Sent as the User-Agent header on every HTTP request for media.
         */
        private const val USER_AGENT = "SampleMediaClient"

        /**
         * Converted to pixels with screen density in updateSubtitleLayout and applied to both
         * sides.
         */
        private const val SUBTITLES_SIDE_MARGIN_IN_DP = 50
    }
}
