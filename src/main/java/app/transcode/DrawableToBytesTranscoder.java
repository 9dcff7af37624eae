/*
 * Turns a Drawable resource into bytes by picking a delegate from the drawable's runtime type. A
 * BitmapDrawable's bitmap is wrapped as a Bitmap resource backed by the pool and sent to the
 * bitmap transcoder, while a GifDrawable resource goes to the gif transcoder as it is. Any other
 * drawable type yields null, so callers must handle a null result.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import pool.BitmapPool;

import gif.GifDrawable;

import bitmap.BitmapResourceFactory;

import load.Options;

import engine.Resource;

public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableToBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                     ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // In this branch a new Bitmap resource is built around the drawable's bitmap, and
            // toTranscode itself is not handed on.
            return bitmapTranscoder.transcode(BitmapResourceFactory.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The same resource object is reinterpreted as holding a GifDrawable, and no new
            // resource is created.
            return gifTranscoder.transcode(asGifResource(toTranscode), options);
        } else {
            return null;
        }
    }

    // Only called once the held drawable has been checked to be a GifDrawable.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Resource<GifDrawable> asGifResource(Resource<Drawable> toTranscode) {
        // The cast goes through the raw type because Java forbids casting Resource<Drawable>
        // straight to Resource<GifDrawable>.
        return (Resource<GifDrawable>) (Resource) toTranscode;
    }
}
