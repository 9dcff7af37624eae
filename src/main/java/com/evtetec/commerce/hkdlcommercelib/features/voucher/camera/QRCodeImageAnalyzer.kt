/*
 * Turns each camera frame into a luminance image, rotates it a quarter turn, crops a square and
 * asks ZXing to decode it. Whether or not a code is found, the result goes to the listener. The
 * companion fractions place the crop relative to the frame size.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.camera

import android.graphics.ImageFormat
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

class QRCodeImageAnalyzer(private val listener: QRCodeFoundListener) : ImageAnalysis.Analyzer {
    companion object {
        const val WIDTH_PERCENT = 0.696
        const val MARGIN_LEFT_PERCENT = 0.152
        const val MARGIN_TOP_PERCENT = 0.32142857142857145
    }

    override fun analyze(image: ImageProxy) {
        // Only YUV frames are decoded, since their first plane holds luminance; other frames are
        // simply closed.
        if (image.format == ImageFormat.YUV_420_888 ||
            image.format == ImageFormat.YUV_422_888 ||
            image.format == ImageFormat.YUV_444_888) {


            val imageWidth = image.width
            val imageHeight = image.height

            val yPlane = image.planes[0]
            val yBuffer = yPlane.buffer // Y
            val rowStride = yPlane.rowStride
            val base = yBuffer.position()
            // Rows are copied one at a time because rowStride may exceed the width by padding
            // bytes, and this step packs them out.
            val byteArray = ByteArray(imageWidth * imageHeight)
            for (row in 0 until imageHeight) {
                yBuffer.position(base + row * rowStride)
                yBuffer.get(byteArray, row * imageWidth, imageWidth)
            }

            val rotatedYBuffer = rotate90ClockWise(byteArray, imageWidth, imageHeight)

            // Crops a square inside the rotated frame. For a 640x480 frame: left =
            // (480*0.152).toInt() = 72, size = (334.08).toInt() = 334, top =
            // (640*0.3214…).toInt() = 205.
            val size = (imageHeight * WIDTH_PERCENT).toInt()
            // After rotation the frame is imageHeight wide and imageWidth tall, so the dimensions
            // are passed swapped.
            val source = PlanarYUVLuminanceSource(
                rotatedYBuffer,
                imageHeight, imageWidth,
                (imageHeight * MARGIN_LEFT_PERCENT).toInt(), (imageWidth * MARGIN_TOP_PERCENT).toInt(),
                size,
                size, false
            )
            val bitmap = BinaryBitmap(HybridBinarizer(source))
            try {
                val result: Result = MultiFormatReader().decode(bitmap)
                listener.onQRCodeFound(result.text)
            } catch (e: NotFoundException) {
                // Every frame without a readable code triggers qrCodeNotFound, so the listener
                // hears about each failed frame.
                listener.qrCodeNotFound()
                Log.d("QRCodeImageAnalyzer", "Result not found: ${e.message}")
            }
        }

        // Closing hands the frame back to CameraX for both analyzed and skipped formats.
        image.close()
    }

    /**
     * Moves pixel (x, y) to row x, column dataHeight-1-y of an output that is dataHeight wide. For
     * a 4x2 input, (0,0) lands at index 1 and (0,1) lands at index 0.
     */
    private fun rotate90ClockWise(
        yuvData: ByteArray,
        dataWidth: Int,
        dataHeight: Int
    ): ByteArray {
        val rotatedData = ByteArray(yuvData.size)
        for (y in 0 until dataHeight) {
            for (x in 0 until dataWidth) {
                rotatedData[x * dataHeight + dataHeight - y - 1] =
                    yuvData[x + y * dataWidth]
            }
        }
        return rotatedData
    }
}
