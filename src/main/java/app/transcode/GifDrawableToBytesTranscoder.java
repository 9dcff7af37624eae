/*
 * Turns a GIF drawable resource into bytes by converting the drawable's buffer to a byte array
 * with ByteBufferUtil and wrapping it in a ByteArrayFetcher.
 */
package app.transcode;

import gif.GifDrawable;

import io.buffer.ByteArrayFetcher;

import util.ByteBufferUtil;

import load.Options;

import engine.Resource;

public class GifDrawableToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable gifData = toTranscode.get();
        return new ByteArrayFetcher(ByteBufferUtil.toBytes(gifData.getBuffer()));
    }
}
