/*
 * Converts between text and QR code images with ZXing. generate encodes a string into a BitMatrix
 * and hands it to generateBitmap, which paints each cell black or white into an ARGB bitmap.
 * decodeQRBitmap goes the other way: it reads a bitmap's pixels and scans them for a barcode. For
 * the ZXing exceptions they catch, both return a sentinel instead of throwing: an empty string
 * from decoding, null from generating.
 */
package com.evtetec.hkdl.estamp.services.utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.FormatException;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class EStampQRCodeGeneratorUtil {

    /**
     * The alpha byte FF makes both colours fully opaque.
     */
    private static final int WHITE_PIXEL = 0xFFFFFFFF;
    private static final int BLACK_PIXEL = 0xFF000000;

    /**
     * For a 200x200 bitmap the array holds 40,000 ints, and the stride equal to the width packs
     * the rows back to back. HybridBinarizer reduces luminance to black and white, and
     * MultiFormatReader tries each format it supports. The method returns "" when no code is found
     * or the checksum or format check fails.
     */
    public static String decodeQRBitmap(final Bitmap qrBitmap) {
        int width = qrBitmap.getWidth();
        int height = qrBitmap.getHeight();
        try {
            int[] pixels = new int[width * height];
            qrBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Reader reader = new MultiFormatReader();
            Result result = reader.decode(bitmap);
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
        QRCodeWriter imageEncoder = new QRCodeWriter();
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // A margin of 0 drops the quiet zone, so the code fills the requested size. Level H
            // lets a damaged code still decode, at the cost of a denser pattern.
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // QRCodeWriter scales the code up to the requested width and height, so the bitmap
            // that follows is at least that size.
            BitMatrix result = imageEncoder.encode(contents, BarcodeFormat.QR_CODE, width, height, hints);

            return generateBitmap(result);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * Maps one matrix cell to one pixel, so the bitmap has the matrix's exact dimensions. Set
     * cells are painted black and unset cells white.
     */
    private static Bitmap generateBitmap(BitMatrix encodedMatrix) {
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
