/*
 * Updates an AmsConsumerVoiceViewHolder from a playback started by its playVoiceMessage.
 */
package app.ams.viewholder;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import documents.VoicePlayer;

import logging.SdkLogger;

class VoicePlaybackListener implements VoicePlayer.PlaybackListener {
    final AmsConsumerVoiceViewHolder voiceHolder;

    VoicePlaybackListener (final AmsConsumerVoiceViewHolder voiceHolder) {
        this.voiceHolder = voiceHolder;
    }

    @Override
    public void onStarted(String filePath, int duration) {
        voiceHolder.updatePlayIcon(true);

        // The icon is switched first, then a fresh linear animator fills the bar over the whole
        // file. A duration of 4500 gives values from 0 to 4500 over 4500 ms against a max of 4500.
        voiceHolder.progressAnimator = ValueAnimator.ofInt(0, duration);
        voiceHolder.progressAnimator.setDuration(duration);
        voiceHolder.progressAnimator.setInterpolator(new LinearInterpolator());
        voiceHolder.progressBar.setMax(duration);
        voiceHolder.progressAnimator.addUpdateListener(valueAnimator -> voiceHolder.progressBar.setProgress((Integer) valueAnimator.getAnimatedValue()));
        voiceHolder.progressAnimator.start();
    }

    @Override
    public void onCompleted(boolean stopped, String result) {
        SdkLogger.instance.debug("AmsConsumerVoiceViewHolder", "onPlaybackCompleted: audio playback reached end of file");
        // Unregisters the holder; updatePlayIcon(false) then cancels this animator and empties the
        // bar.
        voiceHolder.voicePlayer.getObservers().remove(voiceHolder);
        voiceHolder.updatePlayIcon(false);
    }
}
