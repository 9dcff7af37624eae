/*
 * Reports the H.264 encoder input buffer layout for a frame size and color format, and whether
 * audio recording is possible. Both methods are static and keep no state; each layout query
 * creates and releases its own temporary encoder.
 */
package com.vuforia.ar.pl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaFormat;

public class MediaTools
{
    private static final String MODULENAME = "MediaTools";

    /**
     * Returns {stride, sliceHeight} as the configured encoder's input format reports them, or null
     * if the encoder cannot be created or configured; for example, a 1280x720 request whose
     * encoder reports slice height 736 but no stride yields {1280, 736}.
     */
    public static int[] getH264InputBufferLayout(int width, int height, int colorFormat)
    {
        int alignedWidth = 0;
        int alignedHeight = 0;
        MediaCodec codec = null;
        int[] resultLayout = null;
        try
        {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            // Frame rate, bit rate and I-frame interval must be set for encoder configuration to
            // succeed; only the input format is read afterwards.
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 10000000);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            MediaFormat inputFormat = codec.getInputFormat();
            if (inputFormat.containsKey(MediaFormat.KEY_STRIDE))
                alignedWidth = inputFormat.getInteger(MediaFormat.KEY_STRIDE);
            if (inputFormat.containsKey(MediaFormat.KEY_SLICE_HEIGHT))
                alignedHeight = inputFormat.getInteger(MediaFormat.KEY_SLICE_HEIGHT);
            codec.reset();
            // A missing key leaves the value at 0, so the requested dimension is used instead.
            if (alignedWidth == 0)
                alignedWidth = width;
            if (alignedHeight == 0)
                alignedHeight = height;
            resultLayout = new int[]{ alignedWidth, alignedHeight };
        }
        catch (Exception e)
        {
            // Encoder could not be created or configured, so no buffer layout is available:
            DebugLog.LOGE(MODULENAME, "Unable to configure media codec to retrieve input buffer layout: " + e.toString());
        }
        finally
        {
            try
            {
                // Release failures are ignored so they cannot replace the layout already computed.
                if (codec != null)
                    codec.release();
            }
            catch (Exception e)
            {
            }
        }
        return resultLayout;
    }

    /**
     * Returns true only when RECORD_AUDIO is granted and the audio manager lists at least one
     * input device; the permission is checked, never requested.
     */
    public static boolean isAudioRecordingAvailable(Activity activity)
    {
        // Check that recording audio is allowed:
        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
            return false;
        // Check audio input device availability:
        AudioManager audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null)
        {
            DebugLog.LOGE(MODULENAME, "Failed to get audio manager from activity.");
            return false;
        }
        AudioDeviceInfo[] availableAudioDevices;
        availableAudioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        return availableAudioDevices != null && availableAudioDevices.length > 0;
    }
}
