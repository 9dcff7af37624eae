package com.evtetec.wdpro.support.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.evtetec.wdpro.dlog.DLog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A convenience class for generating Images of Barcodes. Picasso is used by this class
 * for an easy way to create a barcode image.
 */
public class BarcodeImageGenerator {

    /**
     * Private instance with the barcode handler registered; its memory cache and threads are
     * separate from any other Picasso instance in the app.
     */
    private Picasso picasso;

    public BarcodeImageGenerator(final Context context) {
        Writer pdf417Writer = new PDF417Writer();
        RequestHandler requestHandler = new BarcodeRequestHandler(pdf417Writer);
        picasso = new Picasso.Builder(context).addRequestHandler(requestHandler).build();
    }

    /**
     * Create a {@link com.squareup.picasso.RequestCreator} that pdf417 barcodeData has been set on.
     *
     * It is the clients responsibility to add the desired positioning, image scale type, etc.
     *
     * Note: The RequestCreator is lazy. Usage of this method should be thought about in regards to Adapters and
     * ViewHolder patterns.
     *
     * @param barcodeData to encode
     * @return RequestCreator
     */
    public RequestCreator getPicassoBarcodeRequestCreatorFor(String barcodeData) {
        // The same data always builds the same Uri, so Picasso can serve a repeated request from
        // its memory cache.
        Uri uri = BarcodeRequestHandler.toUri(barcodeData);
        return picasso.load(uri);
    }

    private static class BarcodeRequestHandler extends RequestHandler {

        /**
         * A custom scheme means only Uris built by toUri reach this handler; Picasso's built-in
         * handlers ignore them.
         */
        private static final String SCHEME_BARCODE = "barcode-pdf417";
        /**
         * Passed as both the requested width and height. A 1x1 request is smaller than any symbol,
         * so the matrix keeps its natural module size and callers scale the image.
         */
        private static final int MARGIN_OFFSET = 1;
        private final Writer pdf417Writer;
        private final Map<EncodeHintType, Integer> hints;

        public BarcodeRequestHandler(Writer pdf417Writer) {
            this.pdf417Writer = pdf417Writer;
            hints = new HashMap<>();
            // Quiet zone the writer adds around the symbol, since scanners need blank space at the
            // edges.
            hints.put(EncodeHintType.MARGIN, 2);
        }

        @Override
        public boolean canHandleRequest(Request data) {
            String scheme = data.uri.getScheme();
            return SCHEME_BARCODE.equals(scheme);
        }

        @Override
        public Result load(Request request, int networkPolicy) throws IOException {
            String path = request.uri.getPath();
            // A leading slash is not part of the barcode text and would otherwise be encoded with
            // it.
            if (path != null && path.charAt(0) == '/') {
                path = path.substring(1);
            }
            Bitmap bitmap = generateBarcodeImage(path);
            if (bitmap != null) {
                // The image is generated on the device, so it is reported as coming from memory.
                return new Result(bitmap, Picasso.LoadedFrom.MEMORY);
            }
            // Null when encoding failed and no image was produced.
            return null;
        }

        public static Uri toUri(String data) {
            return new Uri.Builder().path(data).scheme(SCHEME_BARCODE).build();
        }

        private Bitmap generateBarcodeImage(String data) {
            Bitmap bitmap = null;
            try {
                BitMatrix bitMatrix = pdf417Writer.encode(
                        data, BarcodeFormat.PDF_417, MARGIN_OFFSET, MARGIN_OFFSET, hints);

                int height = bitMatrix.getHeight();
                int width = bitMatrix.getWidth();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        // Set modules are black; everything else, the margin included, is white.
                        bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
            } catch (WriterException e) {
                // Encoding failures are logged and turned into a null bitmap instead of being
                // thrown.
                DLog.e("Error generating Barcode Image: " + e.getMessage());
            }
            return bitmap;
        }
    }
}
