package com.squareup.picasso

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/**
 * The app's image loader (AppStartupInitializer.initPicasso with the downloader AppModule binds): an image is fetched
 * over HTTP through PicassoDownloader, and the time its body took is sampled by the app's speed monitor.
 */
@RunWith(RobolectricTestRunner::class)
class PicassoDownloaderTest {

    @Test
    fun imageIsLoadedThroughTheDownloaderAndItsBodyTimed() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(10, 7, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val server = ServerSocket(0)
        val serving = Thread {
            server.accept().use { socket ->
                socket.getInputStream().bufferedReader().let { reader -> while (reader.readLine().orEmpty().isNotEmpty()) Unit }
                val out = socket.getOutputStream()
                out.write("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: ${png.size}\r\n\r\n".toByteArray())
                out.write(png, 0, 8)
                out.flush()
                Thread.sleep(1000)
                // The rest of the body arrives 250 ms after its first bytes.
                ShadowSystemClock.advanceBy(Duration.ofMillis(250))
                out.write(png, 8, png.size - 8)
                out.flush()
            }
        }.apply { start() }

        // As the start sets it up: AppModule's one NetworkSpeedMonitor, its Downloader the PicassoDownloader.
        val monitor = NetworkSpeedMonitor()
        val picasso = Picasso.Builder(app).downloader(PicassoDownloader(app, monitor)).build()
        val bitmap = Executors.newSingleThreadExecutor().submit<android.graphics.Bitmap> {
            picasso.load("http://127.0.0.1:${server.localPort}/logo.png").get()
        }.get(20, TimeUnit.SECONDS)
        serving.join(5000)
        server.close()

        assertEquals(10, bitmap.width)
        assertEquals(7, bitmap.height)
        assertEquals(250L, monitor.getWifiSpeedInfo().totalTimeInMs)
    }
}
