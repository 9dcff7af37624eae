/*
 * Binds a bar of playback controls (a play/pause button, current-time and duration labels, and a
 * seek bar scaled 0 to 100) to one VideoCardView. setVideoCardView registers this view as the
 * card's listener, and the playback callbacks then switch the button icon and refresh the progress
 * widgets. While a video plays, a message on UpdateHandler reposts itself every second to refresh
 * progress, and it stops once playback stops or the user drags the seek bar. A drag pauses a
 * playing video, seeks as the thumb moves, and resumes playback on release. Detaching from the
 * window removes any queued update message.
 */
package com.evtetec.wdpro.photopasslib.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evtetec.wdpro.photopasslib.R;
import com.evtetec.wdpro.photopasslib.ui.playback.VideoCardListener;
import com.evtetec.wdpro.photopasslib.ui.util.DateTimeFormatUtils;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

public class VideoControlsView extends LinearLayout implements SeekBar.OnSeekBarChangeListener, VideoCardListener {

    /**
     * Created at field initialisation, so it is tied to the looper of the thread that constructs
     * the view; message code 1 is the only one it handles.
     */
    private final UpdateHandler updateHandler = new UpdateHandler(this);

    private Context context;
    /**
     * Package-private so UpdateHandler can read it; it is null until setVideoCardView runs, and
     * the click and seek-bar callbacks use it without a null check.
     */
    VideoCardView videoCardView;

    private ImageButton playPause;
    private TextView currentTime;
    private TextView duration;
    private SeekBar seekBar;

    // manually track seek bar drag status to prevent progress updates from
    // fighting the user's touch input
    private boolean seekBarDragging;
    // manually track seek bar pause
    private boolean pausedForSeek;

    public VideoControlsView(Context context) {
        super(context);
        init(context);
    }

    public VideoControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The child views are not looked up here; that happens in onFinishInflate.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.video_controls_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setBackgroundResource(R.color.pp_white);

