/*
 * Shows a consumer's voice message with a play/stop button, a duration label, a progress bar and a
 * download control. bind picks between a local file and a remote one. A local file gets its
 * duration read and its play button wired; a remote one gets a download action. The StatusView
 * subclass switches the icons among the loaded, download and in-progress states. Playback goes
 * through the VoicePlayer taken from the SDK instance: playVoiceMessage or setCurrentPlaying
 * registers the holder as an observer, and VoicePlaybackListener or the attached listener then
 * drive updatePlayIcon and the progress animator.
 */
package app.ams.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import audio.PlaybackObserver;

import app.conversation.ChatMessage;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.ui.view.ui.CustomTextView;

import conversation.ConversationMessage;
import app.conversation.Message2;

import documents.AppContext;
import documents.TimeFormatter;
import documents.VoicePlayer;

import files.FileType;

import loading.PagedLiveDataFactory;

import logging.SdkLogger;

import app.messaging.IdRes;
import app.messaging.MipmapRes;
import messaging.StringRes;

import resources.VoiceStrings;

import app.sdk.SdkInstance;

public class AmsConsumerVoiceViewHolder extends CoroutineExceptionHandler implements PlaybackObserver {

    private static final String TAG = "AmsConsumerVoiceViewHolder";

    private ImageView playPauseButton;
    /**
     * Package-private, as are progressAnimator and voicePlayer, so VoicePlaybackListener can
     * animate playback progress.
     */
    ProgressBar progressBar;
    ValueAnimator progressAnimator;
    private CustomTextView durationText;
    private ImageView downloadButton;

    private StatusView statusView;

    private String previewUrl;
    /**
     * Both stay -1 until bind copies the media location and the preview row id; fileRowId is also
     * used by resend and restored from saved state.
     */
    private long fileLocation = -1L;
    private long fileRowId = -1L;
    private String mediaUrl;
    /**
     * Reset to false by recycle; while it is false, restoreState rewires the play button from a
     * saved local path.
     */
    private boolean localLoaded = false;
    /**
     * Kept in step with the icon by updatePlayIcon; true means the next tap stops playback instead
     * of starting it.
     */
    private boolean playing = false;
    private String conversationId;
    VoicePlayer voicePlayer;

