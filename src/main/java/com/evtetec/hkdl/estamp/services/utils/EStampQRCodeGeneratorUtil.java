package com.evtetec.hkdl.estamp.services.utils;

import android.graphics.Bitmap;

import e.e.f.BinaryImage;
import e.e.f.ChecksumException;
import e.e.f.CodeFormat;
import e.e.f.Decoder;
import e.e.f.DecodeResult;
import e.e.f.EncodeException;
import e.e.f.FormatException;
import e.e.f.HintKey;
import e.e.f.MultiDecoder;
import e.e.f.NotFoundException;
import e.e.f.PixelSource;
import e.e.f.u.Binarizer;
import e.e.f.u.Matrix;
import e.e.f.z.ImageEncoder;
import e.e.f.z.c.ErrorLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts between QR bitmaps and their text content.
 */
public class EStampQRCodeGeneratorUtil {

    private static final int WHITE_PIXEL = 0xFFFFFFFF;
    private static final int BLACK_PIXEL = 0xFF000000;

    /**
     * Not finding a code, a checksum failure or a format error all give "", so callers cannot tell
     * an empty payload from a failed read.
     */
    public static String decodeQRBitmap(final Bitmap qrBitmap) {
        int width = qrBitmap.getWidth();
        int height = qrBitmap.getHeight();
        try {
            int[] pixels = new int[width * height];
            qrBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            PixelSource source = new PixelSource(width, height, pixels);
            BinaryImage bitmap = new BinaryImage(new Binarizer(source));
            Decoder reader = new MultiDecoder();
            DecodeResult result = reader.decode(bitmap);
            return result.getText();
        } catch (NotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (ChecksumException e) {
            e.printStackTrace();
            return "";
        } catch (FormatException e) {
            e.printStackTrace();
            return "";
        }
    }


    public static Bitmap generate(String contents, int width, int height) {
        ImageEncoder imageEncoder = new ImageEncoder();
        try {
            Map<HintKey, Object> hints = new HashMap<>();
            // A zero margin adds no quiet zone, so any white border has to come from the view
            // around the bitmap.
            hints.put(HintKey.MARGIN, 0);
            // Level H is the highest error correction. This lowers capacity for a given size.
            hints.put(HintKey.ERROR_CORRECTION, ErrorLevel.H);
            Matrix result = imageEncoder.encode(contents, CodeFormat.QR_CODE, width, height, hints);

            return generateBitmap(result);
        } catch (EncodeException e) {
            return null;
        }
    }

    /**
     * The bitmap size follows the matrix, not the width and height first requested. Set modules
     * are opaque black and the rest opaque white.
     */
    private static Bitmap generateBitmap(Matrix encodedMatrix) {
        int width = encodedMatrix.getWidth();
        int height = encodedMatrix.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (encodedMatrix.get(x, y)) {
                    bitmap.setPixel(x, y, BLACK_PIXEL);
                } else {
                    bitmap.setPixel(x, y, WHITE_PIXEL);
                }
            }
        }
        return bitmap;
    }
}
