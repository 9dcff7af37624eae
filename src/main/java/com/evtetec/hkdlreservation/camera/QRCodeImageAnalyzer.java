/*
 * Decodes QR codes from CameraX frames. For each YUV frame, it copies the luminance plane into a
 * packed buffer, rotates it a quarter turn clockwise, crops it to the square drawn by
 * QRCodeScanOverlay and runs ZXing on that square. A decoded text goes to onQRCodeFound, and a
 * miss goes to qrCodeNotFound. Every frame is closed at the end, whatever its format, so CameraX
 * can deliver the next one.
 */
package com.evtetec.hkdlreservation.camera;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import android.graphics.ImageFormat;

import com.evtetec.hkdlreservation.camera.listener.QRCodeFoundListener;
import com.evtetec.hkdlreservation.camera.view.QRCodeScanOverlay;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import com.google.zxing.common.HybridBinarizer;

@Instrumented
public class QRCodeImageAnalyzer implements ImageAnalysis.Analyzer {

    private QRCodeFoundListener listener;

    public QRCodeImageAnalyzer(QRCodeFoundListener listener) {
        this.listener = listener;
    }

    /**
     * The input is row-major, width × height. The output is height wide and width tall, and pixel
     * (x, y) lands at row x, column height−1−y. Example: with width 2 and height 3, pixel (0,0)
     * goes to index 0*3+3−0−1 = 2, the end of the first output row.
     */
    private byte[] rotate90ClockWise(byte[] data, int width, int height) {
        var tempArr = new byte[data.length];
        for (var y = 0; y < height; y++) {
            for (var x = 0; x < width; x++) {
                tempArr[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return tempArr;
    }

    @Override
    public void analyze(ImageProxy image) {
        // only YUV images are decoded, using their luminance plane
        if (image.getFormat() == ImageFormat.YUV_420_888
                || image.getFormat() == ImageFormat.YUV_422_888
                || image.getFormat() == ImageFormat.YUV_444_888
        ) {
            var width = image.getWidth();
            var height = image.getHeight();
            var yuvPlanes = image.getPlanes();
            var yBuffer = yuvPlanes[0].getBuffer();
            var rowStride = yuvPlanes[0].getRowStride();
            var base = yBuffer.position();
            // The row stride can be larger than the width because of padding, so each row is
            // copied on its own to produce a packed width × height array.
            var imageData = new byte[width * height];
            for (var row = 0; row < height; row++) {
                yBuffer.position(base + row * rowStride);
                yBuffer.get(imageData, row * width, width);
            }
            var rotated = rotate90ClockWise(imageData, width, height);
            // After rotation the image is height pixels wide and width pixels tall. For that
            // reason the horizontal offset and the square's side scale with height, while the
            // vertical offset scales with width.
            var left = (int) (height * QRCodeScanOverlay.MARGIN_LEFT_PERCENT);
            var top = (int) (width * QRCodeScanOverlay.MARGIN_TOP_PERCENT);
            var dimension = (int) (height * QRCodeScanOverlay.WIDTH_PERCENT);
            var source = new PlanarYUVLuminanceSource(rotated, height, width, left, top, dimension, dimension, false);
            var binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // A new reader is built for every frame, so no decoder state carries over between
            // frames.
            var reader = new MultiFormatReader();
            try {
                Result result = reader.decode(binaryBitmap);
                listener.onQRCodeFound(result.getText());
            } catch (NotFoundException e) {
                listener.qrCodeNotFound();
                LogInstrumentation.d("QRCodeImageAnalyzer", "Result not found: " + e.getMessage());
            }
        }
        // Closing every frame releases it back to CameraX. An analyzer that never closes its
        // frames stops receiving new ones.
        image.close();
    }
}