    public AmsConsumerVoiceViewHolder(View itemView, ConversationMessage.MessageType messageType, String conversationId) {
        super(itemView, messageType);
        playPauseButton = itemView.findViewById(IdRes.local_voice_message_play_pause_image_view);
        progressBar = itemView.findViewById(IdRes.play_progress);
        durationText = itemView.findViewById(IdRes.local_voice_message_duration_text_view);
        downloadButton = itemView.findViewById(IdRes.local_voice_message_file_download);

        this.conversationId = conversationId;

        voicePlayer = SdkInstance.getInstance().getSdk().getVoicePlayer();

        // The loaded state shows the play button. The download state shows the download icon and
        // rewires its click. The progress state hides the play button and restarts the animation.
        statusView = new StatusView(itemView, messageType) {
            @Override
            protected void showLoaded() {
                clearAnimation();
                statusIcon.setVisibility(View.INVISIBLE);
                playPauseButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void showDownload() {
                clearAnimation();
                statusIcon.setVisibility(View.VISIBLE);
                playPauseButton.setVisibility(View.INVISIBLE);
                statusIcon.setImageResource(MipmapRes.ic_fp_download_voice);
                // Uses the fields rather than arguments, so the download targets whichever message
                // was bound last.
                setupDownload(previewUrl, fileLocation, fileRowId, mediaUrl);
            }

            @Override
            protected void showProgress() {
                statusIcon.setVisibility(View.VISIBLE);
                playPauseButton.setVisibility(View.INVISIBLE);
                resetAnimation();
            }
        };
    }

    private void setupDownload(String filePath, long fileLocation, long fileRowId, String url) {
        downloadButton.setOnClickListener(view -> {
            // A download is requested only when the socket for this conversation is ready;
            // otherwise the status view plays its fail animation and no request is made.
            if (SdkInstance.getInstance().getSdk().socket.isReady(conversationId)) {
                SdkLogger.instance.debug(TAG, "onClick: Download voice file "+ filePath);
                SdkInstance.getInstance().getSdk().downloadVoiceFile(FileType.VOICE, conversationId, conversationId, filePath, fileLocation, fileRowId, url);
            } else {
                SdkLogger.instance.debug(TAG, "onClick: Socket not ready, play fail animation");
                statusView.showFailAnimation();
            }
        });
    }

    /**
     * The duration arrives asynchronously. Both paths make durationText visible, and bind hides
     * it beforehand.
     */
    private void loadDuration(String filePath) {
        VoicePlayer.getDuration(filePath, new ICallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer value) {
                SdkLogger.instance.debug(TAG, "onSuccess: set the duration string from milliseconds: " + value);
                durationText.setVisibility(View.VISIBLE);
                durationText.setText(TimeFormatter.format(value));
            }

            @Override
            public void onError(Exception value) {
                SdkLogger.instance.warn(TAG, "onError: error getting the voice file duration. Set 00:00", value);
                durationText.setVisibility(View.VISIBLE);
                durationText.setText("00:00");
            }
        });
    }

    private void setupPlayButton(String filePath) {
        playPauseButton.setOnClickListener(v -> {
            // Reads playing at tap time rather than when the listener is wired, so one listener
            // serves both start and stop.
            if (playing) {
                SdkLogger.instance.debug(TAG, "Play/pause button clicked. Stop playing");
                stopPlaying();
            } else {
                SdkLogger.instance.debug(TAG, "Play/pause button clicked. Start playing file: " + filePath);
                playVoiceMessage(filePath);
            }
        });
    }

    /**
     * Sets the flag and the icon together, so the tap handler and the icon cannot disagree.
     */
    final void updatePlayIcon(boolean active) {
        playing = active;

        Drawable iconDrawable;
        if (active) {
            iconDrawable = ContextCompat.getDrawable(itemView.getContext(), MipmapRes.ic_fp_stop);
            playPauseButton.setContentDescription(AppContext.get().getString(VoiceStrings.pause));
        } else {
            iconDrawable = ContextCompat.getDrawable(itemView.getContext(), MipmapRes.ic_fp_play);
            playPauseButton.setContentDescription(AppContext.get().getString(VoiceStrings.play));
            // Going inactive also cancels the animator and empties the bar, so progressAnimator
            // must already have been created by an earlier start.
            progressAnimator.cancel();
            progressBar.setProgress(0);
        }
        playPauseButton.setImageDrawable(iconDrawable);
    }

    public void setCurrentPlaying(String filePath, int location, int duration) {
        SdkLogger.instance.debug(TAG, "setCurrentPlaying: binding currently playing file. FilePath = " + filePath
                + ", Location = " + location + ", Duration = "  + duration);
        updatePlayIcon(true);

        voicePlayer.getObservers().add(this);
        // Only logged; the animation starts from the location argument.
        int currentLocation = voicePlayer.getCurrentLocation();
        SdkLogger.instance.debug(TAG, "setCurrentPlaying: current location: " + currentLocation);
        // Animates only the remaining part. Location 3000 and duration 10000 give values from 3000
        // to 10000 over 7000 ms against a bar max of 10000, so the bar starts at 30%.
        progressAnimator = ValueAnimator.ofInt(location, duration);
        progressAnimator.setDuration(duration - location);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressBar.setMax(duration);
        progressAnimator.addUpdateListener(valueAnimator -> progressBar.setProgress((Integer) valueAnimator.getAnimatedValue()));
        progressAnimator.start();

        // The attached listener handles only completion, which unregisters this holder and
        // restores the play icon.
        voicePlayer.attach(filePath, new VoicePlayer.PlaybackListener() {
            @Override
            public void onStarted(String filePath, int duration) {
            }

            @Override
            public void onCompleted(boolean stopped, String result) {
                SdkLogger.instance.debug(TAG, "onPlaybackCompleted: audio playback reached end of file");
                voicePlayer.getObservers().remove(AmsConsumerVoiceViewHolder.this);
                updatePlayIcon(false);
            }
        });
    }

    public void bind(String fullImagePath, PagedLiveDataFactory.LoadState loadStatus, Message2 item) {
        // Hidden until loadDuration's callback supplies a value, so a reused holder does not show
        // the previous message's length.
        durationText.setVisibility(View.INVISIBLE);
        previewUrl = item.getPreview().getPreviewUrl();
        fileLocation = item.getMedia().getLocation();
        fileRowId = item.getPreview().getRowId();
        mediaUrl = item.getMedia().getUrl();

        // A non-empty local path means the file can be played from the device; otherwise only the
        // download action is offered.
        if (!TextUtils.isEmpty(fullImagePath)) {
            SdkLogger.instance.debug(TAG, downloadButton.hashCode() + " fullImagePath available loadStatus = " + loadStatus);
            // Resets the icon to play, because recycle clears the playing flag but leaves the icon
            // as it was.
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), MipmapRes.ic_fp_play));
            loadDuration(fullImagePath);
            setupPlayButton(fullImagePath);
            statusView.bindLocal(loadStatus);
        } else {
            SdkLogger.instance.debug(TAG, downloadButton.hashCode() + " previewUri available loadStatus = " + loadStatus);
            setupDownload(previewUrl, fileLocation, fileRowId, mediaUrl);
            statusView.bindRemote(loadStatus);
        }
    }

    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String messageTypeDescription = context.getResources().getString(StringRes.voice);
            String durationDescription = context.getResources().getString(StringRes.duration);

            // Contains only the two labels and not the actual length; setDescription adds the
            // timestamp after a colon.
            String description = messageTypeDescription + " " +
                    durationDescription;
            bubbleView.setContentDescription(description);
            setDescription(messageTypeDescription + ", " + durationDescription + ": " + timestamp);
        }

    }

    @Override
    protected int resend(ChatMessage chatMessage, ConversationMessage.MessageType messageType) {
        SdkLogger.instance.debug(TAG, "resend: resending message: " + SdkLogger.instance.maskPii(chatMessage.getPayload()));
        // Resends with the stored row id, which stays -1 unless bind or restoreState has set it.
        return SdkInstance.getInstance().getSdk().resendMessage(chatMessage.getConversationId(),
                chatMessage.getMessageId(), fileRowId, messageType, false);
    }

    @Override
    public void stopPlaying() {
        SdkLogger.instance.debug(TAG, "stopPlaying: stop playing audio file");
        // Unregisters before stopping, then resets the icon, the animator and the bar.
        voicePlayer.getObservers().remove(this);
        voicePlayer.stop();
        updatePlayIcon(false);
    }

    @Override
    public void restoreState(Bundle bundle, ChatMessage chatMessage) {
        super.restoreState(bundle, chatMessage);

        statusView.restoreState(bundle);
        // Keeps the current row id when the bundle has none.
        fileRowId = bundle.getLong("EXTRA_FILE_ROW_ID", fileRowId);

        String localUrl = bundle.getString("EXTRA_LOCAL_URL", null);
        // Only a saved local path restores the duration and the play button; nothing here restores
        // the playing state.
        if (!localLoaded && !TextUtils.isEmpty(localUrl)) {
            loadDuration(localUrl);
            setupPlayButton(localUrl);
        }
        updateContentDescription();
    }

    @Override
    public void recycle() {
        super.recycle();
        SdkLogger.instance.debug(TAG, "recycle: recycling " + TAG);
        // Only this holder's progress display and its observer registration are dropped; stop is
        // not called on the player here.
        if (playing) {
            progressAnimator.cancel();
            progressBar.setProgress(0);
            voicePlayer.getObservers().remove(this);
        }
        localLoaded = false;
        playing = false;
    }

    public void playVoiceMessage(String filePath) {
        SdkLogger.instance.debug(TAG, "playVoiceMessage: play audio file: " + filePath);
        // Registers first, calls stop on the player, then plays; VoicePlaybackListener updates
        // this holder when playback starts and ends.
        voicePlayer.getObservers().add(this);
        voicePlayer.stop();
        voicePlayer.play(filePath, filePath, new VoicePlaybackListener(this));
    }
}
