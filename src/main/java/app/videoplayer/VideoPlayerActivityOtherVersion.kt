package app.videoplayer

// Another version's members of VideoPlayerActivity, moved here out of the build: nothing calls them, and
// this version's player view has no root view, init or picture-in-picture API, and no Smartling screen string.
abstract class VideoPlayerActivityOtherVersion : VideoPlayerActivity() {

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

    override fun getLocalisedScreenSmartlingString(): String {
        return getString(StringIds.error_message_general_error)
    }
}
