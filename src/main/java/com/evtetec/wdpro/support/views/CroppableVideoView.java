/*
 * Plays one video at a time on a TextureView. setDataSource and the texture's arrival can come in
 * either order, and each calls prepareWhenReady, which prepares only once both the player and the
 * surface exist. After preparing, and on every video or view size change, applyTransform rescales
 * the texture. Destroying the texture releases the player, so a new data source is needed after
 * that.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video on a texture, either fitted inside the view or, with center crop, filling it and
 * cut at the edges. The player is prepared once both the data source and the surface are there;
 * the prepared listener decides when playback starts.
 */
public class CroppableVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer player;
    private Surface surface;
    private boolean centerCrop;
    private boolean looping;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public CroppableVideoView(Context context) {
        this(context, null);
    }

    public CroppableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Replaces any video set before; the listeners set afterwards apply to this one. */
    public void setDataSource(Context context, Uri uri) throws IOException {
        // Releases the earlier player first, so only one MediaPlayer is held at a time.
        stop();
        player = new MediaPlayer();
        player.setDataSource(context, uri);
        // The wrappers read the listener fields when an event fires, so a listener set after this
        // call still hears it.
        player.setOnPreparedListener(mp -> {
            applyTransform();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        // With no error listener this returns false, and MediaPlayer then also calls the
        // completion listener.
        player.setOnErrorListener((mp, what, extra) ->
                onErrorListener != null && onErrorListener.onError(mp, what, extra));
        player.setOnVideoSizeChangedListener((mp, width, height) -> applyTransform());
        // Prepares now only if the surface already exists; otherwise onSurfaceTextureAvailable
        // does it.
        prepareWhenReady();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        applyTransform();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Stops playback and lets the player go. */
    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void prepareWhenReady() {
        if (player != null && surface != null) {
            player.setSurface(surface);
            // Looping set before the player existed is applied here.
            player.setLooping(looping);
            player.prepareAsync();
        }
    }

    /** Scales the texture so the video keeps its aspect ratio: inside the view, or covering it. */
    private void applyTransform() {
        // Skips until the view is laid out and the video size is known; the prepared and
        // size-changed callbacks try again.
        if (player == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // Example: a 1000x500 view and a 1920x1080 video give 0.52 and 0.46; fit takes 0.46, crop
        // takes 0.52.
        float scale = centerCrop
                ? Math.max(viewWidth / videoWidth, viewHeight / videoHeight)
                : Math.min(viewWidth / videoWidth, viewHeight / videoHeight);
        Matrix matrix = new Matrix();
        // The texture is stretched to the view by default, so each factor is the scaled video's
        // size over the view's, taken about the centre. In the example, fit gives 0.89 by 1.0,
        // leaving bars at the sides, and crop gives 1.0 by 1.125, cutting top and bottom.
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight,
                viewWidth / 2, viewHeight / 2);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        prepareWhenReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        applyTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stop();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets TextureView release the texture; the Surface wrapping it is released
        // just above.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
