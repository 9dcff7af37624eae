/*
 * Decodes QR codes from CameraX analysis frames by copying the Y plane into a packed array,
 * turning it a quarter clockwise and cropping a square set by the companion fractions. The crop
 * goes to a ZXing reader: decoded text goes to onQRCodeFound, a NotFoundException to
 * qrCodeNotFound, and the frame is closed at the end of analyze.
 */
package com.evtetec.hkdluilib.view.scanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import android.graphics.ImageFormat.YUV_420_888
import android.graphics.ImageFormat.YUV_422_888
import android.graphics.ImageFormat.YUV_444_888
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

class QRCodeImageAnalyzer(private val listener: QRCodeFoundListener) : ImageAnalysis.Analyzer {

  companion object {
    /**
     * Fractions of the rotated frame: top scales its height, and left and width scale its width.
     */
    const val MARGIN_TOP_PERCENT = 0.32142857142857145
    const val MARGIN_LEFT_PERCENT = 0.152
    const val WIDTH_PERCENT = 0.696
  }

  private fun rotate90ClockWise(yuv: ByteArray, width: Int, height: Int): ByteArray {
    val yuvRotated = ByteArray(yuv.size)
    for (y in 0 until height) {
      for (x in 0 until width) {
        // Source (x, y) lands at row x, column height-1-y of a height-wide image; e.g. width 3,
        // height 2 moves (0,0) to index 1.
        yuvRotated[x * height + height - y - 1] = yuv[x + y * width]
      }
    }
    return yuvRotated
  }

  override fun analyze(image: ImageProxy) {
    // Frames in other formats skip decoding but are still closed.
    if (image.format == YUV_420_888 || image.format == YUV_422_888 || image.format == YUV_444_888) {
      val width = image.width
      val height = image.height

      val yBuffer = image.planes[0].buffer // Y
      val rowStride = image.planes[0].rowStride
      val base = yBuffer.position()

      val yuvData = ByteArray(width * height)
      // Rows are copied one at a time because rowStride can exceed width, and this drops the row
      // padding.
      for (row in 0 until height) {
        yBuffer.position(base + row * rowStride)
        yBuffer.get(yuvData, row * width, width)
      }

      val yuvRotated = rotate90ClockWise(yuvData, width, height)

      // after rotation the frame is height wide and width tall
      val top = (width.toDouble() * MARGIN_TOP_PERCENT).toInt()
      // For a 640×480 frame: top 205, left 72, sideLength 334, a square crop.
      val left = (height.toDouble() * MARGIN_LEFT_PERCENT).toInt()
      val sideLength = (height.toDouble() * WIDTH_PERCENT).toInt()
      val source = PlanarYUVLuminanceSource(
          yuvRotated,  // byte[] yuvData
          height,  // int dataWidth
          width,  // int dataHeight
          left,  // int left
          top,  // int top
          sideLength,  // int width
          sideLength,  // int height
          false // boolean reverseHorizontal
      )
      val binarizer = MultiFormatReader()
      val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

      try {
        val result = binarizer.decode(binaryBitmap)
        val resultString = result.text
        listener.onQRCodeFound(resultString)
      } catch (e: NotFoundException) {
        listener.qrCodeNotFound()
      }
    }
    // Releases the frame so CameraX can deliver the next one.
    image.close()
  }
}
