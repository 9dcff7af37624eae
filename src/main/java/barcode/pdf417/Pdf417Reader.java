/*
 * Decodes PDF417 symbols from an image. PdfDetector finds groups of points, and Pdf417ScanDecoder
 * decodes each group between two column-width bounds estimated from those points. Each decoded
 * block becomes a ScanResult carrying the error-correction level and, when present, the extra
 * PDF417 metadata. decode runs this in single mode and returns the first result, throwing
 * NotFoundError when there is none. The reader keeps no state, so reset does nothing.
 */
package barcode.pdf417;

import barcode.BarcodeFormat;
import barcode.ChecksumError;
import barcode.DecodeHint;
import barcode.FormatError;
import barcode.ImageBitmap;
import barcode.ImageReader;
import barcode.NotFoundError;
import barcode.ResultMetadataKey;
import barcode.ResultPoint;
import barcode.ScanResult;

import common.DecoderResult;

import decoder.Pdf417ScanDecoder;

import detector.DetectionResult;
import detector.PdfDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements ImageReader {

    private static ScanResult[] decodeMultiple(ImageBitmap image,
                                               Map<DecodeHint, ?> hints,
                                               boolean multiple) throws NotFoundError, FormatError, ChecksumError {
        List<ScanResult> results = new ArrayList<>();
        DetectionResult detectorResult = PdfDetector.detect(image, hints, multiple);
        // Each group holds eight points. Points 4 to 7 go to the decoder directly, and all eight
        // feed the width estimates.
        for (ResultPoint[] points : detectorResult.getPointGroups()) {
            DecoderResult decoderResult = Pdf417ScanDecoder.decodeBlock(detectorResult.getBits(),
                points[4],
                points[5],
                points[6],
                points[7],
                getMinWidth(points),
                getMaxWidth(points));
            ScanResult result = new ScanResult(
                decoderResult.getText(),
                decoderResult.getRawBytes(),
                points,
                BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, decoderResult.getEcLevel());
            PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
            // The extra metadata is attached only when the decoder supplied it.
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataKey.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }
        return results.toArray(new ScanResult[results.size()]);
    }

    private static int getMaxWidth(ResultPoint[] points) {
        // Largest horizontal distance among four point pairs. The pairs (6,2) and (7,3) are first
        // scaled by 17/18 in integer arithmetic, so 36 becomes 34 and 35 becomes 33.
        return Math.max(
            Math.max(
                xDistance(points[0], points[4]),
                xDistance(points[6], points[2]) * 17 / 18),
            Math.max(
                xDistance(points[1], points[5]),
                xDistance(points[7], points[3]) * 17 / 18));
    }

    private static int xDistance(ResultPoint a, ResultPoint b) {
        // A missing point counts as 0, so that pair cannot raise the maximum.
        return a == null || b == null ? 0 : (int) Math.abs(a.getX() - b.getX());
    }

    private static int getMinWidth(ResultPoint[] points) {
        // Uses the same pairs as getMaxWidth but takes the minimum. Example: distances 40, 36, 42
        // and 38 give min(40, 34, 42, 35) = 34.
        return Math.min(
            Math.min(
                xDistanceOrMax(points[0], points[4]),
                xDistanceOrMax(points[6], points[2]) * 17 / 18),
            Math.min(
                xDistanceOrMax(points[1], points[5]),
                xDistanceOrMax(points[7], points[3]) * 17 / 18));
    }

    private static int xDistanceOrMax(ResultPoint a, ResultPoint b) {
        // A missing point gives Integer.MAX_VALUE here instead of 0.
        return a == null || b == null ? Integer.MAX_VALUE : (int) Math.abs(a.getX() - b.getX());
    }

    @Override
    public ScanResult decode(ImageBitmap image, Map<DecodeHint, ?> hints)
        throws NotFoundError, FormatError, ChecksumError {
        ScanResult[] result = decodeMultiple(image, hints, false);
        // Single mode can still return an empty array when no group is detected. Both that and a
        // null first entry become NotFoundError.
        if (result == null || result.length == 0 || result[0] == null) {
            throw NotFoundError.create();
        }
        return result[0];
    }

    @Override
    public void reset() {
        // nothing to reset
    }
}
