package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import io.buffer.ByteArrayFetcher;

import load.Options;

import engine.Resource;

/**
 * Transcodes {@link Bitmap} to byte arrays {@code byte[]}'s by using
 * {@link Bitmap#compress(android.graphics.Bitmap.CompressFormat,int,java.io.OutputStream)} with the
 * configured format and quality.
 */
public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    /**
     * Defaults to {@link Bitmap.CompressFormat#JPEG} and {@code 100} quality
     */
    public BitmapToBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * @param format The format to use to compress the bitmap
     * @param quality The quality to use to compress the bitmap
     * @see Bitmap#compress(android.graphics.Bitmap.CompressFormat,int,java.io.OutputStream)
     */
    public BitmapToBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // The bitmap is fully written into the in-memory stream before its resource is released
        // below.
        resource.get().compress(format, quality, result);
        // The input bitmap resource is recycled here, so callers must not use it after
        // transcoding; only the byte copy survives.
        resource.recycle();
        return new ByteArrayFetcher(result.toByteArray());
    }
}
