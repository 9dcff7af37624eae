/*
 * Renders text as a PDF417 bit matrix. encode checks the format and applies the hints to a
 * Pdf417Encoder. encodeLowLevel builds the symbol at a base scale and rotates it when the
 * requested box and the symbol differ in orientation. It then rebuilds the symbol at the largest
 * whole-number scale that fits and copies it into a BitMatrix with an empty margin on every side.
 * The margin is 30 unless the MARGIN hint sets another value.
 */
package barcode.pdf417;

import barcode.BarcodeFormat;
import barcode.EncodeHint;
import barcode.ImageWriter;
import barcode.WriterError;

import common.BitMatrix;

import encoder.Compaction;
import encoder.Dimensions;
import encoder.Pdf417Encoder;

import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements ImageWriter {

    private static BitMatrix encodeLowLevel(Pdf417Encoder encoder, String contents, int width, int height, int margin)
        throws WriterError {
        encoder.encode(contents, 2);

        byte[][] originalScale = encoder.getMatrix().buildMatrix(2, 8);
        boolean rotated = false;
        // Rotate when exactly one of these holds: the requested box is taller than it is wide, or
        // the symbol is. Example: a symbol 100 wide and 30 tall, requested at width 200 and height
        // 400, is rotated to 30 wide and 100 tall.
        if ((height > width) ^ (originalScale[0].length < originalScale.length)) {
            originalScale = rotateArray(originalScale);
            rotated = true;
        }

        // Both scales are measured against the base-scale symbol after any rotation. Example: a
        // 100×30 symbol in a 400×200 box gives scaleX 4 and scaleY 6, so scale is 4.
        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;
        int scale = Math.min(scaleX, scaleY);

        // A scale of 0 or 1 keeps the base-scale symbol, so a box smaller than the symbol yields
        // output larger than requested.
        if (scale > 1) {
            // Rebuilt from the encoder at the larger scale, then rotated again if the base matrix
            // was rotated.
            byte[][] int_matrix = encoder.getMatrix().buildMatrix(scale * 2, scale * 8);
            if (rotated) {
                int_matrix = rotateArray(int_matrix);
            }
            return toBitMatrix(int_matrix, margin);
        } else {
            return toBitMatrix(originalScale, margin);
        }
    }

    private static BitMatrix toBitMatrix(byte[][] input, int margin) {
        // The margin is added on both sides in each direction. Example: a 100×30 input with margin
        // 30 gives a 160×90 matrix.
        int widthAndMargin = input[0].length + 2 * margin;
        int heightAndMargin = input.length + 2 * margin;
        BitMatrix output = new BitMatrix(widthAndMargin, heightAndMargin);
        output.clear();
        // Rows are written bottom-up: input row 0 lands on output row height - margin - 1, which
        // flips the symbol vertically inside the margin. Example: 3 rows with margin 1 give height
        // 5, and the rows go to 3, 2 and 1.
        for (int y = 0, yOutput = output.getHeight() - margin - 1; y < input.length; y++, yOutput--) {
            for (int x = 0; x < input[0].length; x++) {
                // Only cells equal to 1 are set; every other value stays unset after clear.
                if (input[y][x] == 1) {
                    output.set(x + margin, yOutput);
                }
            }
        }
        return output;
    }

    private static byte[][] rotateArray(byte[][] bitarray) {
        // Swaps the dimensions and turns the array a quarter turn clockwise, moving (ii, jj) to
        // (jj, rows - 1 - ii). Example: in a 2×3 array, [0][0] moves to [0][1] and [1][2] moves to
        // [2][0].
        byte[][] temp = new byte[bitarray[0].length][bitarray.length];
        for (int ii = 0; ii < bitarray.length; ii++) {
            int inverseii = bitarray.length - ii - 1;
            for (int jj = 0; jj < bitarray[0].length; jj++) {
                temp[jj][inverseii] = bitarray[ii][jj];
            }
        }
        return temp;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHint, ?> hints)
        throws WriterError {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        Pdf417Encoder encoder = new Pdf417Encoder();
        int margin = 30;
        // Null hints keep the encoder's defaults and the margin of 30. Each hint value is cast to
        // its expected type, so a value of another type throws ClassCastException.
        if (hints != null) {
            if (hints.containsKey(EncodeHint.PDF417_COMPACT)) {
                encoder.setCompact((Boolean) hints.get(EncodeHint.PDF417_COMPACT));
            }
            if (hints.containsKey(EncodeHint.PDF417_COMPACTION)) {
                encoder.setCompaction((Compaction) hints.get(EncodeHint.PDF417_COMPACTION));
            }
            if (hints.containsKey(EncodeHint.PDF417_DIMENSIONS)) {
                Dimensions dimensions = (Dimensions) hints.get(EncodeHint.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMinCols(),
                    dimensions.getMaxCols(),
                    dimensions.getMinRows(),
                    dimensions.getMaxRows());
            }
            if (hints.containsKey(EncodeHint.MARGIN)) {
                // Any Number is accepted and truncated by intValue, so 2.7 gives a margin of 2.
                margin = ((Number) hints.get(EncodeHint.MARGIN)).intValue();
            }
            if (hints.containsKey(EncodeHint.CHARACTER_SET)) {
                // Charset.forName throws for an unknown or malformed charset name.
                encoder.setCharset(Charset.forName((String) hints.get(EncodeHint.CHARACTER_SET)));
            }
        }
        return encodeLowLevel(encoder, contents, width, height, margin);
    }
}
