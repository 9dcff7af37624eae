/*
 * Decoder that turns a GifFrameReader into a Bitmap resource: decode takes the reader's current
 * frame and wraps it in a BitmapResourceHandle bound to the injected reuse pool, and handles
 * accepts every source.
 */
package gif;

import android.graphics.Bitmap;

import bitmap.BitmapResourceHandle;

import decoder.GifFrameReader;

import load.DataDecoder;
import load.DecodeOptions;

import pool.BitmapReusePool;

import resource.ResourceHandle;

public final class GifFrameBitmapDecoder implements DataDecoder<GifFrameReader, Bitmap> {

    private final BitmapReusePool bitmapPool;

    public GifFrameBitmapDecoder(BitmapReusePool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public ResourceHandle<Bitmap> decode(GifFrameReader source, int width, int height, DecodeOptions options) {
        Bitmap frame = source.getFrame();
        return BitmapResourceHandle.obtain(frame, this.bitmapPool);
    }

    @Override
    public boolean handles(GifFrameReader source, DecodeOptions options) {
        return true;
    }
}
