/*
 * Callback contract through which a video card reports playback lifecycle events, card taps and
 * error codes.
 */
package com.evtetec.wdpro.photopasslib.ui.playback;

public interface VideoCardListener {

    void onVideoPreparing();

    void onVideoPrepared();

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onCardTapped();

    void onVideoError(int what, int extra);

    void onVideoStop();
}
