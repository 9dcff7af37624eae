/*
 * Decodes an InputStream into a GifDrawable by buffering the whole stream into a byte array,
 * wrapping it in a ByteBuffer and delegating to the injected ByteBuffer decoder. handles gates
 * this: it refuses every source when DISABLE_ANIMATION is set and otherwise accepts only sources
 * whose lookup through the parser list returns ImageType.GIF. A failed read makes decode return
 * null instead of throwing.
 */
package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import load.DataDecoder;
import load.DecodeOptions;

import pool.ByteArrayReusePool;

import resource.ResourceHandle;

@Instrumented
public class GifStreamDecoder implements DataDecoder<InputStream, GifDrawable> {

    private static final String TAG = "StreamGifDecoder";
    private final DataDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    private final ByteArrayReusePool byteArrayPool;
    private final List<ImageHeaderParser> parsers;

    public GifStreamDecoder(List<ImageHeaderParser> parsers, DataDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ByteArrayReusePool byteArrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(InputStream source, DecodeOptions options) throws IOException {
        // The option is tested first, so with animation disabled the stream is never passed to the
        // parser lookup.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue() && com.bumptech.glide.load.a_2.f(this.parsers, source, this.byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public ResourceHandle<GifDrawable> decode(InputStream source, int width, int height, DecodeOptions options) throws IOException {
        byte[] data = readStream(source);
        // Null here means readStream caught an IOException; it is passed on as a null result
        // rather than an exception.
        if (data == null) {
            return null;
        }
        // ByteBuffer.wrap shares the array without copying, and width, height and options reach
        // the delegate unchanged.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return this.byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    // Reads the whole stream into memory; returns null when reading fails
    private static byte[] readStream(InputStream is) {
        // Reads in 16384-byte chunks until read returns -1; for a 40000-byte stream where each
        // read fills the buffer, that is 16384, 16384, 7232, then -1.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
        try {
            byte[] data = new byte[16384];
            while (true) {
                int nRead = is.read(data);
                if (nRead == -1) {
                    break;
                }
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            // Level 5 is Log.WARN; both branches return null, so the logging check only decides
            // whether a warning is written.
            if (Log.isLoggable(TAG, 5)) {
                LogInstrumentation.w(TAG, "Error reading data from stream", e);
                return null;
            }
            return null;
        }
        return buffer.toByteArray();
    }
}