        playPause = (ImageButton) findViewById(R.id.play_pause);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoCardView.isPlaying()) {
                    videoCardView.pause(true);
                } else {
                    videoCardView.play();
                }
            }
        });

        currentTime = (TextView) findViewById(R.id.current_time);
        duration = (TextView) findViewById(R.id.duration);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        // A maximum of 100 makes progress a percentage of the duration; onProgressChanged divides
        // by the same 100 to map back to milliseconds.
        seekBar.setMax(100);
    }

    public void setVideoCardView(final VideoCardView videoCardView) {

        this.videoCardView = videoCardView;
        this.videoCardView.addListener(this);

        // The button is enabled even before the card is prepared; only the seek bar waits for
        // preparation.
        playPause.setEnabled(true);

        if (videoCardView.isPrepared()) {
            seekBar.setEnabled(true);
            updateProgressControls();
        } else {
            seekBar.setEnabled(false);
            resetProgressControls();
        }
    }

    /**
     * The shared handler for pause, stop, completion and error: it shows the play icon and takes
     * one final progress snapshot, since the per-second loop ends once the video is not playing.
     */
    private void setUIToPausedPlayback() {
        playPause.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_play));
        playPause.setEnabled(true);

        updateProgressControls();
    }

    private void resetProgressControls() {
        seekBar.setProgress(0);
        currentTime.setText(DateTimeFormatUtils.formatTime(context, 0));
        duration.setText(DateTimeFormatUtils.formatTime(context, 0));
    }

    private void updateProgressControls() {
        int currentPosition = videoCardView.getCurrentPosition();
        int duration = videoCardView.getDuration();
        // A buffer value of 0 passes the non-negative check below, so every refresh clears the
        // seek bar's secondary progress.
        int currentBufferPosition = 0;

        updateProgressViews(currentPosition, duration, currentBufferPosition);
    }

    private void updateProgressViews(int currentTimeMillis, int durationMillis, int bufferingPercentage) {
        // A zero or negative duration leaves the bar and labels as they were, so no percentage is
        // computed from an empty duration; for example, 30000 ms of 120000 ms gives progress 25.
        if (durationMillis > 0) {
            float pos = 100.0f * (1f * currentTimeMillis / durationMillis);
            seekBar.setProgress((int) pos);

            currentTime.setText(DateTimeFormatUtils.formatTime(context, currentTimeMillis));
            duration.setText(DateTimeFormatUtils.formatTime(context, durationMillis));
        }

        if (bufferingPercentage >= 0) {
            seekBar.setSecondaryProgress(bufferingPercentage);
        }
    }

    public void setMetaDataViewViz(int metaDataViz) {
        // Preconditions throws IllegalArgumentException for any other value, including GONE; with
        // no card set, a valid value is ignored.
        Preconditions.checkArgument(metaDataViz == View.VISIBLE || metaDataViz == View.INVISIBLE, "Visibility must be either VISIBLE or INVISIBLE");
        if (videoCardView != null) {
            videoCardView.setMetaDataViewViz(metaDataViz);
        }
    }

    @Override
    public void onVideoStart() {
        // The first message is handled at once, and the handler then reposts it every 1000 ms
        // while the card plays.
        updateHandler.sendMessage(updateHandler.obtainMessage(1));
        playPause.setImageDrawable(playPause.getContext().getResources().getDrawable(R.drawable.icon_pause));
    }

    @Override
    public void onVideoPause() {
        setUIToPausedPlayback();
    }

    @Override
    public void onVideoStop() {
        setUIToPausedPlayback();
    }

    @Override
    public void onVideoComplete() {
        setUIToPausedPlayback();
    }

    @Override
    public void onVideoError(int what, int extra) {
        setUIToPausedPlayback();
    }

    @Override
    public void onVideoPreparing() {
        playPause.setEnabled(false);
    }

    @Override
    public void onVideoPrepared() {
        playPause.setEnabled(true);
        playPause.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_play));
        seekBar.setEnabled(true);
        updateProgressControls();
    }

    @Override
    public void onCardTapped() {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls to setProgress from updateProgressViews arrive with fromUser false, so the
        // periodic refresh never triggers a seek.
        if (fromUser) {
            float seekBarMax = 100.0f;
            // For example, progress 10 with a 12345 ms duration gives 1234 ms; that value is not a
            // multiple of 10, so only the position for the next play is stored.
            int seekPosition = (int) ((progress / seekBarMax) * videoCardView.getDuration());
            if (seekPosition % 10 == 0) {
                // make the video seek more often, but not constantly
                videoCardView.seekTo(seekPosition);
            }
            videoCardView.setSeekToPositionOnPlay(seekPosition);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBarDragging = true;
        if (videoCardView.isPlaying()) {
            // The video only resumes on release if this drag paused it; a video that was already
            // paused stays paused.
            videoCardView.pause(false);
            pausedForSeek = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBarDragging = false;
        // The update loop stops while dragging, so it is restarted here.
        updateHandler.sendMessage(updateHandler.obtainMessage(1));
        if (pausedForSeek) {
            videoCardView.play();
            pausedForSeek = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the queued refresh so that no update reaches the controls after they leave the
        // window.
        updateHandler.removeMessages(1);
    }

    private static class UpdateHandler extends Handler {

        /**
         * Held weakly so that a queued delayed message does not keep the view reachable.
         */
        private final WeakReference<VideoControlsView> videoControlsViewWeakReference;

        private UpdateHandler(VideoControlsView videoControlsView) {
            videoControlsViewWeakReference = new WeakReference<>(videoControlsView);
        }

        @Override
        public void handleMessage(Message msg) {

            VideoControlsView videoControlsView = videoControlsViewWeakReference.get();
            if (videoControlsView != null) {
                switch (msg.what) {
                    case 1: {
                        // When any of these checks fails, the message is not reposted and the loop
                        // ends until onVideoStart or onStopTrackingTouch sends code 1 again.
                        if (videoControlsView.videoCardView != null &&
                                        videoControlsView.videoCardView.isPlaying() &&
                                        !videoControlsView.seekBarDragging) {
                            videoControlsView.updateProgressControls();
                            sendMessageDelayed(obtainMessage(1), 1000);
                        }
                    } break;
                }
            }
        }
    }
}
